package com.telrozo.core.data;

/**
 * A section of the stats-cricket ranking feed, kept as JSON in `ranking_feed_content.sections`.
 * No code reads its contents yet, so it maps no fields.
 */
public class RankingSection {
}
