package com.cz.MagicPlayer.Utlis;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps lists of strings, in order, as JSON in the app's preferences.
 */
public class TinyDB {

    private final Context context;

    public TinyDB(Context appContext) {
        context = appContext;
    }

    /**
     * The saved list, or a new empty one when nothing is saved under the key.
     */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new Gson().fromJson(SharedPrefs.getString(context, key), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putListString(String key, ArrayList<String> list) {
        SharedPrefs.save(context, key, new Gson().toJson(list));
    }
}
