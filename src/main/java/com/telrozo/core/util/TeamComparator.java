package com.telrozo.core.util;

import com.telrozo.core.data.Team;

import java.util.Comparator;

/**
 * Orders teams by name, ignoring case.
 */
public class TeamComparator implements Comparator<Team> {

    @Override
    public int compare(Team o1, Team o2) {
        // A null team or null name is treated as equal to anything rather than throwing.
        try {
            return o1.getName().compareToIgnoreCase(o2.getName());
        } catch(Exception e) {
            return 0;
        }
    }
}
