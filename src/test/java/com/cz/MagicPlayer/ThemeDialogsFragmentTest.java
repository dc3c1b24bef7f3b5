/*
 * Checks the theme picker against thirty generated themes. The saved CURRENT_THEME URL decides
 * which row is marked and where the list starts. Clicking a row saves its URL, finishes with
 * RESULT_OK and returns the row's position as text, while close returns no value. A second test
 * drives D-pad focus and checks the focused row's highlight and the selected row's mark.
 */
package com.cz.MagicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cz.MagicPlayer.Model.ThemeResponse;
import com.cz.MagicPlayer.Utlis.Constant;
import com.cz.MagicPlayer.Utlis.SharedPrefs;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * The theme picker, as MainActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDialogsFragmentTest {

    @Before
    public void setUp() {
        // The list is replaced rather than appended to, so each test starts with exactly thirty
        // themes whatever an earlier test left.
        Constant.listTheme = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            // Gson fills the private fields by reflection. Theme i is named "Theme i" with a URL
            // ending in ti.png, so a row's position and its number match.
            Constant.listTheme.add(new Gson().fromJson("{\"name\":\"Theme " + i + "\",\"url\":\"http://127.0.0.1:1/t" + i + ".png\"}", ThemeResponse.Theme.class));
        }
    }

    private static View row(RecyclerView rvList, int position) {
        // Returns null for a position that is not laid out, so the tests touch only rows near the
        // visible range.
        return rvList.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void savedThemeIsMarkedAndAClickSavesTheNewOne() {
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "CURRENT_THEME", "http://127.0.0.1:1/t25.png");
        MainActivity activity = MainActivityTest.start("theme");
        RecyclerView rvList = activity.findViewById(R.id.rv_list);
        // The list scrolls so that the saved theme, t25, is the first visible row.
        assertEquals(25, ((LinearLayoutManager) rvList.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("Theme 25", ((TextView) row(rvList, 25).findViewById(R.id.txtCategory)).getText().toString());
        assertEquals(View.VISIBLE, row(rvList, 25).findViewById(R.id.tvSelected).getVisibility());
        // Only the row whose URL matches the saved one shows the mark.
        assertEquals(View.GONE, row(rvList, 26).findViewById(R.id.tvSelected).getVisibility());

        row(rvList, 27).performClick();
        assertEquals("http://127.0.0.1:1/t27.png", SharedPrefs.getString(activity, "CURRENT_THEME"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The value is the clicked position as a string, "27", not the URL.
        assertEquals("27", Shadows.shadowOf(activity).getResultIntent().getStringExtra("value"));

        // A fresh start checks that closing without a pick still answers OK with no value.
        activity = MainActivityTest.start("theme");
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertNull(Shadows.shadowOf(activity).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void focusedRowIsHighlightedAndTheSelectedOneKeepsItsMark() {
        // D-pad focus: a TV is never in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "CURRENT_THEME", "http://127.0.0.1:1/t2.png");
        MainActivity activity = MainActivityTest.start("theme");
        RecyclerView rvList = activity.findViewById(R.id.rv_list);
        assertTrue(row(rvList, 3).requestFocus());
        // The focused row gets a solid #e8004d background.
        assertEquals(Color.parseColor("#e8004d"), ((ColorDrawable) row(rvList, 3).getBackground()).getColor());
        assertTrue(row(rvList, 2).requestFocus());
        // Losing focus clears the background entirely rather than setting another color.
        assertNull(row(rvList, 3).getBackground());
        assertEquals(Color.parseColor("#e8004d"), ((ColorDrawable) row(rvList, 2).getBackground()).getColor());
        // Focused text turns white, and the selected row keeps its mark while it has focus.
        assertEquals(Color.WHITE, ((TextView) row(rvList, 2).findViewById(R.id.txtCategory)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(rvList, 2).findViewById(R.id.tvSelected).getVisibility());
    }
}
