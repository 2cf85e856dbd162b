/*
 * Lets the user pick a solid color, a two-color gradient or a picture as the preview panel's
 * background, plus panel opacity and an icon and label tint, and saves them to the myPreferences
 * file. onCreate shows the one of nine layouts named by selectedLayout, gathers its icon and label
 * views into imageViewsList, and builds a three-page pager whose pages report picks through
 * listener fields that paint cardView and the picture layer img_bg. The page index (0 solid, 1
 * gradient, 2 picture) decides what the listeners and the save button do. Saving leaves through
 * onBackPressed, which first shows an interstitial ad if one has loaded.
 */
package com.garretro.touchui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garretro.touchui.R;
import com.garretro.touchui.adepters.ViewPagerAdapter;
import com.garretro.touchui.fragments.CustomBackground;
import com.garretro.touchui.fragments.Gradient;
import com.garretro.touchui.fragments.Solid;
import com.garretro.touchui.interfaces.ColorchangeListener;
import com.garretro.touchui.interfaces.GradientColorChangeListener;
import com.garretro.touchui.interfaces.ImageBgchangeListener;
import com.garretro.touchui.model.ChangeIconColorModel;
import com.garretro.touchui.utils.AnimationUtil;
import com.garretro.touchui.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that the activity itself can be registered on all 45 slot
 * containers in onCreate. It also owns the three listener objects that setupViewPager hands to the
 * Solid, Gradient and CustomBackground pages, so a pick made on a page comes back here and changes
 * the preview.
 */
