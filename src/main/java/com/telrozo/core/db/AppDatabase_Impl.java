/*
 * Holds the concrete SQLite schema and DAO wiring behind AppDatabase. Room calls createOpenHelper
 * once, and the RoomOpenHelper built there runs createAllTables on a new file, validateMigration
 * after an upgrade, and onOpen each time the file is opened. The thirteen table names appear in
 * four lists that must stay in step: createAllTables, dropAllTables, createInvalidationTracker and
 * clearAllTables. validateMigration spells out the same columns a second time, so a column change
 * means editing both the CREATE statement and the matching TableInfo map. The DAO getters share
 * one lock, the database instance itself, and each caches its implementation in a volatile field.
 * clearAllTables empties the tables inside one transaction and then shrinks the file.
 */
package com.telrozo.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrozo.core.db.dao.CollectionDao;
import com.telrozo.core.db.dao.CollectionDao_Impl;
import com.telrozo.core.db.dao.FeaturedDao;
import com.telrozo.core.db.dao.FeaturedDao_Impl;
import com.telrozo.core.db.dao.HubFeaturedMatchesDao;
import com.telrozo.core.db.dao.HubFeaturedMatchesDao_Impl;
import com.telrozo.core.db.dao.HubTableRowDao;
import com.telrozo.core.db.dao.HubTableRowDao_Impl;
import com.telrozo.core.db.dao.LadderDao;
import com.telrozo.core.db.dao.LadderDao_Impl;
import com.telrozo.core.db.dao.MediaDao;
import com.telrozo.core.db.dao.MediaDao_Impl;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.db.dao.NewsDao_Impl;
import com.telrozo.core.db.dao.NewsSectionDao;
import com.telrozo.core.db.dao.NewsSectionDao_Impl;
import com.telrozo.core.db.dao.OneStreamGroupDao;
import com.telrozo.core.db.dao.OneStreamGroupDao_Impl;
import com.telrozo.core.db.dao.OneStreamSourceDao;
import com.telrozo.core.db.dao.OneStreamSourceDao_Impl;
import com.telrozo.core.db.dao.OneStreamTeamDao;
import com.telrozo.core.db.dao.OneStreamTeamDao_Impl;
import com.telrozo.core.db.dao.RankingFeedContentDao;
import com.telrozo.core.db.dao.RankingFeedContentDao_Impl;
import com.telrozo.core.db.dao.TeamJsonDao;
import com.telrozo.core.db.dao.TeamJsonDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of AppDatabase, schema version 10. createAllTables builds the same tables
 * that Migrations leave behind at version 10, and validateMigration checks every table after a
 * migration against that layout. Each DAO is created on first use and then reused.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO for the medias table, null until getMediaDao first runs. It is volatile so that a
     * thread taking the unsynchronized fast path in the getter sees a fully constructed object
     * that another thread published.
     */
    private volatile MediaDao _mediaDao;

    /**
     * Filled by getRankingFeedContentDao. No shown code sets it back to null, so the same instance
     * serves for the life of this database object, including after clearAllTables.
     */
    private volatile RankingFeedContentDao _rankingFeedContentDao;

    /**
     * Filled by getOneStreamSourceDao, guarded by the same volatile double-checked pattern as
     * every other DAO field here.
     */
    private volatile OneStreamSourceDao _oneStreamSourceDao;

    private volatile OneStreamTeamDao _oneStreamTeamDao;

    private volatile OneStreamGroupDao _oneStreamGroupDao;

    /**
     * Filled by getNewsDao. This DAO is the one that works against the composite-key news table.
     */
    private volatile NewsDao _newsDao;

    /**
     * Filled by geNewsSectionDao. That getter name is the one AppDatabase declares, and this field
     * is read only there.
     */
    private volatile NewsSectionDao _newsSectionDao;

    private volatile TeamJsonDao _teamJsonDao;

    private volatile FeaturedDao _featuredDao;

    private volatile HubTableRowDao _hubTableRowDao;

    private volatile CollectionDao _collectionDao;

    private volatile LadderDao _ladderDao;

    /**
     * Filled by getHubFeaturedMatchesDao. It is the last of the thirteen cached DAOs, one per
     * table.
     */
    private volatile HubFeaturedMatchesDao _hubFeaturedMatchesDao;

    /**
     * Room calls this once while building the database. The helper it returns is what
     * getOpenHelper hands back later, for example in clearAllTables. The helper does not touch the
     * file here; the callback methods below run when the helper is first asked for a readable or
     * writable database.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 10 passed to Delegate is the schema version Room compares with the version stored in
        // the file to choose between onCreate and a migration. The hash string passed twice at the
        // end is the identity hash and the legacy hash. RoomOpenHelper checks both against
        // room_master_table when the file is opened and refuses to open it if neither matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            // Runs only for a file with no schema yet, or after dropAllTables during a destructive
            // rebuild. IF NOT EXISTS makes a second run over an existing table a no-op instead of
            // an error.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The key is the pair (id, tabType), so one article id can be stored once per tab:
                // rows ("a1", 0) and ("a1", 1) coexist, but a second ("a1", 0) collides. The
                // column index is wrapped in backticks because INDEX is an SQL keyword. The
                // prefixed groups author_, sharing_, media_ and odds_ are all nullable, so rows
                // without those parts store NULL there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `pollId` TEXT, `viewType` TEXT, `displayType` TEXT, `headline` TEXT, `title` TEXT, `dateTime` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `leadArticle` INTEGER NOT NULL, `imageUrl` TEXT, `teams` TEXT, `abstractText` TEXT, `subHeadline` TEXT, `navTitle` TEXT, `link` TEXT, `article` TEXT, `nativeScrollSpeed` INTEGER NOT NULL, `isYouTube` INTEGER NOT NULL, `imagePlaceholder` TEXT, `newsSourceImage` TEXT, `brightcoverId` TEXT, `author_name` TEXT, `author_image` TEXT, `featuredHeadline` TEXT, `featuredColor` TEXT, `featuredImage` TEXT, `tintColor` TEXT, `question` TEXT, `prerollAd` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `pollOptions` TEXT, `bannerList` TEXT, `tabType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `index` INTEGER NOT NULL, `teamId` TEXT, `advTag` TEXT, `bodyJson` TEXT, `feedIdentifier` TEXT, `sharing_text` TEXT, `sharing_url` TEXT, `sharing_retweetId` TEXT, `media_url` TEXT, `media_type` TEXT, `media_width` INTEGER, `media_height` INTEGER, `media_hasVideo` INTEGER, `media_videoUrl` TEXT, `media_playInline` INTEGER, `odds_matchID` INTEGER, `odds_type` TEXT, `odds_color` TEXT, `odds_tracking` TEXT, `odds_image` TEXT, `odds_drawOddsTitle` TEXT, `odds_drawOdds` TEXT, `odds_leftOddsTitle` TEXT, `odds_leftOdds` TEXT, `odds_rightOddsTitle` TEXT, `odds_rightOdds` TEXT, `odds_imageUrl` TEXT, `odds_aleftOddsURL` TEXT, `odds_adrawOddsURL` TEXT, `odds_arightOddsURL` TEXT, PRIMARY KEY(`id`, `tabType`))");
                // AUTOINCREMENT makes SQLite keep a per-table counter in sqlite_sequence, so an id
                // that has been handed out is never handed out again, even after its row is
                // deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `news_sections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `tabType` INTEGER NOT NULL, `displayItemsJson` TEXT)");
                // Same AUTOINCREMENT key scheme as news_sections. articles and collectionItemList
                // are plain TEXT, so any list stored there must be turned into a string before it
                // is written.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hub_table_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sectionTitle` TEXT, `feedType` TEXT, `feedIdentifier` TEXT, `articles` TEXT, `collectionItemList` TEXT)");
                // Unlike the two tables above, id is a plain INTEGER key without AUTOINCREMENT, so
                // it comes from the stored data and a repeated id targets the same row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `hub_featured_matches` (`id` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `seriesId` INTEGER NOT NULL, `sectionTitle` TEXT, `matches` TEXT, PRIMARY KEY(`id`))");
                // One row per team, keyed by the NOT NULL text teamId, with the json column
                // nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `teamjson` (`teamId` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`teamId`))");
                // Keyed by an integer id. The three content columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ranking_feed_content` (`id` INTEGER NOT NULL, `playerStats` TEXT, `teamStats` TEXT, `sections` TEXT, PRIMARY KEY(`id`))");
                // relatedCollectionIdList and mediaIdList are TEXT, so they hold ids of
                // collections and medias rows as strings. No foreign key is declared, so SQLite
                // does not check that those ids exist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `featuredImage` TEXT, `thumbImage` TEXT, `color` TEXT, `typeTitle` TEXT, `relatedCollectionIdList` TEXT, `mediaIdList` TEXT, PRIMARY KEY(`id`))");
                // length is INTEGER NOT NULL while duration is nullable TEXT here, the reverse of
                // news, where duration is INTEGER NOT NULL. A shared mapping between the two
                // tables has to respect that difference.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `medias` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `datetime` TEXT, `type` TEXT, `length` INTEGER NOT NULL, `duration` TEXT, `audioUrl` TEXT, `brightcoveId` TEXT, `newsId` TEXT, PRIMARY KEY(`id`))");
                // The title is the primary key, so two featured groups with the same title cannot
                // both be stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `featured` (`title` TEXT NOT NULL, `groupType` TEXT, `mediaIdList` TEXT, `collectionIdList` TEXT, PRIMARY KEY(`title`))");
                // Keyed by competitionId. Each list and its JSON form (tabList and tabsJson,
                // rowList and rowJson, and so on) are separate nullable TEXT columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ladder` (`competitionId` TEXT NOT NULL, `title` TEXT, `tabList` TEXT, `rowList` TEXT, `legendList` TEXT, `sortList` TEXT, `tabsJson` TEXT, `rowJson` TEXT, `legendJson` TEXT, `sortJson` TEXT, PRIMARY KEY(`competitionId`))");
                // The key is title, not id. id is only NOT NULL and is not unique, so two groups
                // may share an id as long as their titles differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `onestream_group` (`title` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`title`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `onestream_team` (`id` INTEGER NOT NULL, `sourceIdList` TEXT, PRIMARY KEY(`id`))");
                // groupId and teamId are NOT NULL integers with no foreign key, so a source can
                // point at a group or team row that does not exist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `onestream_source` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `groupId` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table. It is not in dropAllTables, clearAllTables or the
                // invalidation tracker, so it survives a destructive rebuild and a full clear.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writing to the fixed row id 42 with INSERT OR REPLACE keeps exactly one hash
                // row. Rerunning createAllTables overwrites it rather than adding a second one.
                // The hash must equal the strings given to RoomOpenHelper, or the next open fails
                // the integrity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"58e5490ce59f51264b6aeef39b159fdb\")");
            }

            // Room runs this during a destructive fallback and then runs createAllTables. A table
            // created above but missing here would survive the rebuild with its old columns, so
            // the two lists must match table for table.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `news`");
                _db.execSQL("DROP TABLE IF EXISTS `news_sections`");
                _db.execSQL("DROP TABLE IF EXISTS `hub_table_row`");
                _db.execSQL("DROP TABLE IF EXISTS `hub_featured_matches`");
                _db.execSQL("DROP TABLE IF EXISTS `teamjson`");
                _db.execSQL("DROP TABLE IF EXISTS `ranking_feed_content`");
                _db.execSQL("DROP TABLE IF EXISTS `collections`");
                _db.execSQL("DROP TABLE IF EXISTS `medias`");
                _db.execSQL("DROP TABLE IF EXISTS `featured`");
                _db.execSQL("DROP TABLE IF EXISTS `ladder`");
                _db.execSQL("DROP TABLE IF EXISTS `onestream_group`");
                _db.execSQL("DROP TABLE IF EXISTS `onestream_team`");
                _db.execSQL("DROP TABLE IF EXISTS `onestream_source`");
            }

            // Runs after createAllTables on a newly created file. It forwards to each callback
            // registered on the database builder in registration order. mCallbacks is null when
            // none were added.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be assigned before the invalidation tracker is set up and
                // before user callbacks run, so that code reaching mDatabase through this instance
                // sees the open file.
                mDatabase = _db;
                // Prepares Room's change tracking on this connection. That tracking is what lets
                // observers of the tables named in createInvalidationTracker be told about writes.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called after migrations have run. Each of the thirteen blocks builds the expected
            // layout of one table, reads the real layout from the file and throws on the first
            // difference. Tables after a failing one are never checked, and the error message
            // shows both layouts, which is the fastest way to see which column a migration got
            // wrong.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The map is keyed by column name, so column order in the file does not matter,
                // but every name, type, NOT NULL flag and key position must match. The initial
                // capacity 64 equals the number of columns put into it.
                final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(64);
                // The Column arguments are name, declared type, NOT NULL and position in the
                // primary key. id is key position 1, tabType below is 2, and 0 marks a column
                // outside the key. This mirrors PRIMARY KEY(`id`, `tabType`).
                _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsNews.put("pollId", new TableInfo.Column("pollId", "TEXT", false, 0));
                _columnsNews.put("viewType", new TableInfo.Column("viewType", "TEXT", false, 0));
                _columnsNews.put("displayType", new TableInfo.Column("displayType", "TEXT", false, 0));
                _columnsNews.put("headline", new TableInfo.Column("headline", "TEXT", false, 0));
                _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                // NOT NULL INTEGER in both places. A migration that added this column without NOT
                // NULL would fail the comparison even if every row had a value.
                _columnsNews.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0));
                _columnsNews.put("providerId", new TableInfo.Column("providerId", "INTEGER", true, 0));
                _columnsNews.put("leadArticle", new TableInfo.Column("leadArticle", "INTEGER", true, 0));
                _columnsNews.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
                _columnsNews.put("teams", new TableInfo.Column("teams", "TEXT", false, 0));
                _columnsNews.put("abstractText", new TableInfo.Column("abstractText", "TEXT", false, 0));
                _columnsNews.put("subHeadline", new TableInfo.Column("subHeadline", "TEXT", false, 0));
                _columnsNews.put("navTitle", new TableInfo.Column("navTitle", "TEXT", false, 0));
                _columnsNews.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsNews.put("article", new TableInfo.Column("article", "TEXT", false, 0));
                _columnsNews.put("nativeScrollSpeed", new TableInfo.Column("nativeScrollSpeed", "INTEGER", true, 0));
                _columnsNews.put("isYouTube", new TableInfo.Column("isYouTube", "INTEGER", true, 0));
                _columnsNews.put("imagePlaceholder", new TableInfo.Column("imagePlaceholder", "TEXT", false, 0));
                _columnsNews.put("newsSourceImage", new TableInfo.Column("newsSourceImage", "TEXT", false, 0));
                _columnsNews.put("brightcoverId", new TableInfo.Column("brightcoverId", "TEXT", false, 0));
                _columnsNews.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0));
                _columnsNews.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0));
                _columnsNews.put("featuredHeadline", new TableInfo.Column("featuredHeadline", "TEXT", false, 0));
                _columnsNews.put("featuredColor", new TableInfo.Column("featuredColor", "TEXT", false, 0));
                _columnsNews.put("featuredImage", new TableInfo.Column("featuredImage", "TEXT", false, 0));
                _columnsNews.put("tintColor", new TableInfo.Column("tintColor", "TEXT", false, 0));
                _columnsNews.put("question", new TableInfo.Column("question", "TEXT", false, 0));
                _columnsNews.put("prerollAd", new TableInfo.Column("prerollAd", "INTEGER", true, 0));
                _columnsNews.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsNews.put("pollOptions", new TableInfo.Column("pollOptions", "TEXT", false, 0));
                _columnsNews.put("bannerList", new TableInfo.Column("bannerList", "TEXT", false, 0));
                // Key position 2 makes tabType the second part of the composite key. Swapping the
                // positions of id and tabType here, or in the CREATE statement alone, would make
                // the layouts differ.
                _columnsNews.put("tabType", new TableInfo.Column("tabType", "INTEGER", true, 2));
                _columnsNews.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                // The map key and column name have no backticks. Only SQL text needs the quoting
                // that the keyword index requires.
                _columnsNews.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsNews.put("teamId", new TableInfo.Column("teamId", "TEXT", false, 0));
                _columnsNews.put("advTag", new TableInfo.Column("advTag", "TEXT", false, 0));
                _columnsNews.put("bodyJson", new TableInfo.Column("bodyJson", "TEXT", false, 0));
                _columnsNews.put("feedIdentifier", new TableInfo.Column("feedIdentifier", "TEXT", false, 0));
                _columnsNews.put("sharing_text", new TableInfo.Column("sharing_text", "TEXT", false, 0));
                _columnsNews.put("sharing_url", new TableInfo.Column("sharing_url", "TEXT", false, 0));
                _columnsNews.put("sharing_retweetId", new TableInfo.Column("sharing_retweetId", "TEXT", false, 0));
                _columnsNews.put("media_url", new TableInfo.Column("media_url", "TEXT", false, 0));
                _columnsNews.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
                // Declared INTEGER but not NOT NULL, so the expected flag is false. The media_ and
                // odds_ integers are the nullable INTEGER columns in this table.
                _columnsNews.put("media_width", new TableInfo.Column("media_width", "INTEGER", false, 0));
                _columnsNews.put("media_height", new TableInfo.Column("media_height", "INTEGER", false, 0));
                _columnsNews.put("media_hasVideo", new TableInfo.Column("media_hasVideo", "INTEGER", false, 0));
                _columnsNews.put("media_videoUrl", new TableInfo.Column("media_videoUrl", "TEXT", false, 0));
                _columnsNews.put("media_playInline", new TableInfo.Column("media_playInline", "INTEGER", false, 0));
                _columnsNews.put("odds_matchID", new TableInfo.Column("odds_matchID", "INTEGER", false, 0));
                _columnsNews.put("odds_type", new TableInfo.Column("odds_type", "TEXT", false, 0));
                _columnsNews.put("odds_color", new TableInfo.Column("odds_color", "TEXT", false, 0));
                _columnsNews.put("odds_tracking", new TableInfo.Column("odds_tracking", "TEXT", false, 0));
                _columnsNews.put("odds_image", new TableInfo.Column("odds_image", "TEXT", false, 0));
                _columnsNews.put("odds_drawOddsTitle", new TableInfo.Column("odds_drawOddsTitle", "TEXT", false, 0));
                _columnsNews.put("odds_drawOdds", new TableInfo.Column("odds_drawOdds", "TEXT", false, 0));
                _columnsNews.put("odds_leftOddsTitle", new TableInfo.Column("odds_leftOddsTitle", "TEXT", false, 0));
                _columnsNews.put("odds_leftOdds", new TableInfo.Column("odds_leftOdds", "TEXT", false, 0));
                _columnsNews.put("odds_rightOddsTitle", new TableInfo.Column("odds_rightOddsTitle", "TEXT", false, 0));
                _columnsNews.put("odds_rightOdds", new TableInfo.Column("odds_rightOdds", "TEXT", false, 0));
                _columnsNews.put("odds_imageUrl", new TableInfo.Column("odds_imageUrl", "TEXT", false, 0));
                _columnsNews.put("odds_aleftOddsURL", new TableInfo.Column("odds_aleftOddsURL", "TEXT", false, 0));
                _columnsNews.put("odds_adrawOddsURL", new TableInfo.Column("odds_adrawOddsURL", "TEXT", false, 0));
                _columnsNews.put("odds_arightOddsURL", new TableInfo.Column("odds_arightOddsURL", "TEXT", false, 0));
                // Both sets are empty, so the file must have no foreign keys on news. Adding a
                // foreign key to this table in a migration alone would make the check below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
                final TableInfo _existingNews = TableInfo.read(_db, "news");
                // A mismatch stops the open with an IllegalStateException. Nothing after this
                // point runs, so no later table is checked.
                if (! _infoNews.equals(_existingNews)) {
                    throw new IllegalStateException("Migration didn't properly handle news(com.telrozo.core.data.NewsItem).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // news_sections is checked next with five columns. Its AUTOINCREMENT id still
                // reads back as an INTEGER key at position 1.
                final HashMap<String, TableInfo.Column> _columnsNewsSections = new HashMap<String, TableInfo.Column>(5);
                _columnsNewsSections.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsNewsSections.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNewsSections.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                // Here tabType is NOT NULL but not part of the key, unlike in news.
                _columnsNewsSections.put("tabType", new TableInfo.Column("tabType", "INTEGER", true, 0));
                _columnsNewsSections.put("displayItemsJson", new TableInfo.Column("displayItemsJson", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsSections = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsSections = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsSections = new TableInfo("news_sections", _columnsNewsSections, _foreignKeysNewsSections, _indicesNewsSections);
                final TableInfo _existingNewsSections = TableInfo.read(_db, "news_sections");
                if (! _infoNewsSections.equals(_existingNewsSections)) {
                    throw new IllegalStateException("Migration didn't properly handle news_sections(com.telrozo.core.data.NewsSection).\n"
                            + " Expected:\n" + _infoNewsSections + "\n"
                            + " Found:\n" + _existingNewsSections);
                }
                // Seven nullable-text columns plus the AUTOINCREMENT id, matching the
                // hub_table_row CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsHubTableRow = new HashMap<String, TableInfo.Column>(7);
                _columnsHubTableRow.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHubTableRow.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsHubTableRow.put("sectionTitle", new TableInfo.Column("sectionTitle", "TEXT", false, 0));
                _columnsHubTableRow.put("feedType", new TableInfo.Column("feedType", "TEXT", false, 0));
                _columnsHubTableRow.put("feedIdentifier", new TableInfo.Column("feedIdentifier", "TEXT", false, 0));
                _columnsHubTableRow.put("articles", new TableInfo.Column("articles", "TEXT", false, 0));
                _columnsHubTableRow.put("collectionItemList", new TableInfo.Column("collectionItemList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHubTableRow = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHubTableRow = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHubTableRow = new TableInfo("hub_table_row", _columnsHubTableRow, _foreignKeysHubTableRow, _indicesHubTableRow);
                final TableInfo _existingHubTableRow = TableInfo.read(_db, "hub_table_row");
                if (! _infoHubTableRow.equals(_existingHubTableRow)) {
                    throw new IllegalStateException("Migration didn't properly handle hub_table_row(com.telrozo.core.data.HubTableRow).\n"
                            + " Expected:\n" + _infoHubTableRow + "\n"
                            + " Found:\n" + _existingHubTableRow);
                }
                // seriesId is the only NOT NULL column besides the key in this table.
                final HashMap<String, TableInfo.Column> _columnsHubFeaturedMatches = new HashMap<String, TableInfo.Column>(6);
                _columnsHubFeaturedMatches.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHubFeaturedMatches.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsHubFeaturedMatches.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
                // NOT NULL INTEGER, as in the CREATE statement above.
                _columnsHubFeaturedMatches.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
                _columnsHubFeaturedMatches.put("sectionTitle", new TableInfo.Column("sectionTitle", "TEXT", false, 0));
                _columnsHubFeaturedMatches.put("matches", new TableInfo.Column("matches", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHubFeaturedMatches = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHubFeaturedMatches = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHubFeaturedMatches = new TableInfo("hub_featured_matches", _columnsHubFeaturedMatches, _foreignKeysHubFeaturedMatches, _indicesHubFeaturedMatches);
                final TableInfo _existingHubFeaturedMatches = TableInfo.read(_db, "hub_featured_matches");
                if (! _infoHubFeaturedMatches.equals(_existingHubFeaturedMatches)) {
                    throw new IllegalStateException("Migration didn't properly handle hub_featured_matches(com.telrozo.core.data.HubFeaturedMatches).\n"
                            + " Expected:\n" + _infoHubFeaturedMatches + "\n"
                            + " Found:\n" + _existingHubFeaturedMatches);
                }
                // Two columns, with the text teamId as the sole key column.
                final HashMap<String, TableInfo.Column> _columnsTeamjson = new HashMap<String, TableInfo.Column>(2);
                _columnsTeamjson.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1));
                _columnsTeamjson.put("json", new TableInfo.Column("json", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamjson = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamjson = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamjson = new TableInfo("teamjson", _columnsTeamjson, _foreignKeysTeamjson, _indicesTeamjson);
                final TableInfo _existingTeamjson = TableInfo.read(_db, "teamjson");
                if (! _infoTeamjson.equals(_existingTeamjson)) {
                    throw new IllegalStateException("Migration didn't properly handle teamjson(com.telrozo.core.data.TeamJson).\n"
                            + " Expected:\n" + _infoTeamjson + "\n"
                            + " Found:\n" + _existingTeamjson);
                }
                // Integer key plus three nullable TEXT columns. The class name in the error
                // message is the nested RankingFeedContent type.
                final HashMap<String, TableInfo.Column> _columnsRankingFeedContent = new HashMap<String, TableInfo.Column>(4);
                _columnsRankingFeedContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRankingFeedContent.put("playerStats", new TableInfo.Column("playerStats", "TEXT", false, 0));
                _columnsRankingFeedContent.put("teamStats", new TableInfo.Column("teamStats", "TEXT", false, 0));
                _columnsRankingFeedContent.put("sections", new TableInfo.Column("sections", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRankingFeedContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRankingFeedContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRankingFeedContent = new TableInfo("ranking_feed_content", _columnsRankingFeedContent, _foreignKeysRankingFeedContent, _indicesRankingFeedContent);
                final TableInfo _existingRankingFeedContent = TableInfo.read(_db, "ranking_feed_content");
                if (! _infoRankingFeedContent.equals(_existingRankingFeedContent)) {
                    throw new IllegalStateException("Migration didn't properly handle ranking_feed_content(com.telrozo.core.data.response.RankingResponse.RankingFeedContent).\n"
                            + " Expected:\n" + _infoRankingFeedContent + "\n"
                            + " Found:\n" + _existingRankingFeedContent);
                }
                // Nine columns. Only id is NOT NULL, since a TEXT primary key has to be declared
                // NOT NULL explicitly to match.
                final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(9);
                _columnsCollections.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsCollections.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsCollections.put("featuredImage", new TableInfo.Column("featuredImage", "TEXT", false, 0));
                _columnsCollections.put("thumbImage", new TableInfo.Column("thumbImage", "TEXT", false, 0));
                _columnsCollections.put("color", new TableInfo.Column("color", "TEXT", false, 0));
                _columnsCollections.put("typeTitle", new TableInfo.Column("typeTitle", "TEXT", false, 0));
                _columnsCollections.put("relatedCollectionIdList", new TableInfo.Column("relatedCollectionIdList", "TEXT", false, 0));
                _columnsCollections.put("mediaIdList", new TableInfo.Column("mediaIdList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
                final TableInfo _existingCollections = TableInfo.read(_db, "collections");
                if (! _infoCollections.equals(_existingCollections)) {
                    throw new IllegalStateException("Migration didn't properly handle collections(com.telrozo.core.data.CollectionItem).\n"
                            + " Expected:\n" + _infoCollections + "\n"
                            + " Found:\n" + _existingCollections);
                }
                // Eleven columns for medias. length is the single NOT NULL non-key column.
                final HashMap<String, TableInfo.Column> _columnsMedias = new HashMap<String, TableInfo.Column>(11);
                _columnsMedias.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsMedias.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsMedias.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsMedias.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsMedias.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0));
                _columnsMedias.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                // Expected NOT NULL here even though news.duration and medias.duration differ in
                // type. Each table is validated on its own, so the two never have to agree.
                _columnsMedias.put("length", new TableInfo.Column("length", "INTEGER", true, 0));
                _columnsMedias.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
                _columnsMedias.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0));
                _columnsMedias.put("brightcoveId", new TableInfo.Column("brightcoveId", "TEXT", false, 0));
                _columnsMedias.put("newsId", new TableInfo.Column("newsId", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedias = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedias = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMedias = new TableInfo("medias", _columnsMedias, _foreignKeysMedias, _indicesMedias);
                final TableInfo _existingMedias = TableInfo.read(_db, "medias");
                if (! _infoMedias.equals(_existingMedias)) {
                    throw new IllegalStateException("Migration didn't properly handle medias(com.telrozo.core.data.MediaItem).\n"
                            + " Expected:\n" + _infoMedias + "\n"
                            + " Found:\n" + _existingMedias);
                }
                // title is the key at position 1 and is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsFeatured = new HashMap<String, TableInfo.Column>(4);
                _columnsFeatured.put("title", new TableInfo.Column("title", "TEXT", true, 1));
                _columnsFeatured.put("groupType", new TableInfo.Column("groupType", "TEXT", false, 0));
                _columnsFeatured.put("mediaIdList", new TableInfo.Column("mediaIdList", "TEXT", false, 0));
                _columnsFeatured.put("collectionIdList", new TableInfo.Column("collectionIdList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatured = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatured = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatured = new TableInfo("featured", _columnsFeatured, _foreignKeysFeatured, _indicesFeatured);
                final TableInfo _existingFeatured = TableInfo.read(_db, "featured");
                if (! _infoFeatured.equals(_existingFeatured)) {
                    throw new IllegalStateException("Migration didn't properly handle featured(com.telrozo.core.data.FeaturedItem).\n"
                            + " Expected:\n" + _infoFeatured + "\n"
                            + " Found:\n" + _existingFeatured);
                }
                // Ten columns, keyed by competitionId.
                final HashMap<String, TableInfo.Column> _columnsLadder = new HashMap<String, TableInfo.Column>(10);
                _columnsLadder.put("competitionId", new TableInfo.Column("competitionId", "TEXT", true, 1));
                _columnsLadder.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsLadder.put("tabList", new TableInfo.Column("tabList", "TEXT", false, 0));
                _columnsLadder.put("rowList", new TableInfo.Column("rowList", "TEXT", false, 0));
                _columnsLadder.put("legendList", new TableInfo.Column("legendList", "TEXT", false, 0));
                _columnsLadder.put("sortList", new TableInfo.Column("sortList", "TEXT", false, 0));
                _columnsLadder.put("tabsJson", new TableInfo.Column("tabsJson", "TEXT", false, 0));
                _columnsLadder.put("rowJson", new TableInfo.Column("rowJson", "TEXT", false, 0));
                _columnsLadder.put("legendJson", new TableInfo.Column("legendJson", "TEXT", false, 0));
                _columnsLadder.put("sortJson", new TableInfo.Column("sortJson", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLadder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLadder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLadder = new TableInfo("ladder", _columnsLadder, _foreignKeysLadder, _indicesLadder);
                final TableInfo _existingLadder = TableInfo.read(_db, "ladder");
                if (! _infoLadder.equals(_existingLadder)) {
                    throw new IllegalStateException("Migration didn't properly handle ladder(com.telrozo.core.data.Ladder).\n"
                            + " Expected:\n" + _infoLadder + "\n"
                            + " Found:\n" + _existingLadder);
                }
                // title is the key (position 1). id is NOT NULL with position 0, which encodes
                // that id is only a plain column in this table.
                final HashMap<String, TableInfo.Column> _columnsOnestreamGroup = new HashMap<String, TableInfo.Column>(2);
                _columnsOnestreamGroup.put("title", new TableInfo.Column("title", "TEXT", true, 1));
                _columnsOnestreamGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOnestreamGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOnestreamGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOnestreamGroup = new TableInfo("onestream_group", _columnsOnestreamGroup, _foreignKeysOnestreamGroup, _indicesOnestreamGroup);
                final TableInfo _existingOnestreamGroup = TableInfo.read(_db, "onestream_group");
                if (! _infoOnestreamGroup.equals(_existingOnestreamGroup)) {
                    throw new IllegalStateException("Migration didn't properly handle onestream_group(com.telrozo.core.data.OneStreamGroup).\n"
                            + " Expected:\n" + _infoOnestreamGroup + "\n"
                            + " Found:\n" + _existingOnestreamGroup);
                }
                // The key is the integer id. sourceIdList is nullable text.
                final HashMap<String, TableInfo.Column> _columnsOnestreamTeam = new HashMap<String, TableInfo.Column>(2);
                _columnsOnestreamTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOnestreamTeam.put("sourceIdList", new TableInfo.Column("sourceIdList", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOnestreamTeam = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOnestreamTeam = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOnestreamTeam = new TableInfo("onestream_team", _columnsOnestreamTeam, _foreignKeysOnestreamTeam, _indicesOnestreamTeam);
                final TableInfo _existingOnestreamTeam = TableInfo.read(_db, "onestream_team");
                if (! _infoOnestreamTeam.equals(_existingOnestreamTeam)) {
                    throw new IllegalStateException("Migration didn't properly handle onestream_team(com.telrozo.core.data.OneStreamTeam).\n"
                            + " Expected:\n" + _infoOnestreamTeam + "\n"
                            + " Found:\n" + _existingOnestreamTeam);
                }
                // The last table checked. groupId and teamId must both read back as NOT NULL
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsOnestreamSource = new HashMap<String, TableInfo.Column>(6);
                _columnsOnestreamSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsOnestreamSource.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsOnestreamSource.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsOnestreamSource.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsOnestreamSource.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
                _columnsOnestreamSource.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOnestreamSource = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOnestreamSource = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOnestreamSource = new TableInfo("onestream_source", _columnsOnestreamSource, _foreignKeysOnestreamSource, _indicesOnestreamSource);
                final TableInfo _existingOnestreamSource = TableInfo.read(_db, "onestream_source");
                if (! _infoOnestreamSource.equals(_existingOnestreamSource)) {
                    throw new IllegalStateException("Migration didn't properly handle onestream_source(com.telrozo.core.data.OneStreamSource).\n"
                            + " Expected:\n" + _infoOnestreamSource + "\n"
                            + " Found:\n" + _existingOnestreamSource);
                }
            }
        }, "58e5490ce59f51264b6aeef39b159fdb", "58e5490ce59f51264b6aeef39b159fdb");
        // The builder passes the context and file name from Room's configuration and attaches the
        // callback built above. The callback is what routes creation, upgrades and opens into the
        // delegate methods.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the database builder, so the concrete SQLite helper is chosen
        // outside this class. This class only supplies the configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists every table whose writes observers can be told about. A table left out here would
     * still work but would never trigger observers. A name that does not exist in the file would
     * break the tracker when it sets itself up.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "news", "news_sections", "hub_table_row", "hub_featured_matches", "teamjson", "ranking_feed_content", "collections", "medias", "featured", "ladder", "onestream_group", "onestream_team", "onestream_source");
    }

    /**
     * Empties all thirteen tables but keeps their structure and the room_master_table row, so the
     * schema hash still matches on the next open.
     */
    @Override
    public void clearAllTables() {
        // Throws if called from the main thread, because the deletes and the VACUUM below run
        // synchronously.
        super.assertNotMainThread();
        // Asking for the writable database opens the file if needed, which may run createAllTables
        // or a migration first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The thirteen deletes run inside one transaction, so a failure partway through rolls
            // back all of them rather than leaving some tables empty and others full.
            super.beginTransaction();
            // DELETE without WHERE removes rows only. The sqlite_sequence counters of the
            // AUTOINCREMENT tables are kept, so new ids continue from their previous values.
            _db.execSQL("DELETE FROM `news`");
            _db.execSQL("DELETE FROM `news_sections`");
            _db.execSQL("DELETE FROM `hub_table_row`");
            _db.execSQL("DELETE FROM `hub_featured_matches`");
            _db.execSQL("DELETE FROM `teamjson`");
            _db.execSQL("DELETE FROM `ranking_feed_content`");
            _db.execSQL("DELETE FROM `collections`");
            _db.execSQL("DELETE FROM `medias`");
            _db.execSQL("DELETE FROM `featured`");
            _db.execSQL("DELETE FROM `ladder`");
            _db.execSQL("DELETE FROM `onestream_group`");
            _db.execSQL("DELETE FROM `onestream_team`");
            _db.execSQL("DELETE FROM `onestream_source`");
            // Marks the transaction for commit. If any delete throws, this line is skipped and
            // endTransaction rolls the whole batch back.
            super.setTransactionSuccessful();
        } finally {
            // Runs on both the commit and the failure path.
            super.endTransaction();
            // The checkpoint is sent as a query only for its side effect, copying WAL content into
            // the main file. The cursor is closed at once because its rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables is called while an
            // outer transaction is still open, endTransaction above leaves that outer one running,
            // and the compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Every getter below follows the same double-checked pattern. The fast path reads the volatile
     * field without locking, and only the first callers take the lock on this instance, where the
     * field is checked again so that only one DAO object is created.
     */
    @Override
    public MediaDao getMediaDao() {
        // The common case after the first call: return the cached DAO without taking the lock.
        if (_mediaDao != null) {
            return _mediaDao;
        } else {
            // The lock is this database object. All thirteen getters share it, so building one DAO
            // briefly blocks the first call of any other getter.
            synchronized(this) {
                // The second check handles two threads that both saw null. The one that enters
                // second finds the DAO the first one built and returns it instead of creating
                // another.
                if(_mediaDao == null) {
                    // The DAO receives this database, so its queries run through this instance's
                    // open helper and transactions.
                    _mediaDao = new MediaDao_Impl(this);
                }
                return _mediaDao;
            }
        }
    }

    /**
     * Builds the DAO for ranking_feed_content on first use.
     */
    @Override
    public RankingFeedContentDao getRankingFeedContentDao() {
        if (_rankingFeedContentDao != null) {
            return _rankingFeedContentDao;
        } else {
            synchronized(this) {
                if(_rankingFeedContentDao == null) {
                    _rankingFeedContentDao = new RankingFeedContentDao_Impl(this);
                }
                return _rankingFeedContentDao;
            }
        }
    }

    /**
     * Same pattern for the onestream_source DAO.
     */
    @Override
    public OneStreamSourceDao getOneStreamSourceDao() {
        if (_oneStreamSourceDao != null) {
            return _oneStreamSourceDao;
        } else {
            synchronized(this) {
                if(_oneStreamSourceDao == null) {
                    _oneStreamSourceDao = new OneStreamSourceDao_Impl(this);
                }
                return _oneStreamSourceDao;
            }
        }
    }

    /**
     * Same pattern for the onestream_team DAO.
     */
    @Override
    public OneStreamTeamDao getOneStreamTeamDao() {
        if (_oneStreamTeamDao != null) {
            return _oneStreamTeamDao;
        } else {
            synchronized(this) {
                if(_oneStreamTeamDao == null) {
                    _oneStreamTeamDao = new OneStreamTeamDao_Impl(this);
                }
                return _oneStreamTeamDao;
            }
        }
    }

    /**
     * Same pattern for the onestream_group DAO, whose table is keyed by title.
     */
    @Override
    public OneStreamGroupDao getOneStreamGroupDao() {
        if (_oneStreamGroupDao != null) {
            return _oneStreamGroupDao;
        } else {
            synchronized(this) {
                if(_oneStreamGroupDao == null) {
                    _oneStreamGroupDao = new OneStreamGroupDao_Impl(this);
                }
                return _oneStreamGroupDao;
            }
        }
    }

    /**
     * Builds the DAO for the composite-key news table on first use.
     */
    @Override
    public NewsDao getNewsDao() {
        if (_newsDao != null) {
            return _newsDao;
        } else {
            synchronized(this) {
                if(_newsDao == null) {
                    _newsDao = new NewsDao_Impl(this);
                }
                return _newsDao;
            }
        }
    }

    /**
     * The method name is spelled as AppDatabase declares it, and this override must keep the same
     * spelling to satisfy the abstract method.
     */
    @Override
    public NewsSectionDao geNewsSectionDao() {
        if (_newsSectionDao != null) {
            return _newsSectionDao;
        } else {
            synchronized(this) {
                if(_newsSectionDao == null) {
                    _newsSectionDao = new NewsSectionDao_Impl(this);
                }
                return _newsSectionDao;
            }
        }
    }

    /**
     * Same pattern for the teamjson DAO.
     */
    @Override
    public TeamJsonDao getTeamJsonDao() {
        if (_teamJsonDao != null) {
            return _teamJsonDao;
        } else {
            synchronized(this) {
                if(_teamJsonDao == null) {
                    _teamJsonDao = new TeamJsonDao_Impl(this);
                }
                return _teamJsonDao;
            }
        }
    }

    /**
     * Same pattern for the featured DAO.
     */
    @Override
    public FeaturedDao getFeaturedDao() {
        if (_featuredDao != null) {
            return _featuredDao;
        } else {
            synchronized(this) {
                if(_featuredDao == null) {
                    _featuredDao = new FeaturedDao_Impl(this);
                }
                return _featuredDao;
            }
        }
    }

    /**
     * Same pattern for the hub_table_row DAO.
     */
    @Override
    public HubTableRowDao getHubTableRowDao() {
        if (_hubTableRowDao != null) {
            return _hubTableRowDao;
        } else {
            synchronized(this) {
                if(_hubTableRowDao == null) {
                    _hubTableRowDao = new HubTableRowDao_Impl(this);
                }
                return _hubTableRowDao;
            }
        }
    }

    /**
     * Same pattern for the collections DAO.
     */
    @Override
    public CollectionDao getCollectionDao() {
        if (_collectionDao != null) {
            return _collectionDao;
        } else {
            synchronized(this) {
                if(_collectionDao == null) {
                    _collectionDao = new CollectionDao_Impl(this);
                }
                return _collectionDao;
            }
        }
    }

    /**
     * Same pattern for the ladder DAO.
     */
    @Override
    public LadderDao getLadderDao() {
        if (_ladderDao != null) {
            return _ladderDao;
        } else {
            synchronized(this) {
                if(_ladderDao == null) {
                    _ladderDao = new LadderDao_Impl(this);
                }
                return _ladderDao;
            }
        }
    }

    /**
     * The last lazily built DAO, for hub_featured_matches, also locking on this instance.
     */
    @Override
    public HubFeaturedMatchesDao getHubFeaturedMatchesDao() {
        if (_hubFeaturedMatchesDao != null) {
            return _hubFeaturedMatchesDao;
        } else {
            synchronized(this) {
                if(_hubFeaturedMatchesDao == null) {
                    _hubFeaturedMatchesDao = new HubFeaturedMatchesDao_Impl(this);
                }
                return _hubFeaturedMatchesDao;
            }
        }
    }
}
