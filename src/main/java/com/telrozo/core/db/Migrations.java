/*
 * Room Migration steps that move the app's SQLite schema from version 1 to version 10. Each step
 * is a public constant whose migrate method runs raw SQL on the open database, keyed by a start
 * and an end version, so steps whose versions meet can be chained in order. For example, a
 * version-4 file passes through 4→5, then 5→6, and so on. Most steps change a table by dropping
 * and recreating it rather than altering it, which discards the rows cached there. The recreated
 * tables must match what Room expects for the entities, or Room refuses to open the database after
 * migrating.
 */
package com.telrozo.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds only static constants, so callers read the fields directly and never need an instance.
 */
public class Migrations {
    /**
     * Step 1→2 empties the six content tables by dropping and recreating them. The three hub
     * tables at the end are only created when absent, so any that already exist keep their rows
     * and their old columns.
     */
    public static final Migration MIGRATIONS_12 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // drop all old tables and create new ones based on new entities defs
            database.execSQL("DROP TABLE IF EXISTS `news`");
            database.execSQL("DROP TABLE IF EXISTS `medias`");
            database.execSQL("DROP TABLE IF EXISTS `onestream_group`");
            // onestream_team and onestream_source get their final shape here, because no later
            // step drops or recreates them.
            database.execSQL("DROP TABLE IF EXISTS `onestream_team`");
            database.execSQL("DROP TABLE IF EXISTS `onestream_source`");
            database.execSQL("DROP TABLE IF EXISTS `teamjson`");
            // The id key is still nullable TEXT at this version, and step 4→5 later makes it NOT
            // NULL. NOT NULL integers such as dateTime must be supplied on every insert, while
            // nullable ones such as media_width may be left empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT, `pollId` TEXT, `viewType` TEXT, `displayType` TEXT, `headline` TEXT, `title` TEXT, `dateTime` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `leadArticle` INTEGER NOT NULL, `imageUrl` TEXT, `teams` TEXT, `abstractText` TEXT, `subHeadline` TEXT, `navTitle` TEXT, `link` TEXT, `article` TEXT, `nativeScrollSpeed` INTEGER NOT NULL, `isYouTube` INTEGER NOT NULL, `imagePlaceholder` TEXT, `newsSourceImage` TEXT, `brightcoverId` TEXT, `featuredHeadline` TEXT, `featuredColor` TEXT, `featuredImage` TEXT, `tintColor` TEXT, `question` TEXT, `pollOptions` TEXT, `bannerList` TEXT, `type` INTEGER NOT NULL, `index` INTEGER NOT NULL, `teamId` TEXT, `advTag` TEXT, `bodyJson` TEXT, `feedIdentifier` TEXT, `sharing_text` TEXT, `sharing_url` TEXT, `sharing_retweetId` TEXT, `media_url` TEXT, `media_type` TEXT, `media_width` INTEGER, `media_height` INTEGER, `media_hasVideo` INTEGER, `media_videoUrl` TEXT, `media_playInline` INTEGER, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `medias` (`id` TEXT, `title` TEXT, `description` TEXT, `image` TEXT, `datetime` TEXT, `type` TEXT, `length` INTEGER NOT NULL, `duration` TEXT, `audioUrl` TEXT, `brightcoveId` TEXT, `newsId` TEXT, PRIMARY KEY(`id`))");
            // Keyed by title rather than id, so two groups with the same title cannot both be
            // stored.
            database.execSQL("CREATE TABLE IF NOT EXISTS `onestream_group` (`title` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`title`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `onestream_team` (`id` INTEGER NOT NULL, `sourceIdList` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `onestream_source` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `groupId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `teamjson` (`teamId` TEXT, `json` TEXT, PRIMARY KEY(`teamId`))");
            // hub screen
            database.execSQL("CREATE TABLE IF NOT EXISTS `hub_featured_matches` (`id` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `matches` TEXT, PRIMARY KEY(`id`))");
            // AUTOINCREMENT makes SQLite assign the id on insert and never reuse the id of a
            // deleted row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `hub_table_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sectionTitle` TEXT, `feedType` TEXT, `feedIdentifier` TEXT, `collectionItemList` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ranking_feed_content` (`id` INTEGER NOT NULL, `playerStats` TEXT, `teamStats` TEXT, `sections` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Step 2→3 only adds a table, so no existing data is touched.
     */
    public static final Migration MIGRATIONS_23 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `featured_series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionTitle` TEXT, `featuredSeries` TEXT, `regularSeries` TEXT)");
        }
    };

    /**
     * Step 3→4 gives news a composite key of id and tabType, so one article id can be cached once
     * per tab, for example under tabType 0 and again under tabType 1. SQLite cannot change a
     * primary key in place, hence the drop and recreate, which loses every cached article.
     */
    public static final Migration MIGRATIONS_34 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The drop must come first: CREATE TABLE IF NOT EXISTS would otherwise find the old
            // news table, leave its columns unchanged, and the new key would never appear.
            database.execSQL("DROP TABLE IF EXISTS `news`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT, `pollId` TEXT, `viewType` TEXT, `displayType` TEXT, `headline` TEXT, `title` TEXT, `dateTime` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `leadArticle` INTEGER NOT NULL, `imageUrl` TEXT, `teams` TEXT, `abstractText` TEXT, `subHeadline` TEXT, `navTitle` TEXT, `link` TEXT, `article` TEXT, `nativeScrollSpeed` INTEGER NOT NULL, `isYouTube` INTEGER NOT NULL, `imagePlaceholder` TEXT, `newsSourceImage` TEXT, `brightcoverId` TEXT, `featuredHeadline` TEXT, `featuredColor` TEXT, `featuredImage` TEXT, `tintColor` TEXT, `question` TEXT, `prerollAd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pollOptions` TEXT, `bannerList` TEXT, `tabType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `index` INTEGER NOT NULL, `teamId` TEXT, `advTag` TEXT, `bodyJson` TEXT, `feedIdentifier` TEXT, `sharing_text` TEXT, `sharing_url` TEXT, `sharing_retweetId` TEXT, `media_url` TEXT, `media_type` TEXT, `media_width` INTEGER, `media_height` INTEGER, `media_hasVideo` INTEGER, `media_videoUrl` TEXT, `media_playInline` INTEGER, PRIMARY KEY(`id`, `tabType`))");
            // news_sections also carries tabType, matching the per-tab split of news.
            database.execSQL("CREATE TABLE IF NOT EXISTS `news_sections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `tabType` INTEGER NOT NULL, `displayItemsJson` TEXT)");
        }
    };

    /**
     * Step 4→5 rebuilds six tables so that their primary key columns become NOT NULL, and all six
     * start empty. IF EXISTS keeps a drop from failing when a table such as collections or
     * featured was never created.
     */
    public static final Migration MIGRATIONS_45 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `collections`");
            database.execSQL("DROP TABLE IF EXISTS `news`");
            database.execSQL("DROP TABLE IF EXISTS `featured`");
            database.execSQL("DROP TABLE IF EXISTS `medias`");
            database.execSQL("DROP TABLE IF EXISTS `onestream_group`");
            database.execSQL("DROP TABLE IF EXISTS `teamjson`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `featuredImage` TEXT, `thumbImage` TEXT, `color` TEXT, `typeTitle` TEXT, `relatedCollectionIdList` TEXT, `mediaIdList` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `pollId` TEXT, `viewType` TEXT, `displayType` TEXT, `headline` TEXT, `title` TEXT, `dateTime` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `leadArticle` INTEGER NOT NULL, `imageUrl` TEXT, `teams` TEXT, `abstractText` TEXT, `subHeadline` TEXT, `navTitle` TEXT, `link` TEXT, `article` TEXT, `nativeScrollSpeed` INTEGER NOT NULL, `isYouTube` INTEGER NOT NULL, `imagePlaceholder` TEXT, `newsSourceImage` TEXT, `brightcoverId` TEXT, `featuredHeadline` TEXT, `featuredColor` TEXT, `featuredImage` TEXT, `tintColor` TEXT, `question` TEXT, `prerollAd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pollOptions` TEXT, `bannerList` TEXT, `tabType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `index` INTEGER NOT NULL, `teamId` TEXT, `advTag` TEXT, `bodyJson` TEXT, `feedIdentifier` TEXT, `sharing_text` TEXT, `sharing_url` TEXT, `sharing_retweetId` TEXT, `media_url` TEXT, `media_type` TEXT, `media_width` INTEGER, `media_height` INTEGER, `media_hasVideo` INTEGER, `media_videoUrl` TEXT, `media_playInline` INTEGER, PRIMARY KEY(`id`, `tabType`))");
            // featured is keyed by title and keeps its media and collection references as TEXT
            // columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `featured` (`title` TEXT NOT NULL, `groupType` TEXT, `mediaIdList` TEXT, `collectionIdList` TEXT, PRIMARY KEY(`title`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `medias` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `datetime` TEXT, `type` TEXT, `length` INTEGER NOT NULL, `duration` TEXT, `audioUrl` TEXT, `brightcoveId` TEXT, `newsId` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `onestream_group` (`title` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`title`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `teamjson` (`teamId` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`teamId`))");
        }
    };

    /**
     * Step 5→6 rebuilds ladder from scratch, discarding any rows it held.
     */
    public static final Migration MIGRATIONS_56 = new Migration( 5, 6 ) {
        @Override
        public void migrate( SupportSQLiteDatabase database ) {
            database.execSQL( "DROP TABLE IF EXISTS `ladder`" );

          // The key names competitionID while the column is competitionId; SQLite matches
          // identifiers without regard to case, so both refer to the same column.
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `ladder` (`competitionId` TEXT NOT NULL, `title` TEXT, `tabList` TEXT, `rowList` TEXT, `legendList` TEXT, `sortList` TEXT, `tabsJson` TEXT, `rowJson` TEXT, `legendJson` TEXT, `sortJson` TEXT, PRIMARY KEY(`competitionID`))" );
        }
    };

    /**
     * Step 6→7 adds the articles column by recreating hub_table_row, which discards its rows.
     */
    public static final Migration MIGRATIONS_67 = new Migration( 6, 7 ) {
        @Override
        public void migrate( SupportSQLiteDatabase database ) {
            database.execSQL( "DROP TABLE IF EXISTS `hub_table_row`" );
            database.execSQL( "CREATE TABLE IF NOT EXISTS `hub_table_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sectionTitle` TEXT, `feedType` TEXT, `feedIdentifier` TEXT, `articles` TEXT, `collectionItemList` TEXT)" );
        }
    };

    /**
     * Step 7→8 adds seriesId and sectionTitle. seriesId is NOT NULL with no default, and SQLite's
     * ALTER TABLE ADD COLUMN rejects such a column, so the table is recreated instead.
     */
    public static final Migration MIGRATIONS_78 = new Migration( 7, 8 ) {
        @Override
        public void migrate( SupportSQLiteDatabase database ) {
            database.execSQL( "DROP TABLE IF EXISTS `hub_featured_matches`" );
            database.execSQL( "CREATE TABLE IF NOT EXISTS `hub_featured_matches` (`id` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `seriesId` INTEGER NOT NULL, `sectionTitle` TEXT, `matches` TEXT, PRIMARY KEY(`id`))" );
        }
    };

    /**
     * Step 8→9 appends the odds_ columns to news. All of them are nullable, so articles without
     * odds data can still be inserted, and, like the other news steps, this clears the cached
     * articles.
     */
    public static final Migration MIGRATIONS_89 = new Migration( 8, 9 ) {
        @Override
        public void migrate( SupportSQLiteDatabase database ) {
            database.execSQL( "DROP TABLE IF EXISTS `news`" );
            database.execSQL( "CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `pollId` TEXT, `viewType` TEXT, `displayType` TEXT, `headline` TEXT, `title` TEXT, `dateTime` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `leadArticle` INTEGER NOT NULL, `imageUrl` TEXT, `teams` TEXT, `abstractText` TEXT, `subHeadline` TEXT, `navTitle` TEXT, `link` TEXT, `article` TEXT, `nativeScrollSpeed` INTEGER NOT NULL, `isYouTube` INTEGER NOT NULL, `imagePlaceholder` TEXT, `newsSourceImage` TEXT, `brightcoverId` TEXT, `featuredHeadline` TEXT, `featuredColor` TEXT, `featuredImage` TEXT, `tintColor` TEXT, `question` TEXT, `prerollAd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pollOptions` TEXT, `bannerList` TEXT, `tabType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `index` INTEGER NOT NULL, `teamId` TEXT, `advTag` TEXT, `bodyJson` TEXT, `feedIdentifier` TEXT, `sharing_text` TEXT, `sharing_url` TEXT, `sharing_retweetId` TEXT, `media_url` TEXT, `media_type` TEXT, `media_width` INTEGER, `media_height` INTEGER, `media_hasVideo` INTEGER, `media_videoUrl` TEXT, `media_playInline` INTEGER, `odds_matchID` INTEGER, `odds_type` TEXT, `odds_color` TEXT, `odds_tracking` TEXT, `odds_image` TEXT, `odds_drawOddsTitle` TEXT, `odds_drawOdds` TEXT, `odds_leftOddsTitle` TEXT, `odds_leftOdds` TEXT, `odds_rightOddsTitle` TEXT, `odds_rightOdds` TEXT, `odds_imageUrl` TEXT, `odds_aleftOddsURL` TEXT, `odds_adrawOddsURL` TEXT, `odds_arightOddsURL` TEXT, PRIMARY KEY(`id`, `tabType`))" );
        }
    };

    /**
     * Step 9→10 adds author_name and author_image in the middle of the column list; their position
     * does not matter because Room compares a table's columns by name.
     */
    public static final Migration MIGRATIONS_910 = new Migration( 9, 10 ) {
        @Override
        public void migrate( SupportSQLiteDatabase database ) {
            database.execSQL( "DROP TABLE IF EXISTS `news`" );
            database.execSQL( "CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `pollId` TEXT, `viewType` TEXT, `displayType` TEXT, `headline` TEXT, `title` TEXT, `dateTime` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `leadArticle` INTEGER NOT NULL, `imageUrl` TEXT, `teams` TEXT, `abstractText` TEXT, `subHeadline` TEXT, `navTitle` TEXT, `link` TEXT, `article` TEXT, `nativeScrollSpeed` INTEGER NOT NULL, `isYouTube` INTEGER NOT NULL, `imagePlaceholder` TEXT, `newsSourceImage` TEXT, `brightcoverId` TEXT, `author_name` TEXT,`author_image` TEXT, `featuredHeadline` TEXT, `featuredColor` TEXT, `featuredImage` TEXT, `tintColor` TEXT, `question` TEXT, `prerollAd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pollOptions` TEXT, `bannerList` TEXT, `tabType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `index` INTEGER NOT NULL, `teamId` TEXT, `advTag` TEXT, `bodyJson` TEXT, `feedIdentifier` TEXT, `sharing_text` TEXT, `sharing_url` TEXT, `sharing_retweetId` TEXT, `media_url` TEXT, `media_type` TEXT, `media_width` INTEGER, `media_height` INTEGER, `media_hasVideo` INTEGER, `media_videoUrl` TEXT, `media_playInline` INTEGER, `odds_matchID` INTEGER, `odds_type` TEXT, `odds_color` TEXT, `odds_tracking` TEXT, `odds_image` TEXT, `odds_drawOddsTitle` TEXT, `odds_drawOdds` TEXT, `odds_leftOddsTitle` TEXT, `odds_leftOdds` TEXT, `odds_rightOddsTitle` TEXT, `odds_rightOdds` TEXT, `odds_imageUrl` TEXT, `odds_aleftOddsURL` TEXT, `odds_adrawOddsURL` TEXT, `odds_arightOddsURL` TEXT, PRIMARY KEY(`id`, `tabType`))" );

        }
    };
}
