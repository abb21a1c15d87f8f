/*
 * Holds a TV guide: string-keyed regions and channels, match lists keyed by region id, and a
 * string-keyed Match dictionary, all filled through setters. Lookups take a region id and fall
 * back to "vic" when it is empty. getMatchesByRegion resolves each broadcast time's channel
 * through the channels map, so channels must be set before it is called. getMatchesMapByRegion
 * caches its result in matchesMap, which nothing here clears.
 */
package com.telrozo.core.data.types;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.telrozo.core.data.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class TVGuideOld {
    private String title;
    private HashMap<String, TVGuideRegion> regions;
    private HashMap<String, TVGuideChannel> channels;
    private HashMap<String, ArrayList<TVGuideMatch>> matches;
    private HashMap<String, Match> matchDict;
    private ArrayMap<Long, TVGuideMatch> matchesMap;

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, TVGuideRegion> getRegions() {
        return regions;
    }

    public void setRegions(HashMap<String, TVGuideRegion> regions) {
        this.regions = regions;
    }

    public HashMap<String, TVGuideChannel> getChannels() {
        return channels;
    }

    public void setChannels(HashMap<String, TVGuideChannel> channels) {
        this.channels = channels;
    }

    public HashMap<String, ArrayList<TVGuideMatch>> getMatches() {
        return matches;
    }

    public void setMatches(HashMap<String, ArrayList<TVGuideMatch>> matches) {
        this.matches = matches;
    }

    public HashMap<String, Match> getMatchDict() {
        return matchDict;
    }

    public void setMatchDict(HashMap<String, Match> matchDict) {
        this.matchDict = matchDict;
    }

    /**
     * Builds an id-to-match map for one region on the first call and caches it. Every later call
     * returns that cached map whatever regionId is passed. If matches is still null, it returns
     * null without caching. A region with no list caches and returns an empty map.
     */
    public ArrayMap<Long, TVGuideMatch> getMatchesMapByRegion(String regionId) {
        if(matches == null)
            return null;

        if(matchesMap != null)
            return matchesMap;

        if(TextUtils.isEmpty(regionId)) {
            regionId = "vic";
        }

        matchesMap = new ArrayMap<>();

        ArrayList<TVGuideMatch> regionMatches = matches.get(regionId);
        if(regionMatches == null)
            return matchesMap;

        for(TVGuideMatch m: regionMatches) {
            matchesMap.put(m.getId(), m);
        }
        return matchesMap;
    }

    /**
     * Builds a fresh list on each call. For each match in the region, it keeps only the broadcast
     * times whose channel type equals typeFilter ignoring case, or every time when typeFilter is
     * "all". It wraps the kept times in a new TVGuideMatch and drops matches left with no times.
     * For example, with filter "free", a match shown on a "FREE" channel and a "pay" channel keeps
     * only the first time.
     */
    public ArrayList<TVGuideMatch> getMatchesByRegion(String regionId, final String typeFilter) {
        if(matches == null)
            return null;

        if(TextUtils.isEmpty(regionId)) {
            regionId = "vic";
        }
        ArrayList<TVGuideMatch> matchesList = new ArrayList<>();

        ArrayList<TVGuideMatch> regionMatches = matches.get(regionId);
        if(regionMatches == null)
            return matchesList;

        for(TVGuideMatch m: regionMatches) {
            ArrayList<TVGuideMatchTime> times = new ArrayList<>();
            for(TVGuideMatchTime t: m.getTimes()) {
                // Every time's channelId must exist in channels and have a non-null type, and
                // typeFilter must be non-null, or this loop throws NullPointerException.
                String type = channels.get(t.getChannelId()).getChannelType();
                if(!typeFilter.equals("all") &&
                        !type.equalsIgnoreCase(typeFilter)) {
                    continue;
                }
                times.add(t);
            }
            if(times.size() > 0) {
                matchesList.add(new TVGuideMatch(m.getId(), times));
            }
        }
        // Sorts matches ascending by the start of their first kept time. That time is first in the
        // list's original order, not necessarily the earliest, and matches starting together
        // compare as equal.
        Collections.sort(matchesList, new Comparator<TVGuideMatch>() {
            @Override
            public int compare(TVGuideMatch a, TVGuideMatch b) {

                ArrayList<TVGuideMatchTime> times1 = a.getTimes();
                ArrayList<TVGuideMatchTime> times2 = b.getTimes();

                long t1 = times1.get(0).getStartTime().getTime();
                long t2 = times2.get(0).getStartTime().getTime();

                if(t1 > t2)
                    return 1;
                else if(t1 < t2)
                    return -1;
                else
                    return 0;
            }
        });
        return matchesList;
    }

    /**
     * Only the "vic" region is checked, so a guide with matches in other regions but none in "vic"
     * reports false.
     */
    public boolean hasMatches(){
        if(matches == null || matches.size() == 0)
            return false;
        ArrayList<TVGuideMatch> m = matches.get("vic");
        if(m != null && m.size() > 0)
            return true;

        return false;
    }
}
