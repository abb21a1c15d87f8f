// Stand-in for SuperSLiM, which no registry serves: sections are laid out one after another in a vertical list.
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The grid section layout. Its callers never choose it for a section (they set no section layout
 * and no column count), so their sections stay linear; only its params type is needed.
 */
public class GridSLM {

    public static class LayoutParams extends LayoutManager.LayoutParams {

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
         * Grid params for a child from whatever params it has now, keeping its size, margins and
         * section settings.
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
            if (other instanceof LayoutManager.LayoutParams) {
                lp.copySectionFrom((LayoutManager.LayoutParams) other);
            }
            return lp;
        }
    }
}
