/*
 * Animates a single 1dp white segment so that it appears to draw itself from start to end over
 * 700ms. The constructor builds the path, shifted down by y, and measures its length.
 * startAnimation then drives setPhase from 1 to 0 through a "phase" ObjectAnimator. Each phase
 * step swaps in a dash effect and redraws.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.telrozo.core.util.UIUtils;

public class PathView extends View
{
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float length;
    Path path;
    /**
     * Keeps onDraw from showing the full, undashed line before the animation begins.
     */
    boolean isAnimationStarted = false;

    public PathView(Context context, int y, double startX, double startY, double endX, double endY)
    {
        super(context);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(UIUtils.getPixelsForDip(getContext(), 1));
        paint.setStyle(Paint.Style.STROKE);

        path = new Path();
        path.moveTo((int) startX, (int) (startY + y));
        path.lineTo((int) endX, (int) (endY + y));



        PathMeasure pathMeasure = new PathMeasure(path, false);
        length = pathMeasure.getLength();

    }

    public void startAnimation()
    {
        isAnimationStarted = true;

        // Renders into a hardware layer while the animation runs. The listener restores
        // LAYER_TYPE_NONE when it ends.
        setLayerType(LAYER_TYPE_HARDWARE, paint);

        // The property name "phase" makes the animator call setPhase(float) on each frame.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);

                setLayerType(LAYER_TYPE_NONE, paint);
            }
        });
        animator.setDuration(700);
        animator.start();
    }

    public void setPhase(float phase)
    {
        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//will cause onDraw to be called
    }

    private static PathEffect createPathEffect(float pathLength, float phase, float offset)
    {
        // One dash and one gap, each as long as the whole path. Shifting the pattern by phase *
        // length hides part of it. For length 200, phase 1 shifts 200 and starts in the gap
        // (nothing shows), phase 0.5 shows the first 100px, and phase 0 shows the whole line.
        // Math.max keeps the shift at or above offset.
        return new DashPathEffect(new float[]{pathLength, pathLength},
                                  Math.max(phase * pathLength, offset));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (isAnimationStarted)
        {
            canvas.drawPath(path, paint);
        }
    }
}
