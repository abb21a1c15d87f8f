package com.telrozo.core.retrofit;

import com.telrozo.core.data.NewsItem;

import java.util.List;

/**
 * News search result: the matching articles under "articles".
 */
public class NewsFindResponse {

    private List<NewsItem> articles;

    public List<NewsItem> getArticles() {
        return articles;
    }

    public void setArticles(List<NewsItem> articles) {
        this.articles = articles;
    }
}
