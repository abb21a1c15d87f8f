package com.telrozo.core.ui.news;

/**
 * The latest news tab: Room news rows of tab type 0.
 */
public class NewsViewModel extends BaseNewsViewModel {

    public NewsViewModel() {
        tabType = 0;
    }
}
