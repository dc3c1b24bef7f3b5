package com.cz.MagicPlayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cz.MagicPlayer.Dailog.HidePlaylistDialogsFragment;
import com.cz.MagicPlayer.Dailog.SearchDialogsFragment;
import com.cz.MagicPlayer.Dailog.ThemeDialogsFragment;
import com.cz.MagicPlayer.Utlis.DialogClickInteface;

/**
 * Shows the dialog that the intent's "dialog" extra names and returns its answer as the result,
 * with the chosen value in the "value" extra.
 */
public class MainActivity extends FragmentActivity implements DialogClickInteface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated activity gets its dialog back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        String dialog = getIntent().getStringExtra("dialog");
        Fragment fragment;
        if ("theme".equals(dialog)) {
            fragment = ThemeDialogsFragment.newInstance(null, null);
        } else if ("liveList".equals(dialog) || "filmsList".equals(dialog) || "seriesList".equals(dialog)) {
            fragment = HidePlaylistDialogsFragment.newInstance(dialog, null);
        } else {
            fragment = SearchDialogsFragment.newInstance(null, null);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void onClickYes(String value) {
        setResult(RESULT_OK, new Intent().putExtra("value", value));
        finish();
    }

    @Override
    public void onClickNo() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
