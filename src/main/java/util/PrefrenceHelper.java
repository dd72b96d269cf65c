/*
 * Opens the private preferences file "kadaknath", where the chosen category's id and name are
 * read.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceHelper {

    // the app's private preferences
    public static SharedPreferences getSchoolyPreferences(Context context) {
        return context.getSharedPreferences("kadaknath", Context.MODE_PRIVATE);
    }
}
