/*
 * Adapter that shows category names and images in a RecyclerView. It keeps the full list it was
 * built with alongside the list currently shown. The constructor copies the given list into both,
 * filter rebuilds the shown list from a search text, and binding reads only the shown list. The
 * item layout and the click behaviour depend on whether the context is the main screen's activity.
 * There, once the typed city matches a known city, a click stores the category in preferences and
 * opens All_Layouts.
 */
package cyvetix.com.kadaknath.Category;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import util.PrefrenceHelper;

import cyvetix.com.kadaknath.Layouts.All_Layouts;
import cyvetix.com.kadaknath.MainActivity;
import cyvetix.com.kadaknath.R;

public class Category_recycler extends RecyclerView.Adapter<Category_recycler.RecyclerViewHolders>{
    public static Boolean clickFlag_r=false;
    /**
     * Entries currently bound; onBindViewHolder, getItemCount and clicks all index into this list.
     */
    ArrayList<category> shownItems = new ArrayList<>();
    /**
     * Copy of the constructor's list, kept as the source that text searches match against.
     */
    ArrayList<category> allItems = new ArrayList<>();
    List<category> searchItems = new ArrayList<>();
    Context context;
    Category_recycler adapter;
    AppCompatActivity act;
    int pos;
    category selected_category;
    SharedPreferences sharedPreferences;
    boolean flag;

    /**
     * The items are copied, so later changes to the caller's list do not reach the adapter. The
     * context must be an AppCompatActivity, or the cast below throws ClassCastException.
     */
    public Category_recycler(Context context, List<category> items) {
        shownItems.clear();
        shownItems.addAll(items);
        allItems.addAll(items);

        this.context = context;
        adapter = this;
        act = (AppCompatActivity)context;
    }





    @Override
    public Category_recycler.RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = null;
        // the main screen uses its own item layout
        if(context==MainActivity.activity)
        {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
          }
        else
        {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item2, parent, false);
        }
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }


    /**
     * Replaces the shown list and notifies the view. Empty text shows every entry of items;
     * otherwise only entries from allItems whose lowercased name contains the lowercased text are
     * kept.
     */
    public void filter(String characterText, List<category> items, Context context) {
        this.context = context;

        String charText = characterText.toLowerCase();
        System.out.println("Size---------------------------"+items.size()+"_____________"+characterText.length());
        shownItems.clear();
        shownItems.addAll(items);
        // searchItems is reset from allItems on every call, so each search starts again from the
        // full list instead of narrowing the previous result.
        searchItems.clear();
        searchItems.addAll(allItems);
        shownItems.clear();
        if (charText.length() == 0) {
            shownItems.addAll(items);

        } else {
            // Matching runs over searchItems, which is refilled above from allItems, the items the
            // adapter was built with, not over the items passed in; for example, with text "eg" a
            // name "Vegetables" matches because "vegetables" contains "eg".
            for (category item : searchItems) {
                System.out.println("Size---------------------------"+shownItems.size());
                if (item.getCat_name().toLowerCase().contains(charText)) {
                    shownItems.add(item);
                }
            }
        }

        Category_recycler.this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Category_recycler.RecyclerViewHolders holder, int position) {
        // The name is wrapped in bold tags and parsed with Html.fromHtml, so any markup characters
        // inside a name are also read as HTML.
        String replacedDescriptionTxt = "<b>" + shownItems.get(position).getCat_name()+ "</b>";
        holder.headline.setText(Html.fromHtml(replacedDescriptionTxt));
        holder.img_nm1=shownItems.get(position).getImage_path();

        // Glide shows the dark card colour while loading and on failure, so a recycled row does
        // not keep showing the previous row's image.
        Glide.with(context).load(holder.img_nm1)
                .placeholder(R.color.cardview_dark_background) .error(R.color.cardview_dark_background)
                .into(holder.img1);

    }

    @Override
    public int getItemCount() {

        System.out.println("jjjjjjjjjjjjjjj-----------------------------"+shownItems.size());
        return shownItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot rather than a category and changes when
        // filtering moves an entry.
        return position;
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img1;
        TextView headline;
        TextView day_time;
        TextView subText;
        CardView r;
        String img_nm1;
        String img_nm2;
        LinearLayout l1 ;
        LinearLayout l2;
        LinearLayout l3;
        ImageView img2;


        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            img1 = itemView.findViewById(R.id.cat_img);

               headline = itemView.findViewById(R.id.cat_nm);


                    r = itemView.findViewById(R.id.card_view);



        }

        @Override
        public void onClick(View view) {
            sharedPreferences = PrefrenceHelper.getSchoolyPreferences(context);
             // The city typed on the main screen must exactly equal an entry of
             // MainActivity.arr_city. Otherwise every category click shows the warning dialog, on
             // whichever screen hosts the list.
             String city=MainActivity.txt_city.getText().toString();
            if(!MainActivity.arr_city.contains(city))
            {
                SweetAlertDialog pDialog = new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText("Select City")
                        .setContentText("Please Select city First From suggetion")
                        .setConfirmText("OK,got it!")
                        .show();
            }
            else {
                // Only the main screen's adapter reacts to a click with a valid city; elsewhere
                // the click does nothing.
                if (context == MainActivity.activity) {
                    // The holder's position indexes shownItems, so the stored category is the one
                    // visible after filtering.
                    pos = getPosition();
                    // Each value is committed synchronously, so both keys are written to storage
                    // before All_Layouts is started.
                    sharedPreferences.edit().putString("cat_id", shownItems.get(pos).getCat_id()).commit();
                    sharedPreferences.edit().putString("cat_nm", shownItems.get(pos).getCat_name()).commit();
                    System.out.println("caaaaaaaaaaaaaattttttt_id-------------------" + shownItems.get(pos));
                    selected_category = shownItems.get(pos);
                    context.startActivity(new Intent(context, All_Layouts.class));
                }

            }
        }
    }
}
