/*
 * Declares the Room database: thirteen entity tables, schema version 10, and eleven type
 * converters that turn list and object columns into stored strings and back. Room generates the
 * implementation of this abstract class, including a body for each abstract DAO getter, so callers
 * get DAOs only through these methods. exportSchema is false, so no schema file is written at
 * build time.
 */
package com.telrozo.core.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.data.FeaturedItem;
import com.telrozo.core.data.HubFeaturedMatches;
import com.telrozo.core.data.HubTableRow;
import com.telrozo.core.data.Ladder;
import com.telrozo.core.data.MediaItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.NewsSection;
import com.telrozo.core.data.OneStreamGroup;
import com.telrozo.core.data.OneStreamSource;
import com.telrozo.core.data.OneStreamTeam;
import com.telrozo.core.data.TeamJson;
import com.telrozo.core.data.response.RankingResponse;
import com.telrozo.core.db.converter.LadderLegendConverter;
import com.telrozo.core.db.converter.LadderRowConverter;
import com.telrozo.core.db.converter.LadderSortConverter;
import com.telrozo.core.db.converter.LadderTabConverter;

import com.telrozo.core.db.dao.CollectionDao;
import com.telrozo.core.db.dao.FeaturedDao;
import com.telrozo.core.db.dao.HubFeaturedMatchesDao;
import com.telrozo.core.db.dao.HubTableRowDao;
import com.telrozo.core.db.dao.LadderDao;
import com.telrozo.core.db.dao.MediaDao;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.db.dao.NewsSectionDao;
import com.telrozo.core.db.dao.OneStreamGroupDao;
import com.telrozo.core.db.dao.OneStreamSourceDao;
import com.telrozo.core.db.dao.OneStreamTeamDao;
import com.telrozo.core.db.dao.RankingFeedContentDao;
import com.telrozo.core.db.dao.TeamJsonDao;

/**
 * Room compares the stored schema with these entities when the database opens. Adding, removing or
 * changing an entity or column therefore needs the version raised above 10, along with a migration
 * or a destructive fallback wherever the database is built.
 */
@Database(entities = {NewsItem.class, NewsSection.class, HubTableRow.class, HubFeaturedMatches.class,
        TeamJson.class, RankingResponse.RankingFeedContent.class, CollectionItem.class, MediaItem.class,
        FeaturedItem.class, Ladder.class, OneStreamGroup.class, OneStreamTeam.class, OneStreamSource.class},
        version = 10, exportSchema = false)
@TypeConverters({StringListConverter.class, PollOptionConverter.class, BannerConverter.class,
        NewsItemConverter.class, CollectionItemConverter.class, StatItemConverter.class,
        RankingSectionConverter.class, LadderTabConverter.class, LadderRowConverter.class,
        LadderLegendConverter.class, LadderSortConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Room supplies the body of each getter below and returns the generated DAO implementation for
    // that interface.
    public abstract MediaDao getMediaDao();
    public abstract RankingFeedContentDao getRankingFeedContentDao();
    public abstract OneStreamSourceDao getOneStreamSourceDao();
    public abstract OneStreamTeamDao getOneStreamTeamDao();
    public abstract OneStreamGroupDao getOneStreamGroupDao();
    public abstract NewsDao getNewsDao();
    public abstract NewsSectionDao geNewsSectionDao();
    public abstract TeamJsonDao getTeamJsonDao();
    public abstract FeaturedDao getFeaturedDao();
    public abstract HubTableRowDao getHubTableRowDao();
    public abstract CollectionDao getCollectionDao();
    public abstract LadderDao getLadderDao();
    public abstract HubFeaturedMatchesDao getHubFeaturedMatchesDao();
}
