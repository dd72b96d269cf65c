package cyvetix.com.kadaknath;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start here: `mvn test -Dtest=LaunchApp` opens the main screen against the stand-in server. */
public class LaunchApp extends AppHost {

    @Test
    public void start() throws InterruptedException {
        // This only prints what the main screen loaded; it asserts nothing beyond the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.category_list);
        // Waits for the first tile so the printout lists the categories.
        await(() -> tiles.getChildCount() > 0);
        System.out.println("Server: " + util.Config.YOUR_SERVER_URL());
        System.out.println("City suggestions: " + MainActivity.arr_city);
        System.out.println("Category tiles: " + texts(tiles, R.id.cat_nm));
    }
}
