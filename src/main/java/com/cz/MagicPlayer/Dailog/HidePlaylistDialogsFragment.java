/*
 * Shows a full-screen overlay in which the user can hide categories of one kind: live, films or
 * series. The first argument picks the kind, and that sets which category list from `Constant` is
 * shown and which TinyDB key holds the hidden names. Each toggle from the adapter adds or removes
 * one name in the shared `hiddenList` and writes the whole list back at once. The background image
 * URL is built from a stored JSON response and may be replaced by a saved theme. Closing is
 * reported to the host activity through `DialogClickInteface` when the activity implements it.
 */
package com.cz.MagicPlayer.Dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.MagicPlayer.Adapter.AdapterHideFilmsCategory;
import com.cz.MagicPlayer.Adapter.AdapterHideLiveTvCategory;
import com.cz.MagicPlayer.Adapter.AdapterHideSeriesCategory;
import com.cz.MagicPlayer.Model.MDFilmCategory;
import com.cz.MagicPlayer.Model.MDLiveCategory;
import com.cz.MagicPlayer.Model.response.CustomBaseUrlResponse;
import com.cz.MagicPlayer.Model.response.HomepageIcon;
import com.cz.MagicPlayer.R;
import com.cz.MagicPlayer.Utlis.Constant;
import com.cz.MagicPlayer.Utlis.DialogClickInteface;
import com.cz.MagicPlayer.Utlis.SharedPrefs;
import com.cz.MagicPlayer.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Full-screen overlay listing one kind of category (live, films or series) with toggles that
 * hide them; hidden names are stored in TinyDB per kind.
 * Use the {@link HidePlaylistDialogsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HidePlaylistDialogsFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RecyclerView rvHideCategory;
    public DialogClickInteface dialogClickInteface;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;
    /**
     * Names of hidden categories for the active kind. The same list object is given to the adapter
     * and edited here, then saved after every toggle.
     */
    private ArrayList<String> hiddenList;
    private TinyDB tinydb;

    public HidePlaylistDialogsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HidePlaylistDialogsFragment.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2) {
        // Stores both values as fragment arguments so they survive re-creation; `onCreate` reads
        // them back.
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();

        int screenWidth, screenHeight;

        // The dialog box is sized to 80% of the display in each direction; for example, a
        // 1920x1080 screen gives 1536x864.
        screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        rvHideCategory = view.findViewById(R.id.rvHideCategory);
        tinydb = new TinyDB(getActivity());

        ImageView imgBg = view.findViewById(R.id.imgBg);
        ImageView btnClose = view.findViewById(R.id.btnClose);

        // Background URL is built from the first homepage icon of the saved response as base URL +
        // "/" + background image name. It stays empty when the response, user details or icon list
        // is missing or the icon list is empty.
        String strDynamicBaseUrlResponse = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();

        CustomBaseUrlResponse dynamicBaseUrlResponse = gson.fromJson(strDynamicBaseUrlResponse, type);

        String currentTheme = "";

        if (dynamicBaseUrlResponse != null && dynamicBaseUrlResponse.getUserdetails() != null && dynamicBaseUrlResponse.getUserdetails().getHomepageIcons() != null && dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon iconsModel = dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

            if (iconsModel != null) {
                currentTheme = dynamicBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + iconsModel.getBgImg();
            }

        }

        // The saved `CURRENT_THEME` value is read with the URL built above passed as the third
        // argument. Glide falls back to `main_bg` while loading and on error.
        currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", currentTheme);
        Glide.with(getActivity())
                .load(currentTheme)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(imgBg);
        // Consuming every touch on the backdrop keeps taps from reaching the views beneath the
        // overlay.
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The first argument selects the kind. Any value other than these three leaves the list
        // without an adapter or layout manager.
        if (mParam1.equals("liveList")) {

            setupLiveUI();
        } else if (mParam1.equals("filmsList")) {
            setupFilmsUI();

        } else if (mParam1.equals("seriesList")) {
            setupSeriesUI();
        }

        // Close is reported as `onClickYes(null)`; nothing happens if the host activity does not
        // implement the interface.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickYes(null);
                }
            }
        });

        // Centres the dialog box at the computed size inside its `RelativeLayout` parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layDialog.setLayoutParams(params);

        // Focus moves to the list after the adapter is attached, so remote navigation starts on
        // the categories.
        rvHideCategory.requestFocus();
    }

    /**
     * Builds the same arguments as the two-argument factory; the context is not stored.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2, Context context) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupFilmsUI() {
        // Films use the key "filmsList" both for loading here and for saving in the click handler.
        hiddenList = tinydb.getListString("filmsList");

        adapterHideFilmsCategory = new AdapterHideFilmsCategory(getActivity(), Constant.filmCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideFilmsCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterHideFilmsCategory.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDFilmCategory model, boolean hidden) {

                String categoryName = model.category_name;

                // An unhidden name is removed by its first match only. A hidden name is appended
                // with no check for an existing copy.
                if (!hidden) {
                    hiddenList.remove(categoryName);
                } else {
                    hiddenList.add(categoryName);
                }

                // The whole list is rewritten on every toggle, so the stored state is current even
                // if the overlay closes abruptly.
                tinydb.putListString("filmsList", hiddenList);
            }
        });
    }

    /**
     * Live TV uses the key "liveList", matching its value for the first argument.
     */
    private void setupLiveUI() {
        hiddenList = tinydb.getListString("liveList");

        adapterHideLiveTvCategory = new AdapterHideLiveTvCategory(getActivity(), Constant.liveCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideLiveTvCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterHideLiveTvCategory.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDLiveCategory model, boolean hidden) {

                String categoryName = model.category_name;

                if (!hidden) {
                    hiddenList.remove(categoryName);
                } else {
                    hiddenList.add(categoryName);
                }

                tinydb.putListString("liveList", hiddenList);
            }
        });
    }

    /**
     * Series use the key "seriesHideList", not the argument value "seriesList". Their adapter
     * reports rows as `MDFilmCategory`.
     */
    private void setupSeriesUI() {
        hiddenList = tinydb.getListString("seriesHideList");

        adapterSeriesCategory = new AdapterHideSeriesCategory(getActivity(), Constant.seriesCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterSeriesCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDFilmCategory model, boolean hidden) {

                String categoryName = model.category_name;

                if (!hidden) {
                    hiddenList.remove(categoryName);
                } else {
                    hiddenList.add(categoryName);
                }

                tinydb.putListString("seriesHideList", hiddenList);
                Log.e("array", "" + hiddenList.size());
            }
        });
    }

    /**
     * The host activity becomes the callback only if it implements `DialogClickInteface`;
     * otherwise the field stays null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    /**
     * `mParam1` must be set here before `onViewCreated` compares it against the three kind names.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_search, container, false);
    }
}
