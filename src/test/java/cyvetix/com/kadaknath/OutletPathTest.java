package cyvetix.com.kadaknath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cyvetix.com.kadaknath.Layouts.All_Layout_recycler;
import cyvetix.com.kadaknath.Layouts.All_Layouts;
import cyvetix.com.kadaknath.Layouts.Layout_details;
import util.PrefrenceHelper;

public class OutletPathTest extends AppHost {

    /** Opens the main screen, types the city and clicks the tile; returns the main screen. */
    MainActivity clickTile(String city, int tile) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.category_list);
        // Clicking before the tiles exist would find no child, so the test waits for all three.
        await(() -> tiles.getChildCount() == 3);
        // Typed only after the tiles load; the list screen reads this text when it sends its
        // request.
        MainActivity.txt_city.setText(city);
        tiles.getChildAt(tile).performClick();
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    All_Layouts chickenOutletsInPune() throws InterruptedException {
        // Tile 0 is Chicken, the first of Chicken, Eggs and Feed.
        All_Layouts list = next(clickTile("Pune", 0), All_Layouts.class);
        RecyclerView cards = list.findViewById(R.id.layout_list);
        await(() -> cards.getChildCount() == 3);
        return list;
    }

    @Test
    public void tileOpensTheCitysOutletsAndACardOpensItsDetails() throws InterruptedException {
        All_Layouts list = chickenOutletsInPune();
        // The tile click must have stored Chicken's category id, "1", where the list screen reads
        // it.
        assertEquals("1", PrefrenceHelper.getSchoolyPreferences(list).getString("cat_id", null));
        assertEquals("Chicken", list.getSupportActionBar().getTitle());
        RecyclerView cards = list.findViewById(R.id.layout_list);
        assertEquals(List.of("Green Farm Outlet", "City Poultry", "Hill Side Store"), texts(cards, R.id.txt_name));
        assertEquals(List.of("12 FC Road, Pune", "4 MG Road, Pune", "7 Sinhagad Road, Pune"), texts(cards, R.id.txt_title));
        // The second outlet's card shows an empty text in this view.
        assertEquals(List.of("Monday", "", "Sunday"), texts(cards, R.id.txt_email));
        ImageView image = cards.getChildAt(0).findViewById(R.id.image_icon);
        await(() -> !(image.getDrawable() instanceof ColorDrawable));
        // a card bound again to an outlet without a phone shows no number
        RecyclerView.ViewHolder first = cards.getChildViewHolder(cards.getChildAt(0));
        ((RecyclerView.Adapter) cards.getAdapter()).onBindViewHolder(first, 2);
        // Binding the third outlet, which has no phone, into the first outlet's card must clear
        // the number and not keep the old one.
        assertEquals("", ((TextView) first.itemView.findViewById(R.id.txt_phone)).getText().toString());
        // Rebinding every card must give each its own phone again; the third stays empty.
        cards.getAdapter().notifyDataSetChanged();
        await(() -> texts(cards, R.id.txt_phone).equals(List.of("9876543210", "9822012345", "")));

        cards.getChildAt(0).performClick();
        Layout_details details = next(list, Layout_details.class);
        assertEquals("Green Farm Outlet", text(details, R.id.title));
        // Two mobile numbers are joined with " / "; with only one, as in the second outlet, there
        // is no separator.
        assertEquals("9876543210 / 9876500000", text(details, R.id.mobile));
        assertEquals("020-2550000", text(details, R.id.phone));
        // The text is "About Us" plus a line break and then the outlet's other info.
        assertEquals("About Us\nFamily run since 1998.", text(details, R.id.Other_info));
        assertEquals("Ravi Patil", text(details, R.id.contact_person));
        SliderLayout slider = details.findViewById(R.id.Layout_slider);
        assertEquals(server.url() + "/images/outlet1.png", slider.getCurrentSlider().getUrl());
        // Moves to the next slide without animation, so the next URL can be read straight away.
        slider.moveNextPosition(false);
        assertEquals(server.url() + "/images/outlet2.png", slider.getCurrentSlider().getUrl());
        RecyclerView categories = details.findViewById(R.id.categories);
        // The outlet's own categories load asynchronously; Green Farm Outlet has two.
        await(() -> categories.getChildCount() == 2);
        assertEquals(List.of("Chicken", "Eggs"), texts(categories, R.id.cat_nm));
        categories.getChildAt(0).performClick();
        // Clicking a category on the details screen must start no other screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aCityNotAmongTheKnownOnesRefusesTheClick() throws InterruptedException {
        // "Pun" is only a prefix of a known city, so the click must show the "Select City" dialog
        // and start nothing.
        MainActivity main = clickTile("Pun", 0);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Select City", ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailsShowNaForEmptyFieldsOneMobileAndTheHours() throws InterruptedException {
        All_Layouts list = chickenOutletsInPune();
        ((RecyclerView) list.findViewById(R.id.layout_list)).getChildAt(1).performClick();
        Layout_details details = next(list, Layout_details.class);
        // With one mobile number, the text is just that number.
        assertEquals("9822012345", text(details, R.id.mobile));
        // The hours join from_time and to_time with " to ".
        assertEquals("08:00 AM to 08:00 PM", text(details, R.id.Hours));
        for (int id : new int[] {R.id.phone, R.id.website, R.id.Weekly_off, R.id.speciality, R.id.contact_person}) {
            assertEquals("NA", text(details, id));
        }
        // Empty other info still keeps the "About Us" heading, followed by "NA".
        assertEquals("About Us\nNA", text(details, R.id.Other_info));
    }

    @Test
    public void afterProcessDeathTheListAndDetailsCloseInsteadOfCrashing() {
        // the system recreates the screens without the statics that the clicks had set
        All_Layout_recycler.selected_outlet = null;
        // With the statics gone, each screen must finish in onCreate instead of reading them.
        MainActivity.txt_city = null;
        assertTrue(Robolectric.buildActivity(Layout_details.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(All_Layouts.class).setup().get().isFinishing());
    }
}
