/*
 * Holds the scores widget payload in content, which getContent returns to code that works through
 * BaseResponse; the match list inside is null until set and is returned by reference, so changes
 * to it alter the held content.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.WidgetMatch;

import java.util.List;

/**
 * Scores widget feed: the widget matches under "c".
 */
public class WidgetResponse extends BaseResponse<WidgetResponse.WidgetFeedContent> {

    public WidgetFeedContent content;

    @Override
    public WidgetFeedContent getContent() {
        return content;
    }

    public static class WidgetFeedContent {

        public WidgetFeedContent() {
        }

        List<WidgetMatch> widgetMatchList;

        public List<WidgetMatch> getWidgetMatchList() {
            return widgetMatchList;
        }

        public void setWidgetMatchList(List<WidgetMatch> widgetMatchList) {
            this.widgetMatchList = widgetMatchList;
        }
    }
}
