/*
 * Shows a full-screen search overlay with a text field, a Search button and a Cancel button over
 * the themed background image. A non-empty query is passed to the host activity through
 * `onClickYes(text)`, and Cancel calls `onClickNo()`. The activity becomes the callback in
 * `onActivityCreated`. Focus handling is built for remote input: the field takes focus first,
 * which shows the soft keyboard. Next or Previous on the keyboard then hides it and moves focus to
 * Search.
 */
package com.cz.MagicPlayer.Dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.MagicPlayer.Adapter.AdapterHideFilmsCategory;
import com.cz.MagicPlayer.Adapter.AdapterHideLiveTvCategory;
import com.cz.MagicPlayer.Adapter.AdapterHideSeriesCategory;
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
 * Overlay with a text field; a search is reported through onClickYes(text) and cancel through
 * onClickNo().
 * Use the {@link SearchDialogsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchDialogsFragment extends Fragment {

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
    private ArrayList<String> hiddenList;
    private TinyDB tinydb;

    public SearchDialogsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchDialogsFragment.
     */
    public static SearchDialogsFragment newInstance(String param1, String param2) {
        // Arguments are stored in a Bundle and read back in `onCreate`; neither is used by the
        // views here.
        SearchDialogsFragment fragment = new SearchDialogsFragment();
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
        // The dialog box takes 80% of the display width and height.
        screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        String strDynamicBaseUrlResponse = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();

        ImageView imgBg = view.findViewById(R.id.imgBg);
        String currentTheme = "";

        // Same background rule as the hide dialog: base URL + "/" + the first icon's background
        // image, else empty. The saved `CURRENT_THEME` value is read with that URL as the third
        // argument.
        CustomBaseUrlResponse dynamicBaseUrlResponse = gson.fromJson(strDynamicBaseUrlResponse, type);
        if (dynamicBaseUrlResponse != null && dynamicBaseUrlResponse.getUserdetails() != null && dynamicBaseUrlResponse.getUserdetails().getHomepageIcons() != null && dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon iconsModel = dynamicBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

            if (iconsModel != null) {
                currentTheme = dynamicBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + iconsModel.getBgImg();
            }

        }
        currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", currentTheme);
        Glide.with(getActivity())
                .load(currentTheme)
                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(imgBg);

        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        // Swallowing backdrop touches stops them from reaching whatever lies behind the overlay.
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnSearch = view.findViewById(R.id.btnSearch);
        EditText edtSearch = view.findViewById(R.id.edtSearch);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is ignored. A query of spaces is still sent unchanged.
                if (!edtSearch.getText().toString().equalsIgnoreCase("") && !edtSearch.getText().toString().equalsIgnoreCase(null)) {

                    // Relies on the host activity implementing `DialogClickInteface`, since the
                    // field is only assigned in that case.
                    dialogClickInteface.onClickYes(edtSearch.getText().toString());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickInteface.onClickNo();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // Only Previous or Next actions on API 23 and above are handled here. Returning
                // true consumes the action; any other action returns false, so the system handles
                // it normally.
                if ((actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the activity's currently focused view, which is
                    // the text field while the editor is active.
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    // Makes search button focused after hiding keyboard
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setFocusableInTouchMode(true);
                            view.setFocusable(true);
                            btnSearch.requestFocus();

                        }
                    });
                    return true;
                }
                return false;
            }
        });

        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus forces the soft keyboard open, because a remote has no touch
                // gesture to open it.
                if (hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        // Centred `FrameLayout` parameters at 80% of the screen, applied after the focus request
        // below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight, Gravity.CENTER);

        // The focus listener is registered before this request, so the keyboard opens as soon as
        // the overlay appears.
        edtSearch.requestFocus();
        layDialog.setLayoutParams(params);
    }

    /**
     * Same arguments as the two-argument factory; the context is not kept.
     */
    public static SearchDialogsFragment newInstance(String param1, String param2, Context context) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Leaves the callback null when the host activity does not implement the interface.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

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
        // Inflates the search-bar layout, which supplies the field, both buttons, the backdrop and
        // the background image.
        return inflater.inflate(R.layout.dialog_search_bar, container, false);
    }
}
