/*
 * Static helpers over a single private SharedPreferences file named UserInfo, for storing, reading
 * and removing typed values by key. The public string constants are key names for callers. Writes
 * and deletes use commit, so they finish synchronously before the method returns.
 */
package app.alvovel.global;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class MyPreference {

    public static String COUNTS_ADS = "count_ads";
    public static String COUNT_LANGUAGE = "count_language";
    public static String COUNT_AUDIO = "count_audio";
    public static String SECOND_LANGUAGE = "second_language";
    public static String TEMP_PURCHASE_DATA = "temp_purchase_data";

    // Get Data from Preference Object
    public static Object getPreferenceValue(Context context, String key) {

        // Scans every stored entry and returns the value whose key matches, typed as it was
        // written; returns null when the key is absent.
        Map<String, ?> allEntries = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    // Set Data on Preference Object
    public static void setPreferenceValue(Context context, String key, Object value) {

        // Only String, Integer, Long, Float and Boolean values are written. Any other type,
        // including null, stores nothing, yet commit still runs.
        SharedPreferences.Editor editor = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();

        if (value instanceof String)
            editor.putString(key, value.toString());

        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);

        if (value instanceof Long)
            editor.putLong(key, (Long) value);

        if (value instanceof Float)
            editor.putFloat(key, (Float) value);

        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);

        editor.commit();
    }

    // Delete Selected Data from Preference Object
    public static void deletePreferece(Context context, String key) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    // Delete All Data from Preference Object
    public static void deleteAllPreference(Context context) {
        context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
