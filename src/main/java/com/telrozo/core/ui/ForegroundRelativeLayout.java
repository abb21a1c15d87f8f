/*
 * Gives a RelativeLayout an android:foreground on devices before M. The constructor loads the
 * drawable, sizing follows onSizeChanged, and the drawable is painted last in draw so it sits
 * above the children. State, hotspot and jump calls are forwarded so a ripple or selector responds
 * to touch. From M onward nothing is loaded, and every override only calls the platform's version.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws its android:foreground drawable (e.g. a ripple) over its children.
 * From Android M every view draws its foreground itself, so this only does it on older versions.
 */
public class ForegroundRelativeLayout extends RelativeLayout {

    private static final int[] ATTRS = {android.R.attr.foreground};

    private Drawable foregroundDrawable;

    public ForegroundRelativeLayout(Context context) {
        this(context, null);
    }

    public ForegroundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only older versions read the attribute, because from M the View itself draws
        // android:foreground and doing it here would paint it twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            foregroundDrawable = a.getDrawable(0);
            a.recycle();
            if (foregroundDrawable != null) {
                // The callback routes the drawable's animation frames to this view, and
                // verifyDrawable below has to recognise the drawable for them to take effect.
                foregroundDrawable.setCallback(this);
                // Without this, a layout with nothing of its own to draw can be rendered through
                // dispatchDraw alone, and the draw override would never run.
                setWillNotDraw(false);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foregroundDrawable != null) {
            // The drawable spans the full view, padding included, from 0,0 to w,h.
            foregroundDrawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after the children so it overlays them.
        if (foregroundDrawable != null) {
            foregroundDrawable.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == foregroundDrawable;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foregroundDrawable != null) {
            // Skips any running state animation, e.g. when the view is reattached.
            foregroundDrawable.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
            // Only stateful drawables need the new state; setting it on others is skipped.
            foregroundDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (foregroundDrawable != null) {
            foregroundDrawable.setHotspot(x, y);
        }
    }
}
