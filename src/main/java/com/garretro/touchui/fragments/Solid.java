/*
 * Shows one color slider that picks a solid background color, starting from the stored
 * "AssistiveCenterBackgroundColor". Each color picked is sent to the ColorchangeListener, but only
 * while the stored "getCurrentTab" is 0. The listener comes from the constructor or from the
 * ChangeBackgroundColor host in onAttach. Each time the fragment becomes visible it rebuilds its
 * view.
 */
package com.garretro.touchui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garretro.touchui.R;
import com.garretro.touchui.activities.ChangeBackgroundColor;
import com.garretro.touchui.interfaces.ColorchangeListener;
import com.garretro.touchui.utils.Utils;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class Solid extends Fragment {
    private static final String TAG = "Solid";

    private boolean _hasLoadedOnce= false;

    ColorSeekBar mColorBgSeekBar;
    ColorchangeListener colorchangeListener;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Holds the "getCurrentTab" value read in the color callback.
     */
    int flag;

    public Solid() {}

    /**
     * The color listener is set through this constructor, or taken from ChangeBackgroundColor in
     * onAttach when the system recreates the fragment with the one above.
     */
    public Solid(ColorchangeListener colorchangeListener){
        this.colorchangeListener = colorchangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_solid, container, false);

        sharedPreferences = getActivity().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        mColorBgSeekBar = rootView.findViewById(R.id.colorSlider);
        // With 100 positions, each step moves the slider one hundredth of the way along its color
        // range.
        mColorBgSeekBar.setMaxPosition(100);
        mColorBgSeekBar.setShowAlphaBar(false);
        mColorBgSeekBar.setThumbHeight(25F);
        mColorBgSeekBar.setBarHeight(15);
        // The starting color is the stored background color, or 0xff09a0ee when none is stored.
        mColorBgSeekBar.setColor(sharedPreferences.getInt("AssistiveCenterBackgroundColor",0xff09a0ee));
        mColorBgSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

                Utils.log(TAG,       "===colorPosition:"         + colorBarPosition
                        + "-alphaPosition:"         + alphaBarPosition
                        + "-ColorIndexPosition:"    + mColorBgSeekBar.getColorIndexPosition(color)
                        + "-color:"                 + color + "===");

                // The tab is reread on every callback, so it always reflects the tab stored at
                // that moment; for tab 1 the color is logged but not sent.
                flag = sharedPreferences.getInt("getCurrentTab",0);
                Utils.log("flag",""+flag);
                if (flag == 0){
                    // The first argument is always 0 from this fragment; the chosen color is
                    // passed as the second.
                    colorchangeListener.mchangeColor(0, color);
                }
            }
        });

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Detaching and then reattaching the fragment runs onCreateView again, so the slider is
        // reset to the stored color each time the page is shown.
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            Utils.log("IsRefresh solid","Yes");
        }
    }

    /**
     * When the listener was not passed in, it is taken from the host, which must then be a
     * ChangeBackgroundColor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (colorchangeListener == null)
            colorchangeListener = ((ChangeBackgroundColor) context).colorchangeListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
