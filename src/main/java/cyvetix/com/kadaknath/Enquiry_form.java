/*
 * Collects a name, mobile number, email and message on an enquiry screen and posts them as form
 * fields to the server's user/enquiry endpoint, reporting the outcome in a dialog. A submit click
 * copies the four inputs into string fields. submitDetails then checks the mobile length and
 * queues a POST request whose getParams reads those same strings. Reset only clears the inputs.
 * Back and the up arrow both close the screen, but only back also returns the shared bottom
 * navigation to home.
 */
package cyvetix.com.kadaknath;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.Config;
import util.ObjectUtility;

public class Enquiry_form extends AppCompatActivity {

    TextView txt_name, txt_mobile, txt_email, txt_msg;
    Button submit, reset;
    /**
     * Snapshot of the inputs from the latest submit click; getParams reads these fields when the
     * request is sent, not the views.
     */
    String name, mobile, email, msg;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_form);

        // code to get the action-bar
        getSupportActionBar().setHomeButtonEnabled(true); //for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Enquiry Form");
        // to set logo
        getSupportActionBar().setLogo(R.drawable.logo);

        txt_name = findViewById(R.id.enquiry_man_nm);
        txt_mobile = findViewById(R.id.enquiry_man_mob);
        txt_email = findViewById(R.id.enquiry_man_email);
        txt_msg = findViewById(R.id.enquiry_man_msg);

        submit = findViewById(R.id.btn_submit);
        reset = findViewById(R.id.btn_reset);

        //code for submit button
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying before submitDetails is required, since both its length check and
                // getParams read these fields rather than the views.
                name = txt_name.getText().toString();
                mobile = txt_mobile.getText().toString();
                email = txt_email.getText().toString();
                msg = txt_msg.getText().toString();
                submitDetails();
            }
        });

        //code for reset button
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_name.setText("");
                txt_mobile.setText("");
                txt_email.setText("");
                txt_msg.setText("");
            }
        });
    }

    // code for back button
    public void onBackPressed() {

        // null when the system recreated this screen without the main screen
        if (MainActivity.navigation != null) {
            MainActivity.navigation.setSelectedItemId(R.id.navigation_home);
        }
        finish();
    }

    // code for back button for internal screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen without resetting the shared navigation, unlike
        // onBackPressed; action_settings is consumed with no effect.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void submitDetails() {

        // Only the trimmed length is checked, so any ten characters pass (e.g. " 98765abcde "
        // trims to 10); name and email are not validated here.
        if(mobile.trim().length() != 10)
        {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error!")
                    .setContentText("Enter Valid Mobile No...")
                    .setConfirmText("Ok")
                    .show();

            return;
        }
        // One queue serves every submit of this screen. The application context keeps it from
        // holding this activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // Sent as a form-encoded POST built from getParams; the response arrives on the main
        // thread, which is why the listeners can show dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.YOUR_SERVER_URL()+"user/enquiry",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonResponse) {
                        Log.d("News_data", "Id Response" + jsonResponse);
                        String responseCorrectJson;

                        // A null or empty body is ignored, so the user sees no dialog at all.
                        if (!ObjectUtility.isNullOrEmpty(jsonResponse)) {
                            // Removes every carriage return and line feed, plus each literal "[] "
                            // sequence, before parsing.
                            responseCorrectJson = jsonResponse.replaceAll("\\r\\n|\\r|\\n|\\r\\n |\\[] ", "");
                            try {
                                JSONObject response = new JSONObject(responseCorrectJson);
                                // getString turns a nested object into its JSON text, so an object
                                // value whose text holds "true" anywhere also counts as success.
                                if (response.getString("data").contains("true")) {

                                    new SweetAlertDialog(Enquiry_form.this, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Success!")
                                            .setContentText("Data Submited Successfully...")
                                            .setConfirmText("Ok")
                                            .show();
                                }
                                else
                                {
                                    new SweetAlertDialog(Enquiry_form.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Error!")
                                            .setContentText("Enter Valid Data...")
                                            .setConfirmText("Ok")
                                            .show();

                                    // The error dialog is already showing, so if "data" is not an
                                    // object (e.g. the string "false") the JSONException is only
                                    // logged by the catch below.
                                    JSONObject data = response.getJSONObject("data");
                                    String errorMsg = data.getString("msg");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Volley calls this for network failures, timeouts and non-2xx statuses
                        // alike, so all of them show the same message.
                        Log.d("News Error ", "Error" + volleyError);
                        new SweetAlertDialog(Enquiry_form.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Error!")
                                .setContentText("Data Not Submitted...")
                                .setConfirmText("Ok")
                                .show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Keys are the field names the endpoint reads; a null value would make Hashtable
                // throw, but getText().toString() yields non-null strings.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("name", name.trim());
                params.put("mobile_number", mobile.trim());
                params.put("email", email.trim());
                params.put("message", msg.trim());

                return params;
            }
        };
        // The first attempt may wait 5,000,000 ms (about 83 minutes) before timing out, then
        // Volley's default retry count and backoff multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off Volley's response cache for this request, so every submit reaches the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true only lets the empty options menu be displayed.
        return true;
    }
}
