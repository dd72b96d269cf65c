package cyvetix.com.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for the maker's own view library, which is not served: a plain ImageView.
public class LoaderImageView extends ImageView {

    /**
     * Layout inflation calls this two-argument constructor, so the view works when declared in
     * XML.
     */
    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
