/*
 * Holds one match slip: display strings such as title, colour and image, three sets of odds (left,
 * draw, right) each with a title and a URL, a numeric match id, an optional OddsUrl with a second
 * set of three URLs, and an optional Restriction describing regions. The JSON mapper fills these
 * through the setters, one key at a time, and reads them back through the getters. A slip can be
 * passed as an Android Parcel, through writeToParcel and the Parcel constructor that CREATOR
 * calls. It can also be Java-serialized, and the nested types are Serializable as well.
 */
package com.telrozo.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OddsMatchSlip implements Parcelable, Serializable {
    private String after;
    private String title;
    private String type;
    private long matchID;
    private String tracking;
    private String color;
    private String image;
    /**
     * Filled from the JSON key "restrictions". It is neither written to nor read from a Parcel, so
     * a slip rebuilt from a Parcel has this field null.
     */
    private Restriction restrictionRegions;
    private String drawOddsTitle;
    private String drawOdds;
    private String drawOddsURL;
    private String rightOdds;
    private String rightOddsTitle;
    private String rightOddsURL;
    private String leftOddsTitle;
    private String leftOdds;
    private String leftOddsURL;
    /**
     * Filled from the JSON key "imageURL" and kept separately from image.
     */
    private String imageUrl;
    /**
     * Filled from the JSON key "android". Unlike the other fields it is public, so code can assign
     * it without going through setOddsUrl.
     */
    public OddsUrl oddsUrl;

    /**
     * Leaves every reference field null and matchID 0; the JSON mapper starts from this state and
     * fills only the keys present.
     */
    public OddsMatchSlip() {
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getMatchID() {
        return matchID;
    }

    public void setMatchID(long matchID) {
        this.matchID = matchID;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Restriction getRestrictionRegions() {
        return restrictionRegions;
    }

    public void setRestrictionRegions(Restriction restrictionRegions) {
        this.restrictionRegions = restrictionRegions;
    }

    public String getDrawOddsTitle() {
        return drawOddsTitle;
    }

    public void setDrawOddsTitle(String drawOddsTitle) {
        this.drawOddsTitle = drawOddsTitle;
    }

    public String getDrawOdds() {
        return drawOdds;
    }

    public void setDrawOdds(String drawOdds) {
        this.drawOdds = drawOdds;
    }

    public String getDrawOddsURL() {
        return drawOddsURL;
    }

    public void setDrawOddsURL(String drawOddsURL) {
        this.drawOddsURL = drawOddsURL;
    }

    public String getRightOdds() {
        return rightOdds;
    }

    public void setRightOdds(String rightOdds) {
        this.rightOdds = rightOdds;
    }

    public String getRightOddsTitle() {
        return rightOddsTitle;
    }

    public void setRightOddsTitle(String rightOddsTitle) {
        this.rightOddsTitle = rightOddsTitle;
    }

    public String getRightOddsURL() {
        return rightOddsURL;
    }

    public void setRightOddsURL(String rightOddsURL) {
        this.rightOddsURL = rightOddsURL;
    }

    public String getLeftOddsTitle() {
        return leftOddsTitle;
    }

    public void setLeftOddsTitle(String leftOddsTitle) {
        this.leftOddsTitle = leftOddsTitle;
    }

    public String getLeftOdds() {
        return leftOdds;
    }

    public void setLeftOdds(String leftOdds) {
        this.leftOdds = leftOdds;
    }

    public String getLeftOddsURL() {
        return leftOddsURL;
    }

    public void setLeftOddsURL(String leftOddsURL) {
        this.leftOddsURL = leftOddsURL;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public OddsUrl getOddsUrl() {
        return oddsUrl;
    }

    public void setOddsUrl(OddsUrl oddsUrl) {
        this.oddsUrl = oddsUrl;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(after);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeLong(matchID);
        dest.writeString(tracking);
        dest.writeString(color);
        dest.writeString(image);
        dest.writeString(drawOddsTitle);
        dest.writeString(drawOdds);
        dest.writeString(drawOddsURL);
        dest.writeString(rightOdds);
        dest.writeString(rightOddsTitle);
        dest.writeString(rightOddsURL);
        dest.writeString(leftOddsTitle);
        dest.writeString(leftOdds);
        dest.writeString(leftOddsURL);
        dest.writeString(imageUrl);
        // writeParcelable stores the concrete class name before the contents and also accepts
        // null, so a slip without an OddsUrl comes back with oddsUrl null.
        dest.writeParcelable(oddsUrl, flags);
    }

    /**
     * Must read in exactly the order writeToParcel writes: the strings, the long matchID after the
     * third string, and the OddsUrl last.
     */
    protected OddsMatchSlip(Parcel in) {
        after = in.readString();
        title = in.readString();
        type = in.readString();
        matchID = in.readLong();
        tracking = in.readString();
        color = in.readString();
        image = in.readString();
        drawOddsTitle = in.readString();
        drawOdds = in.readString();
        drawOddsURL = in.readString();
        rightOdds = in.readString();
        rightOddsTitle = in.readString();
        rightOddsURL = in.readString();
        leftOddsTitle = in.readString();
        leftOdds = in.readString();
        leftOddsURL = in.readString();
        imageUrl = in.readString();
        // The OddsUrl class loader is passed so that the class name stored by writeParcelable can
        // be resolved back to OddsUrl.
        oddsUrl = in.readParcelable(OddsUrl.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild slips from a Parcel; newArray lets it
     * create typed arrays of them.
     */
    public static final Creator<OddsMatchSlip> CREATOR = new Creator<OddsMatchSlip>() {
        @Override
        public OddsMatchSlip createFromParcel(Parcel source) {
            return new OddsMatchSlip(source);
        }

        @Override
        public OddsMatchSlip[] newArray(int size) {
            return new OddsMatchSlip[size];
        }
    };

    /**
     * Holds a second set of draw, right and left odds URLs, read from the nested "android" JSON
     * object. It is Parcelable on its own so that OddsMatchSlip can embed it with writeParcelable.
     */
    public static class OddsUrl implements Parcelable, Serializable {
        String drawOddsURL;
        String rightOddsURL;
        String leftOddsURL;

        public String getLeftOddsURL() {
            return leftOddsURL;
        }

        public void setLeftOddsURL(String leftOddsURL) {
            this.leftOddsURL = leftOddsURL;
        }

        public String getDrawOddsURL() {
            return drawOddsURL;
        }

        public void setDrawOddsURL(String drawOddsURL) {
            this.drawOddsURL = drawOddsURL;
        }

        public String getRightOddsURL() {
            return rightOddsURL;
        }

        public void setRightOddsURL(String rightOddsURL) {
            this.rightOddsURL = rightOddsURL;
        }

        public OddsUrl() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(drawOddsURL);
            parcel.writeString(rightOddsURL);
            parcel.writeString(leftOddsURL);
        }

        protected OddsUrl(Parcel parcel) {
            this.drawOddsURL = parcel.readString();
            this.rightOddsURL = parcel.readString();
            this.leftOddsURL = parcel.readString();
        }

        public static final Creator<OddsUrl> CREATOR = new Creator<OddsUrl>() {
            @Override
            public OddsUrl createFromParcel(Parcel parcel) {
                return new OddsUrl(parcel);
            }

            @Override
            public OddsUrl[] newArray(int i) {
                return new OddsUrl[i];
            }
        };
    }

    /**
     * Region restriction read from the "restrictions" JSON object. It is Serializable but not
     * Parcelable, and OddsMatchSlip leaves it out of its Parcel. The type is package-private, so
     * only code in this package, such as its JSON mapper, can name it.
     */
    static class Restriction implements Serializable {
        boolean displayIfRegionUnknown;
        /**
         * Null when the JSON had no array for "regions"; when parsed from an array it is an
         * ArrayList, which is itself Serializable.
         */
        List<String> regions;
        String type;

        public boolean isDisplayIfRegionUnknown() {
            return displayIfRegionUnknown;
        }

        public void setDisplayIfRegionUnknown(boolean displayIfRegionUnknown) {
            this.displayIfRegionUnknown = displayIfRegionUnknown;
        }

        public List<String> getRegions() {
            return regions;
        }

        public void setRegions(List<String> regions) {
            this.regions = regions;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
