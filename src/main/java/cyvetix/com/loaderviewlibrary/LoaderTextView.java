package cyvetix.com.loaderviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Stand-in for the maker's own view library, which is not served: a plain TextView.
public class LoaderTextView extends TextView {

    /**
     * Layout inflation calls this two-argument constructor, so the view works when declared in
     * XML.
     */
    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
