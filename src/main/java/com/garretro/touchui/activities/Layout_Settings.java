/*
 * Lets the user choose how many icon slots, 1 to 9, a grid shows and which action each slot holds,
 * saving both. onCreate shows the grid for the stored "selectedLayout", wires its views to
 * onClick, and calls loadDataFromPreference, which passes that count to setListOnLoad to paint
 * slots from the selectActionIconN and selectActionTxtN keys. A slot tap records mlinearLayout and
 * Pos and expands the action sheet. An action tap fills mActionIcon and mActionTxt for
 * setDrawableAndText to paint and save under Pos. Add and minus step Counter, store it under two
 * keys, and mChangeView swaps the visible grid; an interstitial ad loads at creation and is
 * offered on back.
 */
package com.garretro.touchui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garretro.touchui.R;
import com.garretro.touchui.customeui.MyBottomSheetBehavior;
import com.garretro.touchui.model.SelectedArrayListmodel;
import com.garretro.touchui.model.SelectedListModels;
import com.garretro.touchui.utils.AnimationUtil;
import com.garretro.touchui.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Every slot container, action row and count control registers this activity as its click
 * listener, so onClick tells them apart by view id; the toolbar back arrow is the one view with a
 * listener of its own. Shared fields carry state between taps: mlinearLayout and Pos go from a
 * slot tap to the next action tap, and Counter links the count buttons, the label and the grid
 * switch.
 */
public class Layout_Settings extends AppCompatActivity implements View.OnClickListener {
    // Bottom sheet states passed to MyBottomSheetBehavior
    private static final int STATE_EXPANDED = 3;
    /**
     * Both values are compared against behavior.getState() by the back arrow and onBackPressed.
     * When the sheet reports the expanded value a slot is being edited, and back only closes the
     * sheet instead of leaving.
     */
    private static final int STATE_COLLAPSED = 4;

    /**
     * Root of the content view. The sheet is looked up inside it rather than from the activity, so
     * the sheet has to sit within R.id.mRoot in the layout.
     */
    private CoordinatorLayout coordinatorLayout;
    View persistentbottomSheet;
    /**
     * Sheet controller used by onCreate, onClick, setDrawableAndText, the back arrow and
     * onBackPressed: a slot tap expands it, picking an action collapses it, and back collapses it
     * before doing anything else.
     */
    MyBottomSheetBehavior behavior;
    /**
     * Drawable id of the action last tapped in the sheet. setDrawableAndText draws it into the
     * chosen slot and stores the raw int under selectActionIconN, and setListOnLoad later passes
     * that int back to getDrawable. The none row sets ic_add_image, which setListOnLoad reads as
     * an empty slot.
     */
    public int mActionIcon;
    /**
     * Label paired with mActionIcon: the text of the tapped row's TextView, or the empty string
     * for the none row. It is saved as selectActionTxtN next to the icon.
     */
    public String mActionTxt;
    /**
     * Null until a load succeeds, and set back to null when loading fails or once the ad has been
     * shown, so showInterstitialAd can test it to know whether there is an ad to show.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Requests one interstitial using the ad unit id from the full_id string. The result arrives
     * later through the callback, so until then, or after a failure, mInterstitialAd stays null
     * and a back press only logs. onCreate is the only caller, so each activity instance makes one
     * request and does not retry.
     */
    void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.full_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Keeps the loaded ad for the next showInterstitialAd call; nothing is
                        // shown at this point.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Clearing the field on failure sends showInterstitialAd to its not-ready
                        // branch instead of showing anything.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the cached interstitial if a load has completed, attaching a callback that logs the
     * outcome, and otherwise only logs that none is ready. onBackPressed calls it immediately
     * before super.onBackPressed, so this call returns at once and back navigation goes ahead in
     * the same step.
     */
    void showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // Apart from logging, the callback's one effect is to clear mInterstitialAd once the
            // ad has been displayed. No new ad is requested afterwards, so later back presses in
            // the same activity instance take the not-ready branch.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown; the ad is used only once.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            // Reached when the load is still running, has failed, or the single loaded ad has
            // already been shown.
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    int mCounter;
    /**
     * Toolbar back arrow; its listener in onCreate collapses an open sheet or else starts
     * MainActivity.
     */
    ImageView backActivity_img;
    /**
     * 1-based index of the slot last tapped within the visible grid. onClick sets it, and
     * setDrawableAndText stores the choice under it. It is the N of the selectActionIconN and
     * selectActionTxtN keys, so slot 3 of any grid reads and writes key pair 3. It starts at 0,
     * which setDrawableAndText saves under no key.
     */
    public int Pos;
    /**
     * Shows the count as "<Counter> Icons"; onCreate, reset, add and minus each rewrite it after
     * changing Counter.
     */
    TextView icon_txt;
    /**
     * reset_lay restores the six default slots. add_lay and minus_lay step the count by one, and
     * add_img and minus_img forward their taps to those two layouts.
     */
    LinearLayout reset_lay, add_lay, minus_lay;
    ImageView add_img, minus_img;
    /**
     * Nine alternative grids, where menuN holds N slots. onCreate and mChangeView leave one of
     * them visible and set the other eight to GONE.
     */
    public RelativeLayout menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu8, menu9;
    /**
     * Slot containers are numbered straight across the grids: slot j of menuK is container
     * K(K−1)/2 + j − 1, where container 0 is the plain linearLayout. For instance, slot 3 of menu6
     * is 15 + 2 = linearLayout17, and slot 9 of menu9 is 36 + 8 = linearLayout44, the last of 45
     * containers.
     */
    LinearLayout linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10,
            linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22,
            linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35;
    LinearLayout linearLayout36, linearLayout37, linearLayout38, linearLayout39, linearLayout40, linearLayout41, linearLayout42, linearLayout43, linearLayout44;
    /**
     * Slot container tapped last. A slot case in onClick sets it together with Pos, and every
     * action row case passes it to setDrawableAndText. It is null until the first slot tap.
     */
    LinearLayout mlinearLayout;
    /**
     * Set by the onCreate switch to the grid it made visible.
     */
    RelativeLayout layout;

    /**
     * Each action in the sheet is a row, an icon and a label. The row is the click target and the
     * label's text becomes mActionTxt, so the words saved for a slot are whatever text these
     * TextViews carry when tapped.
     */
    LinearLayout none_lay;
    ImageView none_img;
    TextView none_txt;

    LinearLayout home_lay;
    ImageView home_img;
    TextView home_txt;

    LinearLayout recent_lay;
    ImageView recent_img;
    TextView recent_txt;

    LinearLayout back_lay;
    ImageView back_img;
    TextView back_txt;

    LinearLayout notification_lay;
    ImageView notification_img;
    TextView notification_txt;

    LinearLayout screenshot_lay;
    ImageView screenshot_img;
    TextView screenshot_txt;

    LinearLayout power_lay;
    ImageView power_img;
    TextView power_txt;

    LinearLayout lock_lay;
    ImageView lock_img;
    TextView lock_txt;

    LinearLayout device_lay;
    ImageView device_img;
    TextView device_txt;

    LinearLayout wifi_lay;
    ImageView wifi_img;
    TextView wifi_txt;

    LinearLayout airplane_lay;
    ImageView airplane_img;
    TextView airplane_txt;

    LinearLayout bluetooth_lay;
    ImageView bluetooth_img;
    TextView bluetooth_txt;

    LinearLayout rotate_lay;
    ImageView rotate_img;
    TextView rotate_txt;

    LinearLayout camera_lay;
    ImageView camera_img;
    TextView camera_txt;


    LinearLayout flashlight_lay;
    ImageView flashlight_img;
    TextView flashlight_txt;

    LinearLayout data_lay;
    ImageView data_img;
    TextView data_txt;

    LinearLayout volume_lay;
    ImageView volume_img;
    TextView volume_txt;

    LinearLayout brightness_lay;
    ImageView brightness_img;
    TextView brightness_txt;

    LinearLayout screenRecording_lay;
    ImageView screenRecording_img;
    TextView screenRecording_txt;

    LinearLayout favorite_lay;
    ImageView favorite_img;
    TextView favorite_txt;

