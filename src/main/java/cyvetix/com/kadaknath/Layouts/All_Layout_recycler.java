/*
 * Adapter that lists outlets as cards with name, address, first mobile number, weekly off and an
 * image, and opens the outlet's detail screen on click. The displayed list is static. Every
 * instance of the adapter, and any code reading All_Layout_recycler.shownItems, shares that one
 * list, and the latest constructor call decides its content. A click stores the tapped outlet in
 * the static selected_outlet before starting Layout_details, which reads that field when it is
 * created.
 */
package cyvetix.com.kadaknath.Layouts;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import util.ObjectUtility;

import cyvetix.com.kadaknath.R;
import cyvetix.com.loaderviewlibrary.LoaderImageView;
import cyvetix.com.loaderviewlibrary.LoaderTextView;

public class All_Layout_recycler extends RecyclerView.Adapter<All_Layout_recycler.RecyclerViewHolders>{
    public static Boolean clickFlag_r=false;
    /**
     * Static: replaced by the first constructor, cleared and refilled by the second, and read by
     * every instance's binding and clicks.
     */
    public static List<LayoutPOJO> shownItems =new ArrayList<>();
    List<LayoutPOJO> itemList1 =new ArrayList<>();
    Context context;
    All_Layout_recycler adapter;
    AppCompatActivity act;
    int pos;
    private int WAIT_DURATION = 5000;

    /**
     * Hand-off to Layout_details; it stays set after that screen closes, until another outlet is
     * tapped.
     */
    public  static LayoutPOJO selected_outlet;
    boolean flag;



    public All_Layout_recycler(Context context, List<LayoutPOJO> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here once the adapter is notified.
        this.shownItems = items;
        this.context = context;
        adapter = this;
        act = (AppCompatActivity)context;
    }
    /**
     * This form copies the items into the shared list instead, and also records flag.
     */
    public All_Layout_recycler(Context context, List<LayoutPOJO> items,boolean flag) {
        shownItems.clear();
        shownItems.addAll(items);
        this.context = context;
        adapter = this;
        act = (AppCompatActivity)context;
        this.flag=flag;
    }

    @Override
    public All_Layout_recycler.RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item, parent, false);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }


    @Override
    public void onBindViewHolder(All_Layout_recycler.RecyclerViewHolders holder, int position) {

                // The empty-string prefix turns a null name or address into the text "null".
                holder.outLet_nm.setText(""+shownItems.get(position).outlet_name);
                holder.outLet_address.setText(""+shownItems.get(position).address);
                // An empty phone clears the text, so a recycled card shows no other outlet's number.
                if(!ObjectUtility.isNullOrEmpty(shownItems.get(position).mobile_no_1)) {
                    holder.outLet_phone.setText("" + shownItems.get(position).mobile_no_1);
                }
                else {
                    holder.outLet_phone.setText("");
                }
                // A null weekly off shows as empty text.
                holder.outLet_weekly_off.setText(shownItems.get(position).Weekly_off);
                holder.img_nm1=shownItems.get(position).image_path;
                // Same placeholder and error colour, so a recycled card does not keep showing the
                // previous outlet's image while the new one loads.
                Glide.with(context).load(holder.img_nm1)
                        .placeholder(R.color.cardview_dark_background) .error(R.color.cardview_dark_background)
                        .into(holder.img1);
                System.out.println("ImageName---------------------------"+holder.img_nm1);

    }

    @Override
    public int getItemCount() {
        System.out.println("jjjjjjjjjjjjjjj-----------------------------"+shownItems.size());
        return shownItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView outLet_nm,outLet_address,outLet_phone,outLet_weekly_off;
        LoaderTextView outLet_nm1,outLet_address1,outLet_phone1,outLet_weekly_off1;
        ImageView img1;
        LoaderImageView img;
        CardView r;
        String img_nm1;
        String img_nm2;
        LinearLayout l1 ;
        LinearLayout l2;
        LinearLayout l3;


        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            outLet_nm = itemView.findViewById(R.id.txt_name);
            outLet_address = itemView.findViewById(R.id.txt_title);
            outLet_phone = itemView.findViewById(R.id.txt_phone);
            outLet_weekly_off = itemView.findViewById(R.id.txt_email);
            img1 = itemView.findViewById(R.id.image_icon);
            r = itemView.findViewById(R.id.card);

            // These lookups replace the views found above and cast them. The layout must declare
            // these ids as LoaderTextView and LoaderImageView, or creating a holder throws
            // ClassCastException.
            outLet_nm = (LoaderTextView) itemView.findViewById(R.id.txt_name);
            outLet_address = (LoaderTextView) itemView.findViewById(R.id.txt_title);
            outLet_phone = (LoaderTextView) itemView.findViewById(R.id.txt_phone);
            outLet_weekly_off = (LoaderTextView) itemView.findViewById(R.id.txt_email);
            img1 = (LoaderImageView) itemView.findViewById(R.id.image_icon);

        }


        @Override
        public void onClick(View view) {

            // The position indexes the static shownItems, so the chosen outlet is whatever that
            // shared list holds at this position at click time.
            pos=getPosition();
            selected_outlet=shownItems.get(pos);
            context.startActivity(new Intent(context,Layout_details.class));
            }
    }
}
