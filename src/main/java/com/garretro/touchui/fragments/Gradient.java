/*
 * Lets the user build a two-color gradient background and shows it in a small preview. The user
 * picks each color with a slider, chooses a linear or radial style, and sets one of four linear
 * directions or a radial size. onCreateView restores the colors, orientation, radius, ratio and
 * type from the "myPreferences" store. After that, each change of color, style, direction, radius
 * or swap goes through applyGradientBackground, which redraws the preview and passes the full
 * gradient state to the GradientColorChangeListener. gradientColor, ortnIs, GradientType and
 * prog_radious are shared by the click handlers, the slider callbacks and the redraw, and the
 * listener must be set before any redraw runs.
 */
package com.garretro.touchui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garretro.touchui.R;
import com.garretro.touchui.activities.ChangeBackgroundColor;
import com.garretro.touchui.interfaces.GradientColorChangeListener;
import com.garretro.touchui.utils.Utils;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class Gradient extends Fragment implements View.OnClickListener {

    ImageView img_flip;
    ImageView firstColor, secondColor;
    SeekBar radialSeekBar;
    ImageView Preview_img;
    ImageView radial_img;

    ImageView down, right, rightDown, leftDown;
    RadioButton linearStyle, radialStyle;

    LinearLayout firstColor_lay, secondColor_lay;
    ColorSeekBar SeekBarFirstColor, SeekBarSecondColor;

    SharedPreferences sharedPreferences;

    /**
     * Stored orientation code: 1 top-bottom, 2 left-right, 3 top-left to bottom-right, 4 top-right
     * to bottom-left.
     */
    int orientationInt;
    /**
     * Radial radius as a percent of the preview width, so 50 gives a radius of half the width.
     */
    private int prog_radious = 50;
    /**
     * Index 0 holds the start color and index 1 the end color; every redraw and every listener
     * call reads both.
     */
    int[] gradientColor = new int[2];
    String GradientType = "LINEAR";      // LINEAR or RADIAL
    String ratioIs = "1:1";

    GradientDrawable.Orientation ortnIs;
    GradientColorChangeListener gradientColorChangeListener;
    /**
     * Holds the four arrow views in the order down, right, right-down, left-down, so that
     * setSelected can tint them in one loop.
     */
    ImageView[] imgArr = new ImageView[4];
    /**
     * Copy of the stored "getCurrentTab" value; only 1 makes onCreateView push the saved gradient
     * to the listener.
     */
    int flag;

    public Gradient() {
    }

    /**
     * The listener set here is kept by onAttach; a fragment created with the empty constructor
     * gets it from the host activity instead.
     */
    public Gradient(GradientColorChangeListener gradientColorChangeListener){
        this.gradientColorChangeListener = gradientColorChangeListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, wires up every control, and only then restores the stored state. For
     * tab 1 it also pushes that state to the listener, so the host shows the saved gradient
     * without user input.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gradient, container, false);

        sharedPreferences = getActivity().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);

        down = rootView.findViewById(R.id.down_arrow);
        right = rootView.findViewById(R.id.right_arrow);
        rightDown = rootView.findViewById(R.id.right_down_arrow);
        leftDown = rootView.findViewById(R.id.left_down_arrow);

        radial_img = rootView.findViewById(R.id.radial_img);
        radialSeekBar = rootView.findViewById(R.id.radial_seekBar);
        linearStyle = rootView.findViewById(R.id.linearStyle);
        radialStyle = rootView.findViewById(R.id.radialStyle);

        firstColor = rootView.findViewById(R.id.firstColor);
        secondColor = rootView.findViewById(R.id.secondColor);
        firstColor_lay = rootView.findViewById(R.id.firstColor_lay);
        secondColor_lay = rootView.findViewById(R.id.secondColor_lay);

        Preview_img = rootView.findViewById(R.id.Preview_img);
        img_flip = rootView.findViewById(R.id.swapColor);

        SeekBarFirstColor = rootView.findViewById(R.id.colorSliderFirstColor);
        SeekBarSecondColor = rootView.findViewById(R.id.colorSliderSecondColor);

        //  adding images to Array

        imgArr[0] = rootView.findViewById(R.id.down_arrow);
        imgArr[1] = rootView.findViewById(R.id.right_arrow);
        imgArr[2] = rootView.findViewById(R.id.right_down_arrow);
        imgArr[3] = rootView.findViewById(R.id.left_down_arrow);
        // The button is checked before its listener is attached, so no callback fires here and
        // nothing is redrawn while gradientColor still holds zeros.
        linearStyle.setChecked(true);
        ortnIs = GradientDrawable.Orientation.TOP_BOTTOM;

        // Each style listener unchecks the other button. That button's own callback then sees
        // isChecked false and does nothing, so only one redraw happens per switch.
        linearStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radialStyle.setChecked(false);
                    GradientType = "LINEAR";

                    down.setVisibility(View.VISIBLE);
                    leftDown.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    rightDown.setVisibility(View.VISIBLE);
                    radial_img.setVisibility(View.GONE);
                    radialSeekBar.setVisibility(View.GONE);

                    applyGradientBackground();
                }
            }
        });

        radialStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linearStyle.setChecked(false);

                    GradientType = "RADIAL";

                    // In radial mode the direction arrows are hidden and the radius slider is
                    // shown; the linear branch above does the reverse.
                    down.setVisibility(View.GONE);
                    leftDown.setVisibility(View.GONE);
                    right.setVisibility(View.GONE);
                    rightDown.setVisibility(View.GONE);

                    radial_img.setVisibility(View.VISIBLE);
                    radialSeekBar.setVisibility(View.VISIBLE);
                    applyGradientBackground();
                }
            }
        });

        firstColor.setOnClickListener(this);
        secondColor.setOnClickListener(this);

        // The slider starts at the stored start color, or black; its listener is attached only
        // after this, so the setColor call cannot reach it.
        SeekBarFirstColor.setBarHeight(5f);
        SeekBarFirstColor.setThumbHeight(20f);
        SeekBarFirstColor.setShowAlphaBar(false);
        SeekBarFirstColor.setColor(sharedPreferences.getInt("GradientStartColor", Color.BLACK));
        // SeekBarFirstColor always edits the first color, gradientColor[0], whatever the gradient
        // type. The callback is ignored below LOLLIPOP.
        SeekBarFirstColor.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    update_gradient_colors(color, "start");
                }
            }
        });

        // Starts hidden because only one color slider shows at a time; the swatch clicks in
        // onClick switch between them.
        SeekBarSecondColor.setVisibility(View.GONE);
        SeekBarSecondColor.setBarHeight(5f);
        SeekBarSecondColor.setThumbHeight(20f);
        SeekBarSecondColor.setShowAlphaBar(false);
        SeekBarSecondColor.setColor(sharedPreferences.getInt("GradientEndColor", Color.WHITE));
        // SeekBarSecondColor always edits the second color, gradientColor[1].
        SeekBarSecondColor.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    update_gradient_colors(color, "end");
                }
            }
        });

        // ortnIs is TOP_BOTTOM at this point, so this always highlights the down arrow.
        setOrientationImageSelection(ortnIs);
        down.setOnClickListener(this);
        right.setOnClickListener(this);
        rightDown.setOnClickListener(this);
        leftDown.setOnClickListener(this);
        img_flip.setOnClickListener(this);


        // Every progress change stores the value and redraws, whether or not the user made it.
        radialSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                prog_radious = progress;
                applyGradientBackground();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Loads the stored colors, black and white by default, and tints the two swatches to
        // match.
        gradientColor[0] = sharedPreferences.getInt("GradientStartColor", Color.BLACK);
        gradientColor[1] = sharedPreferences.getInt("GradientEndColor", Color.WHITE);

        firstColor.setColorFilter(gradientColor[0]);
        secondColor.setColorFilter(gradientColor[1]);

        orientationInt = sharedPreferences.getInt("GradientOrientation", 1);
        prog_radious = sharedPreferences.getInt("prog_radious", 50);
        ratioIs = sharedPreferences.getString("ratioIs", "1:1");
        // Resets to top-bottom so that a stored code outside 1 to 4 still leaves a valid
        // orientation after the mapping below.
        ortnIs = GradientDrawable.Orientation.TOP_BOTTOM;
        // The stored type picks which color slider is shown and the type sent to the listener
        // below. A stored RADIAL also checks the radial button, which sets GradientType.
        String savedGradientType = sharedPreferences.getString("GardiantType", "LINEAR");

        if (orientationInt == 1)
            ortnIs = GradientDrawable.Orientation.TOP_BOTTOM;
        else if (orientationInt == 2)
            ortnIs = GradientDrawable.Orientation.LEFT_RIGHT;
        else if (orientationInt == 3)
            ortnIs = GradientDrawable.Orientation.TL_BR;
        else if (orientationInt == 4)
            ortnIs = GradientDrawable.Orientation.TR_BL;

        // Only tab 1 pushes the gradient here; any other tab value leaves the sliders as set above
        // and sends nothing.
        flag = sharedPreferences.getInt("getCurrentTab",0);
        Utils.log("flag",""+flag);
        if (flag == 1){

            // The linear path shows the first slider and marks the first swatch as selected; the
            // radial path below does the reverse.
            if (savedGradientType.equals("LINEAR")){
                SeekBarFirstColor.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    firstColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_select_color_view));
                    secondColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_color_view));
                }
                SeekBarSecondColor.setVisibility(View.GONE);
                // Sends a fresh array, so later edits to gradientColor do not change what the
                // listener already holds.
                gradientColorChangeListener.setGradientcolor("0", 1, "",ortnIs,new int[]{gradientColor[0], gradientColor[1]}, "LINEAR", prog_radious, ratioIs, "hideVideo", false);
            }
            else if (savedGradientType.equals("RADIAL")){
                SeekBarSecondColor.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    firstColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_color_view));
                    secondColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_select_color_view));
                }
                SeekBarFirstColor.setVisibility(View.GONE);
                // Checking the radial button fires its listener, which sets GradientType to
                // RADIAL, hides the arrows and calls applyGradientBackground. The listener is
                // therefore also told once by that redraw, before the call on the next line.
                radialStyle.setChecked(true);
                gradientColorChangeListener.setGradientcolor("0", 1, "",ortnIs,new int[]{gradientColor[0], gradientColor[1]}, "RADIAL", prog_radious, ratioIs, "hideVideo", false);
            }
        }

        return rootView;
    }

    /**
     * Detaching and then reattaching the fragment makes it build its view again. onCreateView then
     * runs once more and rereads the stored state each time the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            Utils.log("IsRefresh customBg", "Yes");
        }
    }

    /**
     * Builds a fresh drawable from ortnIs and a copy of the two colors. The linear branch draws it
     * into a 70 by 40 dp bitmap and notifies the listener; the radial branch hands off to
     * getBitmap, which does the same after setting the radius.
     */
    private void applyGradientBackground() {

        GradientDrawable gradientDrawableNew = new GradientDrawable(ortnIs, new int[]{gradientColor[0], gradientColor[1]});
        gradientDrawableNew.mutate();

        if (GradientType.equals("LINEAR")) {

            gradientDrawableNew.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            Bitmap bitmap = drawableToBitmap(gradientDrawableNew, Utils.dpToPx(70), Utils.dpToPx(40));

            if (null != bitmap) {
                Preview_img.setImageBitmap(bitmap);
                gradientColorChangeListener.setGradientcolor("0", 1, "",ortnIs,new int[]{gradientColor[0], gradientColor[1]}, GradientType, prog_radious, ratioIs, "hideVideo", false);
            }

        } else {

            // This bitmap is used only for its width and height, because getBitmap draws into a
            // new one made by drawableToBitmap.
            Bitmap bitmap = Bitmap.createBitmap(Utils.dpToPx(70), Utils.dpToPx(40), Bitmap.Config.ARGB_8888);
            if (null != bitmap)
                getBitmap(gradientDrawableNew, bitmap);

        }
    }

    /**
     * When the listener was not passed in, the host must be a ChangeBackgroundColor, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes back through the no-argument constructor.
        if (gradientColorChangeListener == null)
            gradientColorChangeListener = ((ChangeBackgroundColor) context).gradientColorChangeListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Sets the radial type and a radius scaled from the width using integer math. For example, a
     * 210 px width with prog_radious 50 gives 210 * 50 / 100 = 105 px, and progress 0 gives a
     * radius of 0. Multiplying before dividing keeps the percent from rounding down to 0.
     */
    private void getBitmap(GradientDrawable gradientDrawableNew, Bitmap bitmap) {

        gradientDrawableNew.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawableNew.setGradientRadius((bitmap.getWidth() * prog_radious) / 100);
        Preview_img.setImageBitmap(drawableToBitmap(gradientDrawableNew, bitmap.getWidth(), bitmap.getHeight()));
        // Notifies the listener with GradientType, which is RADIAL on this path.
        gradientColorChangeListener.setGradientcolor("0", 1, "",ortnIs,new int[]{gradientColor[0], gradientColor[1]}, GradientType, prog_radious, ratioIs, "hideVideo", false);

    }


    /**
     * Maps the slider name to an end of the gradient: "start" writes gradientColor[0] and "end"
     * writes gradientColor[1]. Any other string changes nothing and does not redraw.
     */
    private void update_gradient_colors(int colorValue, String direction) {
        if (direction.equals("start")) {
            gradientColor[0] = colorValue;

            // The swatch is tinted from the color's hex text. An opaque color such as 0xFF112233
            // becomes "#ff112233", which parses back to the same value.
            firstColor.setColorFilter(Color.parseColor("#" + Integer.toHexString(colorValue)));

            applyGradientBackground();

        } else if (direction.equals("end")) {
            gradientColor[1] = colorValue;

            secondColor.setColorFilter(Color.parseColor("#" + Integer.toHexString(colorValue)));
            applyGradientBackground();

        }

    }

    /**
     * Tints the arrow whose id matches with the accent color and the other three with the font
     * color. An id not in the array leaves all four in the font color. imgArr must have been
     * filled by onCreateView first.
     */
    public void setSelected(int viewId) {
        for (int i = 0; i < imgArr.length; i++) {
            if (imgArr[i].getId() == viewId) {
                imgArr[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            } else {
                imgArr[i].setColorFilter(ContextCompat.getColor(getActivity(), R.color.Assistive_Touch_activity_layout_font_color), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Maps an orientation to its arrow. Any orientation other than the four handled here leaves
     * the current highlight as it is.
     */
    private void setOrientationImageSelection(GradientDrawable.Orientation orientation) {
        if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            setSelected(R.id.down_arrow);
        } else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            setSelected(R.id.right_arrow);
        } else if (orientation == GradientDrawable.Orientation.TL_BR) {
            setSelected(R.id.right_down_arrow);
        } else if (orientation == GradientDrawable.Orientation.TR_BL) {
            setSelected(R.id.left_down_arrow);
        }
    }

    /**
     * Sets the drawable's bounds to the full bitmap so the gradient fills it; the bounds stay
     * changed on the drawable after the call.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Swatch clicks only switch which color slider is shown and do not redraw. Arrow clicks set
     * the orientation, move the highlight and redraw. The swap click exchanges the two colors.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firstColor:
                // Below JELLY_BEAN a swatch click does nothing, because the whole switch sits
                // inside this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SeekBarFirstColor.setVisibility(View.VISIBLE);
                    firstColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_select_color_view));
                    secondColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_color_view));
                    SeekBarSecondColor.setVisibility(View.GONE);
                }
                break;
            case R.id.secondColor:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SeekBarSecondColor.setVisibility(View.VISIBLE);
                    firstColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_color_view));
                    secondColor_lay.setBackground(getContext().getResources().getDrawable(R.drawable.gradient_select_color_view));
                    SeekBarFirstColor.setVisibility(View.GONE);
                }
                break;
            case R.id.right_arrow:
                ortnIs = GradientDrawable.Orientation.LEFT_RIGHT;
                setSelected(R.id.right_arrow);
                applyGradientBackground();
                break;
            case R.id.left_down_arrow:
                ortnIs = GradientDrawable.Orientation.TR_BL;
                setSelected(R.id.left_down_arrow);
                applyGradientBackground();
                break;
            case R.id.right_down_arrow:
                ortnIs = GradientDrawable.Orientation.TL_BR;
                setSelected(R.id.right_down_arrow);
                applyGradientBackground();
                break;
            case R.id.down_arrow:
                ortnIs = GradientDrawable.Orientation.TOP_BOTTOM;
                setSelected(R.id.down_arrow);
                applyGradientBackground();
                break;
            case R.id.swapColor:

                // Exchanges the two colors, so black to white becomes white to black. Only the
                // swatches are retinted; the slider positions stay where they were.
                int temp = gradientColor[0];
                gradientColor[0] = gradientColor[1];
                gradientColor[1] = temp;

                firstColor.setColorFilter(gradientColor[0]);
                secondColor.setColorFilter(gradientColor[1]);

                applyGradientBackground();
                break;
        }
    }
}
