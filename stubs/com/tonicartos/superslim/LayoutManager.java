// Stand-in for SuperSLiM, which no registry serves: sections are laid out one after another in a vertical list.
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out top to bottom in adapter order, so every section header comes first and its items
 * follow it. Each child gets {@link LayoutParams}, which record the section (its first position)
 * and the section layout; the callers only use linear sections, so this is a vertical list.
 */
public class LayoutManager extends LinearLayoutManager {

    static final int SECTION_MANAGER_LINEAR = 1;

    private boolean autoMeasure = true;

    public LayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void setAutoMeasureEnabled(boolean enabled) {
        autoMeasure = enabled;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return LayoutParams.from(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /**
     * Child layout params: the adapter position of the child's section start and the section
     * layout kind.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private int firstPosition = -1;
        private int slm = SECTION_MANAGER_LINEAR;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * Params for a child from whatever params it has now, keeping its size, margins and, when
         * they are already section params, its section settings.
         */
        public static LayoutParams from(ViewGroup.LayoutParams other) {
            LayoutParams lp;
            if (other == null) {
                lp = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            } else if (other instanceof ViewGroup.MarginLayoutParams) {
                lp = new LayoutParams((ViewGroup.MarginLayoutParams) other);
            } else {
                lp = new LayoutParams(other);
            }
            if (other instanceof LayoutParams) {
                lp.copySectionFrom((LayoutParams) other);
            }
            return lp;
        }

        void copySectionFrom(LayoutParams other) {
            firstPosition = other.firstPosition;
            slm = other.slm;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }

        public void setSlm(int slm) {
            this.slm = slm;
        }
    }
}
