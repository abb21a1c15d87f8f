package com.telrozo.core.db;

import androidx.room.RoomDatabase;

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
 * Each abstract getter gives access to one DAO. Callers must use these names exactly as written,
 * including geNewsSectionDao.
 */
public abstract class AppDatabase extends RoomDatabase {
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
