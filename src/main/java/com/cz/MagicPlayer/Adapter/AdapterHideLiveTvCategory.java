/*
 * Binds live TV category models to the hide-category rows, naming each by its category_name, which
 * is also the string matched against the hidden list. The nested listener interface fixes the
 * generic model type to MDLiveCategory.
 */
package com.cz.MagicPlayer.Adapter;

import android.content.Context;

import com.cz.MagicPlayer.Model.MDLiveCategory;

import java.util.ArrayList;

/**
 * Live TV categories with their hide boxes.
 */
public class AdapterHideLiveTvCategory extends AdapterHideCategory<MDLiveCategory> {

    public AdapterHideLiveTvCategory(Context context, ArrayList<MDLiveCategory> list, ArrayList<String> hiddenList) {
        super(list, hiddenList);
    }

    @Override
    String getName(MDLiveCategory model) {
        return model.category_name;
    }

    public interface OnClickListener extends AdapterHideCategory.OnClickListener<MDLiveCategory> {
    }
}
