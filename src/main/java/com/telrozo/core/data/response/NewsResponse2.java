/*
 * Holds a parsed news feed: the response carries one NewsFeedContent, which keeps a NewsSection
 * list and a CollectionsWrapper holding six NewsItem lists. The content exposes the wrapper's
 * lists through null-tolerant getters, and setupTabType copies one tab type onto sections and
 * items; it only reaches objects present when it runs, so it belongs after parsing. Reading and
 * writing JSON is done by the three mapper classes, which fill these objects through their
 * setters.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.NewsSection;

import java.util.List;

public class NewsResponse2 extends BaseResponse<NewsResponse2.NewsFeedContent> {

    /**
     * Carries no JSON annotation; the NewsResponse2 mapper binds it to the key "c".
     */
    public NewsFeedContent content;

    @Override
    public NewsFeedContent getContent() {
        return content;
    }


    public static class NewsFeedContent {

        public NewsFeedContent() {
        }

        /**
         * Null when the JSON had no "items" object; each list getter below checks it before
         * delegating.
         */
        CollectionsWrapper collections;

        public CollectionsWrapper getCollections() {
            return collections;
        }

        public void setCollections(CollectionsWrapper collections) {
            this.collections = collections;
        }

        /**
         * Returns null both when the wrapper is missing and when the wrapper has no "news" list,
         * so callers cannot tell the two apart.
         */
        public List<NewsItem> getNewsItemList() {
            return collections!=null ?collections.getNewsItemList(): null;
        }

        public List<NewsItem> getVideoItemList() {
            return collections!=null ?collections.getVideoItemList(): null;
        }

        public List<NewsItem> getAdNativeList() {
            return collections!=null ?collections.getAdNativeList(): null;
        }

        public List<NewsItem> getAdBannerList() {
            return collections!=null ?collections.getAdBannerList(): null;
        }

        public List<NewsItem> getAdMixedList() {
            return collections!=null ?collections.getAdMixedList(): null;
        }


        public List<NewsItem> getPollList() {
            return collections!=null ?collections.getPollList(): null;
        }


        /**
         * Filled from the "sections" array; null when that key is absent or holds a non-array
         * value.
         */
        List<NewsSection> sectionList;

        public List<NewsSection> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<NewsSection> sectionList) {
            this.sectionList = sectionList;
        }

        /**
         * Sets the same value on every NewsSection and on each item in the ad-native, ad-mixed,
         * ad-banner and poll lists, passing over any list that is null; items added after the call
         * are not updated.
         */
        public void setupTabType(int tabType){
            if(getSectionList()!=null){
                for(NewsSection section: getSectionList()){
                    section.setTabType(tabType);
                }
            }
            if(getAdNativeList()!=null){
                for(NewsItem item: getAdNativeList()){
                    item.setTabType(tabType);
                }
            }
            if(getAdMixedList()!=null){
                for(NewsItem item: getAdMixedList()){
                    item.setTabType(tabType);
                }
            }
            if(getAdBannerList()!=null){
                for(NewsItem item: getAdBannerList()){
                    item.setTabType(tabType);
                }
            }
            if(getPollList()!=null){
                for(NewsItem item: getPollList()){
                    item.setTabType(tabType);
                }
            }

        }

    }

    /**
     * Plain holder for the six NewsItem lists under "items"; each field stays null until its key
     * is parsed, and the mapper stores them through these setters.
     */
    public static class CollectionsWrapper {
        List<NewsItem> newsItemList;

        List<NewsItem> videoItemList;

        List<NewsItem> adNativeList;

        List<NewsItem> adMixedList;

        List<NewsItem> adBannerList;

        List<NewsItem> pollList;

        public List<NewsItem> getNewsItemList() {
            return newsItemList;
        }

        public void setNewsItemList(List<NewsItem> newsItemList) {
            this.newsItemList = newsItemList;
        }

        public List<NewsItem> getVideoItemList() {
            return videoItemList;
        }

        public void setVideoItemList(List<NewsItem> videoItemList) {
            this.videoItemList = videoItemList;
        }

        public List<NewsItem> getAdNativeList() {
            return adNativeList;
        }

        public void setAdNativeList(List<NewsItem> adNativeList) {
            this.adNativeList = adNativeList;
        }

        public List<NewsItem> getAdMixedList() {
            return adMixedList;
        }

        public void setAdMixedList(List<NewsItem> adMixedList) {
            this.adMixedList = adMixedList;
        }

        public List<NewsItem> getAdBannerList() {
            return adBannerList;
        }

        public void setAdBannerList(List<NewsItem> adBannerList) {
            this.adBannerList = adBannerList;
        }

        public List<NewsItem> getPollList() {
            return pollList;
        }

        public void setPollList(List<NewsItem> pollList) {
            this.pollList = pollList;
        }
    }


}
