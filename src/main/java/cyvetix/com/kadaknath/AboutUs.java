package cyvetix.com.kadaknath;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().hide();
    }

    /**
     * Resets the shared bottom navigation to home before closing, so the tab shown on return
     * matches the screen shown. The navigation is null when the system recreated this screen
     * without the main screen.
     */
    public void onBackPressed() {

        if (MainActivity.navigation != null) {
            MainActivity.navigation.setSelectedItemId(R.id.navigation_home);
        }
        finish();
    }
}
