package com.cz.MagicPlayer.Adapter;

import android.content.Context;

import com.cz.MagicPlayer.Model.MDFilmCategory;

import java.util.ArrayList;

/**
 * Series categories with their hide boxes; series use the film category model.
 */
public class AdapterHideSeriesCategory extends AdapterHideFilmsCategory {

    public AdapterHideSeriesCategory(Context context, ArrayList<MDFilmCategory> list, ArrayList<String> hiddenList) {
        super(context, list, hiddenList);
    }
}
