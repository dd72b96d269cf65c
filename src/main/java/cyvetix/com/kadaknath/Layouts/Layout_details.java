/*
 * Detail screen for one outlet. It fills an image slider from the outlet's image list, then sets
 * each text field from the outlet, writing "NA" wherever a value is null or empty. Finally it
 * shows the outlet's categories in a five-column grid. The outlet, the slider map and the activity
 * are kept in static fields, so they outlive this instance and refer to the latest screen created.
 * The category adapter gets this activity as context and chooses its layout and click behaviour by
 * comparing it with MainActivity.activity.
 */
package cyvetix.com.kadaknath.Layouts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import util.ObjectUtility;

import cyvetix.com.kadaknath.Category.Category_recycler;
import cyvetix.com.kadaknath.Category.category;
import cyvetix.com.kadaknath.R;

/**
 * Shows one outlet taken from the static field set by the outlet list click; opened without a prior
 * click, as when the system recreates it after process death, the screen closes.
 */
public class Layout_details extends AppCompatActivity  {
    /**
     * Index-to-image-path map for the slider, rebuilt in onCreate and read by init.
     */
    public static HashMap<String, String> file_maps;
    static public LayoutPOJO outlet;
    SliderLayout slider;
    public static Activity activity;
    TextView title,address,other_info,hours,phone,website,weekly_off,mobile,contact_person,speciality;
    ArrayList<category> productList=new ArrayList<>();
    ArrayList<category> idList=new ArrayList<>();
    RecyclerView categories;
    Category_recycler category_recycler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_details);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Details");
        // The outlet comes only from the list's static hand-off; no Intent extra carries it.
        outlet = All_Layout_recycler.selected_outlet;
        if(outlet==null)
        {
            finish();
            return;
        }
        slider = findViewById(R.id.Layout_slider);
        // Slider image keys are the indices as strings, "0", "1" and so on; a LinkedHashMap keeps
        // the slides in the list order.
        file_maps = new LinkedHashMap<String, String>();
        // A null image list throws here, before any text field is filled.
        for(int i=0;i<outlet.o_images.size();i++)
        {
            System.out.println("============================++++++++++++++++++++++++1111"+outlet.o_images.get(i));
            file_maps.put(""+i, outlet.o_images.get(i));
        }
        // init reads file_maps and slider, so it must run after both are set above.
        init();
        // activity must be set before it is passed to Category_recycler below. That constructor
        // casts it, and binding hands it to Glide.
        activity=this;
        title=findViewById(R.id.title);
        address=findViewById(R.id.Address);
        phone=findViewById(R.id.phone);
        website=findViewById(R.id.website);
        hours=findViewById(R.id.Hours);
        weekly_off=findViewById(R.id.Weekly_off);
        speciality=findViewById(R.id.speciality);
        other_info=findViewById(R.id.Other_info);
        contact_person=findViewById(R.id.contact_person);
        mobile=findViewById(R.id.mobile);
        // Times arrive as 24-hour text and are shown in 12-hour form with a marker. For example
        // "09:30" and "18:00" become "09:30 AM to 06:00 PM" in an English locale.
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm a");

        if(!ObjectUtility.isNullOrEmpty(outlet.outlet_name)){
            title.setText(outlet.outlet_name);
        }
        else
        {
            title.setText("NA");
        }
        if(!ObjectUtility.isNullOrEmpty(outlet.address)){
            address.setText( outlet.address);
        }
        else
        {
            address.setText("NA");
        }
        if(!ObjectUtility.isNullOrEmpty(outlet.mobile_no_1)){
            // An empty second number shows the first number alone.
            mobile.setText(ObjectUtility.isNullOrEmpty(outlet.mobile_no_2) ? outlet.mobile_no_1
                    : outlet.mobile_no_1+" / "+outlet.mobile_no_2);
        }
        else
        {
            mobile.setText("NA");
        }
        if(!ObjectUtility.isNullOrEmpty(outlet.landline)){
            phone.setText(outlet.landline);
        }
        else
        {
            phone.setText("NA");
        }

        if(!ObjectUtility.isNullOrEmpty(outlet.website)){
            website.setText( outlet.website);
        }
        else
        {
            website.setText("NA");
        }
        // Both times are needed; if either is missing, the whole range shows "NA".
        if(!ObjectUtility.isNullOrEmpty(outlet.from_time)&&!ObjectUtility.isNullOrEmpty(outlet.to_time)){

            try {
                // A value that does not begin with hours and minutes throws ParseException. It is
                // caught below, so the hours show "NA" instead of the screen failing.
                Date d1 = fmt.parse(outlet.from_time);
                Date d2 = fmt.parse(outlet.to_time);

                    String time =fmtOut.format(d1)+" to "+fmtOut.format(d2);
                hours.setText(time);
            } catch (Exception e) {
                e.printStackTrace();
                hours.setText("NA");
            }

        }
        else
        {
            hours.setText("NA");
        }

        if(!ObjectUtility.isNullOrEmpty(outlet.Weekly_off)){
            weekly_off.setText(outlet.Weekly_off);
        }
        else
        {
            weekly_off.setText("NA");
        }
        if(!ObjectUtility.isNullOrEmpty(outlet.speciality)){
            speciality.setText(outlet.speciality);
        }
        else
        {
            speciality.setText("NA");
        }
        if(!ObjectUtility.isNullOrEmpty(outlet.otherinfo)){
            other_info.setText("About Us\n"+outlet.otherinfo);
        }
        else
        {
            other_info.setText("About Us\nNA");
        }
        if(!ObjectUtility.isNullOrEmpty(outlet.contact_person)){
            contact_person.setText(outlet.contact_person);
        }
        else
        {
            contact_person.setText("NA");
        }

        categories  = findViewById(R.id.categories);
        // Five columns, filled row by row and scrolled vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 5 ,GridLayoutManager.VERTICAL, false);
        categories.setLayoutManager(layoutManager);
        productList = new ArrayList<>();
        category_recycler = new Category_recycler(activity, productList);
        categories.setAdapter(category_recycler);
        // If outlet_cat is null, the toString call throws a NullPointerException, which is caught
        // below, and the grid stays empty.
        try {
            System.out.println("categorrrrrrrrrrrrrrrrry----------------------"+outlet.outlet_cat.toString());
            System.out.println("categorrrrrrrrrrrrrrrrry-1111---------------------"+idList);

       // Categories are appended in the outlet's order, none filtered out.
       for(category cat_add:outlet.outlet_cat){
                productList.add(cat_add);
                }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        System.out.println("categorrrrrrrrrrrrrrrrry-22222222---------------------"+productList);
        category_recycler.notifyDataSetChanged();
        // the adapter copies its list, so rebuild it with the filled list
        category_recycler = new Category_recycler(activity, productList);
        categories.setAdapter(category_recycler);

    }

    private void init() {
        System.out.println("============================++++++++++++++++++++++++1111"+file_maps);

        for(String name : file_maps.keySet()){
            System.out.println("name========================"+name.length());

            DefaultSliderView sliderView = new DefaultSliderView(getApplicationContext());

            sliderView
                    .image(file_maps.get(name))
                    ;

            slider.addSlider(sliderView);
        }
        // Accordion transition with a centred bottom indicator. Auto-cycling is stopped, so slides
        // change only when the user swipes.
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.stopAutoCycle();
        slider.setDuration(4000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_settings:
                return true;
            // The up arrow in the action bar behaves like the back button and closes this screen.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }
}
