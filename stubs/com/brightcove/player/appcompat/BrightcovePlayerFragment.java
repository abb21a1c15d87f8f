// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.appcompat;

import androidx.fragment.app.Fragment;

import com.brightcove.player.view.BaseVideoView;

/**
 * Base fragment of a Brightcove player page. Subclasses assign {@link #baseVideoView} in their
 * onCreateView before calling through; the lifecycle calls they forward need nothing extra here.
 */
public class BrightcovePlayerFragment extends Fragment {

    protected BaseVideoView baseVideoView;

    public BaseVideoView getBaseVideoView() {
        return baseVideoView;
    }
}