    /**
     * Opened from "myPreferences" in onCreate. It holds the count under both "Counter" and
     * "selectedLayout", the nine selectActionIconN and selectActionTxtN pairs, and the
     * "AnimationSpeed" value that mChangeView reads.
     */
    SharedPreferences sharedPreferences;
    /**
     * One editor for the whole activity. Puts collect in it until the next apply or commit, which
     * writes everything pending, so a put in onClick or setDrawableAndText is stored at the next
     * save made anywhere through this editor.
     */
    SharedPreferences.Editor editor;
    String myString;
    /**
     * Looked up again from the application context in changeIcon and in the Wi-Fi row case before
     * each read of the Wi-Fi state.
     */
    private WifiManager wifiManager;
    /**
     * Count of slots in the visible grid. The add and minus guards keep it within 1 to 9. onCreate
     * replaces the initial 6 with the stored "selectedLayout" (6 when missing), and reset, add and
     * minus write it to both count keys after changing it.
     */
    int Counter = 6;
    ArrayList<SelectedListModels> onloadSelectedList;
    SelectedArrayListmodel monloadSelectedArryList;

    ArrayList<SelectedListModels> selectedList = new ArrayList<>();

    ScrollView mScrollView;

    /**
     * Log tag for the ad load messages and the not-ready message.
     */
    String TAG = "adsLog";

