/*
 * Fragment base with a key handler and a first-focus setter, each returning true here.
 */
package com.cz.MagicPlayer.Dailog;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class MyFragment extends Fragment {

    public  boolean myOnKeyDown(KeyEvent event) {
        return true;
    }

    public  boolean setMyFirstFocus(boolean isFromPlayback) {
        return true;
    }


}
