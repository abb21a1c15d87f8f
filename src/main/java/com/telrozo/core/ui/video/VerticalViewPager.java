/*
 * Makes the horizontal ViewPager swipe vertically: each touch event's X and Y are remapped before
 * the superclass sees it, so the inherited horizontal drag handling responds to vertical finger
 * movement. Before any remapping, move events are checked against the Y recorded on the last down
 * event, and a drag whose finger has moved below its start is declined. The nested transformer
 * shifts each page back under the viewport and slides it along Y, fading pages as they leave, so
 * the inherited horizontal scroll shows as vertical motion.
 */
package com.telrozo.core.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class VerticalViewPager extends ViewPager {

    //start position Y
    float initialYValue ;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer is installed at construction so every page gets the vertical placement;
        // false keeps the default drawing order.
        setPageTransformer(false, new DefaultTransformer());
    }

    // Swaps X and Y so the horizontal pager logic handles vertical swipes
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Maps the Y fraction of the height onto the width and the reverse, e.g. on a 1080x1920
        // view a touch at y=960 becomes x=540; the event passed in is changed in place and
        // returned.
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(!isSwipeAllowed(event))
            return false;
        MotionEvent intercepted = swapTouchEvent(event);
        // Swapping a second time restores the original coordinates, because the two scalings
        // cancel out, so child views that still receive this event see it unchanged.
        boolean interceptTouchEvent = super.onInterceptTouchEvent(intercepted);
        swapTouchEvent(event);
        return interceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the same filter used for interception, so a downward drag is neither intercepted
        // nor scrolled.
        if(!isSwipeAllowed(event))
            return false;
        event = swapTouchEvent(event);
        return super.onTouchEvent(event);
    }

    // Blocks moves where the finger travels down from the initial touch position
    private boolean isSwipeAllowed(MotionEvent event) {
        // Any down event resets the reference Y, so each gesture is measured from where it began.
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN){
            initialYValue = event.getY();
            return true;
        }
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            try {
                float diffY = event.getY() - initialYValue;
                // Only a positive diffY blocks the move: starting at y=500, a move to 520 gives 20
                // and is refused, a move to 480 gives -20 and passes, and zero falls through to
                // the final true.
                if (diffY > 0) {
                    return false;
                }else if(diffY < 0){
                    return true;
                }
            } catch (Exception exception) {
                Timber.e(exception);
            }
        }
        return true;
    }

    public class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            View videoImage = view.findViewById(R.id.img_video); // image view
            View brightCoveView = view.findViewById(R.id.brightcove_video_view);

            // position is the page's offset from the current page in whole pages. Pages at -0.8 or
            // beyond are hidden. Pages between -0.8 and 0 fade from 0.2 to full opacity. Pages on
            // the other side use 1.4 minus position, so 0.5 gives 0.9.
            if (position <= -0.8f) {
                view.setAlpha(0);
                view.setVisibility(View.GONE);

            } else if (position <= 0) {
                view.setAlpha(1 + position);
                view.setVisibility(View.VISIBLE);

            } else {
                view.setAlpha(1.4f - position);
                view.setVisibility(View.VISIBLE);
                if(position <= 1) {
                    // For an incoming page up to one page away, img_video is shifted up by as much
                    // as 200 pixels, so it moves at a different rate from its page.
                    videoImage.setTranslationY(-200 * position);
                }
            }
            // Moving the page back by its width times position cancels the pager's horizontal
            // slide. Moving it by its height times position then places it vertically, so a page
            // at position 1 sits one full height below.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(view.getHeight() * position);
        }
    }
}
