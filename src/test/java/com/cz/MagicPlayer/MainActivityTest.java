/*
 * Drives MainActivity under Robolectric. start builds it with an explicit intent and runs it
 * through setup, which creates, starts and resumes it, so the dialog fragment is added and laid
 * out before the caller looks. dialogOf finds that fragment in the container. The test checks that
 * each extra picks its dialog and that a missing extra falls back to search.
 */
package com.cz.MagicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cz.MagicPlayer.Dailog.HidePlaylistDialogsFragment;
import com.cz.MagicPlayer.Dailog.SearchDialogsFragment;
import com.cz.MagicPlayer.Dailog.ThemeDialogsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app: MainActivity shows the dialog that the "dialog" extra names. This class also
 * serves to start the app under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start(String dialog) {
        // The class name is set explicitly so the intent resolves to MainActivity. A null dialog
        // leaves the extra out, which MainActivity treats like any unknown name.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.cz.MagicPlayer", MainActivity.class.getName());
        if (dialog != null) {
            intent.putExtra("dialog", dialog);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment dialogOf(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startsTheDialogTheExtraNamesAndCancelFinishes() {
        assertTrue(dialogOf(start("theme")) instanceof ThemeDialogsFragment);
        assertTrue(dialogOf(start("filmsList")) instanceof HidePlaylistDialogsFragment);

        MainActivity activity = start(null);
        assertTrue(dialogOf(activity) instanceof SearchDialogsFragment);
        // Cancel must finish the activity with a canceled result.
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }
}
