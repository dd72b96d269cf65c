package cyvetix.com.kadaknath;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import util.Config;

/** Runs the app under Robolectric against the stand-in server, which each test starts anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so runs don't clash.
        server = new StandInServer(0);
        // This must be set before any activity is built. The trailing "/" is needed because paths
        // like "user/outlets" are appended directly.
        Config.SERVER_URL = server.url() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds or five seconds pass. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs the queued main-thread work. The sleep gives Volley's network threads time
            // to answer.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the deadline, so an answer that arrives late still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds from the same intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the view with the given id in each row that the list shows. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Counts only the rows that are laid out, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
