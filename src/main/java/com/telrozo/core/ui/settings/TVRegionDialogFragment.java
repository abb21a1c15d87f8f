/*
 * Lets the user pick a TV guide region. newInstance stores the region list as a parcelable
 * argument. onCreateDialog turns it into names, finds the index whose id matches
 * SMApplicationCore.getTVRegion(), and builds a single-choice AlertDialog. Tapping an entry posts
 * the chosen region on the default EventBus.
 */
package com.telrozo.core.ui.settings;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.types.TVGuideRegion;
import com.telrozo.core.event.TVRegionSelectedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

/**
 * Single-choice list of the TV guide regions, with the current region checked. A tap posts a
 * TVRegionSelectedEvent and closes the dialog.
 */
public class TVRegionDialogFragment extends DialogFragment {

    private static final String ARG_REGIONS = "regions";

    public static TVRegionDialogFragment newInstance(ArrayList<TVGuideRegion> regions) {
        TVRegionDialogFragment fragment = new TVRegionDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_REGIONS, regions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance. Without them, or with a null list,
        // regions.size() throws.
        final ArrayList<TVGuideRegion> regions = getArguments().getParcelableArrayList(ARG_REGIONS);

        String currentRegionId = SMApplicationCore.getTVRegion();
        String[] names = new String[regions.size()];
        // Stays -1 if no id matches, including when the current region is null, and then no entry
        // is checked.
        int checked = -1;
        for (int i = 0; i < regions.size(); i++) {
            names[i] = regions.get(i).getName();
            // Null ids are skipped. Example: ids ["uk", "in"] with current "in" gives checked = 1.
            // If ids repeat, the last match wins.
            if (regions.get(i).getId() != null && regions.get(i).getId().equals(currentRegionId)) {
                checked = i;
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.settings_tv_region)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // which indexes names, which was built in the same order as regions, so it
                    // picks the tapped region.
                    EventBus.getDefault().post(new TVRegionSelectedEvent(regions.get(which)));
                    dismiss();
                })
                .create();
    }
}
