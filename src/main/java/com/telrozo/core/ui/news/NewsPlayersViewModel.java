package com.telrozo.core.ui.news;

/**
 * The players news tab. Its tab type ("999" + team id) is set by the caller through setTabType.
 */
public class NewsPlayersViewModel extends BaseNewsViewModel {
}
