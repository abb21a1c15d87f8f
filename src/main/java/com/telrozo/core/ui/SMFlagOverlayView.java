/*
 * Draws two overlay bitmaps over whatever lies behind this view: one moves along both axes and the
 * other only along x at the top edge. Each position advances by its velocity times the
 * milliseconds since the previous animated frame. mTick keeps the view redrawing by invalidating
 * it every 20 ms. Nothing moves unless anim is true and the velocities are non-zero.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import telrozo.cricket.live.R;

public class SMFlagOverlayView extends View {

    /**
     * Created with the looper of the constructing thread, which must be the UI thread because
     * mTick calls invalidate through it.
     */
    Handler mHandler = new Handler();
    boolean anim = false;
    private long mAnimStartTime;
    private float diagonalWindSpeed = 0.00025f;
    private float horizontalWindSpeed = 0.00015f;

    float velocityXDiagonal;
    float velocityYDiagonal;
    float velocityXVertical;

    float overlayPosXDiagonal;
    float overlayPosYDiagonal;
    float overlayPosXVertical;

    /**
     * Static, so each bitmap is decoded once and shared by every instance for the life of the
     * process.
     */
    static Bitmap overlay;
    static Bitmap verticalOverlay;

    public Runnable mTick = new AnimUpdater(this);

    public SMFlagOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (overlay == null) {
            overlay = BitmapFactory.decodeResource(getResources(), R.drawable.overlay_diag);
        }

        if (verticalOverlay == null) {
            verticalOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.overlay_vert);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (anim) {
            long now = System.currentTimeMillis();
            // Movement is velocity × elapsed ms, independent of frame rate. mAnimStartTime is 0
            // until the first animated frame, which therefore moves nothing.
            long frameTime = mAnimStartTime == 0 ? 0 : now - mAnimStartTime;

            mAnimStartTime = now;

            overlayPosXDiagonal += velocityXDiagonal * frameTime;
            overlayPosYDiagonal += velocityYDiagonal * frameTime;

            overlayPosXVertical += velocityXVertical * frameTime;

            // Once the diagonal overlay passes the right edge, it is moved back so that it ends
            // flush with the right and bottom edges. With width 1080 and an overlay 400 wide, x
            // becomes 680.
            if (overlayPosXDiagonal > getMeasuredWidth()) {
                overlayPosXDiagonal = getMeasuredWidth() - overlay.getWidth();
                overlayPosYDiagonal = getMeasuredHeight() - overlay.getHeight();
            }

            if (overlayPosXVertical > getMeasuredWidth()) {
                overlayPosXVertical = getMeasuredWidth() - verticalOverlay.getWidth();
            }

            canvas.drawBitmap(overlay, overlayPosXDiagonal, overlayPosYDiagonal, null);
            canvas.drawBitmap(verticalOverlay, overlayPosXVertical, 0, null);

        } else {
            // Clearing the timestamp means that when anim turns on again, the first frame moves
            // nothing instead of jumping by the whole paused interval.
            mAnimStartTime = 0;
        }
    }

    /**
     * Holds the view through a weak reference so pending posts don't keep it alive.
     */
    private static class AnimUpdater implements Runnable {
        private WeakReference<SMFlagOverlayView> view;

        public AnimUpdater(final SMFlagOverlayView view) {
            this.view = new WeakReference<>(view);
        }

        /**
         * Stops rescheduling itself once the view has been garbage collected. Otherwise it redraws
         * the view and posts itself again 20 ms later.
         */
        @Override
        public void run() {
            if (view.get() != null) {
                view.get().invalidate();
                view.get().mHandler.postDelayed(this, 20);
            }
        }
    }
}
