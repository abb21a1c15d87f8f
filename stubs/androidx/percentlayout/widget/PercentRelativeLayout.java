// Stand-in for androidx.percentlayout, which no registry serves here: a RelativeLayout whose children can take a fraction of its width.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout where a child whose {@link LayoutParams} carry a width percent (a fraction,
 * 0.4f = 40%) is measured that fraction of this layout's width less padding. A negative percent
 * leaves the child's own width.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean knownWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (!(params instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) params;
            PercentLayoutInfo info = lp.getPercentLayoutInfo();
            if (knownWidth && info.widthPercent >= 0) {
                if (!info.widthSaved) {
                    info.savedWidth = lp.width;
                    info.widthSaved = true;
                }
                lp.width = Math.max(0, Math.round(available * info.widthPercent));
            } else if (info.widthSaved) {
                lp.width = info.savedWidth;
                info.widthSaved = false;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof RelativeLayout.LayoutParams) {
            return new LayoutParams((RelativeLayout.LayoutParams) lp);
        }
        if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Relative-layout params plus the child's percent sizes.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams {

        private final PercentLayoutInfo percentLayoutInfo = new PercentLayoutInfo();

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * In this stub the attributes only fill RelativeLayout's params, so widthPercent stays -1
         * when a layout is inflated from XML; the library's PercentRelativeLayout.LayoutParams
         * also reads app:layout_widthPercent and the other percent attributes.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(RelativeLayout.LayoutParams source) {
            super(source);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }

    /**
     * Percent sizes of one child, as fractions of the parent; negative means unset.
     */
    public static class PercentLayoutInfo {

        /**
         * Only a width percent exists here; the library's PercentLayoutHelper.PercentLayoutInfo
         * also holds height, margin and aspect-ratio values.
         */
        public float widthPercent = -1f;

        int savedWidth;
        boolean widthSaved;
    }
}
