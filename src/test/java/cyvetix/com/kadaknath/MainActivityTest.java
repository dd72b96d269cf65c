package cyvetix.com.kadaknath;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppHost {

    @Test
    public void tilesAreTheServersCategoriesAndTheSearchNarrowsThem() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.category_list);
        // Tiles arrive asynchronously, so the test waits for all three before reading their names.
        await(() -> tiles.getChildCount() == 3);
        assertEquals(List.of("Chicken", "Eggs", "Feed"), texts(tiles, R.id.cat_nm));
        ImageView image = tiles.getChildAt(0).findViewById(R.id.cat_img);
        // the placeholder colour gives way to the server's image
        await(() -> !(image.getDrawable() instanceof ColorDrawable));

        EditText search = main.findViewById(R.id.txt_search);
        // Upper-case "EG" still keeps Eggs, so the expected match ignores case.
        search.setText("EG");
        await(() -> tiles.getChildCount() == 1);
        assertEquals(List.of("Eggs"), texts(tiles, R.id.cat_nm));
        // An empty search must bring back all tiles in their original order.
        search.setText("");
        await(() -> tiles.getChildCount() == 3);
        assertEquals(List.of("Chicken", "Eggs", "Feed"), texts(tiles, R.id.cat_nm));
    }
}
