/*
 * Shows the outlets for one category in one city. onCreate finishes at once if the main screen's
 * city field is gone. Otherwise it reads the stored category name for the title and wires an empty
 * list to the adapter. It then POSTs the stored category id and the typed city to user/outlets.
 * The answer's "data" array is parsed into LayoutPOJO objects, added to the list the adapter
 * already holds, and the adapter is notified.
 */
package cyvetix.com.kadaknath.Layouts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import util.Config;
import util.PrefrenceHelper;

import cyvetix.com.kadaknath.MainActivity;
import cyvetix.com.kadaknath.R;

/**
 * Lists the outlets of the category stored by the tile click, in the city typed on the main screen.
 */
public class All_Layouts extends AppCompatActivity {
    /**
     * Shared with the adapter, which gets this same list object; it stays empty, and so does the
     * screen, until the server answers.
     */
    List<LayoutPOJO> layouts = new ArrayList<>();
    RecyclerView layout_list;
    All_Layout_recycler all_layout_recycler;
    /**
     * Read twice: for the title in onCreate, and for the cat_id parameter when the request body is
     * built.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the city is read from the main screen, which is gone when the system recreated this one
        if (MainActivity.txt_city == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_all_layouts);
        // Must be set before loadLayouts, because getParams reads it.
        sharedPreferences = PrefrenceHelper.getSchoolyPreferences(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to an empty title when no category name was stored.
        getSupportActionBar().setTitle(sharedPreferences.getString("cat_nm", ""));

        layout_list = findViewById(R.id.layout_list);
        layout_list.setLayoutManager(new LinearLayoutManager(this));
        // this adapter shows the list itself, so the outlets added below show once it is notified
        all_layout_recycler = new All_Layout_recycler(this, layouts);
        layout_list.setAdapter(all_layout_recycler);
        // Called after setAdapter, so the notify in the response reaches an attached adapter.
        loadLayouts();
    }

    private void loadLayouts() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.YOUR_SERVER_URL() + "user/outlets",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonResponse) {
                        Gson gson = new Gson();
                        layouts.addAll(Arrays.asList(gson.fromJson(
                                gson.fromJson(jsonResponse, JsonObject.class).get("data"), LayoutPOJO[].class)));
                        all_layout_recycler.notifyDataSetChanged();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure only a log line is written, and the list stays empty.
                        Log.d("Outlet Error ", "Error" + volleyError);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable refuses null values, but both values below are never null: getString
                // falls back to "", and getText().toString() returns a string.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("cat_id", sharedPreferences.getString("cat_id", ""));
                // Read when Volley builds the body, so this is the city text at send time.
                params.put("city", MainActivity.txt_city.getText().toString());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate; it just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
