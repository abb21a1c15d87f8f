package com.telrozo.core.ui.news;

/**
 * The team news tab. Its tab type ("888" + team id) is set by the caller through setTabType.
 */
public class NewsTeamViewModel extends BaseNewsViewModel {
}
