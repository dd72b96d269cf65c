package cyvetix.com.kadaknath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class EnquiryAndNavigationTest extends AppHost {
    MainActivity main;

    /**
     * Stores the main screen in a field so later steps in a test can click its other items; next()
     * then starts the screen the click asked for.
     */
    Enquiry_form openForm() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_enquiry).performClick();
        return next(main, Enquiry_form.class);
    }

    /**
     * Each call opens a new main screen and form, fills all four fields, and presses submit.
     */
    Enquiry_form submit(String name, String mobile, String email, String message) {
        Enquiry_form form = openForm();
        form.txt_name.setText(name);
        form.txt_mobile.setText(mobile);
        form.txt_email.setText(email);
        form.txt_msg.setText(message);
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    static String dialogText() {
        // Reads the content text of the most recent dialog, using the id from the SweetAlert
        // library.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    @Test
    public void anEnquiryReachesTheServerTrimmedAndShowsSuccess() throws InterruptedException {
        // Every value is padded with spaces, but the server must record them trimmed, under the
        // keys name, mobile_number, email and message.
        submit(" Ravi ", " 9876543210 ", " ravi@mail.example ", " Price of eggs? ");
        // The server's reply arrives on the main looper, so the test waits for the dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Data Submited Successfully...", dialogText());
        assertEquals(List.of(Map.of("name", "Ravi", "mobile_number", "9876543210", "email", "ravi@mail.example",
                "message", "Price of eggs?")), server.enquiries);
    }

    @Test
    public void aBadMobileNumberShowsItsErrorAndSendsNothing() {
        // A five-digit number is refused on the spot: no wait is needed, and the server records
        // nothing.
        submit("Ravi", "98765", "", "Price?");
        assertEquals("Enter Valid Mobile No...", dialogText());
        assertTrue(server.enquiries.isEmpty());
    }

    @Test
    public void anEnquiryTheServerRefusesShowsTheErrorDialog() throws InterruptedException {
        submit("", "9876543210", "", "");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Enter Valid Data...", dialogText());
        assertTrue(server.enquiries.isEmpty());
    }

    @Test
    public void resetClearsTheFields() {
        // The invalid mobile number stops the submit, so all four fields are still filled when
        // reset is pressed.
        Enquiry_form form = submit("Ravi", "98765", "r@mail.example", "Hi");
        form.findViewById(R.id.btn_reset).performClick();
        for (TextView field : new TextView[] {form.txt_name, form.txt_mobile, form.txt_email, form.txt_msg}) {
            assertEquals("", field.getText().toString());
        }
    }

    @Test
    public void backFromAboutUsOrTheFormSelectsHome() {
        Enquiry_form form = openForm();
        // Opening the form through navigation leaves the enquiry item selected until back is
        // pressed.
        assertEquals(R.id.navigation_enquiry, MainActivity.navigation.getSelectedItemId());
        form.onBackPressed();
        assertTrue(form.isFinishing());
        assertEquals(R.id.navigation_home, MainActivity.navigation.getSelectedItemId());

        main.findViewById(R.id.navigation_about).performClick();
        AboutUs about = next(main, AboutUs.class);
        about.onBackPressed();
        assertTrue(about.isFinishing());
        assertEquals(R.id.navigation_home, MainActivity.navigation.getSelectedItemId());

        Enquiry_form again = openForm();
        // Up must close the form just as back does.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());

        // recreated after process death, with no main screen yet, back still closes them
        MainActivity.navigation = null;
        for (Class<? extends Activity> type : List.of(Enquiry_form.class, AboutUs.class)) {
            Activity recreated = Robolectric.buildActivity(type).setup().get();
            recreated.onBackPressed();
            assertTrue(recreated.isFinishing());
        }
    }
}
