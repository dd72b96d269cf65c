/*
 * The home screen. It holds a city box that suggests cities from a resource array and a two-column
 * grid of category tiles fetched by GET from user/categories. It also has a search box that
 * filters the tiles, and bottom navigation that opens the enquiry and about screens. Its views and
 * city list sit in static fields so other screens can read them; All_Layouts reads txt_city when
 * it sends its request. Search does nothing until the server answers, because the adapter only
 * exists after that.
 */
package cyvetix.com.kadaknath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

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
import java.util.List;

import util.Config;

import cyvetix.com.kadaknath.Category.Category_recycler;
import cyvetix.com.kadaknath.Category.category;

public class MainActivity extends AppCompatActivity {
    /**
     * Static so other screens can reach it; the navigation test expects back from the enquiry and
     * about screens to leave the home item selected here.
     */
    public static BottomNavigationView navigation;
    public static Activity activity;
    /**
     * Null until this onCreate runs; All_Layouts checks for that null and closes.
     */
    public static AutoCompleteTextView txt_city;
    /**
     * A fixed-size list backed by the resource array; the outlet test expects a typed city that is
     * not in it to be refused.
     */
    public static List<String> arr_city;
    /**
     * The full set as received. Each keystroke filters from this full set, not from the previous
     * result, so clearing the search brings every tile back.
     */
    ArrayList<category> categories = new ArrayList<>();
    RecyclerView category_list;
    Category_recycler category_recycler;
    EditText txt_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before the category adapter is built, so its tiles open the outlet list.
        activity = this;

        arr_city = Arrays.asList(getResources().getStringArray(R.array.cities));
        txt_city = findViewById(R.id.txt_city);
        txt_city.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, arr_city));

        category_list = findViewById(R.id.category_list);
        // Two tiles per row.
        category_list.setLayoutManager(new GridLayoutManager(this, 2));

        txt_search = findViewById(R.id.txt_search);
        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null until the categories arrive. Text typed before then is not applied to the
                // tiles when they appear.
                if (category_recycler != null) {
                    // The main-screen test expects "EG" to leave only Eggs, and "" to restore all
                    // three tiles.
                    category_recycler.filter(s.toString(), categories, MainActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Items other than enquiry and about, such as home, start nothing but still return
                // true, so they show as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_enquiry:
                        startActivity(new Intent(MainActivity.this, Enquiry_form.class));
                        return true;
                    case R.id.navigation_about:
                        startActivity(new Intent(MainActivity.this, AboutUs.class));
                        return true;
                }
                return true;
            }
        });

        loadCategories();
    }

    private void loadCategories() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.YOUR_SERVER_URL() + "user/categories",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonResponse) {
                        Gson gson = new Gson();
                        // Appends to the list; since this runs once per onCreate, the list holds
                        // one copy of the server's categories.
                        categories.addAll(Arrays.asList(gson.fromJson(
                                gson.fromJson(jsonResponse, JsonObject.class).get("data"), category[].class)));
                        // the adapter copies its list, so it is built once the list is filled
                        category_recycler = new Category_recycler(MainActivity.this, categories);
                        // The first point where an adapter exists, which also turns on the search
                        // box.
                        category_list.setAdapter(category_recycler);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure no adapter is built, so the grid stays empty and search stays
                        // inert.
                        Log.d("Category Error ", "Error" + volleyError);
                    }
                });
        requestQueue.add(stringRequest);
    }
}
