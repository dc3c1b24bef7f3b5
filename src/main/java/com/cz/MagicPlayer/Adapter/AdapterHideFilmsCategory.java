/*
 * Binds film category models to the hide-category rows, naming each by its category_name, which is
 * also the string matched against the hidden list. The nested listener interface fixes the generic
 * model type to MDFilmCategory.
 */
package com.cz.MagicPlayer.Adapter;

import android.content.Context;

import com.cz.MagicPlayer.Model.MDFilmCategory;

import java.util.ArrayList;

/**
 * Film categories with their hide boxes.
 */
public class AdapterHideFilmsCategory extends AdapterHideCategory<MDFilmCategory> {

    public AdapterHideFilmsCategory(Context context, ArrayList<MDFilmCategory> list, ArrayList<String> hiddenList) {
        super(list, hiddenList);
    }

    @Override
    String getName(MDFilmCategory model) {
        return model.category_name;
    }

    public interface OnClickListener extends AdapterHideCategory.OnClickListener<MDFilmCategory> {
    }
}
