package com.cz.MagicPlayer.Utlis;

import com.cz.MagicPlayer.Model.MDFilmCategory;
import com.cz.MagicPlayer.Model.MDLiveCategory;
import com.cz.MagicPlayer.Model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared keys and lists. The lists start empty; the app's loading code fills them.
 */
public class Constant {

    /**
     * Preference key of the server's response JSON (a CustomBaseUrlResponse).
     */
    public static final String STR_DynamicBaseUrl_RESPONSE = "STR_DynamicBaseUrl_RESPONSE";

    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static List<ThemeResponse.Theme> listTheme = new ArrayList<>();
}