public class ChangeBackgroundColor extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seeded from tempProgress (default 30) in onCreate. The alpha bar restores its position from
     * that preference directly, and the save button stores AlphaBar.getProgress(), so moving the
     * bar does not pass through this field.
     */
    public int mProgress=30;
    /**
     * Opened in onCreate on the private file myPreferences. Every read in this class goes through
     * this one instance, so keys written elsewhere, such as selectedLayout, AnimationSpeed and the
     * selectAction slot keys, are seen here only if they were written to the same file name.
     */
    SharedPreferences sharedPreferences;
    /**
     * Taken once in onCreate and reused for every write in the activity. Puts pile up on this
     * editor until the next apply or commit, so a put that is never followed by either is not
     * saved.
     */
    SharedPreferences.Editor editor;
    TabLayout tabLayout;
    /**
     * Last solid color delivered while page 0 was showing, saved as AssistiveCenterBackgroundColor
     * when the save button is tapped on page 0. It holds the int default 0 until the Solid page
     * reports a pick.
     */
    int color;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Static copy of the pager index, overwritten first thing by each background listener, so it
     * holds the page that was current at the most recent callback.
     */
    public static int lay;
    /**
     * Static opacity; the alpha bar sets it to progress/100 only for positions above 30, so it
     * stays at 0.3f or at its last higher value when the bar is dragged to 30 or below.
     */
    public static float mAlpha = 0.3f;
    /**
     * Static so the listener objects, which run as fragment callbacks, can ask which page is
     * current. onCreate assigns it once before the tab setup and again inside the setupViewPager
     * call, both times to the same view.
     */
    public static ViewPager viewPager;
    ImageView back_img;

    /**
     * The 45 slot containers of the nine menu layouts. Menu k has k slots and its first slot is
     * field number k(k-1)/2: for menu5 that is 5*4/2 = 10, so menu5_icon3 is linearLayout12. Each
     * container is read by setListOnLoad as an ImageView at child 0 and a TextView at child 1.
     */
    LinearLayout linearLayout, linearLayout1, linearLayout2,linearLayout3,linearLayout4,linearLayout5,linearLayout6,linearLayout7;
    LinearLayout linearLayout8,linearLayout9,linearLayout10,linearLayout11,linearLayout12,linearLayout13,linearLayout14,linearLayout15;
    LinearLayout linearLayout16,linearLayout17,linearLayout18,linearLayout19,linearLayout20,linearLayout21,linearLayout22,linearLayout23;
    LinearLayout linearLayout24,linearLayout25,linearLayout26,linearLayout27,linearLayout28,linearLayout29,linearLayout30,linearLayout31;
    LinearLayout linearLayout32,linearLayout33,linearLayout34,linearLayout35,linearLayout36,linearLayout37,linearLayout38,linearLayout39;
    LinearLayout linearLayout40,linearLayout41,linearLayout42,linearLayout43,linearLayout44;
    ColorSeekBar mColorSeekBar;
    /**
     * Icon and label tint, read fresh from AssistiveTouchIconColor (default white) at the start of
     * setListOnLoad. Later color bar moves repaint the views directly and leave this field as it
     * was.
     */
    int iconTintColor;
    /**
     * Start color at index 0 and end color at index 1 of the gradient preview. onCreate seeds
     * defaults, the Gradient page callback replaces both, and the save button writes them as
     * GradientStartColor and GradientEndColor.
     */
    int[] gradientColor = new int[2];
    /**
     * Saved as GradientOrientation. It is derived from ortnIs in the gradient callback and
     * otherwise keeps the int default 0.
     */
    int orientationInt;
    ImageView setColor_img;
    /**
     * Pairs of icon and label views for the layout on screen, built by setListOnLoad. The color
     * bar listener walks it on every change, so it has to be filled before that listener is
     * attached.
     */
    ArrayList<ChangeIconColorModel> imageViewsList;


    /**
     * Orientation last reported by the Gradient page; applyGradientBackground passes it into the
     * GradientDrawable constructor.
     */
    GradientDrawable.Orientation ortnIs;


    LinearLayout mlinearLayout;
    /**
     * Compared with equals in applyGradientBackground and saved under the key GardiantType. The
     * Gradient page callback replaces it, so the value that page sends must not be null.
     */
    String GradientType = "LINEAR";
    /**
     * Ratio text handed over by the Gradient page and saved under ratioIs; no drawing in this
     * class reads it.
     */
    String ratioIs = "1:1";
    SeekBar AlphaBar;
    /**
     * Container whose measured size is copied onto img_bg and cardView once layout has run, so
     * both layers fill the whole preview area.
     */
    RelativeLayout rel_container;
    /**
     * The nine menu layouts; onCreate makes the one named by selectedLayout visible and sets the
     * other eight GONE.
     */
    public RelativeLayout menu1,menu2,menu3,menu4,menu5,menu6,menu7,menu8,menu9;
    /**
     * Static picture layer drawn over the card: made visible by the gradient and custom callbacks,
     * hidden by a solid color pick on page 0.
     */
    public static ImageView img_bg;
    /**
     * bitmap holds the last picture the CustomBackground page sent and is what the save button
     * writes on page 2; bitmap1 keeps the last bitmap made by applyGradientBackground.
     */
    Bitmap bitmap1, bitmap;
    /**
     * Set true by the first save tap once the settings are written; any later tap skips the writes
     * and only goes back.
     */
    boolean save = false;
    /**
     * Preview panel. Its alpha is what the save button stores as AssistiveCenterAlpha, and its
     * card color is the solid background shown on page 0.
     */
    CardView cardView;
    /**
     * Handed to the Solid page in setupViewPager. The type argument is not looked at; only the
     * current page index decides whether the pick is applied.
     */
    public ColorchangeListener colorchangeListener= new ColorchangeListener() {
        @Override
        public void mchangeColor(int type, int color) {
            lay = viewPager.getCurrentItem();
            // Picks only count while page 0 is showing; a callback that arrives after the user has
            // moved to another page changes nothing but lay.
            if (lay == 0) {
                // The qualified name is needed because the parameter color hides the field; a bare
                // color = color would assign the parameter to itself, and the save would store a
                // stale value.
                ChangeBackgroundColor.this.color=color;
                // Hiding img_bg matters because it sits over the card; a gradient or picture from
                // an earlier page would otherwise cover the solid color.
                cardView.setVisibility(View.VISIBLE);
                img_bg.setVisibility(View.GONE);
                cardView.setCardBackgroundColor(ChangeBackgroundColor.this.color);
            }
        }
    };

    /**
     * Renders any Drawable into a new ARGB_8888 bitmap of the given size, 4 bytes per pixel, so
     * 450 by 450 takes 450*450*4 = 810000 bytes. Width and height must both be above zero, or
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // ARGB_8888 keeps an alpha channel, so pixels the drawable does not paint stay
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw: a Drawable paints only inside its bounds, and a fresh
        // GradientDrawable has empty bounds, so leaving this out would give a fully transparent
        // bitmap.
        drawable.setBounds(0, 0, width, height);
        // The canvas writes straight into the new bitmap, which is handed to the caller.
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Handed to the CustomBackground page. Type 2 is the only code acted on, which matches that
     * page's index in the pager.
     */
    public ImageBgchangeListener imageBgchangeListener = new ImageBgchangeListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void mchangeColor(int type, Bitmap bg) {
            lay = viewPager.getCurrentItem();
            // Below Jelly Bean the callback does nothing beyond updating lay, not even showing the
            // placeholder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (type == 2) {
                    img_bg.setVisibility(View.VISIBLE);
                    // White card color behind the picture, so space the picture leaves uncovered
                    // shows white rather than the previous solid color.
                    cardView.setCardBackgroundColor(Color.WHITE);
                    if (bg != null) {
                        // Kept in the field so a later save on page 2 can write this picture to
                        // disk.
                        bitmap = bg;
                        Utils.log("mbit", "listner" + bg);
                        // The preview comes from the stored file via loadImageFromStorage rather
                        // than from bg itself; when that file cannot be read, loadImageFromStorage
                        // returns null.
                        Glide.with(ChangeBackgroundColor.this).load(loadImageFromStorage()).into(img_bg);
                    } else {

                        // With no picture, the add-image placeholder is shown; CENTER_INSIDE
                        // centres it and only ever scales it down, never up.
                        img_bg.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_img));
                        img_bg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }
        }
    };
    /**
     * Tag for the ad load messages; the show callbacks below log under the literal tag TAG
     * instead.
     */
    String TAG = "adsLog";
    /**
     * Null until a load succeeds, and set back to null when loading fails and when the ad has been
     * shown, so showInterstitialAd's null check skips both of those cases.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Starts one asynchronous load; the result arrives later on one of the two callbacks, so a
     * back press that comes first finds the field still null and shows nothing.
     */
    void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the string resource full_id, and this activity is the context
        // for the load.
        InterstitialAd.load(this,getString(R.string.full_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load logs its message and clears the field, so nothing is shown until a
                // later load succeeds.
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Shows the loaded interstitial if there is one and otherwise just logs. It never waits for a
     * load, so onBackPressed carries on at once either way.
     */
    void showInterstitialAd()
    {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ChangeBackgroundColor.this);
            // The content callback is attached right after show; its shown event clears
            // mInterstitialAd, so a later call to this method does not pass the same ad object to
            // show again.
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
                    // Called when fullscreen content is shown.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Shows the interstitial if one is ready, then lets the default back handling finish this
     * activity. The save button also leaves through this method, so a save gets the same ad check
     * as a back press.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
    }

    /**
     * Order matters here: views are looked up, the chosen layout is shown, slot and save listeners
     * are attached, the pager and tabs are built, the saved page is restored, and only then is
     * imageViewsList filled and the color bar listener attached, since that listener reads the
     * list. The size fix for the preview is posted last, to run after measuring.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before any findViewById below, or those lookups return
        // null.
        setContentView(R.layout.activity_change_background_color);
        Toolbar myToolbar = findViewById(R.id.toolbar2);

        setSupportActionBar(myToolbar);

        // The ad load starts early so it has the whole visit to arrive before the user leaves.
        loadInterstitialAd();
        // Same file name and mode for every key in this activity; MODE_PRIVATE keeps the file to
        // this app.
        sharedPreferences = getSharedPreferences("myPreferences", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Assigned here, before any page exists, because the listener objects read the current
        // item from this static field.
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLay);
        // PreviewLay is the card that carries the solid color and the opacity the save button
        // stores.
        cardView = findViewById(R.id.PreviewLay);
        rel_container = findViewById(R.id.rel_container);
        setColor_img = findViewById(R.id.setColor_img);
        AlphaBar =  findViewById(R.id.alphaSeekBar);
        // Only the field is seeded here; the bar position itself is restored further down from the
        // same key.
        mProgress=sharedPreferences.getInt("tempProgress",30);
        img_bg =  findViewById(R.id.img_bg);

        back_img = findViewById(R.id.backActivity_img);
        // Starts MainActivity; this activity is not finished on this path and nothing is saved.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent=new  Intent(ChangeBackgroundColor.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // colorSlider1 sets the icon and label tint, not the background.
        mColorSeekBar = findViewById(R.id.colorSlider1);
        // The bar starts at the saved tint, white when none is stored, so it agrees with the icon
        // color setListOnLoad paints.
        mColorSeekBar.setColor(sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE));
        // Library settings for the color bar: 100 positions, its alpha bar hidden, bar and thumb
        // heights in the library's own units.
        mColorSeekBar.setMaxPosition(100);
        mColorSeekBar.setShowAlphaBar(false);
        mColorSeekBar.setBarHeight(5);
        mColorSeekBar.setThumbHeight(20);

        // All nine layouts are looked up whether or not they will be shown, because the switch
        // below sets the visibility of each one.
        menu1 = findViewById(R.id.menu1);
        menu2 = findViewById(R.id.menu2);
        menu3 = findViewById(R.id.menu3);
        menu4 = findViewById(R.id.menu4);
        menu5 = findViewById(R.id.menu5);
        menu6 = findViewById(R.id.menu6);
        menu7 = findViewById(R.id.menu7);
        menu8 = findViewById(R.id.menu8);
        menu9 = findViewById(R.id.menu9);

        // Every slot container in every layout gets this activity as its click listener: menu1 has
        // one slot, menu2 two, and so on up to nine slots in menu9.
        linearLayout=findViewById(R.id.menu1_icon1);
        linearLayout.setOnClickListener(this);
        linearLayout1=findViewById(R.id.menu2_icon1);
        linearLayout2=findViewById(R.id.menu2_icon2);
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3=findViewById(R.id.menu3_icon1);
        linearLayout4=findViewById(R.id.menu3_icon2);
        linearLayout5=findViewById(R.id.menu3_icon3);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        linearLayout5.setOnClickListener(this);
        // menu4 slots start at linearLayout6, since 4*3/2 = 6, and run to linearLayout9.
        linearLayout6=findViewById(R.id.menu4_icon1);
        linearLayout7=findViewById(R.id.menu4_icon2);
        linearLayout8=findViewById(R.id.menu4_icon3);
        linearLayout9=findViewById(R.id.menu4_icon4);
        linearLayout6.setOnClickListener(this);
        linearLayout7.setOnClickListener(this);
        linearLayout8.setOnClickListener(this);
        linearLayout9.setOnClickListener(this);

        // menu5 slots are linearLayout10 to linearLayout14, starting at 5*4/2 = 10.
        linearLayout10=findViewById(R.id.menu5_icon1);
        linearLayout11=findViewById(R.id.menu5_icon2);
        linearLayout12=findViewById(R.id.menu5_icon3);
        linearLayout13=findViewById(R.id.menu5_icon4);
        linearLayout14=findViewById(R.id.menu5_icon5);
        linearLayout10.setOnClickListener(this);
        linearLayout11.setOnClickListener(this);
        linearLayout12.setOnClickListener(this);
        linearLayout13.setOnClickListener(this);
        linearLayout14.setOnClickListener(this);

        // menu6 slots are linearLayout15 to linearLayout20, starting at 6*5/2 = 15.
        linearLayout15=findViewById(R.id.menu6_icon1);
        linearLayout16=findViewById(R.id.menu6_icon2);
        linearLayout17=findViewById(R.id.menu6_icon3);
        linearLayout18=findViewById(R.id.menu6_icon4);
        linearLayout19=findViewById(R.id.menu6_icon5);
        linearLayout20=findViewById(R.id.menu6_icon6);
        linearLayout15.setOnClickListener(this);
        linearLayout16.setOnClickListener(this);
        linearLayout17.setOnClickListener(this);
        linearLayout18.setOnClickListener(this);
        linearLayout19.setOnClickListener(this);
        linearLayout20.setOnClickListener(this);

        // menu7 slots are linearLayout21 to linearLayout27, starting at 7*6/2 = 21.
        linearLayout21=findViewById(R.id.menu7_icon1);
        linearLayout22=findViewById(R.id.menu7_icon2);
        linearLayout23=findViewById(R.id.menu7_icon3);
        linearLayout24=findViewById(R.id.menu7_icon4);
        linearLayout25=findViewById(R.id.menu7_icon5);
        linearLayout26=findViewById(R.id.menu7_icon6);
        linearLayout27=findViewById(R.id.menu7_icon7);
        linearLayout21.setOnClickListener(this);
        linearLayout22.setOnClickListener(this);
        linearLayout23.setOnClickListener(this);
        linearLayout24.setOnClickListener(this);
        linearLayout25.setOnClickListener(this);
        linearLayout26.setOnClickListener(this);
        linearLayout27.setOnClickListener(this);

        // menu8 slots are linearLayout28 to linearLayout35, starting at 8*7/2 = 28.
        linearLayout28=findViewById(R.id.menu8_icon1);
        linearLayout29=findViewById(R.id.menu8_icon2);
        linearLayout30=findViewById(R.id.menu8_icon3);
        linearLayout31=findViewById(R.id.menu8_icon4);
        linearLayout32=findViewById(R.id.menu8_icon5);
        linearLayout33=findViewById(R.id.menu8_icon6);
        linearLayout34=findViewById(R.id.menu8_icon7);
        linearLayout35=findViewById(R.id.menu8_icon8);
        linearLayout28.setOnClickListener(this);
        linearLayout29.setOnClickListener(this);
        linearLayout30.setOnClickListener(this);
        linearLayout31.setOnClickListener(this);
        linearLayout32.setOnClickListener(this);
        linearLayout33.setOnClickListener(this);
        linearLayout34.setOnClickListener(this);
        linearLayout35.setOnClickListener(this);

        // menu9 slots are linearLayout36 to linearLayout44, the last nine of the 45 fields,
        // starting at 9*8/2 = 36.
        linearLayout36=findViewById(R.id.menu9_icon1);
        linearLayout37=findViewById(R.id.menu9_icon2);
        linearLayout38=findViewById(R.id.menu9_icon3);
        linearLayout39=findViewById(R.id.menu9_icon4);
        linearLayout40=findViewById(R.id.menu9_icon5);
        linearLayout41=findViewById(R.id.menu9_icon6);
        linearLayout42=findViewById(R.id.menu9_icon7);
        linearLayout43=findViewById(R.id.menu9_icon8);
        linearLayout44=findViewById(R.id.menu9_icon9);
        linearLayout36.setOnClickListener(this);
        linearLayout37.setOnClickListener(this);
        linearLayout38.setOnClickListener(this);
        linearLayout39.setOnClickListener(this);
        linearLayout40.setOnClickListener(this);
        linearLayout41.setOnClickListener(this);
        linearLayout42.setOnClickListener(this);
        linearLayout43.setOnClickListener(this);
        linearLayout44.setOnClickListener(this);



        Utils.log("myselectedLayout",""+sharedPreferences.getInt("selectedLayout",6));
        // Stored speed 1 picks the slow zoom, 2 the normal one, and any other value, 3 included,
        // the fast one; 2 is used when nothing is stored.
        int animationSpeed=sharedPreferences.getInt("AnimationSpeed",2);

        // selectedLayout (default 6) picks the layout to show: it is made visible and zoomed, and
        // every other layout is set GONE. For example 4 with speed 3 shows menu4 with the fast
        // zoom and hides menu1 to menu3 and menu5 to menu9.
        switch (sharedPreferences.getInt("selectedLayout",6))
        {
            case 1:
                menu1.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    // With selectedLayout 1 and AnimationSpeed 1, menu1 appears with the slow
                    // zoom.
                    AnimationUtil.zoomOutSlowAnimation(menu1);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu1);
                }else {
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
                break;
            case 2:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu2);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu2);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu2);
                }
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 3:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu3);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu3);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu3);
                }
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 4:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu4);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu4);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu4);
                }
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 5:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu5);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu5);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu5);
                }
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 6:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu6);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu6);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu6);
                }
                menu7.setVisibility(View.GONE);
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
                break;
            case 7:
                menu1.setVisibility(View.GONE);
                menu2.setVisibility(View.GONE);
                menu3.setVisibility(View.GONE);
                menu4.setVisibility(View.GONE);
                menu5.setVisibility(View.GONE);
                menu6.setVisibility(View.GONE);
                menu7.setVisibility(View.VISIBLE);
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu7);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu7);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu7);
                }
                menu8.setVisibility(View.GONE);
                menu9.setVisibility(View.GONE);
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
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu8);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu8);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu8);
                }
                menu9.setVisibility(View.GONE);
                break;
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
                Utils.log("AnimationSpeed",""+animationSpeed);
                if (animationSpeed==1)
                {
                    AnimationUtil.zoomOutSlowAnimation(menu9);
                }else  if (animationSpeed==2)
                {
                    AnimationUtil.zoomOutAnimation(menu9);
                }else {
                    AnimationUtil.zoomOutFastAnimation(menu9);
                }
                break;
            // Any stored value outside 1 to 9 changes nothing, so each layout keeps the visibility
            // given in the layout file.
            default:
                break;
        }


        // Save button. The first tap writes the shared settings, then the settings for the page
        // now showing, then leaves via onBackPressed.
        setColor_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!save) {

                    // Opacity is read back from the card rather than from the bar, so it is the
                    // value actually shown: 0.3 or more through the bar's floor, or the value
                    // restored at start.
                    float alpha = cardView.getAlpha();
                    editor.putFloat("AssistiveCenterAlpha", alpha);
                    // Each put here is followed by apply, which updates memory at once and writes
                    // in the background, and then commit, which writes synchronously, so each
                    // value is on disk before the next put.
                    editor.apply();
                    editor.commit();
                    // The tint is the color bar's current color, whether or not it was moved on
                    // this visit.
                    editor.putInt("AssistiveTouchIconColor",  mColorSeekBar.getColor());
                    editor.apply();
                    editor.commit();
                    // The raw bar position is kept so the bar can return to the same spot next
                    // time: at position 75 the card alpha stored above is 0.75 and tempProgress is
                    // 75.
                    editor.putInt("tempProgress",AlphaBar.getProgress());
                    editor.apply();
                    editor.commit();

                    // The page index feeds both mImgFlag, which onCreate uses to reopen on the
                    // same page, and the branch below: 0 solid, 1 gradient, 2 custom picture.
                    int currentTab = viewPager.getCurrentItem();
                    editor.putInt("mImgFlag", currentTab);
                    editor.apply();
                    editor.commit();
                    Utils.log("currenyFrag", currentTab + "");
                    if (currentTab == 2) {
                        // Writes the last picture from the CustomBackground page to disk; if no
                        // picture was picked, bitmap is null and the write's own catch block takes
                        // the exception.
                        saveToInternalStorage(bitmap);
                    }
                    else if (currentTab == 0) {

                        // Only the solid color is stored for page 0; the gradient keys keep
                        // whatever they held before.
                        editor.putInt("AssistiveCenterBackgroundColor", color);
                        editor.apply();
                        editor.commit();
                    } else if (currentTab == 1) {

                        // The key is spelled GardiantType, and any reader has to use that exact
                        // spelling to get the gradient kind back.
                        editor.putString("GardiantType", GradientType);
                        editor.apply();
                        editor.commit();
                        editor.putInt("GradientStartColor", gradientColor[0]);
                        editor.apply();
                        editor.commit();
                        editor.putInt("GradientEndColor", gradientColor[1]);
                        editor.apply();
                        editor.commit();
                        // Orientation goes out as the small code computed in the gradient
                        // callback, or 0 if no callback has run.
                        editor.putInt("GradientOrientation", orientationInt);
                        editor.apply();
                        editor.commit();
                        // Radius percent for radial gradients, 50 unless the Gradient page sent
                        // another value.
                        editor.putInt("prog_radious", prog_radious);
                        editor.apply();
                        editor.commit();
                        editor.putString("ratioIs", ratioIs);
                        editor.apply();
                        editor.commit();

                    }
                    // From here on the activity treats the settings as saved.
                    save = true;
                }
                if (save) {

                    // Runs on this same tap because save was just set; leaving this way also gives
                    // the interstitial its chance to show.
                    onBackPressed();

                }
            }


        });
        // Default gradient colors, a fixed packed ARGB int for the start and white for the end,
        // used if the user saves on page 1 before the Gradient page has reported anything.
        gradientColor[0] = -16146194;
        gradientColor[1] = Color.WHITE;
        // Card opacity and bar position are restored from the values the save button wrote,
        // defaulting to 0.3 and 30.
        float alpha = sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f);
        // Set before the change listener is attached below, so restoring the position neither runs
        // the floor logic nor changes mAlpha.
        AlphaBar.setProgress(sharedPreferences.getInt("tempProgress",30));
        cardView.setAlpha(alpha);
        // Maps the bar position to card alpha as progress/100, with 30 as the lowest allowed
        // position.
        AlphaBar.setOnSeekBarChangeListener(new  SeekBar.OnSeekBarChangeListener(){

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final int colorForText = sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK);
                Utils.log("hexCode",""+getColorWithAlpha(colorForText,progress));
                Utils.log("progress",""+progress);
                    // For position 55 this gives 0.55, which becomes both the card alpha and
                    // mAlpha.
                    float opacity=progress/100f;
                    // Positions at or below 30 are pushed back to 30: at 12 the card alpha becomes
                    // 0.3 and the bar jumps to 30.
                    if (progress<=30)
                    {
                        cardView.setAlpha(0.3f);
                        // This call runs the listener again with progress 30, which takes this
                        // same branch; a SeekBar reports nothing when set to the progress it
                        // already has, so the repeat stops there.
                        AlphaBar.setProgress(30);
                    }else {
                        // mAlpha changes only on this branch, so dragging to 30 or below leaves it
                        // at its previous value.
                        mAlpha = opacity;
                        cardView.setAlpha(opacity);
                    }
                    Utils.log("opacity",""+opacity);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The adapter order fixes the page numbers the rest of the class branches on: Solid 0,
        // Gradient 1, Custom 2.
        setupViewPager(viewPager = findViewById(R.id.viewpager));
        tabLayout = findViewById(R.id.tabLay);

        // setupWithViewPager creates one tab per adapter page, titled with the names given to
        // addFrag; getTabAt returns those tabs only after this call, so the icon lines below must
        // stay after it.
        tabLayout.setupWithViewPager(viewPager);
        // Icons are taken from tabIcons by position; the array has three entries, one per page.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        // Called after the tabs exist, since it walks the tab views to restyle their labels.
        setCustomFont();
        // A tab change moves the pager, records the tab under getCurrentTab and tints the icons:
        // accent color for the tab chosen, customizeFontColor for the tab left.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the tapped tab; the listeners and the save button read the
                // page from viewPager, so the two must agree.
                viewPager.setCurrentItem(tab.getPosition());
                // getCurrentTab is written on every tab change, apart from mImgFlag, which only
                // the save button writes.
                editor.putInt("getCurrentTab", tab.getPosition());
                editor.apply();
                editor.commit();

                int color= ContextCompat.getColor(ChangeBackgroundColor.this,R.color.colorAccent);
                // Positions 0 to 2 all get the same tint; a tab outside that range would keep its
                // icon untouched.
                if(tab.getPosition() == 0)
                {
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                else if(tab.getPosition() == 1)
                {
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                else if (tab.getPosition() == 2) {
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // The tab being left goes back to customizeFontColor.
                int color=ContextCompat.getColor(ChangeBackgroundColor.this,R.color.customizeFontColor);
                if(tab.getPosition() == 0)
                {
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                else if(tab.getPosition() == 1)
                {
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                else if (tab.getPosition() == 2) {
                    tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            // Tapping the tab already selected does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Reopens on the page saved by the last save: mImgFlag 1 opens Gradient, 2 opens Custom,
        // and anything else, 0 included, opens Solid. Because the tab listener is already
        // attached, a move to page 1 or 2 also runs onTabSelected and writes getCurrentTab.
        if (sharedPreferences.getInt("mImgFlag",0)==1) {
            viewPager.setCurrentItem(1, true);
        }
        else if (sharedPreferences.getInt("mImgFlag",0)==2)
        {
            viewPager.setCurrentItem(2,true);
        }
        else {
            viewPager.setCurrentItem(0, true);
        }

        // Builds imageViewsList for the layout on screen; it runs before the color bar listener is
        // attached, because that listener reads the list on every change.
        loadDataFromPreference();

        // Moving the color bar repaints every icon and label of the shown layout at once; the
        // color is only saved when the save button is tapped.
        mColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                Utils.log("mcolor",""+color);
                Utils.log("imageViewsList","size"+imageViewsList.size());
                // Each model gets the same color for its icon, through a color filter, and for its
                // label text.
                for(int i=0; i<imageViewsList.size() ; i++)
                {
                    // ImageView.setColorFilter(int) tints in SRC_ATOP mode, so the icon keeps its
                    // shape and takes the new color.
                    imageViewsList.get(i).getImageView().setColorFilter(color);
                    Utils.log("imageViewsList",""+i+"img"+imageViewsList.get(i).getImageView().getId());
                    imageViewsList.get(i).getTextView().setTextColor(color);
                    Utils.log("imageViewsList",""+i+"text"+imageViewsList.get(i).getTextView().getId());


                }


            }
        });

        // post runs this after the first layout pass, when rel_container has a real width and
        // height; read directly in onCreate both would still be 0.
        rel_container.post(new Runnable() {
            @Override
            public void run() {

                // The casts assume img_bg sits in a FrameLayout and cardView in a RelativeLayout;
                // a different parent in the layout file would throw ClassCastException here.
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) img_bg.getLayoutParams();
                // Sizes are the container's measured pixels, so the picture layer matches the
                // container on any screen.
                frameLayoutParams.height = rel_container.getHeight();
                frameLayoutParams.width = rel_container.getWidth();
                img_bg.setLayoutParams(frameLayoutParams);

                // The card gets the same size as the container, so the solid color covers exactly
                // the area the picture would.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                layoutParams.height = rel_container.getHeight();
                layoutParams.width = rel_container.getWidth();
                cardView.setLayoutParams(layoutParams);


            }
        });


    }

    /**
     * Decodes bgImg.jpg from the app folder under external storage and returns it, or null when
     * the file is missing or cannot be decoded, since BitmapFactory returns null for data it
     * cannot read.
     */
    private Bitmap loadImageFromStorage() {
        Bitmap b = null;

        try {
            // Folder path: the external storage root, then the folder_name string resource, then
            // My BackgroundPic; both save methods build the same path.
            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.folder_name) + "/My BackgroundPic/");

            // Creates the folder if it is not there yet, so a first run ends in the missing-file
            // case below.
            if(!path.exists())
                path.mkdirs();
            File f = new File(path, "bgImg.jpg");
            // Only FileNotFoundException is caught, and in that case b stays null and is returned.
            b = BitmapFactory.decodeStream(new FileInputStream(f));
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * When the stored boolean custom is true, the pager jumps to the Custom page and the flag is
     * cleared, so the next resume stays on whatever page is showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sharedPreferences.getBoolean("custom",false))
        {
            viewPager.setCurrentItem(2);
            // Cleared through the shared editor, with apply and commit as elsewhere in this class.
            editor.putBoolean("custom",false);
            editor.apply();
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Builds a #AARRGGBB string from the stored AssistiveCenterBackgroundColor (default 0) and a
     * bar position: the stored alpha is masked off and a two-digit alpha chosen by position is put
     * right after the #.
     */
    private String getColorWithAlpha(int colorForText, int progress) {
        Utils.log("hexCode",""+"Mbg"+sharedPreferences.getInt("AssistiveCenterBackgroundColor",0));
        // Masking with 0xFFFFFF keeps only red, green and blue, and %06X pads to six upper-case
        // digits: a stored 0xFF123456 gives #123456, and 0 gives #000000.
        String colorHex= String.format("#%06X", (0xFFFFFF& sharedPreferences.getInt("AssistiveCenterBackgroundColor",0)));
        // Every position up to 30, negatives included, gets the same alpha pair, matching the
        // floor of 30 the bar enforces.
        if (progress<=30)
        {

            // Splices the pair after the first character: #123456 becomes #4D123456.
            return colorHex.substring(0, 1)+"4D"+colorHex.substring(1,colorHex.length());

        }else if (progress==31)
        {

            // One step above the floor: 31 turns #123456 into #4F123456.
            return colorHex.substring(0, 1)+"4F"+colorHex.substring(1,colorHex.length());

        }else if (progress==32)
        {

            return colorHex.substring(0, 1)+"52"+colorHex.substring(1,colorHex.length());

        }else if (progress==33)
        {

            return colorHex.substring(0, 1)+"54"+colorHex.substring(1,colorHex.length());

        }else if (progress==34)
        {

            return colorHex.substring(0, 1)+"57"+colorHex.substring(1,colorHex.length());

        }else if (progress==35)
        {

            return colorHex.substring(0, 1)+"59"+colorHex.substring(1,colorHex.length());

        }else if (progress==36)
        {

            return colorHex.substring(0, 1)+"5C"+colorHex.substring(1,colorHex.length());

        }else if (progress==37)
        {

            return colorHex.substring(0, 1)+"5E"+colorHex.substring(1,colorHex.length());

        }else if (progress==38)
        {

            return colorHex.substring(0, 1)+"61"+colorHex.substring(1,colorHex.length());

        }else if (progress==39)
        {

            return colorHex.substring(0, 1)+"63"+colorHex.substring(1,colorHex.length());

        }else if (progress==40)
        {

            return colorHex.substring(0, 1)+"66"+colorHex.substring(1,colorHex.length());

        }else if (progress==41)
        {

            return colorHex.substring(0, 1)+"69"+colorHex.substring(1,colorHex.length());

        }else if (progress==42)
        {

            return colorHex.substring(0, 1)+"6B"+colorHex.substring(1,colorHex.length());

        }else if (progress==43)
        {

            return colorHex.substring(0, 1)+"6E"+colorHex.substring(1,colorHex.length());

        }else if (progress==44)
        {

            return colorHex.substring(0, 1)+"70"+colorHex.substring(1,colorHex.length());

        }else if (progress==45)
        {

            return colorHex.substring(0, 1)+"73"+colorHex.substring(1,colorHex.length());

        }else if (progress==46)
        {

            return colorHex.substring(0, 1)+"75"+colorHex.substring(1,colorHex.length());

        }else if (progress==47)
        {

            return colorHex.substring(0, 1)+"78"+colorHex.substring(1,colorHex.length());

        }else if (progress==48)
        {

            return colorHex.substring(0, 1)+"7A"+colorHex.substring(1,colorHex.length());

        }else if (progress==49)
        {

            return colorHex.substring(0, 1)+"7D"+colorHex.substring(1,colorHex.length());

        }else if (progress==50)
        {

            // At 50, #123456 becomes #80123456.
            return colorHex.substring(0, 1)+"80"+colorHex.substring(1,colorHex.length());

        }else if (progress==51)
        {

            return colorHex.substring(0, 1)+"82"+colorHex.substring(1,colorHex.length());

        }else if (progress==52)
        {

            return colorHex.substring(0, 1)+"85"+colorHex.substring(1,colorHex.length());

        }else if (progress==53)
        {

            return colorHex.substring(0, 1)+"87"+colorHex.substring(1,colorHex.length());

        }else if (progress==54)
        {

            return colorHex.substring(0, 1)+"8A"+colorHex.substring(1,colorHex.length());

        }else if (progress==55)
        {

            return colorHex.substring(0, 1)+"8C"+colorHex.substring(1,colorHex.length());

        }else if (progress==56)
        {

            return colorHex.substring(0, 1)+"8F"+colorHex.substring(1,colorHex.length());

        }else if (progress==57)
        {

            return colorHex.substring(0, 1)+"91"+colorHex.substring(1,colorHex.length());

        }else if (progress==58)
        {

            return colorHex.substring(0, 1)+"94"+colorHex.substring(1,colorHex.length());

        }else if (progress==59)
        {

            return colorHex.substring(0, 1)+"96"+colorHex.substring(1,colorHex.length());

        }else if (progress==60)
        {

            return colorHex.substring(0, 1)+"99"+colorHex.substring(1,colorHex.length());

        }else if (progress==61)
        {

            return colorHex.substring(0, 1)+"9C"+colorHex.substring(1,colorHex.length());

        }else if (progress==62)
        {

            return colorHex.substring(0, 1)+"9E"+colorHex.substring(1,colorHex.length());

        }else if (progress==63)
        {

            return colorHex.substring(0, 1)+"A1"+colorHex.substring(1,colorHex.length());

        }else if (progress==64)
        {

            return colorHex.substring(0, 1)+"A3"+colorHex.substring(1,colorHex.length());

        }else if (progress==65)
        {

            return colorHex.substring(0, 1)+"A6"+colorHex.substring(1,colorHex.length());

        }else if (progress==66)
        {

            return colorHex.substring(0, 1)+"A8"+colorHex.substring(1,colorHex.length());

        }else if (progress==67)
        {

            return colorHex.substring(0, 1)+"AB"+colorHex.substring(1,colorHex.length());

        }else if (progress==68)
        {

            return colorHex.substring(0, 1)+"AD"+colorHex.substring(1,colorHex.length());

        }else if (progress==69)
        {

            return colorHex.substring(0, 1)+"B0"+colorHex.substring(1,colorHex.length());

        }else if (progress==70)
        {

            return colorHex.substring(0, 1)+"B3"+colorHex.substring(1,colorHex.length());

        }else if (progress==71)
        {

            return colorHex.substring(0, 1)+"B5"+colorHex.substring(1,colorHex.length());

        }else if (progress==72)
        {

            return colorHex.substring(0, 1)+"B8"+colorHex.substring(1,colorHex.length());

        }else if (progress==73)
        {

            return colorHex.substring(0, 1)+"BA"+colorHex.substring(1,colorHex.length());

        }else if (progress==74)
        {

            return colorHex.substring(0, 1)+"BD"+colorHex.substring(1,colorHex.length());

        }else if (progress==75)
        {

            return colorHex.substring(0, 1)+"BF"+colorHex.substring(1,colorHex.length());

        }else if (progress==76)
        {

            return colorHex.substring(0, 1)+"C2"+colorHex.substring(1,colorHex.length());

        }else if (progress==77)
        {

            return colorHex.substring(0, 1)+"C4"+colorHex.substring(1,colorHex.length());

        }else if (progress==78)
        {

            return colorHex.substring(0, 1)+"C7"+colorHex.substring(1,colorHex.length());

        }else if (progress==79)
        {

            return colorHex.substring(0, 1)+"C9"+colorHex.substring(1,colorHex.length());

        }else if (progress==80)
        {

            return colorHex.substring(0, 1)+"CC"+colorHex.substring(1,colorHex.length());

        }else if (progress==81)
        {

            return colorHex.substring(0, 1)+"CF"+colorHex.substring(1,colorHex.length());

        }else if (progress==82)
        {

            return colorHex.substring(0, 1)+"D1"+colorHex.substring(1,colorHex.length());

        }else if (progress==83)
        {

            return colorHex.substring(0, 1)+"D4"+colorHex.substring(1,colorHex.length());

        }else if (progress==84)
        {

            return colorHex.substring(0, 1)+"D6"+colorHex.substring(1,colorHex.length());

        }else if (progress==85)
        {

            return colorHex.substring(0, 1)+"D9"+colorHex.substring(1,colorHex.length());

        }else if (progress==86)
        {

            return colorHex.substring(0, 1)+"DB"+colorHex.substring(1,colorHex.length());

        }else if (progress==87)
        {

            return colorHex.substring(0, 1)+"DE"+colorHex.substring(1,colorHex.length());

        }else if (progress==88)
        {

            return colorHex.substring(0, 1)+"E0"+colorHex.substring(1,colorHex.length());

        }else if (progress==89)
        {

            return colorHex.substring(0, 1)+"E3"+colorHex.substring(1,colorHex.length());

        }else if (progress==90)
        {

            return colorHex.substring(0, 1)+"E6"+colorHex.substring(1,colorHex.length());

        }else if (progress==91)
        {

            return colorHex.substring(0, 1)+"E8"+colorHex.substring(1,colorHex.length());

        }else if (progress==92)
        {

            return colorHex.substring(0, 1)+"EB"+colorHex.substring(1,colorHex.length());

        }else if (progress==93)
        {

            return colorHex.substring(0, 1)+"ED"+colorHex.substring(1,colorHex.length());

        }else if (progress==94)
        {

            return colorHex.substring(0, 1)+"F0"+colorHex.substring(1,colorHex.length());

        }else if (progress==95)
        {

            return colorHex.substring(0, 1)+"F2"+colorHex.substring(1,colorHex.length());

        }else if (progress==96)
        {

            return colorHex.substring(0, 1)+"F5"+colorHex.substring(1,colorHex.length());

        }else if (progress==97)
        {

            return colorHex.substring(0, 1)+"F7"+colorHex.substring(1,colorHex.length());

        }else if (progress==98)
        {

            return colorHex.substring(0, 1)+"FA"+colorHex.substring(1,colorHex.length());

        }else if (progress==99)
        {

            return colorHex.substring(0, 1)+"FC"+colorHex.substring(1,colorHex.length());

        }else if (progress==100)
        {

            // At 100 the pair is FF, so #123456 becomes #FF123456.
            return colorHex.substring(0, 1)+"FF"+colorHex.substring(1,colorHex.length());

        }
        // Reached only for positions above 100, which get the six-digit color back with no alpha
        // pair.
        return colorHex;
    }

    /**
     * Tab icons by page position. This field initializer runs when the activity object is
     * constructed, before onCreate, so the array is ready even though it appears after onCreate in
     * the class.
     */
    private int[] tabIcons = {
            R.drawable.ic_color_selected,
            R.drawable.ic_gradient_unelected,
            R.drawable.ic_custom_unselected
    };

    /**
     * Builds the three-page adapter: each page gets the listener object for its own background
     * kind, and the adapter becomes the pager's page source, which the tabs then mirror.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order sets each page's index: Solid 0, Gradient 1, Custom 2. Reordering these
        // lines would change the pages that the listener checks, the save branch and the mImgFlag
        // restore act on.
        adapter.addFrag(new Solid(colorchangeListener), "Solid");
        adapter.addFrag(new Gradient(gradientColorChangeListener), "Gradient");
        adapter.addFrag(new CustomBackground(imageBgchangeListener), "Custom");
        viewPager.setAdapter(adapter);
    }

    /**
     * Restyles every tab label: no all-caps, 9sp text and the roboto_medium font from the app
     * assets.
     */
    public void setCustomFont() {
        // Child 0 of the TabLayout is taken as the strip holding one view per tab; the cast throws
        // if that child is not a ViewGroup.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        // One pass per tab view in the strip, three here, one per page.
        int tabsCount = vg.getChildCount();
        for (int i = 0; i < tabsCount; i++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(i);
            int tabChildsCount = vgTab.getChildCount();
            Utils.log("tabsCount",""+tabChildsCount);
            for (int j = 0; j < tabChildsCount; j++) {
                // Child index 1 of each tab view is taken as its label; the instanceof check
                // leaves any other kind of view untouched.
                View tabViewChild = vgTab.getChildAt(1);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setAllCaps(false);
                    ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
                    // The typeface is loaded from assets for each matching label; createFromAsset
                    // throws if font/roboto_medium.ttf is not among the app assets.
                    Typeface font = Typeface.createFromAsset(getAssets(), "font/roboto_medium.ttf");
                    ((TextView) tabViewChild).setTypeface(font);
                }
            }
        }
    }

    /**
     * Writes the given bitmap as bg.jpg into the app folder under external storage and returns the
     * file's absolute path. The path is returned even if writing failed, because any exception is
     * only printed.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {

        // Same folder as loadImageFromStorage, created if it is missing.
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.folder_name) + "/My BackgroundPic/");

        if(!path.exists())
            path.mkdirs();
        File mypath=new File(path, "bg.jpg");

        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);

            // Quality 100 is the top JPEG setting; JPEG has no alpha channel, so transparent
            // pixels are stored opaque.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            // A null bitmap or a path that cannot be opened lands here; the stack trace is printed
            // and the method still returns the path.
            e.printStackTrace();
        }
        return mypath.getAbsolutePath();
    }

    /**
     * Same as saveToInternalStorage but writes gradientBg.jpg and closes the stream in a finally
     * block.
     */
    private String saveToInternalStorageGradient(Bitmap bitmapImage) {
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.folder_name) + "/My BackgroundPic/");

        if(!path.exists())
            path.mkdirs();
        File mypath=new File(path, "gradientBg.jpg");
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(mypath);

            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The close runs whether or not compress succeeded.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mypath.getAbsolutePath();
    }

    public GradientColorChangeListener gradientColorChangeListener = new GradientColorChangeListener() {
        // Called by the Gradient page with its current settings. It shows img_bg over a white
        // card, copies colors, orientation, kind, radius percent and ratio into the fields the
        // save button writes, and redraws the preview.
        @Override
        public void setGradientcolor(String startcolor, int mgsColor, String endcolor, GradientDrawable.Orientation orntn, int[] color, String gradientType,int prog_r, String mRatio,String cPos, boolean isRadio) {
            lay = viewPager.getCurrentItem();
            // The gradient is drawn on the picture layer, so the layer is made visible and set to
            // CENTER_CROP to fill the preview, with the card white behind it.
            img_bg.setVisibility(View.VISIBLE);
            img_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cardView.setCardBackgroundColor(Color.WHITE);
            // Only the first two entries of color are read; the array needs at least two, or this
            // throws ArrayIndexOutOfBoundsException.
            gradientColor[0] = color[0];
            gradientColor[1] = color[1];
            // Stored for applyGradientBackground, which builds its drawable from this field.
            ortnIs = orntn;

            // Orientation is stored as a small int code: TOP_BOTTOM 1, LEFT_RIGHT 2, TL_BR 3,
            // TR_BL 4. Any other orientation leaves orientationInt at its previous value, which
            // starts at 0.
            if (ortnIs == GradientDrawable.Orientation.TOP_BOTTOM)
            {
                orientationInt =1;
            }
            else  if (ortnIs ==GradientDrawable.Orientation.LEFT_RIGHT)
            {
                orientationInt =2;
            }
            else  if (ortnIs ==GradientDrawable.Orientation.TL_BR)
            {
                orientationInt =3;
            }
            else  if (ortnIs ==GradientDrawable.Orientation.TR_BL)
            {
                orientationInt =4;
            }
            // Kind, radius percent and ratio are stored before the redraw because
            // applyGradientBackground reads GradientType and prog_radious from the fields, not
            // from arguments.
            GradientType = gradientType;
            prog_radious = prog_r;
            ratioIs = mRatio;
            // The preview is redrawn on each callback, so each change made on the Gradient page
            // shows at once.
            applyGradientBackground();
        }
    };
    /**
     * Radial radius as a percent of the bitmap width. Its initializer runs at construction, so 50
     * holds even before any gradient callback.
     */
    private int prog_radious = 50;

    /**
     * Redraws the preview from the current gradient fields. Any GradientType other than "LINEAR"
     * is rendered as radial. bitmap1 keeps the LINEAR bitmap, or the blank sized bitmap in the
     * radial case.
     */
    private void applyGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(this.ortnIs,
                new int[]{gradientColor[0], gradientColor[1]});
        // mutate gives this drawable its own state, so the type and radius set below cannot reach
        // other drawables that share the same constant state.
        gradientDrawable.mutate();
        Bitmap bitmap = null;
        // Only the exact string LINEAR, case included, takes the linear branch.
        if (GradientType.equals("LINEAR")) {
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Both sides come from Utils.pxToDp(450, this), so the preview bitmap is square.
            bitmap = drawableToBitmap(gradientDrawable, Utils.pxToDp(450, this), Utils.pxToDp(450, this));

            if (bitmap != null) {
                // The linear bitmap goes straight into img_bg and is also kept in bitmap1.
                img_bg.setImageBitmap(bitmap);
                bitmap1 = bitmap;

            }
        } else {
            // Here the new bitmap supplies the size for getBitmap, which draws into a bitmap of
            // its own.
            bitmap = Bitmap.createBitmap(Utils.pxToDp(450, this), Utils.pxToDp(450, this), Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                getBitmap(gradientDrawable, bitmap);
                bitmap1 = bitmap;
            }

        }
    }
    /**
     * Switches the drawable to radial, sets its radius from prog_radious and puts a rendered
     * bitmap of the given bitmap's size into img_bg; the bitmap passed in is only used for its
     * width and height.
     */
    private void getBitmap(GradientDrawable gradientDrawable, Bitmap bitmap) {
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // Integer math with the multiply first: width 400 and 50 give 400*50/100 = 200, while
        // width 401 and 33 give 13233/100 = 132 with the fraction dropped. GradientDrawable
        // centres a radial gradient by default, so this is the distance from the middle to the end
        // color.
        gradientDrawable.setGradientRadius(bitmap.getWidth() * prog_radious / 100);
        // drawableToBitmap sets the bounds to the full width and height before drawing.
        img_bg.setImageBitmap(drawableToBitmap(gradientDrawable, bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * Fills imageViewsList for the layout named by selectedLayout, passing the layout and its
     * number to setListOnLoad. It uses the same key and default 6 as the visibility switch in
     * onCreate, so the list describes the layout on screen; a value outside 1 to 9 matches no case
     * and builds no list.
     */
    void loadDataFromPreference(){
        Utils.log("mucheck","loadDataFromPreference");
        int selectedLayout= sharedPreferences.getInt("selectedLayout",6);
        switch (selectedLayout)
        {
            case 1:
                setListOnLoad(menu1,selectedLayout);
                Utils.log("loadDataFromPreference","menu1");
                break;
            case 2:
                setListOnLoad(menu2,selectedLayout);
                Utils.log("loadDataFromPreference","menu2");
                break;
            case 3:
                setListOnLoad(menu3,selectedLayout);
                Utils.log("loadDataFromPreference","menu3");
                break;
            case 4:
                setListOnLoad(menu4,selectedLayout);
                Utils.log("loadDataFromPreference","menu4");
                break;
            case 5:
                setListOnLoad(menu5,selectedLayout);
                Utils.log("loadDataFromPreference","menu5");
                break;
            case 6:
                setListOnLoad(menu6,selectedLayout);
                Utils.log("loadDataFromPreference","menu6");
                break;
            case 7:
                setListOnLoad(menu7,selectedLayout);
                Utils.log("loadDataFromPreference","menu7");
                break;
            case 8:
                setListOnLoad(menu8,selectedLayout);
                Utils.log("loadDataFromPreference","menu8");
                break;
            case 9:
                setListOnLoad(menu9,selectedLayout);
                Utils.log("loadDataFromPreference","menu9");
                break;
        }

    }
    /**
     * Builds imageViewsList for layout number index and paints its slots from the saved actions:
     * the slot at position k reads selectActionIconk for its icon and selectActionTxtk for its
     * label, both tinted with the saved icon color. The key follows the slot's position within its
     * layout, not its field number.
     */
    void setListOnLoad(RelativeLayout rr, int index)
    {
        // Read once per call, so every slot in the layout gets the same tint.
        iconTintColor=sharedPreferences.getInt("AssistiveTouchIconColor",Color.WHITE);
        switch (index)
        {
            // Layout 1 has a single slot, linearLayout, keyed 1.
            case 1:
                // A new list replaces any earlier one, so the color bar only tints the layout
                // built by the latest call.
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                ChangeIconColorModel changeIconColorModel= new ChangeIconColorModel();
                Utils.log("checkflow","setListOnLoad"+index);
                // Children are read at fixed positions: child 0 as the icon and child 1 as the
                // label.
                for (int j = 0; j<linearLayout.getChildCount(); j++) {
                    View childView = linearLayout.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel.setImageView(imageView);
                        // An icon id equal to the ic_add_image default means no action is saved
                        // for the slot, or that icon itself was saved; the view then keeps the
                        // drawable from the layout file, without a tint.
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            // The ImageView keeps its color filter across setImageDrawable, so
                            // setting the tint first still leaves the new icon tinted.
                            imageView.setColorFilter(iconTintColor);
                            // The stored int is used as a drawable resource id; an id that does
                            // not exist in the app makes getDrawable throw
                            // Resources.NotFoundException.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    // Child 1 is the label; if it is not a TextView, the model's label stays
                    // unset.
                    View childView1 = linearLayout.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel.setTextView(textView1);
                        // The lookup defaults to an empty string, so a slot with no saved label
                        // shows empty text in the tint color.
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }

                    // The model pairs this slot's icon and label so the color bar listener can
                    // repaint both together.
                    imageViewsList.add(changeIconColorModel);

                }
                break;
            // Layout 2: slots linearLayout1 and linearLayout2, keyed 1 and 2.
            case 2:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel2= new ChangeIconColorModel();// for linearlayout1

                for (int j = 0; j<linearLayout1.getChildCount(); j++) {
                    View childView = linearLayout1.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel2.setImageView(imageView);
                        // The first slot of every layout reads key number 1, whatever its field
                        // number.
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout1.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel2.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                // From this case on, one model is added after each slot's loop, so layout 2 ends
                // with two entries in the list.
                imageViewsList.add(changeIconColorModel2);


                ChangeIconColorModel changeIconColorModel3= new ChangeIconColorModel();// for linearlayout2

                for (int j = 0; j<linearLayout2.getChildCount(); j++) {
                    View childView = linearLayout2.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel3.setImageView(imageView);
                        // Second slot, second key: linearLayout2 reads selectActionIcon2 and
                        // selectActionTxt2.
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout2.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel3.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel3);
                Utils.log("imageViewsList","size"+imageViewsList.size());
                break;
            // Layout 3: linearLayout3 to linearLayout5 with keys 1 to 3, ending with three models.
            case 3:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel4= new ChangeIconColorModel();// for linearlayout3

                for (int j = 0; j<linearLayout3.getChildCount(); j++) {
                    View childView = linearLayout3.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel4.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout3.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel4.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel4);
                ChangeIconColorModel changeIconColorModel5= new ChangeIconColorModel();// for linearlayout4

                for (int j = 0; j<linearLayout4.getChildCount(); j++) {
                    View childView = linearLayout4.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel5.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout4.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel5.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel5);
                ChangeIconColorModel changeIconColorModel6= new ChangeIconColorModel();// for linearlayout5

                for (int j = 0; j<linearLayout5.getChildCount(); j++) {
                    View childView = linearLayout5.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel6.setImageView(imageView);
                        // Third slot reads key 3; the same block repeats for each slot in the
                        // cases below, with only the container and key number changing.
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout5.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel6.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                // The list for layout 3 is complete with three models, in slot order.
                imageViewsList.add(changeIconColorModel6);
                break;
            // Layout 4: linearLayout6 to linearLayout9 with keys 1 to 4, ending with four models.
            case 4:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel7= new ChangeIconColorModel();// for linearlayout6

                for (int j = 0; j<linearLayout6.getChildCount(); j++) {
                    View childView = linearLayout6.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel7.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout6.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel7.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel7);
                ChangeIconColorModel changeIconColorModel8= new ChangeIconColorModel();// for linearlayout7

                for (int j = 0; j<linearLayout7.getChildCount(); j++) {
                    View childView = linearLayout7.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel8.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout7.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel8.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel8);
                ChangeIconColorModel changeIconColorModel9= new ChangeIconColorModel();// for linearlayout8

                for (int j = 0; j<linearLayout8.getChildCount(); j++) {
                    View childView = linearLayout8.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel9.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout8.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel9.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel9);
                // The fourth slot's model is named changeIconColorModel14 but belongs to
                // linearLayout9 and key 4; model variable names do not follow slot order.
                ChangeIconColorModel changeIconColorModel14= new ChangeIconColorModel();// for linearlayout9

                for (int j = 0; j<linearLayout9.getChildCount(); j++) {
                    View childView = linearLayout9.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel14.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout9.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel14.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt4","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt4",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel14);
                break;
            // Layout 5: linearLayout10 to linearLayout14 with keys 1 to 5, ending with five
            // models.
            case 5:
                Utils.log("checkflow","setListOnLoad"+index);
                Utils.log("getChild","linearLayout10"+linearLayout10.getChildCount());

                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel10= new ChangeIconColorModel();// for linearlayout10

                for (int j = 0; j<linearLayout10.getChildCount(); j++) {
                    View childView = linearLayout10.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel10.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout10.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel10.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel10);
                ChangeIconColorModel changeIconColorModel11= new ChangeIconColorModel();// for linearlayout11

                for (int j = 0; j<linearLayout11.getChildCount(); j++) {
                    View childView = linearLayout11.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel11.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout11.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel11.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel11);
                ChangeIconColorModel changeIconColorModel12= new ChangeIconColorModel();// for linearlayout12

                for (int j = 0; j<linearLayout12.getChildCount(); j++) {
                    View childView = linearLayout12.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel12.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout12.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel12.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel12);
                ChangeIconColorModel changeIconColorModel13= new ChangeIconColorModel();// for linearlayout13

                for (int j = 0; j<linearLayout13.getChildCount(); j++) {
                    View childView = linearLayout13.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel13.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout13.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel13.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt4","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt4",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel13);
                // changeIconColorModel15 holds linearLayout14, the fifth slot of layout 5, keyed
                // 5.
                ChangeIconColorModel changeIconColorModel15= new ChangeIconColorModel();// for linearlayout14

                for (int j = 0; j<linearLayout14.getChildCount(); j++) {
                    View childView = linearLayout14.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel15.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout14.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel15.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt5","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt5",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel15);
                break;
            // Layout 6, the default when selectedLayout is not stored: linearLayout15 to
            // linearLayout20 with keys 1 to 6, ending with six models.
            case 6:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel16= new ChangeIconColorModel();// for linearlayout15

                for (int j = 0; j<linearLayout15.getChildCount(); j++) {
                    View childView = linearLayout15.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel16.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout15.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel16.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel16);
                ChangeIconColorModel changeIconColorModel17= new ChangeIconColorModel();// for linearlayout16

                for (int j = 0; j<linearLayout16.getChildCount(); j++) {
                    View childView = linearLayout16.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel17.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout16.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel17.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel17);
                ChangeIconColorModel changeIconColorModel18= new ChangeIconColorModel();// for linearlayout17

                for (int j = 0; j<linearLayout17.getChildCount(); j++) {
                    View childView = linearLayout17.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel18.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout17.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel18.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel18);
                ChangeIconColorModel changeIconColorModel19= new ChangeIconColorModel();// for linearlayout18

                for (int j = 0; j<linearLayout18.getChildCount(); j++) {
                    View childView = linearLayout18.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel19.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout18.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel19.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt4","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt4",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel19);
                ChangeIconColorModel changeIconColorModel20= new ChangeIconColorModel();// for linearlayout19

                for (int j = 0; j<linearLayout19.getChildCount(); j++) {
                    View childView = linearLayout19.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel20.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout19.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel20.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt5","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt5",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel20);
                ChangeIconColorModel changeIconColorModel21= new ChangeIconColorModel();// for linearlayout20

                for (int j = 0; j<linearLayout20.getChildCount(); j++) {
                    View childView = linearLayout20.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel21.setImageView(imageView);
                        // Sixth slot, key 6: selectActionIcon6 and selectActionTxt6, read only by
                        // layouts 6 to 9.
                        if (sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout20.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel21.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt6","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt6",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel21);
                break;
            // Layout 7: linearLayout21 to linearLayout27 with keys 1 to 7, ending with seven
            // models.
            case 7:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel22= new ChangeIconColorModel();// for linearlayout21

                for (int j = 0; j<linearLayout21.getChildCount(); j++) {
                    View childView = linearLayout21.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel22.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout21.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel22.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel22);
                ChangeIconColorModel changeIconColorModel23= new ChangeIconColorModel();// for linearlayout22

                for (int j = 0; j<linearLayout22.getChildCount(); j++) {
                    View childView = linearLayout22.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel23.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout22.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel23.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel23);
                ChangeIconColorModel changeIconColorModel24= new ChangeIconColorModel();// for linearlayout23

                for (int j = 0; j<linearLayout23.getChildCount(); j++) {
                    View childView = linearLayout23.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel24.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout23.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel24.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel24);
                ChangeIconColorModel changeIconColorModel25= new ChangeIconColorModel();// for linearlayout24

                for (int j = 0; j<linearLayout24.getChildCount(); j++) {
                    View childView = linearLayout24.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel25.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout24.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel25.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt4","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt4",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel25);
                ChangeIconColorModel changeIconColorModel26= new ChangeIconColorModel();// for linearlayout25

                for (int j = 0; j<linearLayout25.getChildCount(); j++) {
                    View childView = linearLayout25.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel26.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout25.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel26.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt5","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt5",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel26);
                ChangeIconColorModel changeIconColorModel27= new ChangeIconColorModel();// for linearlayout26

                for (int j = 0; j<linearLayout26.getChildCount(); j++) {
                    View childView = linearLayout26.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel27.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout26.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel27.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt6","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt6",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel27);
                ChangeIconColorModel changeIconColorModel28= new ChangeIconColorModel();// for linearlayout27

                for (int j = 0; j<linearLayout27.getChildCount(); j++) {
                    View childView = linearLayout27.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel28.setImageView(imageView);
                        // Key 7 is read only by layouts 7, 8 and 9, the ones with at least seven
                        // slots.
                        if (sharedPreferences.getInt("selectActionIcon7",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout27.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel28.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt7","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt7",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel28);
                break;
            // Layout 8: linearLayout28 to linearLayout35 with keys 1 to 8, ending with eight
            // models.
            case 8:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel29= new ChangeIconColorModel();// for linearlayout28

                for (int j = 0; j<linearLayout28.getChildCount(); j++) {
                    View childView = linearLayout28.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel29.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout28.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel29.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel29);
                ChangeIconColorModel changeIconColorModel30= new ChangeIconColorModel();// for linearlayout29

                for (int j = 0; j<linearLayout29.getChildCount(); j++) {
                    View childView = linearLayout29.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel30.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout29.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel30.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel30);
                ChangeIconColorModel changeIconColorModel31= new ChangeIconColorModel();// for linearlayout30

                for (int j = 0; j<linearLayout30.getChildCount(); j++) {
                    View childView = linearLayout30.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel31.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout30.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel31.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel31);
                ChangeIconColorModel changeIconColorModel32= new ChangeIconColorModel();// for linearlayout31

                for (int j = 0; j<linearLayout31.getChildCount(); j++) {
                    View childView = linearLayout31.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel32.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout31.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel32.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt4","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt4",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel32);
                ChangeIconColorModel changeIconColorModel33= new ChangeIconColorModel();// for linearlayout32

                for (int j = 0; j<linearLayout32.getChildCount(); j++) {
                    View childView = linearLayout32.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel33.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout32.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel33.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt5","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt5",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel33);
                ChangeIconColorModel changeIconColorModel34= new ChangeIconColorModel();// for linearlayout33

                for (int j = 0; j<linearLayout33.getChildCount(); j++) {
                    View childView = linearLayout33.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel34.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout33.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel34.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt6","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt6",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel34);
                ChangeIconColorModel changeIconColorModel35= new ChangeIconColorModel();// for linearlayout34

                for (int j = 0; j<linearLayout34.getChildCount(); j++) {
                    View childView = linearLayout34.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel35.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon7",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout34.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel35.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt7","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt7",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel35);
                ChangeIconColorModel changeIconColorModel36= new ChangeIconColorModel();// for linearlayout35

                for (int j = 0; j<linearLayout35.getChildCount(); j++) {
                    View childView = linearLayout35.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel36.setImageView(imageView);
                        // Eighth slot, key 8; layouts 8 and 9 are the only ones that read it.
                        if (sharedPreferences.getInt("selectActionIcon8",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout35.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel36.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt8","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt8",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel36);
                break;
            // Layout 9, the largest: linearLayout36 to linearLayout44 with keys 1 to 9.
            case 9:
                Utils.log("checkflow","setListOnLoad"+index);
                imageViewsList = new ArrayList<ChangeIconColorModel>();
                imageViewsList.clear();
                ChangeIconColorModel changeIconColorModel37= new ChangeIconColorModel();// for linearlayout36

                for (int j = 0; j<linearLayout36.getChildCount(); j++) {
                    View childView = linearLayout36.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel37.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout36.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel37.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt1","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt1",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel37);
                ChangeIconColorModel changeIconColorModel38= new ChangeIconColorModel();// for linearlayout37

                for (int j = 0; j<linearLayout37.getChildCount(); j++) {
                    View childView = linearLayout37.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel38.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout37.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel38.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt2","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt2",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel38);
                ChangeIconColorModel changeIconColorModel39= new ChangeIconColorModel();// for linearlayout38

                for (int j = 0; j<linearLayout38.getChildCount(); j++) {
                    View childView = linearLayout38.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel39.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout38.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel39.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt3","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt3",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel39);
                ChangeIconColorModel changeIconColorModel40= new ChangeIconColorModel();// for linearlayout39

                for (int j = 0; j<linearLayout39.getChildCount(); j++) {
                    View childView = linearLayout39.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel40.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout39.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel40.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt4","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt4",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel40);
                ChangeIconColorModel changeIconColorModel41= new ChangeIconColorModel();// for linearlayout40

                for (int j = 0; j<linearLayout40.getChildCount(); j++) {
                    View childView = linearLayout40.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel41.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout40.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel41.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt5","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt5",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel41);
                ChangeIconColorModel changeIconColorModel42= new ChangeIconColorModel();// for linearlayout41

                for (int j = 0; j<linearLayout41.getChildCount(); j++) {
                    View childView = linearLayout41.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel42.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout41.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel42.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt6","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt6",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel42);
                ChangeIconColorModel changeIconColorModel43= new ChangeIconColorModel();// for linearlayout42

                for (int j = 0; j<linearLayout42.getChildCount(); j++) {
                    View childView = linearLayout42.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel43.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon7",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout42.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel43.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt7","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt7",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel43);
                ChangeIconColorModel changeIconColorModel44= new ChangeIconColorModel();// for linearlayout43

                for (int j = 0; j<linearLayout43.getChildCount(); j++) {
                    View childView = linearLayout43.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel44.setImageView(imageView);
                        if (sharedPreferences.getInt("selectActionIcon8",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout43.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel44.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt8","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt8",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                imageViewsList.add(changeIconColorModel44);
                ChangeIconColorModel changeIconColorModel45= new ChangeIconColorModel();// for linearlayout44

                for (int j = 0; j<linearLayout44.getChildCount(); j++) {
                    View childView = linearLayout44.getChildAt(0);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        changeIconColorModel45.setImageView(imageView);
                        // Key 9 is read only here, by the ninth slot of layout 9.
                        if (sharedPreferences.getInt("selectActionIcon9",R.drawable.ic_add_image)==R.drawable.ic_add_image)
                        {
                            imageView.setVisibility(View.VISIBLE);

                        }else {

                            imageView.setColorFilter(iconTintColor);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon9",R.drawable.ic_add_image)));
                        }

                    }
                    View childView1 = linearLayout44.getChildAt(1);
                    if (childView1 instanceof TextView) {
                        TextView textView1 = (TextView) childView1;
                        changeIconColorModel45.setTextView(textView1);
                        if (sharedPreferences.getString("selectActionTxt9","")!=null)
                        {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setTextColor(iconTintColor);
                            textView1.setText(sharedPreferences.getString("selectActionTxt9",""));
                        }
                        else {
                            textView1.setVisibility(View.GONE);
                        }


                    }


                }
                // After this add the list holds nine models, one per slot of menu9 in slot order,
                // and the color bar listener tints all nine pairs.
                imageViewsList.add(changeIconColorModel45);
                break;

        }
    }
}
