/*
 * Runs the hide-categories dialog once for each of the three kinds and checks the rows, the saved
 * hidden list and the close result. Each round seeds the shared Constant category lists, saves a
 * TinyDB list that already hides Sport, and starts MainActivity. It then clicks the first row
 * twice: once to hide it, which appends its name, and once to show it again, which removes only
 * that name. Series use the key seriesHideList, while live and films use their dialog names as
 * keys.
 */
package com.cz.MagicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.MagicPlayer.Model.MDFilmCategory;
import com.cz.MagicPlayer.Model.MDLiveCategory;
import com.cz.MagicPlayer.Utlis.Constant;
import com.cz.MagicPlayer.Utlis.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hide-categories dialog of each kind, as MainActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HidePlaylistDialogsFragmentTest {

    /**
     * Builds film category models in the given order; series categories use the same model.
     */
    private static ArrayList<MDFilmCategory> filmCategories(String... names) {
        ArrayList<MDFilmCategory> list = new ArrayList<>();
        for (String name : names) {
            MDFilmCategory category = new MDFilmCategory();
            category.category_name = name;
            list.add(category);
        }
        return list;
    }

    @Test
    public void rowClicksHideAndShowAgainAndCloseFinishes() {
        MDLiveCategory news = new MDLiveCategory();
        news.category_name = "News";
        MDLiveCategory sport = new MDLiveCategory();
        sport.category_name = "Sport";
        // The static lists are replaced rather than cleared, so the rows show exactly the names
        // the test sets here.
        Constant.liveCategoryArrayList = new ArrayList<>(Arrays.asList(news, sport));
        Constant.filmCategoryArrayList = filmCategories("Drama", "Sport");
        Constant.seriesCategoryArrayList = filmCategories("Crime", "Sport");

        // Each entry holds the dialog extra, the TinyDB key and the first row's name; Sport is
        // second in every list, so row 1 starts checked.
        String[][] kinds = {{"liveList", "liveList", "News"}, {"filmsList", "filmsList", "Drama"}, {"seriesList", "seriesHideList", "Crime"}};
        for (String[] kind : kinds) {
            String key = kind[1];
            // Saved before the start so that the dialog binds row 1 as hidden.
            new TinyDB(RuntimeEnvironment.getApplication()).putListString(key, new ArrayList<>(List.of("Sport")));
            MainActivity activity = MainActivityTest.start(kind[0]);
            RecyclerView rvHideCategory = activity.findViewById(R.id.rvHideCategory);
            // Two children means both categories are laid out at once.
            assertEquals(kind[0], 2, rvHideCategory.getChildCount());
            assertEquals(kind[2], ((TextView) rvHideCategory.getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());
            assertFalse(kind[0], ((CheckBox) rvHideCategory.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
            assertTrue(kind[0], ((CheckBox) rvHideCategory.getChildAt(1).findViewById(R.id.checkBox)).isChecked());

            rvHideCategory.getChildAt(0).performClick();
            assertTrue(((CheckBox) rvHideCategory.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
            // Order matters: the newly hidden name is appended after the saved one.
            assertEquals(List.of("Sport", kind[2]), new TinyDB(activity).getListString(key));
            rvHideCategory.getChildAt(0).performClick();
            // Showing the row again removes only its name and keeps Sport.
            assertEquals(List.of("Sport"), new TinyDB(activity).getListString(key));

            activity.findViewById(R.id.btnClose).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
            // Close answers with RESULT_OK but carries a null value.
            assertNull(Shadows.shadowOf(activity).getResultIntent().getStringExtra("value"));
        }
    }
}
