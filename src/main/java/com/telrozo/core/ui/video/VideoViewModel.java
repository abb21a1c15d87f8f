package com.telrozo.core.ui.video;

import com.telrozo.core.ui.news.BaseNewsViewModel;

/**
 * The videos tab: Room news rows of tab type 4, written by the video sync service.
 */
public class VideoViewModel extends BaseNewsViewModel {

    public VideoViewModel() {
        tabType = 4;
    }
}
