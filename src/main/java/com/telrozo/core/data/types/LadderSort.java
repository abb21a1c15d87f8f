/*
 * Holds a ladder's title and its ordered sections of team ids, and maps list positions onto them
 * for a list with one header row before each section's teams. getTeamIdItem, getRowNumber,
 * hasSeparatorLine and getItemsCount count team rows only. getSectionId, the header indexes and
 * the section title getters also count the header slots. setSortSections and the Parcel
 * constructor cache the header positions, so getHeadersCountBefore and getHeaderIndex need one of
 * them to have run with non-null sections.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class LadderSort implements Parcelable {
    @Json(name = "sortTitle")
    private String title;
    @Json(name = "sections")
    private List<LadderSortSection> sortSections;
    
    /**
     * Lazily cached team total, where 0 means not yet counted, so a ladder with no teams recounts
     * on every call. Only setSortSections resets it, so changes to a section's team list after the
     * first count are not seen.
     */
    private int itemsCount = 0;
    private List<Integer> headerIndexes;

    public LadderSort() {
        // empty constructor
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LadderSortSection> getSortSections() {
        return sortSections;
    }

    public void setSortSections(List<LadderSortSection> sortSections) {
        this.sortSections = sortSections;
        this.itemsCount = 0;
        // Header positions are built here and in the Parcel constructor.
        this.headerIndexes = createHeaderIndexes();
    }

    public int getItemsCount() {
        if(sortSections == null) return 0;
        if(itemsCount == 0) {
            for (LadderSortSection sortSection : this.sortSections) {
                itemsCount += sortSection.getTeamIds().size();
            }
        }
        
        return itemsCount;
    }

    /**
     * Index counts team rows only, without headers.
     */
    public int getTeamIdItem(int itemIndex) {
        if(sortSections == null) return -1;
        
        int pos = 0;
        int previousSum = 0;
        for (LadderSortSection sortSection : sortSections) {
            pos += sortSection.getTeamIds().size();
            // With sizes 3 and 2, index 4 fails 4 < 3, then passes 4 < 5 and returns the second
            // section's id at 4 - 3 = 1. An index of 5 or more returns -1.
            if(itemIndex < pos) return sortSection.getTeamIds().get(itemIndex - previousSum);
            previousSum = pos;
        }
        
        return -1;
    }

    public int getSectionId(int itemIndex) {
        if(sortSections == null) return 0;
        
        int index = 0;
        int pos = 0;
        // Each section spans its team count plus one slot. Sizes 3 and 2 map 0–3 to section 0 and
        // 4–6 to section 1. Later positions fall to the last section, and an empty list yields -1.
        for (LadderSortSection sortSection : sortSections) {
            pos += sortSection.getTeamIds().size();
            pos++;
            if(itemIndex < pos) return index;
            index++;
        }

        return index - 1;
    }

    /**
     * @return list of header position by index
     */
    private List<Integer> createHeaderIndexes() {
        if(sortSections == null) return null;
        this.headerIndexes = new ArrayList<>(sortSections.size());

        int pos = 0;
        int currentItemIndex = 0;
        for (LadderSortSection sortSection : sortSections) {
            // Section i's header sits at i plus the teams in all earlier sections. Sizes 3 and 2
            // give headers 0 and 4, which matches getSectionId's spans, and the list comes out
            // ascending.
            headerIndexes.add(currentItemIndex + pos);
            pos += sortSection.getTeamIds().size();
            currentItemIndex++;
        }

        return headerIndexes;
    }

    /**
     * @return true if position - header
     */
    public boolean isHeader(int position) {
        return headerIndexes != null && headerIndexes.contains(position);
    }

    public int getHeadersCountBefore(int lastVisible) {
        int count = 0;
        // Counts headers strictly before lastVisible. With headers 0 and 4, lastVisible 4 gives 1
        // and lastVisible 5 gives 2.
        for (Integer index : headerIndexes) {
            if(index < lastVisible) count++;
        }
        return count;
    }
    
    public int getHeaderIndex(int position) {
        int previous = 0;
        // Relies on the ascending order and returns the last header at or before position. With
        // headers 0 and 4, position 3 gives 0 and position 6 gives 4.
        for (Integer index : headerIndexes) {
            if(index > position) break;
            previous = index;
        }
        return previous;
    }

    public String getSectionTitle(int position) {
        if(sortSections == null) return "";
        return sortSections.get(getSectionId(position)).getTitle();
    }

    public String getSectionGroupTitle(int position) {
        if(sortSections == null) return "";
        return sortSections.get(getSectionId(position)).getGroupTitle();
    }

    /**
     * Turns a team-only index into a 1-based row within its section. With sizes 3 and 2, index 4
     * gives 4 - 3 + 1 = 2, and an index past the last team gives 1.
     */
    public int getRowNumber(int index) {
        if(sortSections == null) return 0;

        int posCurrent = 0;
        int posPrevious = 0;
        for (LadderSortSection sortSection : sortSections) {
            posCurrent += sortSection.getTeamIds().size();
            if (index < posCurrent) return index - posPrevious + 1;
            posPrevious = posCurrent;
        }

        return 1;
    }

    public boolean hasSeparatorLine(int position) {
        if(sortSections == null) return false;
        
        int posCurrent = 0;
        int posPrevious = 0;
        for (LadderSortSection sortSection : sortSections) {
            posCurrent += sortSection.getTeamIds().size();
            if(position < posCurrent) {
                // The separator is a 1-based row within the section, and 0 means none. With
                // separator 1 in the second of sections sized 3 and 2, position 3 is row 1, so the
                // method returns true.
                return sortSection.getSeparatorIndex() != 0 && sortSection.getSeparatorIndex() == position - posPrevious + 1;
            }
            posPrevious = posCurrent;
        }
        
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only title and sections are written. itemsCount recounts lazily and the Parcel
        // constructor rebuilds headerIndexes. The flag byte keeps a null list apart from an empty
        // one.
        dest.writeString(this.title);
        if (this.sortSections == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.sortSections);
        }
    }

    private LadderSort(Parcel in) {
        this.title = in.readString();
        if (in.readByte() == 0x01) {
            this.sortSections = new ArrayList<LadderSortSection>();
            in.readList(this.sortSections, LadderSortSection.class.getClassLoader());
        } else {
            this.sortSections = null;
        }
        this.headerIndexes = createHeaderIndexes();
    }

    public static final Parcelable.Creator<LadderSort> CREATOR = new Parcelable.Creator<LadderSort>() {
        @Override
        public LadderSort createFromParcel(Parcel source) {
            return new LadderSort(source);
        }

        @Override
        public LadderSort[] newArray(int size) {
            return new LadderSort[size];
        }
    };
}
