package com.telrozo.core.data.response;

import com.telrozo.core.data.NewsItem;

import java.util.List;

/**
 * Version 3 news list feed: a flat array of news items under "c".
 */
public class NewsResponse extends BaseResponse<NewsResponse.NewsFeedContent> {

    public NewsFeedContent content;

    @Override
    public NewsFeedContent getContent() {
        return content;
    }

    public static class NewsFeedContent {

        public NewsFeedContent() {
        }

        /**
         * Null when "items" is absent or not an array.
         */
        List<NewsItem> newsItemsList;

        public List<NewsItem> getNewsItemsList() {
            return newsItemsList;
        }

        public void setNewsItemsList(List<NewsItem> newsItemsList) {
            this.newsItemsList = newsItemsList;
        }
    }
}
