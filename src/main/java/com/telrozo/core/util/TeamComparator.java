package com.telrozo.core.util;

import com.telrozo.core.data.Team;

import java.util.Comparator;

/**
 * Orders teams by name, ignoring case.
 */
public class TeamComparator implements Comparator<Team> {

    @Override
    public int compare(Team o1, Team o2) {
        // A null team or null name sorts before any named team rather than throwing.
        try {
            String n1 = o1 == null ? null : o1.getName();
            String n2 = o2 == null ? null : o2.getName();
            if (n1 == null || n2 == null) {
                return n1 == null ? (n2 == null ? 0 : -1) : 1;
            }
            return n1.compareToIgnoreCase(n2);
        } catch(Exception e) {
            return 0;
        }
    }
}
