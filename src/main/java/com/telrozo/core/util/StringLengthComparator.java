/*
 * Orders news display tags by title length, shorter first, by subtracting the two lengths; titles
 * of equal length compare as equal.
 */
package com.telrozo.core.util;

import com.telrozo.core.data.NewsDisplayTag;

import java.util.Comparator;

public class StringLengthComparator implements Comparator<NewsDisplayTag> {
	@Override
	public int compare(NewsDisplayTag lhs, NewsDisplayTag rhs) {
		
		// Lengths of the two strings
        int len1 = Math.abs( lhs.getTitle().length());
        int len2 = Math.abs(rhs.getTitle().length());

        int returnValue = len1 - len2;
        return returnValue;
	}
	
	
}
