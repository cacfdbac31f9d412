/*
 * Reads and writes single string, int and boolean values in the private SharedPreferences file
 * "userDetails", and reopens that file from the passed Context on every call. Writes use apply,
 * which updates the in-memory copy at once and writes to disk later, so a read right after a write
 * sees the new value. A missing key reads back as null, false or 0.
 */
package in.storekey.local_storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple value store that uses Android SharedPreferences to cache data
 * locally.
 */
public class LocalXMLStorage {

    /**
     * Both fields are overwritten on every call and carry no state from one call to the next.
     */
    private SharedPreferences.Editor editor;

    private SharedPreferences prefs;
    public void saveDataToSharedPreferences(Context context, String PreferenceKey, String value) {
        editor = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit();
        editor.putString(PreferenceKey, value);
        editor.apply();
    }

    /**
     * Does the same removal as removeSharedPreferences; removing a key that is absent has no
     * effect.
     */
    public void deleteKeyFromSharedPreferences(Context context, String PreferenceKey) {
        editor = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit();
        editor.remove(PreferenceKey);
        editor.apply();
    }

    public void saveDataToSharedPreferences(Context context, String PreferenceKey, int value) {
        editor = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit();
        editor.putInt(PreferenceKey, value);
        editor.apply();
    }

    public void saveDataToSharedPreferences(Context context, String PreferenceKey, boolean value) {
        editor = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit();
        editor.putBoolean(PreferenceKey, value);
        editor.apply();
    }

    public String getStringDataFromSharedPreferences(Context context, String PreferenceKey) {
        prefs = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        // If the key was stored as an int or boolean, getString throws ClassCastException instead
        // of returning null.
        return prefs.getString(PreferenceKey, null);
    }

    public boolean getBooleanDataFromSharedPreferences(Context context, String PreferenceKey) {
        prefs = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        return prefs.getBoolean(PreferenceKey, false);
    }

    public int getIntegerDataFromSharedPreferences(Context context, String PreferenceKey) {
        prefs = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        return prefs.getInt(PreferenceKey, 0);
    }

    public void removeSharedPreferences(Context context, String PreferenceKey) {
        editor = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit();
        editor.remove(PreferenceKey);
        editor.apply();
    }


}
