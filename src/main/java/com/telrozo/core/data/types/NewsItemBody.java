/*
 * Groups the kinds of content a news item body can hold, each a small value type that extends
 * VisualStatStyles.BaseFeedItem. Each constructor passes its own
 * FeedItemDisplayFragment.FeedItemType to the base class before it stores its arguments, so the
 * class that is built fixes the type tag. Text and Excerpt carry one string, Poll carries a
 * question and its options, and both video types carry media and region restriction data.
 * BrightcoveVideo can also turn itself into a NewsItem.
 */
package com.telrozo.core.data.types;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import java.util.List;

public class NewsItemBody {

    /**
     * Tagged TEXT, it keeps only the string given to the constructor.
     */
    public static class Text extends VisualStatStyles.BaseFeedItem {
        public Text(String value) {
            super(FeedItemDisplayFragment.FeedItemType.TEXT);
            this.value = value;
        }

        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * Same shape as Text but built with the EXCERPT type.
     */
    public static class Excerpt extends VisualStatStyles.BaseFeedItem {
        public Excerpt(String value) {
            super(FeedItemDisplayFragment.FeedItemType.EXCERPT);
            this.value = value;
        }

        private String value;

        public String getValue() {
            return value;

        }
    }

    /**
     * Stores the poll id, tint colour, title, question, sponsor image and options as given. Only
     * the option list can be replaced afterwards.
     */
    public static class Poll extends VisualStatStyles.BaseFeedItem {
        public Poll(
                    String pollId,
                    String tintColor,
                    String title,
                    String question,
                    String sponsorImage,
                    List<Option> options) {
            super(FeedItemDisplayFragment.FeedItemType.POLL);

            this.pollId = pollId;
            this.tintColor = tintColor;
            this.title = title;
            this.question = question;
            this.sponsorImage = sponsorImage;
            this.options = options;
        }

        private String pollId;
        private String tintColor;
        private String title;
        private String question;
        private String sponsorImage;
        private List<Option> options;

        /**
         * One answer with a label, a count and an id, where only the count can change after
         * construction.
         */
        public static class Option {
            /**
             * The arguments come in the order label, count, id, which differs from the field order
             * below, so callers pass the count before the id.
             */
            public Option(String label, int count, int id) {
                this.label = label;
                this.id = id;
                this.count = count;
            }

            private String label;
            private int id;
            private int count;

            public String getLabel() {
                return label;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Gives count as decimal text, so a count of 12 gives "12".
             */
            public String getCountString() {
                return String.valueOf(count);
            }

            public int getId() {
                return id;
            }
        }

        public String getPollId() {
            return pollId;
        }

        public String getTintColor() {
            return tintColor;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
        }

        public String getSponsorImage() {
            return sponsorImage;
        }

        public List<Option> getOptions() {
            return options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }
    }

    public static class Video extends VisualStatStyles.BaseFeedItem {
        /**
         * isYouTube and prerollAd arrive as Boolean objects and are stored in primitive fields, so
         * a null for either throws NullPointerException on unboxing.
         */
        public Video(Boolean isYouTube,
                     Boolean prerollAd,
                     String imageUrl,
                     String videoUrl,
                     String tagLine,
                     String regionRestrictionType,
                     List<String> restrictionRegion) {
            super(FeedItemDisplayFragment.FeedItemType.VIDEO);
            this.isYouTube = isYouTube;
            this.prerollAd = prerollAd;
            this.imageUrl = imageUrl;
            this.videoUrl = videoUrl;
            this.tagLine = tagLine;
            // The regionRestrictionType and restrictionRegion arguments are stored in
            // restrictionType and restrictionRegions.
            this.restrictionType = regionRestrictionType;
            this.restrictionRegions = restrictionRegion;
        }

        private boolean isYouTube;
        private boolean prerollAd;
        private String restrictionType;
        private List<String> restrictionRegions;
        private String imageUrl;
        private String videoUrl;
        private String tagLine;

        public String getRestrictionType() {
            return restrictionType;
        }

        public List<String> getRestrictionRegions() {
            return restrictionRegions;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTagLine() {
            return tagLine;
        }
    }

    /**
     * A video found by brightcoveId rather than by URL, tagged VIDEO_BRIGHTCOVE.
     */
    public static class BrightcoveVideo extends VisualStatStyles.BaseFeedItem {
        public BrightcoveVideo(
                String brightcoveId,
                String image,
                String tagLine,
                String restrictionType,
                List<String> restrictionRegions
        ) {
            super(FeedItemDisplayFragment.FeedItemType.VIDEO_BRIGHTCOVE);
            this.brightcoveId = brightcoveId;
            this.image = image;
            this.tagLine = tagLine;
            this.restrictionType = restrictionType;
            this.restrictionRegions = restrictionRegions;
        }

        public String getImage() {
            return image;
        }

        public String getTagLine() {
            return tagLine;
        }

        private String image;
        private String brightcoveId;
        private String tagLine;
        private String restrictionType;
        private List<String> restrictionRegions;

        public String getRestrictionType() {
            return restrictionType;
        }

        public List<String> getRestrictionRegions() {
            return restrictionRegions;
        }

        /**
         * Builds a new NewsItem that carries only brightcoveId, set as both its id and its
         * brightcover id, and image as its image URL. The tag line and restrictions are not
         * copied.
         */
        public NewsItem asNewsItem() {
            NewsItem result = new NewsItem();
            result.setId(brightcoveId);
            result.setBrightcoverId(brightcoveId);
            result.setImageUrl(image);
            return result;
        }
    }
}
