/*
 * Caches server-supplied singular and plural labels per type in the labels SharedPreferences and
 * reads them back. loadLabels wipes the file, then maps the content array through
 * JsonContentFunction and LabelEntryConsumer into applyLabelEntry. Entries are stored under keys
 * type+"label" and type+"labelplural". getLabel uses the singular key only when the count is
 * exactly 1, and falls back to resource plurals when a key is absent.
 */
package ru.zalvero.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;

public class LabelStore {
    public static void loadLabels(JsonObject json) {
        JsonArray content = json.getAsJsonArray("content");
        
        // Clearing first drops labels for types the server no longer sends. commit writes
        // synchronously before the new entries are stored.
        PreferenceUtils.getPrefs("labels").edit()
                .clear()
                .commit();
        
        Stream.of(content)
                .map(JsonContentFunction.getInstance())
                .forEach(LabelEntryConsumer.getInstance());
    }
    
    static void applyLabelEntry(JsonObject labelEntry) {
        String label = readString(labelEntry, "label");
        String labelPlural = readString(labelEntry, "labelPlural");
        String type = readString(labelEntry, "type");
        
        // Empty or missing values are not saved, so getLabel keeps using the default for them. A
        // missing type makes the key prefix the string "null".
        if (!TextUtils.isEmpty(label))
            saveLabel(type, label);
        if (!TextUtils.isEmpty(labelPlural))
            savePluralLabel(type, labelPlural);
    }
    
    private static String readString(JsonObject json, String key) {
        return json.has(key) ? json.get(key).getAsString() : null;
    }
    
    private static void saveLabel(String type, String value) {
        PreferenceUtils.getPrefs("labels").edit()
                .putString(type + "label", value)
                .commit();
    }
    
    private static void savePluralLabel(String type, String value) {
        PreferenceUtils.getPrefs("labels").edit()
                .putString(type + "labelplural", value)
                .commit();
    }
    
    public static String getLabel(String type, int count) {
        SharedPreferences prefs = PreferenceUtils.getPrefs("labels");
        
        // E.g. a count of 0 or 2 reads type+"labelplural".
        if (count == 1)
            return prefs.contains(type + "label") ? prefs.getString(type + "label", null) : getDefaultLabel(type, count);
        else
            return prefs.contains(type + "labelplural") ? prefs.getString(type + "labelplural", null) : getDefaultLabel(type, count);
    }
    
    /**
     * A null type gives "". Only "user" has a plurals resource; any other type gives "" too.
     */
    public static String getDefaultLabel(String type, int count) {
        if (type == null)
            return "";
        
        int id;
        
        switch (type) {
            case "user":
                id = R.plurals.participants;
                break;
            default:
                return "";
        }
        // Passes count as the quantity, so the locale's plural rules pick the form.
        return ZalveroApplication.getInstance().getResources().getQuantityString(id, count);
    }
}
