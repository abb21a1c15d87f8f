package com.telrozo.core.ui.news;

/**
 * The tweets tab: Room news rows of tab type 5, written by NewsTweetsSyncService.
 */
public class NewsTweetsViewModel extends BaseNewsViewModel {

    public NewsTweetsViewModel() {
        tabType = 5;
    }
}
