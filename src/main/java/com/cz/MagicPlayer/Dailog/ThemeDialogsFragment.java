/*
 * Shows a full-screen theme picker that marks the background saved under "CURRENT_THEME" and
 * stores a new choice. When the view is created, it parses a cached JSON response to build a
 * fallback background URL from the first homepage icon. It then loads the current background with
 * Glide and finds that URL's index in Constant.listTheme, which it passes to ThemeAdapter. Both a
 * theme pick and the close button report through dialogClickInteface, which onActivityCreated
 * takes from the host activity when the activity implements it. The dialog panel is sized to 80%
 * of the screen and centered.
 */
package com.cz.MagicPlayer.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.MagicPlayer.Adapter.AdapterHideFilmsCategory;
import com.cz.MagicPlayer.Adapter.AdapterHideLiveTvCategory;
import com.cz.MagicPlayer.Adapter.ThemeAdapter;
import com.cz.MagicPlayer.Model.ThemeResponse;
import com.cz.MagicPlayer.Model.response.CustomBaseUrlResponse;
import com.cz.MagicPlayer.Model.response.HomepageIcon;
import com.cz.MagicPlayer.R;
import com.cz.MagicPlayer.Utlis.Constant;
import com.cz.MagicPlayer.Utlis.DialogClickInteface;
import com.cz.MagicPlayer.Utlis.SharedPrefs;
import com.cz.MagicPlayer.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ThemeDialogsFragment extends Fragment {

    /**
     * Bundle keys that both newInstance overloads write and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private TinyDB tinydb;
    private RecyclerView rvList;
    private String mParam1;
    private String mParam2;
    /**
     * Points at the same list object as Constant.listTheme, not a copy.
     */
    private List<ThemeResponse.Theme> listTheme;
    /**
     * Filled in onActivityCreated when the host activity implements the interface. It is public,
     * so a caller can also set it.
     */
    public DialogClickInteface dialogClickInteface;

    public ThemeDialogsFragment() { }


    /**
     * Stores both strings in the arguments bundle, which the framework keeps across fragment
     * recreation.
     */
    public static ThemeDialogsFragment newInstance(String param1, String param2) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the root view focusable and gives it focus, so key input goes to this fragment's
        // view tree.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Truncates 80% of the screen size to whole pixels, so a 1920-pixel width gives 1536.
        final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        final int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        View lay_bg = view.findViewById(R.id.lay_bg);
        View lay_dialog = view.findViewById(R.id.lay_dialog);
        rvList = view.findViewById(R.id.rv_list);
        tinydb = new TinyDB(getActivity());
        ImageView imgBg = view.findViewById(R.id.imgBg);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        // If the stored JSON is missing or parses to null, defaultValue stays empty.
        String jsonresponse = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(jsonresponse, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        String defaultValue = "";
        // Checks each level in turn, so missing user details or an empty icon list leaves
        // defaultValue as "".
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                // Joins the base URL and the image name with a slash, so "base" and "bg.png" give
                // "base/bg.png".
                defaultValue = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }

        // A saved theme URL takes precedence, and the icon-based default applies only when nothing
        // is saved.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", defaultValue);
        // Shows main_bg while loading and also when the load fails.
        Glide.with(getActivity())
                .load(currentTheme)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(imgBg);

        // Returning true consumes every touch on the backdrop, so touches never reach the views
        // behind the dialog.
        lay_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null argument marks a close, unlike a pick, which passes the position as text.
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickYes(null);
                }
            }
        });

        listTheme = Constant.listTheme;
        // Keeps -1 when the current theme is empty or matches no list entry, and the adapter
        // receives that value.
        int position = -1;
        if (!TextUtils.isEmpty(currentTheme)) {
            for (int i = 0; i < listTheme.size(); i++) {
                // Uses an exact string comparison, so the stored URL must match the theme URL
                // character for character.
                if (listTheme.get(i).getUrl().equals(currentTheme)) {
                    position = i;
                    break;
                }
            }

        }

        ThemeAdapter adapter = new ThemeAdapter(getContext(), listTheme, position);
        adapter.setOnClickListener(new ThemeAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ThemeResponse.Theme theme, boolean isFromClick) {
                // Saves the choice before notifying, so the next time the picker opens it
                // highlights this theme.
                SharedPrefs.save(getContext(), "CURRENT_THEME", theme.getUrl());
                dialogClickInteface.onClickYes(position + "");
            }
        });
        rvList.setAdapter(adapter);
        // Scrolls only when a match was found, because -1 is not a valid adapter position.
        if (position != -1) {
            rvList.scrollToPosition(position);
        }

        // Replaces the panel's layout params with a fixed 80% size centered in its RelativeLayout
        // parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        lay_dialog.setLayoutParams(params);
        rvList.requestFocus();
    }

    /**
     * Builds the same arguments bundle as the two-argument factory.
     */
    public static ThemeDialogsFragment newInstance(String param1, String param2, Context context) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigns the listener only when the cast can succeed. Otherwise the field keeps whatever
        // value it already had.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_change_theme, container, false);
    }


}
