/*
 * Turns child clipping on or off for a view and every ancestor, then puts the old values back. The
 * saved list runs from the starting view up to the root. Restoring consumes it front to back along
 * the same path, so both calls need the same view and an unchanged hierarchy.
 */
package com.telrozo.core.ui.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class TransitionUtils
{
    /**
     * Sets the child clipping of the given view and all of its ancestors and returns
     * their previous clipping states, to be handed to restoreAncestralClipping later.
     */
    public static List<Boolean> setAncestralClipping(View view, boolean clipState)
    {
        return setAncestralClipping(view, clipState, new ArrayList<>());
    }

    private static List<Boolean> setAncestralClipping(View view, boolean clipState, List<Boolean> clipStateList)
    {
        if (view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) view;
            // Only ViewGroups add an entry: for a TextView in a FrameLayout whose parent is a root
            // LinearLayout, the list holds the FrameLayout's value, then the LinearLayout's.
            clipStateList.add(viewGroup.getClipChildren());
            viewGroup.setClipChildren(clipState);
        }
        ViewParent parent = view.getParent();
        if ( parent != null && parent instanceof ViewGroup)
        {
            setAncestralClipping((ViewGroup)parent, clipState, clipStateList);
        }

        return clipStateList;
    }

    public static void restoreAncestralClipping(View view, List<Boolean> clipStates)
    {
        if ( view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup)view;
            // remove(0) empties the list as the walk climbs; a taller hierarchy than at save time
            // throws IndexOutOfBoundsException.
            viewGroup.setClipChildren(clipStates.remove(0));
        }

        ViewParent parent = view.getParent();
        if ( parent != null && parent instanceof ViewGroup)
        {
            restoreAncestralClipping((ViewGroup)parent, clipStates);
        }
    }
}
