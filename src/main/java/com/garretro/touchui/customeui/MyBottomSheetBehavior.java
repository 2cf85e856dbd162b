/*
 * Subclasses the Material bottom sheet behaviour so it can be declared on a view in a layout and
 * found again from that view. Screens pass an object with two methods, which gets both the state
 * changes and the slide offsets of the sheet through one added callback.
 */
package com.garretro.touchui.customeui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet of Layout_Settings (states 3 expanded, 4 collapsed), with one callback that
 * the screen sets.
 */
public class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Mirrors the library callback's two methods so callers need not extend its abstract class.
     */
    public interface MyBottomSheetCallback {
        void onStateChanged(View bottomSheet, int newState);

        void onSlide(View bottomSheet, float slideOffset);
    }

    /**
     * The context-and-attributes constructor is the one used when the behaviour is named in layout
     * XML.
     */
    public MyBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws ClassCastException if the view's parent is not a CoordinatorLayout or its behaviour
     * is of another type; returns null if it has none.
     */
    public static MyBottomSheetBehavior from(View view) {
        return (MyBottomSheetBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
    }

    /**
     * Each call adds one more callback; earlier ones stay registered.
     */
    public void setAnchorSheetCallback(final MyBottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }
}
