/*
 * Lets the user set up the floating assistive touch button: the icon (picked from a carousel), an
 * optional background colour and corner radius, size, transparency and animation speed. All but
 * the animation speed are mirrored on a CardView preview. onCreate restores every control from the
 * "myPreferences" SharedPreferences and then attaches listeners, and most of these store their
 * value as soon as it changes. The save button turns the pending values into the keys the overlay
 * uses and stores the chosen icon as a base64 PNG. When AssistiveTouch's static overlay view and
 * window manager are both set, it also restyles and moves the live overlay. An interstitial ad is
 * requested on creation and shown, if loaded, whenever the screen is left through onBackPressed.
 */
package com.garretro.touchui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.touchui.R;
import com.garretro.touchui.services.AssistiveTouch;
import com.garretro.touchui.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose state lives in view fields that are set once in onCreate and then shared by the
 * anonymous listeners registered there.
 */
public class DisplaySetting extends AppCompatActivity {

    TextView radiusTxt,SlowAnimationTxt,NormalAnimationTxt,FastAnimationTxt,BackgroundTxt;
    LinearLayout SlowAnimationLay,NormalAnimationLay,FastAnimationLay;
    ImageView assistive_preview_img,setAssistive_parameters_img,back_img,assistive_preview_img2;
    ColorSeekBar TouchBgSeekBar;
    SharedPreferences sharedPreferences;
    /**
     * One editor is created in onCreate and reused by every listener that stores a value. Each
     * group of put calls is followed by apply() and commit(), so the values are in memory at once
     * and written to disk before the handler returns.
     */
    SharedPreferences.Editor editor;
    SeekBar AssistiveTouchSize,AssistiveTouchAlpha,radiusSeekBar;
    CheckBox background_check;
    CardView cardView;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the icon currently chosen in the carousel as a resource drawable. The save button
     * renders it into a bitmap for "ViewIcon", so it must be non-null by the time save is pressed.
     */
    Drawable drawable, drawableTemp;
    float Radius;
    /**
     * Window type for the overlay's new layout params, chosen in the save handler from the running
     * API level.
     */
    private int LAYOUT_FLAG;

    /**
     * Last transparency above the 0.3 floor picked with the alpha slider; it starts at that floor.
     */
    float mAlpha = 0.3f;
    /**
     * Set by the first save click. The same click then leaves the screen, and any later click
     * skips the writes.
     */
    boolean save = false;
    /**
     * Each control with a change listener gets its stored value before that listener is attached.
     * This way, restoring a value does not run a listener that would rewrite the preference or
     * change the preview again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_display_setting);
        Toolbar toolbar=findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // Loading starts as soon as the screen opens so an ad has time to arrive before
        // onBackPressed tries to show it. Until the load callback runs, mInterstitialAd stays
        // null.
        loadInterstitialAd();

        sharedPreferences = getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        SlowAnimationLay = findViewById(R.id.slowAnimationLay);
        SlowAnimationTxt = findViewById(R.id.slow_txt);
        NormalAnimationLay = findViewById(R.id.normalAnimationLay);
        NormalAnimationTxt = findViewById(R.id.normal_txt);
        FastAnimationLay = findViewById(R.id.fastAnimationLay);
        FastAnimationTxt = findViewById(R.id.fast_txt);
        AssistiveTouchSize = findViewById(R.id.size_seekbar);
        AssistiveTouchAlpha = findViewById(R.id.alpha_seekBar);
        setAssistive_parameters_img = findViewById(R.id.setAssistive_parameters_img);
        assistive_preview_img = findViewById(R.id.assistive_preview_img);
        BackgroundTxt = findViewById(R.id.bgcolor);
        background_check = findViewById(R.id.background_check);
        cardView = findViewById(R.id.assistive_preview_lay);
        radiusTxt = findViewById(R.id.bgRadius);
        radiusSeekBar = findViewById(R.id.Radius_seekbar);

        // This handler only starts MainActivity. It neither calls finish() nor goes through
        // onBackPressed, so no interstitial is shown on this path.
        back_img = findViewById(R.id.backActivity_img);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(DisplaySetting.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // SeekBar.setMin exists only from API 26, hence the check; older devices keep the default
        // minimum of 0 either way. The 0 to 50 range is the preview's corner radius, and the
        // radius listener holds values under 20 at 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            radiusSeekBar.setMin(0);
        }
        radiusSeekBar.setMax(50);

        /**Setup Carousel Picker**/
        final CarouselPicker picker = findViewById(R.id.assistive_select_icon_lay);

