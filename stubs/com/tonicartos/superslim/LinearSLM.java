// Stand-in for SuperSLiM, which no registry serves: sections are laid out one after another in a vertical list.
package com.tonicartos.superslim;

/**
 * The linear section layout: items stacked vertically.
 */
public class LinearSLM {

    public static final int ID = LayoutManager.SECTION_MANAGER_LINEAR;
}