    /**
     * Builds the screen in a fixed order: action bar and ad request, preferences, the collapsed
     * sheet, the count buttons, the nine grids and their 45 slot containers, the back arrow, the
     * stored count with its button styling and visible grid, the 19 action rows, and last
     * loadDataFromPreference. That final call must stay after the slot lookups, because
     * setListOnLoad reads the slot fields directly and they are null until findViewById fills
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout holding the toolbar, the grids, the count controls and the action
        // rows; every findViewById below depends on it having run.
        setContentView(R.layout.activity_layout__settings);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        // Makes the toolbar the action bar, which is how toolbar item taps reach
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        // Issued before the views are set up so the load can run while the user edits;
        // showInterstitialAd only shows an ad whose load has completed.
        loadInterstitialAd();
        sharedPreferences = getSharedPreferences("myPreferences", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        coordinatorLayout = findViewById(R.id.mRoot);
        // The sheet is found inside the root view and is tinted with colorPrimary in code on the
        // next line.
        persistentbottomSheet = coordinatorLayout.findViewById(R.id.bottomSheetAnchor);
        persistentbottomSheet.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        behavior = MyBottomSheetBehavior.from(persistentbottomSheet);
        // The callback only asks for a new layout pass of the sheet at each state change; sliding
        // is ignored.
        behavior.setAnchorSheetCallback(new MyBottomSheetBehavior.MyBottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                bottomSheet.requestLayout();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        // The sheet starts collapsed, so back and the back arrow leave the screen until a slot is
        // tapped.
        behavior.setState(STATE_COLLAPSED);
        icon_txt = findViewById(R.id.icon_txt);

        reset_lay = findViewById(R.id.reset_lay);
        add_lay = findViewById(R.id.add_button);
        minus_lay = findViewById(R.id.minus_button);
        add_img = findViewById(R.id.add_img);
        minus_img = findViewById(R.id.minus_img);
        reset_lay.setOnClickListener(this);
        add_lay.setOnClickListener(this);
        minus_lay.setOnClickListener(this);
        // Both images get the same listener as their layouts. onClick turns an image tap into
        // performClick on the layout, so either target runs the one add or minus path.
        add_img.setOnClickListener(this);
        minus_img.setOnClickListener(this);


        // All nine grids are looked up even though only one is shown, because each visibility
        // switch in onCreate and mChangeView sets every one of them.
        menu1 = findViewById(R.id.menu1);
        menu2 = findViewById(R.id.menu2);
        menu3 = findViewById(R.id.menu3);
        menu4 = findViewById(R.id.menu4);
        menu5 = findViewById(R.id.menu5);
        menu6 = findViewById(R.id.menu6);
        menu7 = findViewById(R.id.menu7);
        menu8 = findViewById(R.id.menu8);
        menu9 = findViewById(R.id.menu9);

        //1st menu options
        linearLayout = findViewById(R.id.menu1_icon1);
        // menu1 has the single container linearLayout. Like every slot below, onClick maps its tap
        // to a container and a Pos.
        linearLayout.setOnClickListener(this);


        //2nd menu options
        linearLayout1 = findViewById(R.id.menu2_icon1);
        // From menu2 on, each grid's containers continue the numbering from the grid before: menu2
        // uses 1 and 2, and menu3 uses 3 to 5.
        linearLayout2 = findViewById(R.id.menu2_icon2);
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);

        // 3rd menu options
        linearLayout3 = findViewById(R.id.menu3_icon1);
        linearLayout4 = findViewById(R.id.menu3_icon2);
        linearLayout5 = findViewById(R.id.menu3_icon3);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        linearLayout5.setOnClickListener(this);

        // menu4 slots 1 to 4 are containers 6 to 9, from 4·3/2 = 6 plus j − 1.
        linearLayout6 = findViewById(R.id.menu4_icon1);
        linearLayout7 = findViewById(R.id.menu4_icon2);
        linearLayout8 = findViewById(R.id.menu4_icon3);
        linearLayout9 = findViewById(R.id.menu4_icon4);
        linearLayout6.setOnClickListener(this);
        linearLayout7.setOnClickListener(this);
        linearLayout8.setOnClickListener(this);
        linearLayout9.setOnClickListener(this);

        // menu5 uses containers 10 to 14.
        linearLayout10 = findViewById(R.id.menu5_icon1);
        linearLayout11 = findViewById(R.id.menu5_icon2);
        linearLayout12 = findViewById(R.id.menu5_icon3);
        linearLayout13 = findViewById(R.id.menu5_icon4);
        linearLayout14 = findViewById(R.id.menu5_icon5);
        linearLayout10.setOnClickListener(this);
        linearLayout11.setOnClickListener(this);
        linearLayout12.setOnClickListener(this);
        linearLayout13.setOnClickListener(this);
        linearLayout14.setOnClickListener(this);

        // menu6, the grid shown when no count is stored, uses containers 15 to 20.
        linearLayout15 = findViewById(R.id.menu6_icon1);
        linearLayout16 = findViewById(R.id.menu6_icon2);
        linearLayout17 = findViewById(R.id.menu6_icon3);
        linearLayout18 = findViewById(R.id.menu6_icon4);
        linearLayout19 = findViewById(R.id.menu6_icon5);
        linearLayout20 = findViewById(R.id.menu6_icon6);
        linearLayout15.setOnClickListener(this);
        linearLayout16.setOnClickListener(this);
        linearLayout17.setOnClickListener(this);
        linearLayout18.setOnClickListener(this);
        linearLayout19.setOnClickListener(this);
        linearLayout20.setOnClickListener(this);

        // menu7 uses containers 21 to 27.
        linearLayout21 = findViewById(R.id.menu7_icon1);
        linearLayout22 = findViewById(R.id.menu7_icon2);
        linearLayout23 = findViewById(R.id.menu7_icon3);
        linearLayout24 = findViewById(R.id.menu7_icon4);
        linearLayout25 = findViewById(R.id.menu7_icon5);
        linearLayout26 = findViewById(R.id.menu7_icon6);
        linearLayout27 = findViewById(R.id.menu7_icon7);
        linearLayout21.setOnClickListener(this);
        linearLayout22.setOnClickListener(this);
        linearLayout23.setOnClickListener(this);
        linearLayout24.setOnClickListener(this);
        linearLayout25.setOnClickListener(this);
        linearLayout26.setOnClickListener(this);
        linearLayout27.setOnClickListener(this);

        // menu8 uses containers 28 to 35.
        linearLayout28 = findViewById(R.id.menu8_icon1);
        linearLayout29 = findViewById(R.id.menu8_icon2);
        linearLayout30 = findViewById(R.id.menu8_icon3);
        linearLayout31 = findViewById(R.id.menu8_icon4);
        linearLayout32 = findViewById(R.id.menu8_icon5);
        linearLayout33 = findViewById(R.id.menu8_icon6);
        linearLayout34 = findViewById(R.id.menu8_icon7);
        linearLayout35 = findViewById(R.id.menu8_icon8);
        linearLayout28.setOnClickListener(this);
        linearLayout29.setOnClickListener(this);
        linearLayout30.setOnClickListener(this);
        linearLayout31.setOnClickListener(this);
        linearLayout32.setOnClickListener(this);
        linearLayout33.setOnClickListener(this);
        linearLayout34.setOnClickListener(this);
        linearLayout35.setOnClickListener(this);

        // menu9 uses the last nine containers, 36 to 44.
        linearLayout36 = findViewById(R.id.menu9_icon1);
        linearLayout37 = findViewById(R.id.menu9_icon2);
        linearLayout38 = findViewById(R.id.menu9_icon3);
        linearLayout39 = findViewById(R.id.menu9_icon4);
        linearLayout40 = findViewById(R.id.menu9_icon5);
        linearLayout41 = findViewById(R.id.menu9_icon6);
        linearLayout42 = findViewById(R.id.menu9_icon7);
        linearLayout43 = findViewById(R.id.menu9_icon8);
        linearLayout44 = findViewById(R.id.menu9_icon9);
        linearLayout36.setOnClickListener(this);
        linearLayout37.setOnClickListener(this);
        linearLayout38.setOnClickListener(this);
        linearLayout39.setOnClickListener(this);
        linearLayout40.setOnClickListener(this);
        linearLayout41.setOnClickListener(this);
        linearLayout42.setOnClickListener(this);
        linearLayout43.setOnClickListener(this);
        linearLayout44.setOnClickListener(this);

        backActivity_img = findViewById(R.id.backActivity_img);
        // Back arrow: while a slot is being edited it only closes the sheet; otherwise it starts
        // MainActivity with a plain Intent. Unlike onBackPressed, this path neither calls
        // showInterstitialAd nor finishes this activity.
        backActivity_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (behavior.getState() == STATE_EXPANDED) {
                    behavior.setState(STATE_COLLAPSED);
                } else {
                    Intent intent = new Intent(Layout_Settings.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        // A missing key gives 6, so a first run opens the six-slot grid. A stored value outside 1
        // to 9 fits no case in the switch below or in loadDataFromPreference, so no grid
        // visibility is changed and no slot is painted.
        Counter = sharedPreferences.getInt("selectedLayout", 6);
        // Sets the look of the count buttons at the upper limit. At 9, add gets the disabled
        // background and the disable_color tint while minus is restored; below 9, add keeps its
        // normal look. This is styling only: the guards in onClick are what keep the count between
        // 1 and 9.
        if (Counter == 9) {
            // setBackground exists only from API 16, which is what the JELLY_BEAN check guards;
            // below that, this branch changes neither button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom_disable));
                minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                minus_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                add_img.setColorFilter(getResources().getColor(R.color.disable_color));
            }
        } else {
            // Below API 16 only the tint is restored, since that call sits outside the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
            }
            add_img.setColorFilter(getResources().getColor(R.color.colorAccent));
        }

        // Does the same for the lower limit, with the greyed style applied on API 21 and above: at
        // 1 minus is greyed and add restored, otherwise minus is normal. For a middle value such
        // as 6, both else branches run and both images get colorAccent.
        if (Counter == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom_disable));
                minus_img.setColorFilter(getResources().getColor(R.color.disable_color));
                add_img.setColorFilter(getResources().getColor(R.color.colorAccent));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
            }
            minus_img.setColorFilter(getResources().getColor(R.color.colorAccent));
        }


        // Uses string concatenation, so 6 shows as "6 Icons" and 1 as "1 Icons".
        icon_txt.setText(Counter + " Icons");
        Utils.log("mCounter", "Counter" + Counter);
        // Leaves only the grid for Counter visible and sets the other eight to GONE. Each case
        // here uses the normal zoomOutAnimation; the "AnimationSpeed" preference is only consulted
        // by mChangeView.
        switch (Counter) {
            case 1:
                layout = menu1;
                menu1.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu1);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);

                break;

            case 2:
                layout = menu2;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu2);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;

            case 3:
                layout = menu3;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu3);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;

            case 4:
                layout = menu4;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu4);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;

            case 5:
                layout = menu5;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu5);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;

            case 6:
                layout = menu6;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu6);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 7:
                layout = menu7;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu7);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 8:
                layout = menu8;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu8);
                menu9.setVisibility(View.GONE);

                break;
            case 9:

                layout = menu9;
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.VISIBLE);
                AnimationUtil.zoomOutAnimation(menu9);

                break;

        }
        //action img and txt
        none_lay = findViewById(R.id.none_lay);
        // Each action row is looked up as row, icon and label; onClick later reads the label's
        // text as the name saved for a slot.
        none_img = findViewById(R.id.none_img);
        none_txt = findViewById(R.id.none_txt);

        home_lay = findViewById(R.id.home_lay);
        home_img = findViewById(R.id.home_img);
        home_txt = findViewById(R.id.home_txt);

        recent_lay = findViewById(R.id.recent_lay);
        recent_img = findViewById(R.id.recent_img);
        recent_txt = findViewById(R.id.recent_txt);

        back_lay = findViewById(R.id.back_lay);
        back_img = findViewById(R.id.back_img);
        back_txt = findViewById(R.id.back_txt);

        notification_lay = findViewById(R.id.notification_lay);
        notification_img = findViewById(R.id.notification_img);
        notification_txt = findViewById(R.id.notification_txt);

        screenshot_lay = findViewById(R.id.screenshot_lay);
        screenshot_img = findViewById(R.id.screenshot_img);
        screenshot_txt = findViewById(R.id.screenshot_txt);

        power_lay = findViewById(R.id.power_lay);
        power_img = findViewById(R.id.power_img);
        power_txt = findViewById(R.id.power_txt);

        lock_lay = findViewById(R.id.lock_lay);
        lock_img = findViewById(R.id.lock_img);
        lock_txt = findViewById(R.id.lock_txt);


        device_lay = findViewById(R.id.device_lay);
        device_img = findViewById(R.id.device_img);
        device_txt = findViewById(R.id.device_txt);

        // Wi-Fi and rotation are the two actions whose saved icon is not drawn as stored.
        // setListOnLoad hands slots holding them to changeIcon and changeRotationIcon, which read
        // the live system state.
        wifi_lay = findViewById(R.id.wifi_lay);
        wifi_img = findViewById(R.id.wifi_img);
        wifi_txt = findViewById(R.id.wifi_txt);

        airplane_lay = findViewById(R.id.airplane_lay);
        airplane_img = findViewById(R.id.airplane_img);
        airplane_txt = findViewById(R.id.airplane_txt);

        bluetooth_lay = findViewById(R.id.bluetooth_lay);
        bluetooth_img = findViewById(R.id.bluetooth_img);
        bluetooth_txt = findViewById(R.id.bluetooth_txt);

        rotate_lay = findViewById(R.id.rotate_lay);
        rotate_img = findViewById(R.id.rotate_img);
        rotate_txt = findViewById(R.id.rotate_txt);

        camera_lay = findViewById(R.id.camera_lay);
        camera_img = findViewById(R.id.camera_img);
        camera_txt = findViewById(R.id.camera_txt);

        flashlight_lay = findViewById(R.id.flashlight_lay);
        flashlight_img = findViewById(R.id.flashlight_img);
        flashlight_txt = findViewById(R.id.flashlight_txt);

        data_lay = findViewById(R.id.data_lay);
        data_img = findViewById(R.id.data_img);
        data_txt = findViewById(R.id.data_txt);

        volume_lay = findViewById(R.id.volume_lay);
        volume_img = findViewById(R.id.volume_img);
        volume_txt = findViewById(R.id.volume_txt);

        brightness_lay = findViewById(R.id.brightness_lay);
        brightness_img = findViewById(R.id.brightness_img);
        brightness_txt = findViewById(R.id.brightness_txt);

        favorite_lay = findViewById(R.id.favorite_lay);
        favorite_img = findViewById(R.id.favorite_img);
        favorite_txt = findViewById(R.id.favorite_txt);

        // The 19 rows share the activity listener. Each case sets mActionIcon and mActionTxt and
        // hands them to setDrawableAndText, together with mlinearLayout and Pos from the last slot
        // tap.
        none_lay.setOnClickListener(this);
        home_lay.setOnClickListener(this);
        recent_lay.setOnClickListener(this);
        back_lay.setOnClickListener(this);
        notification_lay.setOnClickListener(this);
        screenshot_lay.setOnClickListener(this);
        power_lay.setOnClickListener(this);
        lock_lay.setOnClickListener(this);
        device_lay.setOnClickListener(this);
        wifi_lay.setOnClickListener(this);
        airplane_lay.setOnClickListener(this);
        bluetooth_lay.setOnClickListener(this);
        rotate_lay.setOnClickListener(this);
        camera_lay.setOnClickListener(this);
        flashlight_lay.setOnClickListener(this);
        data_lay.setOnClickListener(this);
        volume_lay.setOnClickListener(this);
        brightness_lay.setOnClickListener(this);
        favorite_lay.setOnClickListener(this);
        // Paints the slots of the visible grid from preferences. It has to run after the slot
        // lookups above, because setListOnLoad dereferences those fields.
        loadDataFromPreference();


    }

    /**
     * Repaints the grid named by the stored "selectedLayout" value by passing its menu and count
     * to setListOnLoad. It reads the key, not Counter, so in the add and minus handlers the call
     * made inside mChangeView still sees the previous count. Each of those handlers therefore
     * calls it again once "selectedLayout" has been written.
     */
    void loadDataFromPreference() {

        // Uses the same fallback of 6 as onCreate, so a missing key repaints the grid onCreate
        // showed.
        int currentlayout = sharedPreferences.getInt("selectedLayout", 6);


        // Nine cases, one per grid, each passing the count on as currentlayout, which is what
        // setListOnLoad switches on; a value outside 1 to 9 paints nothing.
        switch (currentlayout) {
            case 1:
                setListOnLoad(menu1, currentlayout);
                Utils.log("loadDataFromPreference", "menu1");
                break;

            case 2:
                setListOnLoad(menu2, currentlayout);
                Utils.log("loadDataFromPreference", "menu2");

                break;

            case 3:
                setListOnLoad(menu3, currentlayout);
                Utils.log("loadDataFromPreference", "menu3");

                break;

            case 4:
                setListOnLoad(menu4, currentlayout);
                Utils.log("loadDataFromPreference", "menu4");

                break;

            case 5:
                setListOnLoad(menu5, currentlayout);
                Utils.log("loadDataFromPreference", "menu5");

                break;

            case 6:
                setListOnLoad(menu6, currentlayout);
                Utils.log("loadDataFromPreference", "menu6");

                break;
            case 7:
                setListOnLoad(menu7, currentlayout);
                Utils.log("loadDataFromPreference", "menu7");

                break;
            case 8:
                setListOnLoad(menu8, currentlayout);
                Utils.log("loadDataFromPreference", "menu8");

                break;
            case 9:
                setListOnLoad(menu9, currentlayout);
                Utils.log("loadDataFromPreference", "menu9");

                break;
        }
    }

