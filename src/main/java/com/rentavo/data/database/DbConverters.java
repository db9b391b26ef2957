/*
 * Room calls the two static converters as a pair, fromStringList when writing a row and
 * toStringList when reading it, so a list such as [a, b] is stored as the text ["a","b"] and read
 * back as the same list.
 */
package com.rentavo.data.database;

import androidx.room.TypeConverter;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** How the chat rows' lists of strings are kept in their TEXT columns: as JSON arrays. */
public final class DbConverters {
    @TypeConverter
    public static String fromStringList(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    @TypeConverter
    public static List<String> toStringList(String json) {
        if (json == null) return null;
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
            return list;
        } catch (JSONException e) {
            // Text that does not parse as a JSON array reads back as a null list, the same as a
            // null column, instead of throwing.
            return null;
        }
    }

}
