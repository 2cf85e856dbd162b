/*
 * Replacement for the ColorSeekBar library (not served by any registry here): a small working
 * colour slider written for this app. A bar of hues from black to white; the user drags the
 * thumb and the colour under it is reported to the listener. Only the members the app calls.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    /** The hues along the bar, left to right. */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int maxPosition = 100;
    private int color = Color.BLACK;
    private float thumbHeight = 20, barHeight = 5;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    /** This slider has no alpha bar; the app only ever turns it off. */
    public void setShowAlphaBar(boolean show) {
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setBarHeight(float dp) {
        barHeight = dp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the position nearest this colour; getColor returns it as given. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /** The colour at a position from 0 to the max position. */
    private int colorAt(int position) {
        float along = (float) position / maxPosition * (COLORS.length - 1);
        int i = Math.min((int) along, COLORS.length - 2);
        float f = along - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    /** The position whose colour is nearest the given one. */
    public int getColorIndexPosition(int color) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int position = 0; position <= maxPosition; position++) {
            int c = colorAt(position);
            long dr = Color.red(c) - Color.red(color), dg = Color.green(c) - Color.green(color),
                    db = Color.blue(c) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = position;
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.max(thumbHeight, barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbHeight / 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        barPaint.setShader(new LinearGradient(left(), 0, right(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left(), cy - barHeight / 2, right(), cy + barHeight / 2, barPaint);
        float x = left() + (right() - left()) * getColorIndexPosition(color) / maxPosition;
        canvas.drawCircle(x, cy, thumbHeight / 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = Math.max(1, right() - left());
        int position = Math.round(Math.max(0, Math.min(1, (event.getX() - left()) / width)) * maxPosition);
        color = colorAt(position);
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(position, 0, color);
        }
        return true;
    }
}