    /**
     * Repaints the containers of the grid for currentlayout from preferences. Slot N of any grid
     * reads the pair selectActionIconN and selectActionTxtN, so the nine pairs are shared between
     * grids: going from 7 slots down to 5 and back up shows slots 6 and 7 with their earlier
     * choices. The icon is expected at child 0 and the label at child 1. The instanceof tests skip
     * anything else, and ViewGroup.getChildAt returns null for a missing index, which fails the
     * test.
     */
    void setListOnLoad(RelativeLayout layout, int currentlayout) {

        // One case per grid, 1 to 9, each repeating the same per-slot block with the container and
        // key number changed; two slots use a different icon rule, noted at their blocks.
        switch (currentlayout) {
            case 1:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // Each pass reads child 0 for the icon and child 1 for the label whatever i is, so
                // a two-child container is updated the same way twice and an empty container skips
                // the block.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View childView = linearLayout.getChildAt(0);
                    if (childView instanceof ImageView) {

                        // If key 1 equals ic_add_image or is missing, no choice was saved and the
                        // icon view keeps whatever it already shows. Other ids split three ways:
                        // the Wi-Fi pair, the rotation pair, and the rest, such as ic_lock, which
                        // are drawn straight from the stored id.
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            // Either Wi-Fi id sends the view to changeIcon, which draws the
                            // current radio state, so a stored ic_no_wifi shows ic_wi_fi if Wi-Fi
                            // is on when the grid reloads.
                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                // Either rotation id likewise goes to changeRotationIcon, which
                                // chooses the drawable from the auto-rotate setting.
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    // The label is expected at child 1. A container with only one child gets null
                    // here, and the label step is skipped.
                    childView = linearLayout.getChildAt(1);

                    if (childView instanceof TextView) {


                        // getString with an empty default returns "" for a missing key, which is
                        // not null. So the label is shown and set to "" for a slot never saved,
                        // and after reset key 1 gives "NOTIFICATION".
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                break;
            // Two-slot grid: linearLayout1 reads key pair 1 and linearLayout2 reads key pair 2,
            // the same block as case 1 repeated once per slot.
            case 2:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu2 slot 1 is container 1 + 0 = 1. If key 1 holds ic_rotation_on,
                // changeRotationIcon replaces it with the drawable for the setting at reload time.
                for (int i = 0; i < linearLayout1.getChildCount(); i++) {
                    View childView = linearLayout1.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout1.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu2 slot 2, key pair 2. Stored ids in the direct-draw branch go straight to
                // getResources().getDrawable, which throws Resources.NotFoundException for an int
                // that is not a drawable resource.
                for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                    View childView = linearLayout2.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout2.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                break;

            // Three-slot grid, with containers 3 to 5 reading key pairs 1 to 3.
            case 3:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu3 slot 1 is container 3 + 0. A stored ic_wi_fi here is redrawn by changeIcon
                // from the current Wi-Fi state.
                for (int i = 0; i < linearLayout3.getChildCount(); i++) {
                    View childView = linearLayout3.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout3.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu3 slot 2, linearLayout4, key pair 2.
                for (int i = 0; i < linearLayout4.getChildCount(); i++) {
                    View childView = linearLayout4.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout4.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu3 slot 3, linearLayout5, key pair 3, the last slot of this grid.
                for (int i = 0; i < linearLayout5.getChildCount(); i++) {
                    View childView = linearLayout5.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout5.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }
                }
                break;
            // Four-slot grid, with containers 6 to 9 and key pairs 1 to 4.
            case 4:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu4 slot 1, linearLayout6. After reset, key 1 holds ic_action_notification
                // with "NOTIFICATION", which falls to the direct-draw branch.
                for (int i = 0; i < linearLayout6.getChildCount(); i++) {
                    View childView = linearLayout6.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout6.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu4 slot 2, linearLayout7. After reset, key pair 2 is ic_recent with "RECENT".
                for (int i = 0; i < linearLayout7.getChildCount(); i++) {
                    View childView = linearLayout7.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout7.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu4 slot 3, linearLayout8. After reset, key pair 3 is ic_action_home with
                // "HOME".
                for (int i = 0; i < linearLayout8.getChildCount(); i++) {
                    View childView = linearLayout8.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout8.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu4 slot 4, linearLayout9. After reset, key pair 4 is ic_action_back with
                // "BACK".
                for (int i = 0; i < linearLayout9.getChildCount(); i++) {
                    View childView = linearLayout9.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout9.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt4", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }
                }
                break;
            // Five-slot grid, with containers 10 to 14 and key pairs 1 to 5; slot 2 uses a
            // different icon rule, described at its block.
            case 5:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);
                // Logs the child count of the first menu5 container; a count of 2 matches the
                // icon-then-label shape the blocks assume.
                Utils.log("getChild", "linearLayout10" + linearLayout10.getChildCount());
                // menu5 slot 1 is container 10 + 0, key pair 1.
                for (int i = 0; i < linearLayout10.getChildCount(); i++) {
                    View childView = linearLayout10.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout10.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu5 slot 2, linearLayout11, handles the icon differently. The icon is first
                // made visible, then hidden when key 2 is ic_add_image or missing, so an empty
                // slot shows no icon instead of keeping the previous one. Choosing an action later
                // makes it visible again in setDrawableAndText.
                for (int i = 0; i < linearLayout11.getChildCount(); i++) {
                    View childView = linearLayout11.getChildAt(0);
                    if (childView instanceof ImageView) {

                        // Visibility is reset first, so a slot that an earlier load hid and that
                        // has since been filled shows its icon again.
                        childView.setVisibility(View.VISIBLE);
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {


                            ((ImageView) childView).setVisibility(View.GONE);

                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon(childView);

                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon(childView);
                        } else {

                            ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                        }


                    }

                    childView = linearLayout11.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu5 slot 3, linearLayout12, goes back to the usual rule, where an empty key
                // leaves the icon as it is.
                for (int i = 0; i < linearLayout12.getChildCount(); i++) {
                    View childView = linearLayout12.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout12.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu5 slot 4, linearLayout13. A key 4 saved from the none row holds ic_add_image
                // and "", so this icon is left untouched while the label is set to the empty
                // string.
                for (int i = 0; i < linearLayout13.getChildCount(); i++) {
                    View childView = linearLayout13.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout13.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt4", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu5 slot 5, linearLayout14, key pair 5. After reset that pair is ic_lock with
                // "LOCK".
                for (int i = 0; i < linearLayout14.getChildCount(); i++) {
                    View childView = linearLayout14.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout14.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt5", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }
                }
                break;
            // Six-slot grid, with containers 15 to 20 and key pairs 1 to 6, the same six pairs
            // that reset writes.
            case 6:


                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu6 slot 1, linearLayout15, key pair 1.
                for (int i = 0; i < linearLayout15.getChildCount(); i++) {
                    View childView = linearLayout15.getChildAt(0);
                    if (childView instanceof ImageView) {

                        // This branch runs only when key 1 holds an id other than ic_add_image, so
                        // the value drawn by the else below is the stored id.
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_action_notification)));

                            }
                        }

                    }

                    childView = linearLayout15.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu6 slot 2, linearLayout16, key pair 2.
                for (int i = 0; i < linearLayout16.getChildCount(); i++) {
                    View childView = linearLayout16.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_action_home)));

                            }
                        }

                    }

                    childView = linearLayout16.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu6 slot 3, linearLayout17, key pair 3.
                for (int i = 0; i < linearLayout17.getChildCount(); i++) {
                    View childView = linearLayout17.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_lock)));

                            }
                        }

                    }

                    childView = linearLayout17.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu6 slot 4, linearLayout18. After reset, key 4 is ic_action_back, so the else
                // branch draws it and logs "else".
                for (int i = 0; i < linearLayout18.getChildCount(); i++) {
                    View childView = linearLayout18.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                Utils.log("changeIcon", "if");
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                Utils.log("changeIcon", "else");
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_screenshot)));

                            }
                        }

                    }

                    childView = linearLayout18.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt4", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                // menu6 slot 5, linearLayout19, key pair 5.
                for (int i = 0; i < linearLayout19.getChildCount(); i++) {
                    View childView = linearLayout19.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_action_back)));

                            }
                        }

                    }

                    childView = linearLayout19.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt5", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu6 slot 6, linearLayout20, key pair 6. After reset that pair is ic_screenshot
                // with "SCREENSHOT".
                for (int i = 0; i < linearLayout20.getChildCount(); i++) {
                    View childView = linearLayout20.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_recent)));

                            }
                        }

                    }

                    childView = linearLayout20.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt6", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                break;
            // Seven-slot grid, with containers 21 to 27 and key pairs 1 to 7. Reset does not write
            // pair 7, so the seventh slot shows what was last saved there. For a pair never saved,
            // it keeps its icon and gets an empty label.
            case 7:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu7 slot 1 is container 21 + 0, key pair 1.
                for (int i = 0; i < linearLayout21.getChildCount(); i++) {
                    View childView = linearLayout21.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout21.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu7 slot 2, linearLayout22, key pair 2.
                for (int i = 0; i < linearLayout22.getChildCount(); i++) {
                    View childView = linearLayout22.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout22.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu7 slot 3, linearLayout23, key pair 3.
                for (int i = 0; i < linearLayout23.getChildCount(); i++) {
                    View childView = linearLayout23.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout23.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu7 slot 4, linearLayout24, key pair 4.
                for (int i = 0; i < linearLayout24.getChildCount(); i++) {
                    View childView = linearLayout24.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout24.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt4", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                // menu7 slot 5, linearLayout25, key pair 5.
                for (int i = 0; i < linearLayout25.getChildCount(); i++) {
                    View childView = linearLayout25.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout25.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt5", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu7 slot 6, linearLayout26, key pair 6.
                for (int i = 0; i < linearLayout26.getChildCount(); i++) {
                    View childView = linearLayout26.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout26.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt6", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }
                }
                // menu7 slot 7, linearLayout27, the first block to read key pair 7.
                for (int i = 0; i < linearLayout27.getChildCount(); i++) {
                    View childView = linearLayout27.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout27.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt7", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                break;

            // Eight-slot grid, with containers 28 to 35 and key pairs 1 to 8; slot 2 again hides
            // an empty icon.
            case 8:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu8 slot 1 is container 28 + 0, key pair 1.
                for (int i = 0; i < linearLayout28.getChildCount(); i++) {
                    View childView = linearLayout28.getChildAt(0);
                    if (childView instanceof ImageView) {


                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {

                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }


                    }

                    childView = linearLayout28.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu8 slot 2, linearLayout29, uses the same show-then-hide-if-empty rule as
                // menu5 slot 2.
                for (int i = 0; i < linearLayout29.getChildCount(); i++) {
                    View childView = linearLayout29.getChildAt(0);
                    if (childView instanceof ImageView) {

                        childView.setVisibility(View.VISIBLE);
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {


                            ((ImageView) childView).setVisibility(View.GONE);

                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon(childView);

                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon(childView);
                        } else {

                            ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                        }


                    }
                    childView = linearLayout29.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu8 slot 3, linearLayout30, key pair 3.
                for (int i = 0; i < linearLayout30.getChildCount(); i++) {
                    View childView = linearLayout30.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout30.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu8 slot 4, linearLayout31, key pair 4.
                for (int i = 0; i < linearLayout31.getChildCount(); i++) {
                    View childView = linearLayout31.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout31.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt4", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                // menu8 slot 5, linearLayout32, key pair 5.
                for (int i = 0; i < linearLayout32.getChildCount(); i++) {
                    View childView = linearLayout32.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout32.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt5", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu8 slot 6, linearLayout33, key pair 6.
                for (int i = 0; i < linearLayout33.getChildCount(); i++) {
                    View childView = linearLayout33.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout33.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt6", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu8 slot 7, linearLayout34, key pair 7.
                for (int i = 0; i < linearLayout34.getChildCount(); i++) {
                    View childView = linearLayout34.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout34.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt7", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu8 slot 8, linearLayout35, the first block to read key pair 8.
                for (int i = 0; i < linearLayout35.getChildCount(); i++) {
                    View childView = linearLayout35.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout35.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt8", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt8", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                break;

            // Nine-slot grid, with containers 36 to 44 and key pairs 1 to 9; it is the only case
            // that reads pair 9.
            case 9:
                Utils.log("checkflow", "setListOnLoad" + currentlayout);

                // menu9 slot 1 is container 36 + 0, key pair 1.
                for (int i = 0; i < linearLayout36.getChildCount(); i++) {
                    View childView = linearLayout36.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout36.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt1", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu9 slot 2, linearLayout37, key pair 2; unlike menu5 and menu8, an empty pair
                // 2 here leaves the icon as it is.
                for (int i = 0; i < linearLayout37.getChildCount(); i++) {
                    View childView = linearLayout37.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout37.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt2", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu9 slot 3, linearLayout38, key pair 3.
                for (int i = 0; i < linearLayout38.getChildCount(); i++) {
                    View childView = linearLayout38.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout38.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt3", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu9 slot 4, linearLayout39, key pair 4.
                for (int i = 0; i < linearLayout39.getChildCount(); i++) {
                    View childView = linearLayout39.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout39.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt4", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                // menu9 slot 5, linearLayout40, key pair 5.
                for (int i = 0; i < linearLayout40.getChildCount(); i++) {
                    View childView = linearLayout40.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout40.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt5", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                // menu9 slot 6, linearLayout41, key pair 6.
                for (int i = 0; i < linearLayout41.getChildCount(); i++) {
                    View childView = linearLayout41.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout41.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt6", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }

                // menu9 slot 7, linearLayout42, key pair 7.
                for (int i = 0; i < linearLayout42.getChildCount(); i++) {
                    View childView = linearLayout42.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout42.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt7", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }
                }

                // menu9 slot 8, linearLayout43, key pair 8.
                for (int i = 0; i < linearLayout43.getChildCount(); i++) {
                    View childView = linearLayout43.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout43.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt8", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt8", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                // menu9 slot 9, linearLayout44. Pair 9 is written only when Pos is 9, which only
                // menu9_icon9 sets.
                for (int i = 0; i < linearLayout44.getChildCount(); i++) {
                    View childView = linearLayout44.getChildAt(0);
                    if (childView instanceof ImageView) {

                        if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) != R.drawable.ic_add_image) {


                            if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_wi_fi || sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                                changeIcon(childView);

                            } else if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_rotation || sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                                changeRotationIcon(childView);
                            } else {
                                ((ImageView) childView).setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image)));

                            }
                        }

                    }

                    childView = linearLayout44.getChildAt(1);

                    if (childView instanceof TextView) {


                        if (sharedPreferences.getString("selectActionTxt9", "") != null) {
                            ((TextView) childView).setVisibility(View.VISIBLE);
                            ((TextView) childView).setText(sharedPreferences.getString("selectActionTxt9", ""));

                        } else {
                            ((TextView) childView).setVisibility(View.GONE);
                        }


                    }


                }
                break;
        }
    }

    /**
     * Draws the Wi-Fi icon from the live radio state rather than from the stored id: ic_wi_fi when
     * WifiManager reports Wi-Fi enabled, ic_no_wifi otherwise. setListOnLoad calls it for any slot
     * holding either Wi-Fi id, so such a slot follows the device each time the grid reloads. For
     * example, a slot saved while Wi-Fi was on shows ic_no_wifi after Wi-Fi is turned off. The
     * view is cast to ImageView unchecked; every caller has already passed the instanceof test.
     */
    private void changeIcon(View childView) {

        // The system service is fetched through the application context on each call, replacing
        // the field's previous value.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            Utils.log("wifi", "ON");
            ((ImageView) childView).setImageDrawable(getResources().getDrawable(R.drawable.ic_wi_fi));
        } else if (!wifiManager.isWifiEnabled()) {
            Utils.log("wifi", "OFF");
            ((ImageView) childView).setImageDrawable(getResources().getDrawable(R.drawable.ic_no_wifi));
        }
    }

    /**
     * Chooses the rotation drawable from Settings.System.ACCELEROMETER_ROTATION, read with 0 as
     * the default: 1 draws ic_rotation, and any other value, including the 0 returned for a
     * missing setting, draws ic_rotation_on. setListOnLoad calls it for slots holding either
     * rotation id, so the saved id only marks the slot as the rotation action, and the shown
     * drawable follows the setting at reload time. Like changeIcon, it casts unchecked and relies
     * on the caller's instanceof test.
     */
    void changeRotationIcon(View childView) {
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            ((ImageView) childView).setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation));
        } else {
            ((ImageView) childView).setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation_on));
        }
    }

    /**
     * One handler for the count controls, the 45 slot containers and the 19 action rows, switched
     * on the clicked view's id. Slot cases only record the target container and Pos and open the
     * sheet. Action cases set the pending icon and label and call setDrawableAndText to paint and
     * save. The count cases change Counter, restyle the buttons and swap the grid. Ids not listed
     * fall through with no effect.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Reset restores the six-slot grid with a fixed action in each slot. Pairs 7 to 9 are
            // left as they are, so raising the count later brings back whatever those slots held.
            case R.id.reset_lay:
                // Both count keys get 6, because mChangeView picks the grid from "Counter" while
                // loadDataFromPreference and onCreate read "selectedLayout".
                editor.putInt("Counter", 6);
                editor.apply();
                editor.commit();
                editor.putInt("selectedLayout", 6);
                editor.apply();
                editor.commit();
                // Default slots written by reset: 1 notification, 2 recent, 3 home, 4 back, 5
                // lock, 6 screenshot. Each gets an upper-case literal label rather than a row's
                // text.
                editor.putInt("selectActionIcon1", R.drawable.ic_action_notification);
                editor.putString("selectActionTxt1", "NOTIFICATION");
                editor.commit();
                editor.apply();
                editor.putInt("selectActionIcon2", R.drawable.ic_recent);
                editor.putString("selectActionTxt2", "RECENT");
                editor.commit();
                editor.apply();
                editor.putInt("selectActionIcon3", R.drawable.ic_action_home);
                editor.putString("selectActionTxt3", "HOME");
                editor.commit();
                editor.apply();
                editor.putInt("selectActionIcon4", R.drawable.ic_action_back);
                editor.putString("selectActionTxt4", "BACK");
                editor.commit();
                editor.apply();
                editor.putInt("selectActionIcon5", R.drawable.ic_lock);
                editor.putString("selectActionTxt5", "LOCK");
                editor.commit();
                editor.apply();
                editor.putInt("selectActionIcon6", R.drawable.ic_screenshot);
                editor.putString("selectActionTxt6", "SCREENSHOT");
                editor.commit();
                editor.apply();
                // Brings the field in line with the stored 6 before the label is updated and
                // mChangeView shows the six-slot grid.
                this.Counter = 6;

                icon_txt.setText(this.Counter + " Icons");
                // mChangeView shows menu6 and reloads it. "selectedLayout" already holds 6 here,
                // so that reload paints the six defaults just written.
                mChangeView();
                break;
            // Add: the guard accepts 1 to 8, so the count ends between 2 and 9, and a press at 9
            // leaves it as is. From 8 it becomes 9, add gets the disabled look and minus stays
            // normal; from 6 it becomes 7 and both images get colorAccent. The label, the
            // "Counter" key, the grid, "selectedLayout" and the slots then follow in that order.
            case R.id.add_button:
                Utils.log("onclick", "add");

                if (this.Counter >= 1 && this.Counter <= 8) {
                    Counter++;
                    Utils.log("Counter", "addCounter" + Counter);
                    if (Counter == 9) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom_disable));
                            minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                            minus_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                            add_img.setColorFilter(getResources().getColor(R.color.disable_color));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                        }
                        add_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                    }
                    if (Counter == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                            minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom_disable));
                            minus_img.setColorFilter(getResources().getColor(R.color.disable_color));
                            add_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                        }
                        minus_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                    }
                    icon_txt.setText(Counter + " Icons");

                    Utils.log("mCounter", "Counter" + Counter);
                    // Written before mChangeView, because that method picks the grid from this
                    // key. apply updates the in-memory values at once, so its read sees the new
                    // count.
                    editor.putInt("Counter", Counter);
                    editor.apply();
                    editor.commit();
                    // At this point "selectedLayout" still holds the previous count, so the reload
                    // inside mChangeView paints the previous grid's containers, which are now
                    // hidden.
                    mChangeView();
                    // Once "selectedLayout" is written, the loadDataFromPreference call after the
                    // guard paints the grid that is now visible.
                    editor.putInt("selectedLayout", Counter).apply();
                    editor.apply();
                    editor.commit();

                }
                // Runs even when the guard rejected the press, in which case it only repaints the
                // unchanged grid.
                loadDataFromPreference();

                break;

            // A tap on the plus image becomes a click on add_lay, which re-enters this method
            // under the add_button id.
            case R.id.add_img:

                add_lay.performClick();
                break;

            // Minus: the guard accepts 2 to 9, so the count ends between 1 and 8, and a press at 1
            // leaves it as is. From 2 it becomes 1: the first check gives add its normal look, the
            // second greys out minus on API 21 and above, and the label reads "1 Icons". From 9 it
            // becomes 8 and both images get colorAccent.
            case R.id.minus_button:
                Utils.log("onclick", "minus");

                if (this.Counter > 1 && this.Counter <= 9) {
                    Counter--;
                    Utils.log("Counter", "minusCounter" + Counter);

                    if (Counter == 9) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom_disable));
                            minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                            minus_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                            add_img.setColorFilter(getResources().getColor(R.color.disable_color));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                        }
                        add_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                    }
                    if (Counter == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            add_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                            minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom_disable));
                            minus_img.setColorFilter(getResources().getColor(R.color.disable_color));
                            add_img.setColorFilter(getResources().getColor(R.color.colorAccent));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            minus_lay.setBackground(getResources().getDrawable(R.drawable.custom_buttom));
                        }
                        minus_img.setColorFilter(getResources().getColor(R.color.colorAccent));

                    }
                    icon_txt.setText(Counter + " Icons");
                    Utils.log("mCounter", "Counter" + Counter);
                    // Same order as the add case: "Counter" is written before mChangeView and
                    // "selectedLayout" after it, and the reload below then paints the new grid.
                    editor.putInt("Counter", Counter);
                    editor.apply();
                    editor.commit();
                    mChangeView();
                    editor.putInt("selectedLayout", Counter);
                    editor.apply();
                    editor.commit();

                }
                // As with add, this is the reload that matches the visible grid; it also runs when
                // the press was rejected at 1.
                loadDataFromPreference();


                break;

            // Forwarded to minus_lay the same way as the plus image.
            case R.id.minus_img:
                minus_lay.performClick();
                break;


            // Slot taps only record the container and its 1-based position, then expand the sheet.
            // Nothing is painted or saved until an action row is tapped, and tapping another slot
            // first simply replaces the target. menu1 has one container, so its slot is Pos 1.
            case R.id.menu1_icon1:
                mlinearLayout = linearLayout;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);

                break;



            // Pos starts again at 1 in every grid, because positions name key pairs, not
            // containers: menu2_icon1 and menu9_icon1 both edit pair 1.
            case R.id.menu2_icon1:
                mlinearLayout = linearLayout1;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);

                break;

            // menu2_icon2 edits container 2 and key pair 2.
            case R.id.menu2_icon2:
                mlinearLayout = linearLayout2;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            // menu3 slot 1 is container 3, with Pos 1.
            case R.id.menu3_icon1:
                mlinearLayout = linearLayout3;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu3_icon2:

                mlinearLayout = linearLayout4;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu3_icon3:

                mlinearLayout = linearLayout5;
                Pos = 3;
                behavior.setState(STATE_EXPANDED);

                break;

            // Setting Pos before mlinearLayout, as here, or after makes no difference; both are
            // read only when an action row is tapped.
            case R.id.menu4_icon1:
                Pos = 1;
                mlinearLayout = linearLayout6;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu4_icon2:
                Pos = 2;
                mlinearLayout = linearLayout7;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu4_icon3:
                Pos = 3;
                mlinearLayout = linearLayout8;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu4_icon4:


                // menu4's last slot, container 9, Pos 4.
                mlinearLayout = linearLayout9;
                Pos = 4;
                behavior.setState(STATE_EXPANDED);
                break;

            // menu5 slot j is container 9 + j.
            case R.id.menu5_icon1:
                mlinearLayout = linearLayout10;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu5_icon2:

                mlinearLayout = linearLayout11;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu5_icon3:

                mlinearLayout = linearLayout12;
                Pos = 3;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu5_icon4:


                mlinearLayout = linearLayout13;
                Pos = 4;
                behavior.setState(STATE_EXPANDED);
                break;

            // Expanding the sheet before Pos is set works for the same reason: opening the sheet
            // does not read Pos.
            case R.id.menu5_icon5:

                mlinearLayout = linearLayout14;
                behavior.setState(STATE_EXPANDED);
                Pos = 5;
                break;

            // menu6 slot j is container 14 + j, so menu6_icon1 edits linearLayout15.
            case R.id.menu6_icon1:

                mlinearLayout = linearLayout15;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu6_icon2:
                mlinearLayout = linearLayout16;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu6_icon3:

                mlinearLayout = linearLayout17;
                Pos = 3;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu6_icon4:

                mlinearLayout = linearLayout18;
                Pos = 4;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu6_icon5:

                mlinearLayout = linearLayout19;
                behavior.setState(STATE_EXPANDED);

                Pos = 5;
                break;

            // menu6's last slot, container 20, Pos 6.
            case R.id.menu6_icon6:
                mlinearLayout = linearLayout20;
                Pos = 6;
                behavior.setState(STATE_EXPANDED);

                break;


            // menu7 slot j is container 20 + j; menu7_icon7 below edits linearLayout27.
            case R.id.menu7_icon1:
                mlinearLayout = linearLayout21;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu7_icon2:
                mlinearLayout = linearLayout22;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu7_icon3:
                mlinearLayout = linearLayout23;
                Pos = 3;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu7_icon4:
                mlinearLayout = linearLayout24;
                Pos = 4;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu7_icon5:
                mlinearLayout = linearLayout25;
                Pos = 5;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu7_icon6:


                mlinearLayout = linearLayout26;
                Pos = 6;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu7_icon7:
                mlinearLayout = linearLayout27;
                Pos = 7;
                behavior.setState(STATE_EXPANDED);

                break;

            // menu8 slot j is container 27 + j.
            case R.id.menu8_icon1:

                mlinearLayout = linearLayout28;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu8_icon2:
                mlinearLayout = linearLayout29;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu8_icon3:

                mlinearLayout = linearLayout30;
                Pos = 3;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu8_icon4:

                mlinearLayout = linearLayout31;
                Pos = 4;
                behavior.setState(STATE_EXPANDED);
                break;

            case R.id.menu8_icon5:

                mlinearLayout = linearLayout32;
                Pos = 5;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu8_icon6:


                mlinearLayout = linearLayout33;
                Pos = 6;

                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu8_icon7:

                mlinearLayout = linearLayout34;
                Pos = 7;
                behavior.setState(STATE_EXPANDED);

                break;

            // menu8's last slot, container 35, Pos 8.
            case R.id.menu8_icon8:

                mlinearLayout = linearLayout35;
                Pos = 8;
                behavior.setState(STATE_EXPANDED);

                break;

            // menu9 slot j is container 35 + j, up to linearLayout44.
            case R.id.menu9_icon1:
                mlinearLayout = linearLayout36;
                Pos = 1;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon2:
                mlinearLayout = linearLayout37;
                Pos = 2;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon3:

                mlinearLayout = linearLayout38;
                Pos = 3;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon4:

                mlinearLayout = linearLayout39;
                Pos = 4;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon5:


                mlinearLayout = linearLayout40;
                Pos = 5;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon6:

                mlinearLayout = linearLayout41;
                Pos = 6;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon7:
                mlinearLayout = linearLayout42;
                Pos = 7;
                behavior.setState(STATE_EXPANDED);

                break;

            case R.id.menu9_icon8:


                mlinearLayout = linearLayout43;
                Pos = 8;
                behavior.setState(STATE_EXPANDED);

                break;
            // The only case that sets Pos to 9, and so the only route by which pair 9 is written.
            case R.id.menu9_icon9:


                mlinearLayout = linearLayout44;
                Pos = 9;
                behavior.setState(STATE_EXPANDED);

                break;

            // The none row stores ic_add_image with an empty label. setDrawableAndText draws
            // ic_add_image into the slot right away, but on reload setListOnLoad treats that id as
            // no choice. Most slots then keep whatever icon the view already shows, while slot 2
            // of menu5 and menu8 hides its icon. The label comes back as the empty string.
            case R.id.none_lay:
                mActionIcon = R.drawable.ic_add_image;
                none_txt.setVisibility(View.VISIBLE);
                mActionTxt = "";
                setDrawableAndText(mlinearLayout, Pos);
                break;

            // Named actions take their label from the row's TextView, so the saved text is
            // whatever that view shows, whereas reset writes upper-case literals.
            case R.id.home_lay:
                mActionIcon = R.drawable.ic_action_home;
                home_txt.setVisibility(View.VISIBLE);

                mActionTxt = home_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);
                break;

            // Recent stores ic_recent, the same id reset puts in slot 2.
            case R.id.recent_lay:
                mActionIcon = R.drawable.ic_recent;
                recent_txt.setVisibility(View.VISIBLE);
                mActionTxt = recent_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;


            // Back stores ic_action_back, the id reset puts in slot 4.
            case R.id.back_lay:
                mActionIcon = R.drawable.ic_action_back;
                back_txt.setVisibility(View.VISIBLE);
                mActionTxt = back_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // Notification stores ic_action_notification, reset's slot 1 id.
            case R.id.notification_lay:

                mActionIcon = R.drawable.ic_action_notification;
                notification_txt.setVisibility(View.VISIBLE);
                mActionTxt = notification_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // Screenshot stores ic_screenshot, reset's slot 6 id.
            case R.id.screenshot_lay:

                mActionIcon = R.drawable.ic_screenshot;
                screenshot_txt.setVisibility(View.VISIBLE);

                mActionTxt = screenshot_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // Power stores ic_power, which is drawn as is on reload, like the other rows apart
            // from none, Wi-Fi and rotation.
            case R.id.power_lay:
                mActionIcon = R.drawable.ic_power;
                power_txt.setVisibility(View.VISIBLE);
                mActionTxt = power_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // Lock stores ic_lock, reset's slot 5 id.
            case R.id.lock_lay:
                mActionIcon = R.drawable.ic_lock;
                lock_txt.setVisibility(View.VISIBLE);
                mActionTxt = lock_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.device_lay:
                mActionIcon = R.drawable.ic_devices;
                device_txt.setVisibility(View.VISIBLE);
                mActionTxt = device_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // The Wi-Fi row stores the icon for the opposite of the current state: ic_wi_fi when
            // Wi-Fi is off, ic_no_wifi when it is on, and that id is drawn at once. On the next
            // reload both ids route to changeIcon, which draws the icon for the state at that
            // moment. The row's label is saved unchanged either way.
            case R.id.wifi_lay:

                wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (!wifiManager.isWifiEnabled()) {
                    Utils.log("wifi", "ON");
                    mActionIcon = R.drawable.ic_wi_fi;
                } else if (wifiManager.isWifiEnabled()) {
                    Utils.log("wifi", "OFF");
                    mActionIcon = R.drawable.ic_no_wifi;
                }
                wifi_txt.setVisibility(View.VISIBLE);
                mActionTxt = wifi_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);


                break;

            case R.id.airplane_lay:
                mActionIcon = R.drawable.ic_airplane;
                airplane_txt.setVisibility(View.VISIBLE);
                mActionTxt = airplane_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.bluetooth_lay:
                mActionIcon = R.drawable.ic_bluetooth;
                bluetooth_txt.setVisibility(View.VISIBLE);
                mActionTxt = bluetooth_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // The rotation row always stores ic_rotation. On reload, changeRotationIcon swaps in
            // the drawable that matches the auto-rotate setting at that time.
            case R.id.rotate_lay:
                mActionIcon = R.drawable.ic_rotation;
                rotate_txt.setVisibility(View.VISIBLE);
                mActionTxt = rotate_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.camera_lay:
                mActionIcon = R.drawable.ic_camera;
                camera_txt.setVisibility(View.VISIBLE);
                mActionTxt = camera_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.flashlight_lay:
                mActionIcon = R.drawable.ic_flash_light;
                flashlight_txt.setVisibility(View.VISIBLE);
                mActionTxt = flashlight_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.data_lay:
                mActionIcon = R.drawable.ic_data;
                data_txt.setVisibility(View.VISIBLE);
                mActionTxt = data_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.volume_lay:
                mActionIcon = R.drawable.ic_volume;
                volume_txt.setVisibility(View.VISIBLE);
                mActionTxt = volume_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            case R.id.brightness_lay:
                mActionIcon = R.drawable.ic_brightness;
                brightness_txt.setVisibility(View.VISIBLE);
                mActionTxt = brightness_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

            // Last of the 19 rows. Every row case ends in setDrawableAndText with the slot chosen
            // by the most recent slot tap.
            case R.id.favorite_lay:

                mActionIcon = R.drawable.ic_favourite;
                favorite_txt.setVisibility(View.VISIBLE);
                mActionTxt = favorite_txt.getText().toString();
                setDrawableAndText(mlinearLayout, Pos);

                break;

        }

    }

    /**
     * Applies the pending choice (mActionIcon, mActionTxt) to the tapped slot container and saves it
     * under the keys for Pos. A slot tap must come first, since that is what sets mlinearLayout
     * and Pos. With Pos outside 1 to 9 the views change but nothing is saved.
     */
    void setDrawableAndText(LinearLayout linearLayout, int Pos) {
        // The parameter shadows the field. Callers pass the field itself, so this copy keeps the
        // field equal to the position being saved.
        this.Pos = Pos;
        // Both passes below use this count; an empty container skips them, and only the save runs.
        int childCount = linearLayout.getChildCount();
        // The sheet is collapsed before the slot is painted, so a back press after a choice leaves
        // the screen instead of closing the sheet.
        behavior.setState(STATE_COLLAPSED);

        Utils.log("getchildCount", "" + childCount);
        // Icon pass: every iteration looks at child 0, so it draws mActionIcon into child 0 when
        // that is an ImageView and touches no other child. Visibility is forced on because slot 2
        // of menu5 and menu8 hides its icon when empty, so choosing an action there makes the icon
        // reappear.
        for (int i = 0; i < childCount; i++) {
            View childView = linearLayout.getChildAt(0);
            if (childView == null)
                continue;
            if (childView instanceof ImageView) {
                ((ImageView) childView).setVisibility(View.VISIBLE);
                ((ImageView) childView).setImageDrawable(getResources().getDrawable(mActionIcon));
            }
        }

        // Label pass: walks the children by index and gives each TextView mActionTxt, so any
        // TextView child, not only the one at index 1, gets the label. The none row's empty string
        // leaves a visible but blank label.
        for (int i = 0; i < childCount; i++) {
            View childView = linearLayout.getChildAt(i);
            if (childView == null)
                continue;
            if (childView instanceof TextView) {
                ((TextView) childView).setVisibility(View.VISIBLE);
                ((TextView) childView).setText(mActionTxt);
            }

        }
        Utils.log("checkflow", "Pos" + Pos);

        // Saves the pair under the keys for Pos; each case calls both commit and apply, which
        // write the same pending puts. A Pos of 0, its starting value, or above 9 matches no case,
        // so the new icon stays on screen only until the next reload repaints the slot from
        // storage.
        switch (Pos) {
            // Pos 1 saves pair 1, which slot 1 of every grid reads. For example, choosing Home for
            // menu3_icon1 stores ic_action_home and the row's text under selectActionIcon1 and
            // selectActionTxt1.
            case 1:
                Utils.log("checkflow", "switch1");
                editor.putInt("selectActionIcon1", mActionIcon);
                editor.putString("selectActionTxt1", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            // Pair 2 is read by the second slot of menu2 through menu9.
            case 2:
                Utils.log("checkflow", "switch2");
                editor.putInt("selectActionIcon2", mActionIcon);
                editor.putString("selectActionTxt2", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            // Pair 3 is read from menu3 upward.
            case 3:
                Utils.log("checkflow", "switch3");
                editor.putInt("selectActionIcon3", mActionIcon);
                editor.putString("selectActionTxt3", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            case 4:
                Utils.log("checkflow", "switch4");
                editor.putInt("selectActionIcon4", mActionIcon);
                editor.putString("selectActionTxt4", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            case 5:
                Utils.log("checkflow", "switch5");
                editor.putInt("selectActionIcon5", mActionIcon);
                editor.putString("selectActionTxt5", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            // Pair 6 is also written by reset, with ic_screenshot.
            case 6:
                Utils.log("checkflow", "switch6");
                editor.putInt("selectActionIcon6", mActionIcon);
                editor.putString("selectActionTxt6", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            // Pair 7 is read only by menu7, menu8 and menu9, and reset leaves it alone.
            case 7:
                Utils.log("checkflow", "switch7");
                editor.putInt("selectActionIcon7", mActionIcon);
                editor.putString("selectActionTxt7", mActionTxt);
                editor.commit();
                editor.apply();
                break;
            case 8:
                Utils.log("checkflow", "switch8");
                editor.putInt("selectActionIcon8", mActionIcon);
                editor.putString("selectActionTxt8", mActionTxt);
                editor.commit();
                editor.apply();
                break;

            // Pair 9 is read only by menu9's last slot.
            case 9:
                Utils.log("checkflow", "switch9");
                editor.putInt("selectActionIcon9", mActionIcon);
                editor.putString("selectActionTxt9", mActionTxt);
                editor.commit();
                editor.apply();
                break;

        }

        Utils.log("selectedList", "size" + selectedList.size());
    }


    /**
     * Shows the grid named by the stored "Counter" value, animates it at the stored speed, hides
     * the other eight and reloads the slots. It reads the key, not the Counter field, so callers
     * write "Counter" first, as reset, add and minus do. A value outside 1 to 9 changes nothing
     * and skips the reload.
     */
    void mChangeView() {
        Utils.log("mCounter", "mCounter" + Counter);
        // "AnimationSpeed" defaults to 2 when unset. 1 selects zoomOutSlowAnimation, 2 selects
        // zoomOutAnimation, and any other value, say 0 or 3, selects zoomOutFastAnimation.
        int speed = sharedPreferences.getInt("AnimationSpeed", 2);
        switch (sharedPreferences.getInt("Counter", 6)) {

            case 1:
                menu1.setVisibility(View.VISIBLE);


                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu1);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu1);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu1);
                }


                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                // Each case ends with this reload, which reads "selectedLayout". After reset that
                // key already holds 6, while after add or minus it still holds the previous count
                // here, so add and minus repaint again once they have written it.
                loadDataFromPreference();
                break;

            // Case 2 and the cases after it follow the same order: show the chosen grid, animate
            // it, hide the others, reload.
            case 2:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu2);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu2);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu2);
                }


                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;
            case 3:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu3);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu3);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu3);
                }

                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;
            case 4:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu4);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu4);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu4);
                }

                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;
            case 5:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu5);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu5);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu5);
                }

                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;
            // Six slots, the count that reset writes, so this is the case reset lands in.
            case 6:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu6);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu6);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu6);
                }

                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;

            case 7:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu7);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu7);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu7);
                }

                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;
            case 8:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu8);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu8);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu8);
                }

                menu9.setVisibility(View.GONE);
                loadDataFromPreference();
                break;

            // Nine slots; menu9 comes last, so nothing is hidden after its animation.
            case 9:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.VISIBLE);

                if (speed == 1) {
                    AnimationUtil.zoomOutSlowAnimation(menu9);
                } else if (speed == 2) {
                    AnimationUtil.zoomOutAnimation(menu9);
                } else {
                    AnimationUtil.zoomOutFastAnimation(menu9);
                }

                loadDataFromPreference();
                break;
        }

    }

    /**
     * Routes the toolbar home item through onBackPressed, so it behaves like the system back:
     * close an open sheet, otherwise offer the ad and leave. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first closes an expanded sheet and stays on the screen. In any other sheet state it
     * offers the interstitial and then performs the normal back handling, which finishes this
     * activity. The toolbar home item reaches here too, via onOptionsItemSelected; the back arrow
     * image does not.
     */
    @Override
    public void onBackPressed() {
        if (behavior.getState() == STATE_EXPANDED) {
            behavior.setState(STATE_COLLAPSED);
        } else {
            // showInterstitialAd does not wait for the ad to be dismissed, so super.onBackPressed
            // runs straight after it.
            showInterstitialAd();
            super.onBackPressed();
        }
    }


}