        // The list order fixes what each stored "IconSelectedPos" means: the twelve entries map to
        // positions 0 to 11. Reordering or removing entries changes which icon a saved position
        // selects, and a saved position past the end makes the get call below throw.
        final List<CarouselPicker.PickerItem> imageItems = new ArrayList<>();
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assistive_icon));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_12));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_14));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_15));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_16));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_1));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_2));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_4));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_5));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_6));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_7));
        imageItems.add(new CarouselPicker.DrawableItem(R.drawable.ic_assis_9));

        Utils.log("IconSelectedPos", sharedPreferences.getInt("IconSelectedPos", 0) + "");
        // The default 0 is the first entry, the same default icon used as the preview fallback
        // below.
        final int iconSelectedPosition = sharedPreferences.getInt("IconSelectedPos", 0);

        picker.setAdapter(new CarouselPicker.CarouselViewAdapter(this, imageItems, 0));

        /**Setting default icon if no icon selected (Preview)**/
        //Creating drawable from resource
        Drawable mDrawable = this.getResources().getDrawable(R.drawable.ic_assistive_icon);

        //Creating bitmap from drawable
        Bitmap mBitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // The drawable is drawn into an ARGB bitmap at its intrinsic size. setBounds makes it
        // cover the whole canvas; without bounds it would draw into an empty rectangle.
        Canvas canvas = new Canvas(mBitmap);
        mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        mDrawable.draw(canvas);

        //creating byte array from bitmap
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect. The bytes are then
        // base64-encoded so they fit in a string preference.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

        //getting default icon if no icon selected
        String string = sharedPreferences.getString("ViewIcon", encodedImage);

        //converting default icon to drawable
        byte[] b = Base64.decode(string, Base64.DEFAULT);
        // When "ViewIcon" has never been saved, getString returns the freshly encoded default icon
        // instead, so this decode has image data in that case.
        Bitmap bmp1 = BitmapFactory.decodeByteArray(b, 0, b.length);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bmp1);

        //setting icon to preview icon image view
        CarouselPicker.PickerItem item1 = imageItems.get(sharedPreferences.getInt("IconSelectedPos", 0));
        // Two different things are set up here. The preview shows the saved "ViewIcon" bitmap,
        // while the drawable field gets the resource for the stored carousel position, which is
        // what save will encode if the carousel is not moved. The else branch runs only if that
        // lookup gives null; then both fall back to the default icon.
        drawable = getResources().getDrawable(item1.getDrawable());
        if (drawable != null)
            assistive_preview_img.setImageDrawable(bitmapDrawable);
        else {
            drawable = getResources().getDrawable(R.drawable.ic_assistive_icon);
            assistive_preview_img.setImageDrawable(drawable);
        }


        Log.e("ghrfytrtyryur", "onCreate:");
        // The position is restored before the page listener is added below. So this jump does not
        // run onPageSelected, and it neither replaces the preview with the resource icon nor
        // rewrites the stored position.
        picker.setCurrentItem(iconSelectedPosition);
        picker.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each selection swaps the drawable field and the preview to the new item's resource and
        // stores the position at once. The encoded "ViewIcon" bitmap changes only when save is
        // pressed. While the drawable field is null, the preview update is skipped but the
        // position is still stored.
        picker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (drawable != null) {
                    CarouselPicker.PickerItem item = imageItems.get(position);
                    drawable = getResources().getDrawable(item.getDrawable());
                    assistive_preview_img.setImageDrawable(drawable);
                }
                editor.putInt("IconSelectedPos", position);
                editor.apply();
                editor.commit();
                Utils.log("iconlist", position + "");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Background Color Picker
        TouchBgSeekBar = findViewById(R.id.TouchBgSeekBar);
        // The bar has 100 positions and no alpha bar, and its colour starts at the stored
        // background colour (black when none is saved). Colour changes only tint the preview; the
        // save button stores the colour from getColor().
        TouchBgSeekBar.setMaxPosition(100);
        TouchBgSeekBar.setShowAlphaBar(false);
        TouchBgSeekBar.setThumbHeight(25);
        TouchBgSeekBar.setColor(sharedPreferences.getInt("mAssistiveTouchBgColor", Color.BLACK));
        TouchBgSeekBar.setBarHeight(10);
        TouchBgSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                Utils.log("mcolor", color + "");
                cardView.setCardBackgroundColor(color);
            }
        });

        // Restores the background toggle. The colour and radius controls are visible only while
        // the background is on, and the preview card takes the stored colour or becomes
        // transparent.
        if (sharedPreferences.getBoolean("BgColor", false)) {
            background_check.setChecked(true);
            BackgroundTxt.setVisibility(View.VISIBLE);
            TouchBgSeekBar.setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(sharedPreferences.getInt("mAssistiveTouchBgColor", Color.BLACK));

            radiusTxt.setVisibility(View.VISIBLE);
            radiusSeekBar.setVisibility(View.VISIBLE);

        } else {
            background_check.setChecked(false);
            BackgroundTxt.setVisibility(View.GONE);
            TouchBgSeekBar.setVisibility(View.GONE);
            cardView.setCardBackgroundColor(Color.TRANSPARENT);

            radiusTxt.setVisibility(View.GONE);
            radiusSeekBar.setVisibility(View.GONE);

        }

        // Applies the same visibility rule when the box is toggled and stores "BgColor" at once.
        // Turning it back on shows the stored colour, not one picked but not saved. For example,
        // after saving black and then picking red, toggling off and on shows black in the preview
        // while the bar still holds red.
        background_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BackgroundTxt.setVisibility(View.VISIBLE);
                    TouchBgSeekBar.setVisibility(View.VISIBLE);
                    cardView.setCardBackgroundColor(sharedPreferences.getInt("mAssistiveTouchBgColor", Color.BLACK));

                    radiusTxt.setVisibility(View.VISIBLE);
                    radiusSeekBar.setVisibility(View.VISIBLE);


                } else {
                    BackgroundTxt.setVisibility(View.GONE);
                    TouchBgSeekBar.setVisibility(View.GONE);
                    cardView.setCardBackgroundColor(Color.TRANSPARENT);
                    radiusTxt.setVisibility(View.GONE);
                    radiusSeekBar.setVisibility(View.GONE);
                }
                editor.putBoolean("BgColor", isChecked);
                editor.apply();
                editor.commit();
            }
        });
        // The preview transparency comes from the float "Alpha" written by the save button, not
        // from the alpha slider's stored progress. The 0.3 default matches that slider's floor.
        cardView.setAlpha(sharedPreferences.getFloat("Alpha", 0.3f));
        // The preview is sized in proportion to the screen: the stored size is scaled by each
        // display dimension over 720, using integer division. For example, size 95 on a 1080 x
        // 2400 display gives 95 * 1080 / 720 = 142 (142.5 truncated) and 95 * 2400 / 720 = 316.
        // This requires AssistiveTouch.windowManager to be non-null whenever this screen opens.
        int cardwidthPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * AssistiveTouch.windowManager.getDefaultDisplay().getWidth() / 720);
        int cardheightPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * AssistiveTouch.windowManager.getDefaultDisplay().getHeight() / 720);
        // The preview is a square sized by the smaller result so it fits the narrower side. With
        // the 142 and 316 from the example above, both sides become 142.
        if (cardwidthPixels < cardheightPixels) {
            cardView.getLayoutParams().height = cardwidthPixels;
            cardView.getLayoutParams().width = cardwidthPixels;
            Utils.log("Pixels", "cardwidthPixels IF " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
        } else {
            cardView.getLayoutParams().height = cardheightPixels;
            cardView.getLayoutParams().width = cardheightPixels;
            Utils.log("Pixels", "cardwidthPixels ELSE " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
        }
        cardView.requestLayout();

        // On API 26 and later the minimum is 60 while the stored size is restored, so a stored
        // value under 60 would be raised to 60 here. The top of the range is 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AssistiveTouchSize.setMin(60);
        }
        AssistiveTouchSize.setMax(200);
        AssistiveTouchSize.setProgress(sharedPreferences.getInt("viewWidth", 95));

        // Restored before the alpha listener exists, so the preview keeps the alpha already set
        // from "Alpha".
        AssistiveTouchAlpha.setProgress(sharedPreferences.getInt("mAssistivePrograessAlpha", 30));

        // The first click copies the pending size in "mAssistivePrograess" into both "viewWidth"
        // and "viewHeight". It then stores the preview's alpha, the carousel icon as a base64 PNG,
        // the bar's colour and the preview's radius. If "mAssistivePrograess" has never been
        // written, 95 is stored as the size.
        setAssistive_parameters_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!save) {
                    Utils.log("mpro", sharedPreferences.getInt("mAssistivePrograess", 95) + "");
                    editor.putInt("viewWidth", sharedPreferences.getInt("mAssistivePrograess", 95));
                    editor.putInt("viewHeight", sharedPreferences.getInt("mAssistivePrograess", 95));
                    editor.apply();
                    editor.commit();

                    editor.putFloat("Alpha", cardView.getAlpha());
                    editor.apply();
                    editor.commit();

                    // Renders the carousel drawable at its intrinsic size, as onCreate does for
                    // the default icon. If the carousel was never moved, this is the resource for
                    // the stored position.
                    Bitmap mBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(mBitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    editor.putString("ViewIcon", encodedImage);
                    editor.apply();
                    editor.commit();

                    editor.putInt("mAssistiveTouchBgColor", TouchBgSeekBar.getColor());

                    editor.apply();
                    editor.commit();
                    // The preview's radius equals the radius slider's progress, e.g. 35, because
                    // the radius listener passes the progress straight to setRadius.
                    editor.putFloat("mRadius", cardView.getRadius());
                    editor.apply();
                    editor.commit();

                    // The live overlay is restyled only when both of AssistiveTouch's static
                    // fields are set. Otherwise this click only changes the stored values.
                    if (AssistiveTouch.AssistiveTouchview != null && AssistiveTouch.windowManager != null) {
                        AssistiveTouch.AssistiveTouchview.setAlpha(cardView.getAlpha());
                        // The static window manager is replaced with this activity's window
                        // service before it is used below for the display size and for
                        // updateViewLayout.
                        AssistiveTouch.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        // Overlay windows must use TYPE_APPLICATION_OVERLAY from API 26; earlier
                        // releases use TYPE_PHONE here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                        } else {
                            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
                        }
                        // The default icon is encoded again only as the getString fallback.
                        // "ViewIcon" was just put above, and apply() updates the in-memory values
                        // at once, so the newly saved icon is the one read back.
                        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_assistive_icon);
                        //Creating bitmap from drawable
                        Bitmap mBitmap2 = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(mBitmap2);
                        mDrawable.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
                        mDrawable.draw(canvas2);

                        //creating byte array from bitmap
                        ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                        mBitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream2);
                        String encodedImage2 = Base64.encodeToString(stream2.toByteArray(), Base64.DEFAULT);

                        ImageView iv = AssistiveTouch.AssistiveTouchview.findViewById(R.id.iv);
                        String string = sharedPreferences.getString("ViewIcon", encodedImage2);
                        byte[] b = Base64.decode(string, Base64.DEFAULT);
                        Bitmap bmp1 = BitmapFactory.decodeByteArray(b, 0, b.length);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bmp1);
                        iv.setImageDrawable(bitmapDrawable);
                        iv.requestLayout();
                        Utils.log("BgColor", sharedPreferences.getBoolean("BgColor", false) + "");
                        CardView img_bg = AssistiveTouch.AssistiveTouchview.findViewById(R.id.img_bg);
                        // Same sizing rule as the preview, using the "viewWidth" value just saved.
                        // The overlay's background card becomes the same square the preview shows
                        // for that size.
                        int cardwidthPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * AssistiveTouch.windowManager.getDefaultDisplay().getWidth() / 720);
                        int cardheightPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * AssistiveTouch.windowManager.getDefaultDisplay().getHeight() / 720);
                        if (cardwidthPixels < cardheightPixels) {
                            img_bg.getLayoutParams().height = cardwidthPixels;
                            img_bg.getLayoutParams().width = cardwidthPixels;
                            Utils.log("Pixels", "cardwidthPixels IF " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
                        } else {
                            img_bg.getLayoutParams().height = cardheightPixels;
                            img_bg.getLayoutParams().width = cardheightPixels;
                            Utils.log("Pixels", "cardwidthPixels ELSE " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);

                        }
                        // With the background on, the overlay card gets the saved radius and
                        // colour. With it off, only the colour is cleared to transparent and the
                        // card keeps whatever radius it had.
                        if (sharedPreferences.getBoolean("BgColor", false)) {
                            // The 0.4 fallback applies only if "mRadius" was never written, which
                            // cannot happen here because it was put just above.
                            img_bg.setRadius(sharedPreferences.getFloat("mRadius", 0.4f));
                            img_bg.setCardBackgroundColor(sharedPreferences.getInt("mAssistiveTouchBgColor", Color.BLACK));
                        } else {
                            img_bg.setCardBackgroundColor(Color.TRANSPARENT);
                        }
                        img_bg.requestLayout();

                        // New params for the overlay window. It wraps its content, does not take
                        // key focus (so key input keeps going to the window behind), and uses a
                        // translucent format so its alpha shows through.
                        WindowManager.LayoutParams newParams = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                LAYOUT_FLAG,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                PixelFormat.TRANSLUCENT);
                        // With START | TOP gravity, x and y are offsets from the top-left corner
                        // of the screen. The stored "Left" and "Top" values, 0 when unset, place
                        // the overlay.
                        newParams.gravity = Gravity.START | Gravity.TOP;
                        newParams.x = sharedPreferences.getInt("Left", 0);
                        newParams.y = sharedPreferences.getInt("Top", 0);
                        AssistiveTouch.windowManager.updateViewLayout(AssistiveTouch.AssistiveTouchview, newParams);
                    }

                    // Set before the check below, so the same click that saves also leaves through
                    // onBackPressed. That shows the ad if one is loaded and finishes the activity.
                    save = true;
                }
                if (save) {
                    onBackPressed();
                }
            }
        });
        // Animation speed is stored as 1 for slow, 2 for normal and 3 for fast. Each button
        // highlights itself, resets the other two and stores its number at once. The JELLY_BEAN
        // check is there because View.setBackground needs API 16.
        SlowAnimationLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SlowAnimationLay.setBackground(getResources().getDrawable(R.drawable.selected_anime_button_view));
                    SlowAnimationTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    NormalAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                    NormalAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                    FastAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                    FastAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                }
                editor.putInt("AnimationSpeed", 1);
                editor.apply();
                editor.commit();

            }
        });
        // Same pattern as the slow button, storing 2.
        NormalAnimationLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SlowAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                    SlowAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                    NormalAnimationLay.setBackground(getResources().getDrawable(R.drawable.selected_anime_button_view));
                    NormalAnimationTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    FastAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                    FastAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                }
                editor.putInt("AnimationSpeed", 2);
                editor.apply();
                editor.commit();
            }
        });
        // Same pattern again, storing 3.
        FastAnimationLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SlowAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                    SlowAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                    NormalAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                    NormalAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                    FastAnimationLay.setBackground(getResources().getDrawable(R.drawable.selected_anime_button_view));
                    FastAnimationTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                editor.putInt("AnimationSpeed", 3);
                editor.apply();
                editor.commit();

            }
        });

        // Restores the highlight for the stored speed, normal (2) when none is saved. Any other
        // number leaves all three buttons with their layout backgrounds.
        if (sharedPreferences.getInt("AnimationSpeed", 2) == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SlowAnimationLay.setBackground(getResources().getDrawable(R.drawable.selected_anime_button_view));
                SlowAnimationTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                NormalAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                NormalAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                FastAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                FastAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
            }
        } else if (sharedPreferences.getInt("AnimationSpeed", 2) == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SlowAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                SlowAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                NormalAnimationLay.setBackground(getResources().getDrawable(R.drawable.selected_anime_button_view));
                NormalAnimationTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                FastAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                FastAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
            }
        } else if (sharedPreferences.getInt("AnimationSpeed", 2) == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SlowAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                SlowAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                NormalAnimationLay.setBackground(getResources().getDrawable(R.drawable.anime_change_button_view));
                NormalAnimationTxt.setTextColor(getResources().getColor(R.color.DisplaySettingAnimationTxt));
                FastAnimationLay.setBackground(getResources().getDrawable(R.drawable.selected_anime_button_view));
                FastAnimationTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }

        // Restores the size again, then on API 26 and later lowers the minimum to 0. The slider
        // can then be dragged below 60, and the listener below does the clamping instead of the
        // slider.
        AssistiveTouchSize.setProgress(sharedPreferences.getInt("viewWidth", 95));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AssistiveTouchSize.setMin(0);
        }
        // Sizes the preview to the slider value with the same screen-relative rule as onCreate and
        // stores that value as the pending size. It reaches "viewWidth" only when the save button
        // is pressed.
        AssistiveTouchSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            WindowManager.LayoutParams newParams;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Utils.log("mprogress", progress + "");

                // When the slider is clamped to 60, the preview is sized as 60, and 60 is what is
                // written to "mAssistivePrograess" at the end.
                if (progress <= 60) {
                    // Sizes below 60 are clamped to 60
                    AssistiveTouchSize.setProgress(60);

                    // With 60 on a 1080 x 2400 display, 60 * 1080 / 720 = 90 and 60 * 2400 / 720 =
                    // 200, so the preview becomes a 90 pixel square.
                    int cardwidthPixels = Math.round(60 * AssistiveTouch.windowManager.getDefaultDisplay().getWidth() / 720);
                    int cardheightPixels = Math.round(60 * AssistiveTouch.windowManager.getDefaultDisplay().getHeight() / 720);
                    if (cardwidthPixels < cardheightPixels) {
                        cardView.getLayoutParams().height = cardwidthPixels;
                        cardView.getLayoutParams().width = cardwidthPixels;
                        Utils.log("Pixels", "cardwidthPixels IF " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
                    } else {
                        cardView.getLayoutParams().height = cardheightPixels;
                        cardView.getLayoutParams().width = cardheightPixels;
                        Utils.log("Pixels", "cardwidthPixels ELSE " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
                    }
                    cardView.requestLayout();
                } else {
                    // For example, progress 150 on a 1080 x 2400 display gives 150 * 1080 / 720 =
                    // 225 and 150 * 2400 / 720 = 500, so the preview is a 225 pixel square.
                    int cardwidthPixels = Math.round(progress * AssistiveTouch.windowManager.getDefaultDisplay().getWidth() / 720);
                    int cardheightPixels = Math.round(progress * AssistiveTouch.windowManager.getDefaultDisplay().getHeight() / 720);
                    if (cardwidthPixels < cardheightPixels) {
                        cardView.getLayoutParams().height = cardwidthPixels;
                        cardView.getLayoutParams().width = cardwidthPixels;
                        Utils.log("Pixels", "cardwidthPixels IF " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
                    } else {
                        cardView.getLayoutParams().height = cardheightPixels;
                        cardView.getLayoutParams().width = cardheightPixels;
                        Utils.log("Pixels", "cardwidthPixels ELSE " + cardwidthPixels + " cardheightPixels  " + cardheightPixels);
                    }
                    cardView.requestLayout();
                }

                // setProgress(60) above runs this listener again with 60, and that nested call
                // stores 60. The outer call still holds the lower progress, such as 40, and
                // Math.max keeps it from storing that value afterwards.
                editor.putInt("mAssistivePrograess", Math.max(progress, 60));
                editor.apply();
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Maps the slider to transparency by dividing by 100, so 75 gives 0.75. At 30 or below,
        // the preview is held at 0.3 and the slider is pushed back to 30. In this screen the
        // stored progress is read only to restore the slider; the save button stores the preview's
        // alpha as "Alpha".
        AssistiveTouchAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                float mAlpha = (float) progress / 100;
                if (progress <= 30) {
                    cardView.setAlpha(0.3f);
                    AssistiveTouchAlpha.setProgress(30);
                } else {
                    // Only values above the floor update the mAlpha field.
                    DisplaySetting.this.mAlpha = mAlpha;
                    cardView.setAlpha(mAlpha);
                }
                editor.putInt("mAssistivePrograessAlpha", progress);
                editor.apply();
                editor.commit();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The progress is restored before the listener is attached, so the preview is given the
        // same radius here.
        int mRadiusProgress = sharedPreferences.getInt("mRadiusProgress", 20);
        radiusSeekBar.setProgress(mRadiusProgress);
        cardView.setRadius(mRadiusProgress);


        // Passes the progress to setRadius as the preview's corner radius and stores it as
        // "mRadiusProgress", so with the 0 to 50 range set earlier the usable range is 20 to 50.
        // At 20 or below, the slider is pushed back to 20, which runs this listener again with 20.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Utils.log("radiusSeekBar",progress+"");
                if (progress <= 20) {
                    // Radius below 20 is clamped to 20
                    radiusSeekBar.setProgress(20);
                    cardView.setRadius(20);
                    editor.putInt("mRadiusProgress", 20);
                    editor.apply();
                    editor.commit();

                } else {
                    // For example, progress 35 gives a radius of 35, which the save button later
                    // copies from the preview into "mRadius".
                    cardView.setRadius(progress);
                    editor.putInt("mRadiusProgress", progress);
                    editor.apply();
                    editor.commit();


                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The toolbar's home item goes through onBackPressed, so leaving this way also shows a loaded
     * ad and finishes.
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
     * Requests an interstitial for the ad unit id in the full_id string resource. Loading is
     * asynchronous, and the callbacks set mInterstitialAd to the ad or back to null; that field is
     * all showInterstitialAd checks.
     */
    void loadInterstitialAd() {
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.full_id), adRequestInterstitial,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Log tag for the ad callbacks. As an instance field initializer, it is set when the activity
     * is constructed, before any method here runs.
     */
    String TAG = "adsLog";

    /**
     * Shows the ad only if one finished loading; otherwise it just logs. Only one load is
     * requested per onCreate, so once the reference is cleared, later calls in the same activity
     * only log.
     */
    void showInterstitialAd() {
        if (mInterstitialAd != null) {

            mInterstitialAd.show(this);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Drop the reference so the same ad is not shown twice
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The common exit for the save button, the toolbar home item and the system back action. The
     * ad is shown if loaded, and finish() is called right away rather than after the ad is
     * dismissed.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        finish();
    }
}
