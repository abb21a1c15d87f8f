/*
 * Orders players by first name, then by last name, comparing both without regard to case.
 */
package com.telrozo.core.util;

import com.telrozo.core.data.Player;

import java.util.Comparator;

public class PlayerComparator implements Comparator<Player> {
	
	@Override
	public int compare(Player o1, Player o2) {
		
		// The last name decides only when the first names tie.
		if (o1.getFirstName().compareToIgnoreCase(o2.getFirstName()) == 0) {
            return o1.getLastName().compareToIgnoreCase(o2.getLastName());
        } else {
            return o1.getFirstName().compareToIgnoreCase(o2.getFirstName());
        }

	}

}
