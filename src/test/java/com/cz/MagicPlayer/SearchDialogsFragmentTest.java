/*
 * Checks the search dialog as MainActivity shows it. The text field starts focused, and a search
 * with typed text finishes with RESULT_OK and that text as the value. An empty search leaves the
 * activity open, and the Next key action moves focus from the field to the search button.
 */
package com.cz.MagicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The search bar, as MainActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogsFragmentTest {

    @Test
    public void searchReturnsTheTypedText() {
        MainActivity activity = MainActivityTest.start("search");
        EditText edtSearch = activity.findViewById(R.id.edtSearch);
        // Focus is checked right after setup, before any input.
        assertTrue(edtSearch.hasFocus());

        edtSearch.setText("news");
        activity.findViewById(R.id.btnSearch).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("news", shadow.getResultIntent().getStringExtra("value"));
    }

    @Test
    public void emptySearchIsIgnoredAndNextMovesFocusToSearch() {
        MainActivity activity = MainActivityTest.start("search");
        activity.findViewById(R.id.btnSearch).performClick();
        // An empty field must not finish the activity.
        assertFalse(activity.isFinishing());

        EditText edtSearch = activity.findViewById(R.id.edtSearch);
        // Robolectric's Activity answers getCurrentFocus() only with what the test sets.
        Shadows.shadowOf(activity).setCurrentFocus(edtSearch);
        // Sends the Next action as the keyboard would, and focus must land on the search button.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(activity.findViewById(R.id.btnSearch).hasFocus());
    }
}
