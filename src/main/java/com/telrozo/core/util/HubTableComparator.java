/*
 * Orders hub table rows alphabetically by section title, ignoring case; a null title throws.
 */
package com.telrozo.core.util;

import com.telrozo.core.data.HubTableRow;

import java.util.Comparator;

public class HubTableComparator implements Comparator<HubTableRow>{
	@Override
	public int compare(HubTableRow tr1, HubTableRow tr2) {
		return tr1.getSectionTitle().compareToIgnoreCase(tr2.getSectionTitle());
	}
}
