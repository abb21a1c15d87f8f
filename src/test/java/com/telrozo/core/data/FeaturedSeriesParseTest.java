/*
 * Parses a featured-series block with LoganSquare and checks three things: the title and the list
 * of series ids are read, a plain string where regularSeries is expected leaves it null, and an
 * unknown nested "extra" object does not stop parsing.
 */
package com.telrozo.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.Arrays;

import org.junit.Test;

public class FeaturedSeriesParseTest {

    @Test
    public void featuredSeriesBlockOfTheFixtureFeedParses() throws Exception {
        String json = "{\"sectionTitle\":\"Featured\",\"featuredSeries\":[\"12\",\"14\"],"
                + "\"regularSeries\":\"none\",\"extra\":{\"nested\":[1,2]}}";

        FeaturedSeries series = LoganSquare.parse(json, FeaturedSeries.class);

        assertEquals("Featured", series.getSectionTitle());
        assertEquals(Arrays.asList("12", "14"), series.getFeaturedSeries());
        assertNull(series.getRegularSeries());
    }
}
