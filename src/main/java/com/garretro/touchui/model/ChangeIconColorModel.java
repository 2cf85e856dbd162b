/*
 * Pairs one slot's ImageView and TextView so code holding it can reach both views through one
 * object.
 */
package com.garretro.touchui.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A menu slot's icon and label, tinted together.
 */
public class ChangeIconColorModel {

    private ImageView imageView;
    private TextView textView;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
