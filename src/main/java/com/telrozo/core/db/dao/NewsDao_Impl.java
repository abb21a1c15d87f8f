/*
 * Stores NewsItem objects as rows of the SQLite table news and reads them back through Room,
 * flattening the nested sharing, media, odds (with its own URL triple) and author objects into
 * prefixed columns and rebuilding them on read. Writes go through two insertion adapters that
 * differ only in their conflict clause, and through delete statements, each run inside a
 * transaction on the one RoomDatabase held by the class. Every read binds its arguments once when
 * called and returns LiveData whose query runs on the database's query executor and reruns
 * whenever the news table is reported as changed. The column list in both INSERT strings, the bind
 * indexes in both bind methods and the column names looked up on the cursor describe one schema
 * and must be changed together.
 */
package com.telrozo.core.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.OddsMatchSlip;
import com.telrozo.core.db.BannerConverter;
import com.telrozo.core.db.PollOptionConverter;
import com.telrozo.core.db.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements NewsDao on top of Room's adapters and shared statements; the adapter fields are
 * declared with the raw EntityInsertionAdapter type, so calling insert on them raises unchecked
 * warnings that this annotation silences.
 */
@SuppressWarnings("unchecked")
public final class NewsDao_Impl implements NewsDao {
  /**
   * Database that every statement, transaction, cursor query and invalidation observer in this
   * class goes through; it is set once in the constructor and shared by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose statement is INSERT OR IGNORE; only insertItems uses it, so a row that collides
   * with an existing one is skipped rather than overwritten.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewsItem;

  /**
   * Adapter whose statement is INSERT OR REPLACE with the same 64 columns and the same binding as
   * the field above; only insertHubItems uses it, so a colliding row is overwritten.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewsItem_1;

  /**
   * Compiled-once UPDATE whose three placeholders take, in order, the new bodyJson, the new advTag
   * and the id of the row to change.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Compiled-once DELETE used by deleteAllByTabType; callers must acquire it, bind the tab type
   * and release it afterwards so the compiled statement can be reused by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTabType;

  /**
   * Only builds the adapters and shared statements; the SQL strings are handed to Room through
   * createQuery, and nothing is executed against the database here.
   */
  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsItem = new EntityInsertionAdapter<NewsItem>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would violate a uniqueness or primary-key constraint is
        // silently not inserted and the stored row keeps all its old values; no exception reaches
        // the caller. The 64 names in the column list and the 64 placeholders line up one to one,
        // so the Nth column name is bind index N in the bind method below.
        return "INSERT OR IGNORE INTO `news`(`id`,`pollId`,`viewType`,`displayType`,`headline`,`title`,`dateTime`,`providerId`,`leadArticle`,`imageUrl`,`teams`,`abstractText`,`subHeadline`,`navTitle`,`link`,`article`,`nativeScrollSpeed`,`isYouTube`,`imagePlaceholder`,`newsSourceImage`,`brightcoverId`,`featuredHeadline`,`featuredColor`,`featuredImage`,`tintColor`,`question`,`prerollAd`,`duration`,`pollOptions`,`bannerList`,`tabType`,`type`,`index`,`teamId`,`advTag`,`bodyJson`,`feedIdentifier`,`sharing_text`,`sharing_url`,`sharing_retweetId`,`media_url`,`media_type`,`media_width`,`media_height`,`media_hasVideo`,`media_videoUrl`,`media_playInline`,`odds_type`,`odds_matchID`,`odds_tracking`,`odds_color`,`odds_image`,`odds_drawOddsTitle`,`odds_drawOdds`,`odds_rightOdds`,`odds_rightOddsTitle`,`odds_leftOddsTitle`,`odds_leftOdds`,`odds_imageUrl`,`odds_aleftOddsURL`,`odds_adrawOddsURL`,`odds_arightOddsURL`,`author_name`,`author_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsItem value) {
        // Nullable strings are split into bindNull and bindString because bindString does not
        // accept a null argument; the same pattern repeats for every string column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPollId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPollId());
        }
        if (value.getViewType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewType());
        }
        if (value.getDisplayType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayType());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadline());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // dateTime, providerId, duration, tabType, type and index are bound with bindLong on every
        // path, so these columns are never NULL for rows written through this adapter.
        stmt.bindLong(7, value.getDateTime());
        stmt.bindLong(8, value.getProviderId());
        final int _tmp;
        // Booleans are stored as 1 or 0; the read side turns any non-zero value back into true, so
        // a stored 1 reads as true and 0 as false.
        _tmp = value.isLeadArticle() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final String _tmp_1;
        // The teams list is serialized by StringListConverter and read straight from the public
        // field rather than a getter; if the converter returns null, column 11 is stored as NULL.
        _tmp_1 = StringListConverter.listToString(value.teams);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getAbstractText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAbstractText());
        }
        if (value.getSubHeadline() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubHeadline());
        }
        if (value.getNavTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNavTitle());
        }
        if (value.getLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLink());
        }
        if (value.getArticle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArticle());
        }
        final int _tmp_2;
        _tmp_2 = value.isNativeScrollSpeed() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isYouTube() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getImagePlaceholder() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImagePlaceholder());
        }
        if (value.getNewsSourceImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNewsSourceImage());
        }
        if (value.getBrightcoverId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBrightcoverId());
        }
        if (value.getFeaturedHeadline() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFeaturedHeadline());
        }
        if (value.getFeaturedColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFeaturedColor());
        }
        if (value.getFeaturedImage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFeaturedImage());
        }
        if (value.getTintColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTintColor());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuestion());
        }
        final int _tmp_4;
        _tmp_4 = value.isPrerollAd() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        stmt.bindLong(28, value.getDuration());
        final String _tmp_5;
        // Poll options and, below, the banner list are turned into strings by their converters; a
        // null result from either converter is bound as NULL for columns 29 and 30.
        _tmp_5 = PollOptionConverter.pollOptionsToString(value.getPollOptions());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = BannerConverter.bannerListToString(value.getBannerList());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        // tabType is what deleteAllByTabType and loadAllByTabType filter on, and type is what
        // loadVideoByIds (type 4) and loadPlayers (type 2) filter on, so the values written here
        // decide which of those reads see the row.
        stmt.bindLong(31, value.getTabType());
        stmt.bindLong(32, value.getType());
        stmt.bindLong(33, value.getIndex());
        if (value.getTeamId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTeamId());
        }
        if (value.getAdvTag() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAdvTag());
        }
        if (value.getBodyJson() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBodyJson());
        }
        // A NULL feedIdentifier makes the row eligible for deleteAllByTabType; a non-null one
        // protects it from that delete and makes it reachable through loadByFeedId and
        // deleteAllByFeedId instead.
        if (value.getFeedIdentifier() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFeedIdentifier());
        }
        // The sharing object is flattened into columns 38–40; when it is null all three are bound
        // as NULL.
        final NewsItem.Sharing _tmpSharing = value.getSharing();
        if (_tmpSharing != null) {
          if (_tmpSharing.getText() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpSharing.getText());
          }
          if (_tmpSharing.getUrl() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpSharing.getUrl());
          }
          if (_tmpSharing.getRetweetId() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpSharing.getRetweetId());
          }
        } else {
          // Three NULLs are exactly what the read side treats as no Sharing, so a null Sharing
          // round-trips as null. A present Sharing whose text, url and retweetId are all null is
          // stored the same way and therefore also reads back as null.
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // The media object is flattened into columns 41–47; when it is null all seven are bound as
        // NULL.
        final NewsItem.Media _tmpMedia = value.getMedia();
        if (_tmpMedia != null) {
          if (_tmpMedia.getUrl() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpMedia.getUrl());
          }
          if (_tmpMedia.getType() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpMedia.getType());
          }
          // Width, height and the two flags are bound as numbers whenever Media is present, so a
          // present Media never leaves all seven columns NULL and always reads back as a Media
          // object, even when its url, type and videoUrl are null.
          stmt.bindLong(43, _tmpMedia.getWidth());
          stmt.bindLong(44, _tmpMedia.getHeight());
          final int _tmp_7;
          _tmp_7 = _tmpMedia.isHasVideo() ? 1 : 0;
          stmt.bindLong(45, _tmp_7);
          if (_tmpMedia.getVideoUrl() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpMedia.getVideoUrl());
          }
          final int _tmp_8;
          _tmp_8 = _tmpMedia.isPlayInline() ? 1 : 0;
          stmt.bindLong(47, _tmp_8);
        } else {
          // All seven media columns are NULL only on this path, which is the condition the read
          // side uses to return a null Media.
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // The odds slip is flattened into columns 48–62, the last three of which come from its
        // nested OddsUrl.
        final OddsMatchSlip _tmpOddsItems = value.getOddsItems();
        if (_tmpOddsItems != null) {
          if (_tmpOddsItems.getType() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpOddsItems.getType());
          }
          // matchID is bound as a number whenever the slip is present, so a present OddsMatchSlip
          // always has a non-NULL odds_matchID and always reads back as an object.
          stmt.bindLong(49, _tmpOddsItems.getMatchID());
          if (_tmpOddsItems.getTracking() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpOddsItems.getTracking());
          }
          if (_tmpOddsItems.getColor() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpOddsItems.getColor());
          }
          if (_tmpOddsItems.getImage() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpOddsItems.getImage());
          }
          if (_tmpOddsItems.getDrawOddsTitle() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpOddsItems.getDrawOddsTitle());
          }
          if (_tmpOddsItems.getDrawOdds() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpOddsItems.getDrawOdds());
          }
          if (_tmpOddsItems.getRightOdds() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpOddsItems.getRightOdds());
          }
          if (_tmpOddsItems.getRightOddsTitle() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpOddsItems.getRightOddsTitle());
          }
          if (_tmpOddsItems.getLeftOddsTitle() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpOddsItems.getLeftOddsTitle());
          }
          if (_tmpOddsItems.getLeftOdds() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpOddsItems.getLeftOdds());
          }
          if (_tmpOddsItems.getImageUrl() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpOddsItems.getImageUrl());
          }
          // The nested URL object is read from the public oddsUrl field; when it is null only
          // columns 60–62 are NULL, and the read side then rebuilds the slip with a null oddsUrl.
          final OddsMatchSlip.OddsUrl _tmpOddsUrl = _tmpOddsItems.oddsUrl;
          if (_tmpOddsUrl != null) {
            if (_tmpOddsUrl.getLeftOddsURL() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpOddsUrl.getLeftOddsURL());
            }
            if (_tmpOddsUrl.getDrawOddsURL() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpOddsUrl.getDrawOddsURL());
            }
            if (_tmpOddsUrl.getRightOddsURL() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpOddsUrl.getRightOddsURL());
            }
          } else {
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
          }
        } else {
          // With no odds slip all fifteen columns, including the three nested URL columns, are
          // NULL; that is the only state in which the read side returns a null OddsMatchSlip.
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        // The author object maps to columns 63 and 64; a null author, or one whose name and image
        // are both null, is stored as two NULLs and reads back as null.
        final NewsItem.Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getName() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpAuthor.getName());
          }
          if (_tmpAuthor.getImage() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpAuthor.getImage());
          }
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
        }
      }
    };
    // Second adapter with a binding identical to the first, index for index; only the conflict
    // clause in its INSERT differs, so any change to the column list must be made in both
    // adapters.
    this.__insertionAdapterOfNewsItem_1 = new EntityInsertionAdapter<NewsItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes the stored row that conflicts on a uniqueness or primary-key
        // constraint and inserts this one, so all 64 columns take the incoming values, including
        // bodyJson and advTag, which an IGNORE insert would have left unchanged.
        return "INSERT OR REPLACE INTO `news`(`id`,`pollId`,`viewType`,`displayType`,`headline`,`title`,`dateTime`,`providerId`,`leadArticle`,`imageUrl`,`teams`,`abstractText`,`subHeadline`,`navTitle`,`link`,`article`,`nativeScrollSpeed`,`isYouTube`,`imagePlaceholder`,`newsSourceImage`,`brightcoverId`,`featuredHeadline`,`featuredColor`,`featuredImage`,`tintColor`,`question`,`prerollAd`,`duration`,`pollOptions`,`bannerList`,`tabType`,`type`,`index`,`teamId`,`advTag`,`bodyJson`,`feedIdentifier`,`sharing_text`,`sharing_url`,`sharing_retweetId`,`media_url`,`media_type`,`media_width`,`media_height`,`media_hasVideo`,`media_videoUrl`,`media_playInline`,`odds_type`,`odds_matchID`,`odds_tracking`,`odds_color`,`odds_image`,`odds_drawOddsTitle`,`odds_drawOdds`,`odds_rightOdds`,`odds_rightOddsTitle`,`odds_leftOddsTitle`,`odds_leftOdds`,`odds_imageUrl`,`odds_aleftOddsURL`,`odds_adrawOddsURL`,`odds_arightOddsURL`,`author_name`,`author_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPollId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPollId());
        }
        if (value.getViewType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewType());
        }
        if (value.getDisplayType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayType());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadline());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getDateTime());
        stmt.bindLong(8, value.getProviderId());
        final int _tmp;
        _tmp = value.isLeadArticle() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.listToString(value.teams);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getAbstractText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAbstractText());
        }
        if (value.getSubHeadline() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubHeadline());
        }
        if (value.getNavTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNavTitle());
        }
        if (value.getLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLink());
        }
        if (value.getArticle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArticle());
        }
        final int _tmp_2;
        _tmp_2 = value.isNativeScrollSpeed() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isYouTube() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getImagePlaceholder() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImagePlaceholder());
        }
        if (value.getNewsSourceImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNewsSourceImage());
        }
        if (value.getBrightcoverId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBrightcoverId());
        }
        if (value.getFeaturedHeadline() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFeaturedHeadline());
        }
        if (value.getFeaturedColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFeaturedColor());
        }
        if (value.getFeaturedImage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFeaturedImage());
        }
        if (value.getTintColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTintColor());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuestion());
        }
        final int _tmp_4;
        _tmp_4 = value.isPrerollAd() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        stmt.bindLong(28, value.getDuration());
        final String _tmp_5;
        _tmp_5 = PollOptionConverter.pollOptionsToString(value.getPollOptions());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = BannerConverter.bannerListToString(value.getBannerList());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        stmt.bindLong(31, value.getTabType());
        stmt.bindLong(32, value.getType());
        stmt.bindLong(33, value.getIndex());
        if (value.getTeamId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTeamId());
        }
        if (value.getAdvTag() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAdvTag());
        }
        if (value.getBodyJson() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBodyJson());
        }
        if (value.getFeedIdentifier() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getFeedIdentifier());
        }
        // Embedded objects are flattened exactly as in the IGNORE adapter, so rows written by
        // either insert method read back identically.
        final NewsItem.Sharing _tmpSharing = value.getSharing();
        if (_tmpSharing != null) {
          if (_tmpSharing.getText() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpSharing.getText());
          }
          if (_tmpSharing.getUrl() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpSharing.getUrl());
          }
          if (_tmpSharing.getRetweetId() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpSharing.getRetweetId());
          }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        final NewsItem.Media _tmpMedia = value.getMedia();
        if (_tmpMedia != null) {
          if (_tmpMedia.getUrl() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpMedia.getUrl());
          }
          if (_tmpMedia.getType() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpMedia.getType());
          }
          stmt.bindLong(43, _tmpMedia.getWidth());
          stmt.bindLong(44, _tmpMedia.getHeight());
          final int _tmp_7;
          _tmp_7 = _tmpMedia.isHasVideo() ? 1 : 0;
          stmt.bindLong(45, _tmp_7);
          if (_tmpMedia.getVideoUrl() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpMedia.getVideoUrl());
          }
          final int _tmp_8;
          _tmp_8 = _tmpMedia.isPlayInline() ? 1 : 0;
          stmt.bindLong(47, _tmp_8);
        } else {
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        // The odds slip and its nested URL object follow the same NULL rules as in the first
        // adapter: fifteen NULLs when the slip is null, three NULLs when only its oddsUrl is null.
        final OddsMatchSlip _tmpOddsItems = value.getOddsItems();
        if (_tmpOddsItems != null) {
          if (_tmpOddsItems.getType() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpOddsItems.getType());
          }
          stmt.bindLong(49, _tmpOddsItems.getMatchID());
          if (_tmpOddsItems.getTracking() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpOddsItems.getTracking());
          }
          if (_tmpOddsItems.getColor() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpOddsItems.getColor());
          }
          if (_tmpOddsItems.getImage() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpOddsItems.getImage());
          }
          if (_tmpOddsItems.getDrawOddsTitle() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpOddsItems.getDrawOddsTitle());
          }
          if (_tmpOddsItems.getDrawOdds() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpOddsItems.getDrawOdds());
          }
          if (_tmpOddsItems.getRightOdds() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpOddsItems.getRightOdds());
          }
          if (_tmpOddsItems.getRightOddsTitle() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpOddsItems.getRightOddsTitle());
          }
          if (_tmpOddsItems.getLeftOddsTitle() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpOddsItems.getLeftOddsTitle());
          }
          if (_tmpOddsItems.getLeftOdds() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpOddsItems.getLeftOdds());
          }
          if (_tmpOddsItems.getImageUrl() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpOddsItems.getImageUrl());
          }
          final OddsMatchSlip.OddsUrl _tmpOddsUrl = _tmpOddsItems.oddsUrl;
          if (_tmpOddsUrl != null) {
            if (_tmpOddsUrl.getLeftOddsURL() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpOddsUrl.getLeftOddsURL());
            }
            if (_tmpOddsUrl.getDrawOddsURL() == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmpOddsUrl.getDrawOddsURL());
            }
            if (_tmpOddsUrl.getRightOddsURL() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmpOddsUrl.getRightOddsURL());
            }
          } else {
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
          }
        } else {
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
        final NewsItem.Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getName() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpAuthor.getName());
          }
          if (_tmpAuthor.getImage() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpAuthor.getImage());
          }
        } else {
          stmt.bindNull(63);
          stmt.bindNull(64);
        }
      }
    };
    // The placeholders bind as 1 = bodyJson, 2 = advTag, 3 = id; the upper-case ID in the WHERE
    // clause names the id column because SQLite compares identifiers without regard to case.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE news SET bodyJson=?, advTag =? WHERE ID = ?";
        return _query;
      }
    };
    // Only rows with the given tabType and a NULL feedIdentifier are removed; for example, with
    // tabType 3 a row whose feedIdentifier is set survives and is left for deleteAllByFeedId.
    this.__preparedStmtOfDeleteAllByTabType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news where tabType = ? AND feedIdentifier IS NULL";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction using the IGNORE adapter, so items whose row already
   * exists are skipped and the stored rows keep their previous contents.
   */
  @Override
  public void insertItems(List<NewsItem> items) {
    // Opening the transaction first makes the list all-or-nothing: if binding or inserting any
    // item throws, setTransactionSuccessful is never reached and endTransaction rolls back every
    // row inserted so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsItem.insert(items);
      // Marks the transaction for commit; it only happens after the adapter has inserted every
      // item without an exception.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back and ending the transaction that
      // this method opened.
      __db.endTransaction();
    }
  }

  /**
   * Same transactional shape as insertItems but with the REPLACE adapter, so an item whose row
   * already exists overwrites it instead of being skipped.
   */
  @Override
  public void insertHubItems(List<NewsItem> items) {
    __db.beginTransaction();
    try {
      // If any item fails, the rollback in endTransaction also undoes replacements already made
      // for earlier items in the list.
      __insertionAdapterOfNewsItem_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the tab's rows that belong to no feed inside a transaction; rows with a feedIdentifier
   * are untouched.
   */
  @Override
  public void deleteAllByTabType(int tabType) {
    // The shared statement is acquired before the transaction and handed back in the finally
    // block, so the compiled DELETE can be reused by later calls instead of being compiled again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTabType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The tab type is the statement's only argument, at index 1.
      _stmt.bindLong(_argIndex, tabType);
      // The count of deleted rows returned here is not used; deleting zero rows is not treated as
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction has ended, on both the success and the
      // failure path.
      __preparedStmtOfDeleteAllByTabType.release(_stmt);
    }
  }

  /**
   * Returns LiveData listing the rows whose type is 4 and whose id is in the given list; the
   * list's size fixes the number of placeholders, and its contents are bound once, at call time.
   */
  @Override
  public LiveData<List<NewsItem>> loadVideoByIds(List<String> ids) {
    // The IN clause gets one placeholder per id: for three ids the SQL ends in "id IN (?,?,?)" and
    // the argument count is 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM news WHERE type = 4 AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery objects come from Room's pool; this one stays bound for the life of the
    // returned LiveData and goes back to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in iteration order starting at index 1; a null id is bound as NULL, which in
    // SQL matches no row, so it simply contributes nothing to the result.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // ComputableLiveData runs compute on the database's query executor when the LiveData becomes
    // active and again after each invalidate call, delivering the new list to observers.
    return new ComputableLiveData<List<NewsItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewsItem> compute() {
        // The invalidation observer is created on the first compute only and kept in this field,
        // so later recomputes do not register it again.
        if (_observer == null) {
          // Watching the news table means any insert, replace or delete on it, including through
          // the methods of this class, triggers invalidate and a fresh compute with the same bound
          // statement.
          _observer = new InvalidationTracker.Observer("news") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly; the field above keeps it reachable for as long
          // as this LiveData source is, and it can be collected once the source is.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the statement bound at call time; the same bound arguments are reused on every
        // recompute.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name because the query is SELECT *; getColumnIndexOrThrow
          // throws if a name is missing, so a renamed column must also be renamed in every lookup
          // in this class.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPollId = _cursor.getColumnIndexOrThrow("pollId");
          final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
          final int _cursorIndexOfDisplayType = _cursor.getColumnIndexOrThrow("displayType");
          final int _cursorIndexOfHeadline = _cursor.getColumnIndexOrThrow("headline");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfProviderId = _cursor.getColumnIndexOrThrow("providerId");
          final int _cursorIndexOfLeadArticle = _cursor.getColumnIndexOrThrow("leadArticle");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfTeams = _cursor.getColumnIndexOrThrow("teams");
          final int _cursorIndexOfAbstractText = _cursor.getColumnIndexOrThrow("abstractText");
          final int _cursorIndexOfSubHeadline = _cursor.getColumnIndexOrThrow("subHeadline");
          final int _cursorIndexOfNavTitle = _cursor.getColumnIndexOrThrow("navTitle");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
          final int _cursorIndexOfNativeScrollSpeed = _cursor.getColumnIndexOrThrow("nativeScrollSpeed");
          final int _cursorIndexOfIsYouTube = _cursor.getColumnIndexOrThrow("isYouTube");
          final int _cursorIndexOfImagePlaceholder = _cursor.getColumnIndexOrThrow("imagePlaceholder");
          final int _cursorIndexOfNewsSourceImage = _cursor.getColumnIndexOrThrow("newsSourceImage");
          final int _cursorIndexOfBrightcoverId = _cursor.getColumnIndexOrThrow("brightcoverId");
          final int _cursorIndexOfFeaturedHeadline = _cursor.getColumnIndexOrThrow("featuredHeadline");
          final int _cursorIndexOfFeaturedColor = _cursor.getColumnIndexOrThrow("featuredColor");
          final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
          final int _cursorIndexOfTintColor = _cursor.getColumnIndexOrThrow("tintColor");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfPrerollAd = _cursor.getColumnIndexOrThrow("prerollAd");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfPollOptions = _cursor.getColumnIndexOrThrow("pollOptions");
          final int _cursorIndexOfBannerList = _cursor.getColumnIndexOrThrow("bannerList");
          final int _cursorIndexOfTabType = _cursor.getColumnIndexOrThrow("tabType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
          final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
          final int _cursorIndexOfAdvTag = _cursor.getColumnIndexOrThrow("advTag");
          final int _cursorIndexOfBodyJson = _cursor.getColumnIndexOrThrow("bodyJson");
          final int _cursorIndexOfFeedIdentifier = _cursor.getColumnIndexOrThrow("feedIdentifier");
          final int _cursorIndexOfSharingText = _cursor.getColumnIndexOrThrow("sharing_text");
          final int _cursorIndexOfSharingUrl = _cursor.getColumnIndexOrThrow("sharing_url");
          final int _cursorIndexOfSharingRetweetId = _cursor.getColumnIndexOrThrow("sharing_retweetId");
          final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
          final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMediaWidth = _cursor.getColumnIndexOrThrow("media_width");
          final int _cursorIndexOfMediaHeight = _cursor.getColumnIndexOrThrow("media_height");
          final int _cursorIndexOfMediaHasVideo = _cursor.getColumnIndexOrThrow("media_hasVideo");
          final int _cursorIndexOfMediaVideoUrl = _cursor.getColumnIndexOrThrow("media_videoUrl");
          final int _cursorIndexOfMediaPlayInline = _cursor.getColumnIndexOrThrow("media_playInline");
          final int _cursorIndexOfOddsType = _cursor.getColumnIndexOrThrow("odds_type");
          final int _cursorIndexOfOddsMatchID = _cursor.getColumnIndexOrThrow("odds_matchID");
          final int _cursorIndexOfOddsTracking = _cursor.getColumnIndexOrThrow("odds_tracking");
          final int _cursorIndexOfOddsColor = _cursor.getColumnIndexOrThrow("odds_color");
          final int _cursorIndexOfOddsImage = _cursor.getColumnIndexOrThrow("odds_image");
          final int _cursorIndexOfOddsDrawOddsTitle = _cursor.getColumnIndexOrThrow("odds_drawOddsTitle");
          final int _cursorIndexOfOddsDrawOdds = _cursor.getColumnIndexOrThrow("odds_drawOdds");
          final int _cursorIndexOfOddsRightOdds = _cursor.getColumnIndexOrThrow("odds_rightOdds");
          final int _cursorIndexOfOddsRightOddsTitle = _cursor.getColumnIndexOrThrow("odds_rightOddsTitle");
          final int _cursorIndexOfOddsLeftOddsTitle = _cursor.getColumnIndexOrThrow("odds_leftOddsTitle");
          final int _cursorIndexOfOddsLeftOdds = _cursor.getColumnIndexOrThrow("odds_leftOdds");
          final int _cursorIndexOfOddsImageUrl = _cursor.getColumnIndexOrThrow("odds_imageUrl");
          final int _cursorIndexOfAleftOddsURL = _cursor.getColumnIndexOrThrow("odds_aleftOddsURL");
          final int _cursorIndexOfAdrawOddsURL = _cursor.getColumnIndexOrThrow("odds_adrawOddsURL");
          final int _cursorIndexOfArightOddsURL = _cursor.getColumnIndexOrThrow("odds_arightOddsURL");
          final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("author_name");
          final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("author_image");
          // The list is presized to the cursor's row count; with no matching rows the result is an
          // empty list, not null.
          final List<NewsItem> _result = new ArrayList<NewsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsItem _item;
            final NewsItem.Sharing _tmpSharing;
            // A Sharing object is created unless all three sharing columns are NULL; if any one
            // holds a value, the object is built and the NULL columns become null fields.
            if (!(_cursor.isNull(_cursorIndexOfSharingText) && _cursor.isNull(_cursorIndexOfSharingUrl) && _cursor.isNull(_cursorIndexOfSharingRetweetId))) {
              _tmpSharing = new NewsItem.Sharing();
              _tmpSharing.setText(_cursor.getString(_cursorIndexOfSharingText));
              _tmpSharing.setUrl(_cursor.getString(_cursorIndexOfSharingUrl));
              _tmpSharing.setRetweetId(_cursor.getString(_cursorIndexOfSharingRetweetId));
            } else {
              _tmpSharing = null;
            }
            final NewsItem.Media _tmpMedia;
            // A Media object is created unless all seven media columns are NULL; rows written with
            // a present Media always pass this test because width and height were bound as
            // numbers.
            if (!(_cursor.isNull(_cursorIndexOfMediaUrl) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfMediaWidth) && _cursor.isNull(_cursorIndexOfMediaHeight) && _cursor.isNull(_cursorIndexOfMediaHasVideo) && _cursor.isNull(_cursorIndexOfMediaVideoUrl) && _cursor.isNull(_cursorIndexOfMediaPlayInline))) {
              _tmpMedia = new NewsItem.Media();
              _tmpMedia.setUrl(_cursor.getString(_cursorIndexOfMediaUrl));
              _tmpMedia.setType(_cursor.getString(_cursorIndexOfMediaType));
              _tmpMedia.setWidth(_cursor.getInt(_cursorIndexOfMediaWidth));
              _tmpMedia.setHeight(_cursor.getInt(_cursorIndexOfMediaHeight));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMediaHasVideo) != 0;
              _tmpMedia.setHasVideo(_tmp);
              _tmpMedia.setVideoUrl(_cursor.getString(_cursorIndexOfMediaVideoUrl));
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMediaPlayInline) != 0;
              _tmpMedia.setPlayInline(_tmp_1);
            } else {
              _tmpMedia = null;
            }
            final OddsMatchSlip _tmpOddsItems;
            // The presence test for the odds slip includes the three nested URL columns, so a row
            // where only odds_aleftOddsURL is set still yields an OddsMatchSlip with that URL and
            // null strings elsewhere.
            if (!(_cursor.isNull(_cursorIndexOfOddsType) && _cursor.isNull(_cursorIndexOfOddsMatchID) && _cursor.isNull(_cursorIndexOfOddsTracking) && _cursor.isNull(_cursorIndexOfOddsColor) && _cursor.isNull(_cursorIndexOfOddsImage) && _cursor.isNull(_cursorIndexOfOddsDrawOddsTitle) && _cursor.isNull(_cursorIndexOfOddsDrawOdds) && _cursor.isNull(_cursorIndexOfOddsRightOdds) && _cursor.isNull(_cursorIndexOfOddsRightOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOdds) && _cursor.isNull(_cursorIndexOfOddsImageUrl) && _cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
              final OddsMatchSlip.OddsUrl _tmpOddsUrl;
              // The nested URL object is built first and stays null when all three URL columns are
              // NULL, independent of whether the other odds columns hold values.
              if (!(_cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
                _tmpOddsUrl = new OddsMatchSlip.OddsUrl();
                _tmpOddsUrl.setLeftOddsURL(_cursor.getString(_cursorIndexOfAleftOddsURL));
                _tmpOddsUrl.setDrawOddsURL(_cursor.getString(_cursorIndexOfAdrawOddsURL));
                _tmpOddsUrl.setRightOddsURL(_cursor.getString(_cursorIndexOfArightOddsURL));
              } else {
                _tmpOddsUrl = null;
              }
              // The slip is assembled after its URL object so that the finished OddsUrl, or null,
              // can be stored into the public oddsUrl field at the end.
              _tmpOddsItems = new OddsMatchSlip();
              _tmpOddsItems.setType(_cursor.getString(_cursorIndexOfOddsType));
              _tmpOddsItems.setMatchID(_cursor.getLong(_cursorIndexOfOddsMatchID));
              _tmpOddsItems.setTracking(_cursor.getString(_cursorIndexOfOddsTracking));
              _tmpOddsItems.setColor(_cursor.getString(_cursorIndexOfOddsColor));
              _tmpOddsItems.setImage(_cursor.getString(_cursorIndexOfOddsImage));
              _tmpOddsItems.setDrawOddsTitle(_cursor.getString(_cursorIndexOfOddsDrawOddsTitle));
              _tmpOddsItems.setDrawOdds(_cursor.getString(_cursorIndexOfOddsDrawOdds));
              _tmpOddsItems.setRightOdds(_cursor.getString(_cursorIndexOfOddsRightOdds));
              _tmpOddsItems.setRightOddsTitle(_cursor.getString(_cursorIndexOfOddsRightOddsTitle));
              _tmpOddsItems.setLeftOddsTitle(_cursor.getString(_cursorIndexOfOddsLeftOddsTitle));
              _tmpOddsItems.setLeftOdds(_cursor.getString(_cursorIndexOfOddsLeftOdds));
              _tmpOddsItems.setImageUrl(_cursor.getString(_cursorIndexOfOddsImageUrl));
              _tmpOddsItems.oddsUrl = _tmpOddsUrl;
            } else {
              _tmpOddsItems = null;
            }
            final NewsItem.Author _tmpAuthor;
            // An Author is created if either its name or its image column is non-NULL, otherwise
            // the item's author is null.
            if (!(_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
              _tmpAuthor = new NewsItem.Author();
              _tmpAuthor.setName(_cursor.getString(_cursorIndexOfAuthorName));
              _tmpAuthor.setImage(_cursor.getString(_cursorIndexOfAuthorImage));
            } else {
              _tmpAuthor = null;
            }
            // Top-level fields are copied column by column; the embedded objects built above are
            // attached at the end, after all plain columns are set.
            _item = new NewsItem();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setPollId(_cursor.getString(_cursorIndexOfPollId));
            _item.setViewType(_cursor.getString(_cursorIndexOfViewType));
            _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
            _item.setHeadline(_cursor.getString(_cursorIndexOfHeadline));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
            _item.setProviderId(_cursor.getInt(_cursorIndexOfProviderId));
            final boolean _tmp_2;
            // Stored integers become booleans by comparing with zero, the inverse of the 1/0
            // binding used on insert.
            _tmp_2 = _cursor.getInt(_cursorIndexOfLeadArticle) != 0;
            _item.setLeadArticle(_tmp_2);
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            // The teams column is decoded by StringListConverter and written directly into the
            // public teams field.
            _item.teams = StringListConverter.fromString(_cursor.getString(_cursorIndexOfTeams));
            _item.setAbstractText(_cursor.getString(_cursorIndexOfAbstractText));
            _item.setSubHeadline(_cursor.getString(_cursorIndexOfSubHeadline));
            _item.setNavTitle(_cursor.getString(_cursorIndexOfNavTitle));
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNativeScrollSpeed) != 0;
            _item.setNativeScrollSpeed(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYouTube) != 0;
            _item.setYouTube(_tmp_4);
            _item.setImagePlaceholder(_cursor.getString(_cursorIndexOfImagePlaceholder));
            _item.setNewsSourceImage(_cursor.getString(_cursorIndexOfNewsSourceImage));
            _item.setBrightcoverId(_cursor.getString(_cursorIndexOfBrightcoverId));
            _item.setFeaturedHeadline(_cursor.getString(_cursorIndexOfFeaturedHeadline));
            _item.setFeaturedColor(_cursor.getString(_cursorIndexOfFeaturedColor));
            _item.setFeaturedImage(_cursor.getString(_cursorIndexOfFeaturedImage));
            _item.setTintColor(_cursor.getString(_cursorIndexOfTintColor));
            _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrerollAd) != 0;
            _item.setPrerollAd(_tmp_5);
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            // Poll options and banners are decoded by their converters from the strings written on
            // insert.
            _item.setPollOptions(PollOptionConverter.fromString(_cursor.getString(_cursorIndexOfPollOptions)));
            _item.setBannerList(BannerConverter.fromString(_cursor.getString(_cursorIndexOfBannerList)));
            _item.setTabType(_cursor.getInt(_cursorIndexOfTabType));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
            _item.setTeamId(_cursor.getString(_cursorIndexOfTeamId));
            _item.setAdvTag(_cursor.getString(_cursorIndexOfAdvTag));
            _item.setBodyJson(_cursor.getString(_cursorIndexOfBodyJson));
            _item.setFeedIdentifier(_cursor.getString(_cursorIndexOfFeedIdentifier));
            _item.setSharing(_tmpSharing);
            _item.setMedia(_tmpMedia);
            _item.setOddsItems(_tmpOddsItems);
            _item.setAuthor(_tmpAuthor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, so a failed compute does not leave
          // it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when this LiveData source is finalized, because
        // every recompute needs the statement with its arguments still bound.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData with up to limit rows of one feed, newest first; the feed id and limit are
   * bound once at call time and reused on every recompute.
   */
  @Override
  public LiveData<List<NewsItem>> loadByFeedId(String feedIdentifier, int limit) {
    // Rows sharing the same dateTime are ordered by ascending ROWID, which makes the order and the
    // LIMIT cut deterministic; for example, with limit 2 and three rows at the same newest
    // dateTime, the two with the lowest ROWID are returned.
    final String _sql = "SELECT * FROM news where feedIdentifier = ? ORDER BY dateTime DESC, ROWID LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null feedIdentifier is bound as NULL, and "feedIdentifier = NULL" is never true in SQL, so
    // the LiveData then always holds an empty list.
    if (feedIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedIdentifier);
    }
    _argIndex = 2;
    // The limit is the second placeholder; 0 yields an empty list, and SQLite treats a negative
    // LIMIT as no limit, returning every row of the feed.
    _statement.bindLong(_argIndex, limit);
    return new ComputableLiveData<List<NewsItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewsItem> compute() {
        // The same lazy one-time registration of a weak news observer as in loadVideoByIds, so any
        // write to news reruns this feed query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("news") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the feed query with the arguments bound when loadByFeedId was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPollId = _cursor.getColumnIndexOrThrow("pollId");
          final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
          final int _cursorIndexOfDisplayType = _cursor.getColumnIndexOrThrow("displayType");
          final int _cursorIndexOfHeadline = _cursor.getColumnIndexOrThrow("headline");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfProviderId = _cursor.getColumnIndexOrThrow("providerId");
          final int _cursorIndexOfLeadArticle = _cursor.getColumnIndexOrThrow("leadArticle");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfTeams = _cursor.getColumnIndexOrThrow("teams");
          final int _cursorIndexOfAbstractText = _cursor.getColumnIndexOrThrow("abstractText");
          final int _cursorIndexOfSubHeadline = _cursor.getColumnIndexOrThrow("subHeadline");
          final int _cursorIndexOfNavTitle = _cursor.getColumnIndexOrThrow("navTitle");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
          final int _cursorIndexOfNativeScrollSpeed = _cursor.getColumnIndexOrThrow("nativeScrollSpeed");
          final int _cursorIndexOfIsYouTube = _cursor.getColumnIndexOrThrow("isYouTube");
          final int _cursorIndexOfImagePlaceholder = _cursor.getColumnIndexOrThrow("imagePlaceholder");
          final int _cursorIndexOfNewsSourceImage = _cursor.getColumnIndexOrThrow("newsSourceImage");
          final int _cursorIndexOfBrightcoverId = _cursor.getColumnIndexOrThrow("brightcoverId");
          final int _cursorIndexOfFeaturedHeadline = _cursor.getColumnIndexOrThrow("featuredHeadline");
          final int _cursorIndexOfFeaturedColor = _cursor.getColumnIndexOrThrow("featuredColor");
          final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
          final int _cursorIndexOfTintColor = _cursor.getColumnIndexOrThrow("tintColor");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfPrerollAd = _cursor.getColumnIndexOrThrow("prerollAd");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfPollOptions = _cursor.getColumnIndexOrThrow("pollOptions");
          final int _cursorIndexOfBannerList = _cursor.getColumnIndexOrThrow("bannerList");
          final int _cursorIndexOfTabType = _cursor.getColumnIndexOrThrow("tabType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
          final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
          final int _cursorIndexOfAdvTag = _cursor.getColumnIndexOrThrow("advTag");
          final int _cursorIndexOfBodyJson = _cursor.getColumnIndexOrThrow("bodyJson");
          final int _cursorIndexOfFeedIdentifier = _cursor.getColumnIndexOrThrow("feedIdentifier");
          final int _cursorIndexOfSharingText = _cursor.getColumnIndexOrThrow("sharing_text");
          final int _cursorIndexOfSharingUrl = _cursor.getColumnIndexOrThrow("sharing_url");
          final int _cursorIndexOfSharingRetweetId = _cursor.getColumnIndexOrThrow("sharing_retweetId");
          final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
          final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMediaWidth = _cursor.getColumnIndexOrThrow("media_width");
          final int _cursorIndexOfMediaHeight = _cursor.getColumnIndexOrThrow("media_height");
          final int _cursorIndexOfMediaHasVideo = _cursor.getColumnIndexOrThrow("media_hasVideo");
          final int _cursorIndexOfMediaVideoUrl = _cursor.getColumnIndexOrThrow("media_videoUrl");
          final int _cursorIndexOfMediaPlayInline = _cursor.getColumnIndexOrThrow("media_playInline");
          final int _cursorIndexOfOddsType = _cursor.getColumnIndexOrThrow("odds_type");
          final int _cursorIndexOfOddsMatchID = _cursor.getColumnIndexOrThrow("odds_matchID");
          final int _cursorIndexOfOddsTracking = _cursor.getColumnIndexOrThrow("odds_tracking");
          final int _cursorIndexOfOddsColor = _cursor.getColumnIndexOrThrow("odds_color");
          final int _cursorIndexOfOddsImage = _cursor.getColumnIndexOrThrow("odds_image");
          final int _cursorIndexOfOddsDrawOddsTitle = _cursor.getColumnIndexOrThrow("odds_drawOddsTitle");
          final int _cursorIndexOfOddsDrawOdds = _cursor.getColumnIndexOrThrow("odds_drawOdds");
          final int _cursorIndexOfOddsRightOdds = _cursor.getColumnIndexOrThrow("odds_rightOdds");
          final int _cursorIndexOfOddsRightOddsTitle = _cursor.getColumnIndexOrThrow("odds_rightOddsTitle");
          final int _cursorIndexOfOddsLeftOddsTitle = _cursor.getColumnIndexOrThrow("odds_leftOddsTitle");
          final int _cursorIndexOfOddsLeftOdds = _cursor.getColumnIndexOrThrow("odds_leftOdds");
          final int _cursorIndexOfOddsImageUrl = _cursor.getColumnIndexOrThrow("odds_imageUrl");
          final int _cursorIndexOfAleftOddsURL = _cursor.getColumnIndexOrThrow("odds_aleftOddsURL");
          final int _cursorIndexOfAdrawOddsURL = _cursor.getColumnIndexOrThrow("odds_adrawOddsURL");
          final int _cursorIndexOfArightOddsURL = _cursor.getColumnIndexOrThrow("odds_arightOddsURL");
          final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("author_name");
          final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("author_image");
          // Each row is mapped with exactly the same presence rules for sharing, media, odds and
          // author as in loadVideoByIds.
          final List<NewsItem> _result = new ArrayList<NewsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsItem _item;
            final NewsItem.Sharing _tmpSharing;
            if (!(_cursor.isNull(_cursorIndexOfSharingText) && _cursor.isNull(_cursorIndexOfSharingUrl) && _cursor.isNull(_cursorIndexOfSharingRetweetId))) {
              _tmpSharing = new NewsItem.Sharing();
              _tmpSharing.setText(_cursor.getString(_cursorIndexOfSharingText));
              _tmpSharing.setUrl(_cursor.getString(_cursorIndexOfSharingUrl));
              _tmpSharing.setRetweetId(_cursor.getString(_cursorIndexOfSharingRetweetId));
            } else {
              _tmpSharing = null;
            }
            final NewsItem.Media _tmpMedia;
            if (!(_cursor.isNull(_cursorIndexOfMediaUrl) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfMediaWidth) && _cursor.isNull(_cursorIndexOfMediaHeight) && _cursor.isNull(_cursorIndexOfMediaHasVideo) && _cursor.isNull(_cursorIndexOfMediaVideoUrl) && _cursor.isNull(_cursorIndexOfMediaPlayInline))) {
              _tmpMedia = new NewsItem.Media();
              _tmpMedia.setUrl(_cursor.getString(_cursorIndexOfMediaUrl));
              _tmpMedia.setType(_cursor.getString(_cursorIndexOfMediaType));
              _tmpMedia.setWidth(_cursor.getInt(_cursorIndexOfMediaWidth));
              _tmpMedia.setHeight(_cursor.getInt(_cursorIndexOfMediaHeight));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMediaHasVideo) != 0;
              _tmpMedia.setHasVideo(_tmp);
              _tmpMedia.setVideoUrl(_cursor.getString(_cursorIndexOfMediaVideoUrl));
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMediaPlayInline) != 0;
              _tmpMedia.setPlayInline(_tmp_1);
            } else {
              _tmpMedia = null;
            }
            final OddsMatchSlip _tmpOddsItems;
            // As elsewhere, a slip is returned if any of its fifteen columns, including the three
            // URL columns, is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfOddsType) && _cursor.isNull(_cursorIndexOfOddsMatchID) && _cursor.isNull(_cursorIndexOfOddsTracking) && _cursor.isNull(_cursorIndexOfOddsColor) && _cursor.isNull(_cursorIndexOfOddsImage) && _cursor.isNull(_cursorIndexOfOddsDrawOddsTitle) && _cursor.isNull(_cursorIndexOfOddsDrawOdds) && _cursor.isNull(_cursorIndexOfOddsRightOdds) && _cursor.isNull(_cursorIndexOfOddsRightOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOdds) && _cursor.isNull(_cursorIndexOfOddsImageUrl) && _cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
              final OddsMatchSlip.OddsUrl _tmpOddsUrl;
              if (!(_cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
                _tmpOddsUrl = new OddsMatchSlip.OddsUrl();
                _tmpOddsUrl.setLeftOddsURL(_cursor.getString(_cursorIndexOfAleftOddsURL));
                _tmpOddsUrl.setDrawOddsURL(_cursor.getString(_cursorIndexOfAdrawOddsURL));
                _tmpOddsUrl.setRightOddsURL(_cursor.getString(_cursorIndexOfArightOddsURL));
              } else {
                _tmpOddsUrl = null;
              }
              _tmpOddsItems = new OddsMatchSlip();
              _tmpOddsItems.setType(_cursor.getString(_cursorIndexOfOddsType));
              _tmpOddsItems.setMatchID(_cursor.getLong(_cursorIndexOfOddsMatchID));
              _tmpOddsItems.setTracking(_cursor.getString(_cursorIndexOfOddsTracking));
              _tmpOddsItems.setColor(_cursor.getString(_cursorIndexOfOddsColor));
              _tmpOddsItems.setImage(_cursor.getString(_cursorIndexOfOddsImage));
              _tmpOddsItems.setDrawOddsTitle(_cursor.getString(_cursorIndexOfOddsDrawOddsTitle));
              _tmpOddsItems.setDrawOdds(_cursor.getString(_cursorIndexOfOddsDrawOdds));
              _tmpOddsItems.setRightOdds(_cursor.getString(_cursorIndexOfOddsRightOdds));
              _tmpOddsItems.setRightOddsTitle(_cursor.getString(_cursorIndexOfOddsRightOddsTitle));
              _tmpOddsItems.setLeftOddsTitle(_cursor.getString(_cursorIndexOfOddsLeftOddsTitle));
              _tmpOddsItems.setLeftOdds(_cursor.getString(_cursorIndexOfOddsLeftOdds));
              _tmpOddsItems.setImageUrl(_cursor.getString(_cursorIndexOfOddsImageUrl));
              _tmpOddsItems.oddsUrl = _tmpOddsUrl;
            } else {
              _tmpOddsItems = null;
            }
            final NewsItem.Author _tmpAuthor;
            if (!(_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
              _tmpAuthor = new NewsItem.Author();
              _tmpAuthor.setName(_cursor.getString(_cursorIndexOfAuthorName));
              _tmpAuthor.setImage(_cursor.getString(_cursorIndexOfAuthorImage));
            } else {
              _tmpAuthor = null;
            }
            _item = new NewsItem();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setPollId(_cursor.getString(_cursorIndexOfPollId));
            _item.setViewType(_cursor.getString(_cursorIndexOfViewType));
            _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
            _item.setHeadline(_cursor.getString(_cursorIndexOfHeadline));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
            _item.setProviderId(_cursor.getInt(_cursorIndexOfProviderId));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLeadArticle) != 0;
            _item.setLeadArticle(_tmp_2);
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _item.teams = StringListConverter.fromString(_cursor.getString(_cursorIndexOfTeams));
            _item.setAbstractText(_cursor.getString(_cursorIndexOfAbstractText));
            _item.setSubHeadline(_cursor.getString(_cursorIndexOfSubHeadline));
            _item.setNavTitle(_cursor.getString(_cursorIndexOfNavTitle));
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNativeScrollSpeed) != 0;
            _item.setNativeScrollSpeed(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYouTube) != 0;
            _item.setYouTube(_tmp_4);
            _item.setImagePlaceholder(_cursor.getString(_cursorIndexOfImagePlaceholder));
            _item.setNewsSourceImage(_cursor.getString(_cursorIndexOfNewsSourceImage));
            _item.setBrightcoverId(_cursor.getString(_cursorIndexOfBrightcoverId));
            _item.setFeaturedHeadline(_cursor.getString(_cursorIndexOfFeaturedHeadline));
            _item.setFeaturedColor(_cursor.getString(_cursorIndexOfFeaturedColor));
            _item.setFeaturedImage(_cursor.getString(_cursorIndexOfFeaturedImage));
            _item.setTintColor(_cursor.getString(_cursorIndexOfTintColor));
            _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrerollAd) != 0;
            _item.setPrerollAd(_tmp_5);
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            _item.setPollOptions(PollOptionConverter.fromString(_cursor.getString(_cursorIndexOfPollOptions)));
            _item.setBannerList(BannerConverter.fromString(_cursor.getString(_cursorIndexOfBannerList)));
            _item.setTabType(_cursor.getInt(_cursorIndexOfTabType));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
            _item.setTeamId(_cursor.getString(_cursorIndexOfTeamId));
            _item.setAdvTag(_cursor.getString(_cursorIndexOfAdvTag));
            _item.setBodyJson(_cursor.getString(_cursorIndexOfBodyJson));
            _item.setFeedIdentifier(_cursor.getString(_cursorIndexOfFeedIdentifier));
            _item.setSharing(_tmpSharing);
            _item.setMedia(_tmpMedia);
            _item.setOddsItems(_tmpOddsItems);
            _item.setAuthor(_tmpAuthor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when a converter or lookup throws
          // during mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the LiveData source for this feed is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData with up to limit rows of type 2 for one team, newest first, with ties broken
   * by ROWID as in loadByFeedId.
   */
  @Override
  public LiveData<List<NewsItem>> loadPlayers(String teamId, int limit) {
    // The filter combines the fixed type value 2 with the bound teamId; rows of any other type are
    // excluded even when their teamId matches.
    final String _sql = "SELECT * FROM news where type = 2 AND teamId = ? ORDER BY dateTime DESC, ROWID LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null teamId is bound as NULL, which matches no row, so the result is then an empty list.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 2;
    // Limit at index 2 behaves as in loadByFeedId: 0 gives nothing, a negative value removes the
    // cap.
    _statement.bindLong(_argIndex, limit);
    return new ComputableLiveData<List<NewsItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewsItem> compute() {
        // Registers the weak news observer on first compute so that inserts for the team, or
        // deletes by tab or feed, refresh this list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("news") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the team query with the teamId and limit fixed at call time.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPollId = _cursor.getColumnIndexOrThrow("pollId");
          final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
          final int _cursorIndexOfDisplayType = _cursor.getColumnIndexOrThrow("displayType");
          final int _cursorIndexOfHeadline = _cursor.getColumnIndexOrThrow("headline");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfProviderId = _cursor.getColumnIndexOrThrow("providerId");
          final int _cursorIndexOfLeadArticle = _cursor.getColumnIndexOrThrow("leadArticle");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfTeams = _cursor.getColumnIndexOrThrow("teams");
          final int _cursorIndexOfAbstractText = _cursor.getColumnIndexOrThrow("abstractText");
          final int _cursorIndexOfSubHeadline = _cursor.getColumnIndexOrThrow("subHeadline");
          final int _cursorIndexOfNavTitle = _cursor.getColumnIndexOrThrow("navTitle");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
          final int _cursorIndexOfNativeScrollSpeed = _cursor.getColumnIndexOrThrow("nativeScrollSpeed");
          final int _cursorIndexOfIsYouTube = _cursor.getColumnIndexOrThrow("isYouTube");
          final int _cursorIndexOfImagePlaceholder = _cursor.getColumnIndexOrThrow("imagePlaceholder");
          final int _cursorIndexOfNewsSourceImage = _cursor.getColumnIndexOrThrow("newsSourceImage");
          final int _cursorIndexOfBrightcoverId = _cursor.getColumnIndexOrThrow("brightcoverId");
          final int _cursorIndexOfFeaturedHeadline = _cursor.getColumnIndexOrThrow("featuredHeadline");
          final int _cursorIndexOfFeaturedColor = _cursor.getColumnIndexOrThrow("featuredColor");
          final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
          final int _cursorIndexOfTintColor = _cursor.getColumnIndexOrThrow("tintColor");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfPrerollAd = _cursor.getColumnIndexOrThrow("prerollAd");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfPollOptions = _cursor.getColumnIndexOrThrow("pollOptions");
          final int _cursorIndexOfBannerList = _cursor.getColumnIndexOrThrow("bannerList");
          final int _cursorIndexOfTabType = _cursor.getColumnIndexOrThrow("tabType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
          final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
          final int _cursorIndexOfAdvTag = _cursor.getColumnIndexOrThrow("advTag");
          final int _cursorIndexOfBodyJson = _cursor.getColumnIndexOrThrow("bodyJson");
          final int _cursorIndexOfFeedIdentifier = _cursor.getColumnIndexOrThrow("feedIdentifier");
          final int _cursorIndexOfSharingText = _cursor.getColumnIndexOrThrow("sharing_text");
          final int _cursorIndexOfSharingUrl = _cursor.getColumnIndexOrThrow("sharing_url");
          final int _cursorIndexOfSharingRetweetId = _cursor.getColumnIndexOrThrow("sharing_retweetId");
          final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
          final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMediaWidth = _cursor.getColumnIndexOrThrow("media_width");
          final int _cursorIndexOfMediaHeight = _cursor.getColumnIndexOrThrow("media_height");
          final int _cursorIndexOfMediaHasVideo = _cursor.getColumnIndexOrThrow("media_hasVideo");
          final int _cursorIndexOfMediaVideoUrl = _cursor.getColumnIndexOrThrow("media_videoUrl");
          final int _cursorIndexOfMediaPlayInline = _cursor.getColumnIndexOrThrow("media_playInline");
          final int _cursorIndexOfOddsType = _cursor.getColumnIndexOrThrow("odds_type");
          final int _cursorIndexOfOddsMatchID = _cursor.getColumnIndexOrThrow("odds_matchID");
          final int _cursorIndexOfOddsTracking = _cursor.getColumnIndexOrThrow("odds_tracking");
          final int _cursorIndexOfOddsColor = _cursor.getColumnIndexOrThrow("odds_color");
          final int _cursorIndexOfOddsImage = _cursor.getColumnIndexOrThrow("odds_image");
          final int _cursorIndexOfOddsDrawOddsTitle = _cursor.getColumnIndexOrThrow("odds_drawOddsTitle");
          final int _cursorIndexOfOddsDrawOdds = _cursor.getColumnIndexOrThrow("odds_drawOdds");
          final int _cursorIndexOfOddsRightOdds = _cursor.getColumnIndexOrThrow("odds_rightOdds");
          final int _cursorIndexOfOddsRightOddsTitle = _cursor.getColumnIndexOrThrow("odds_rightOddsTitle");
          final int _cursorIndexOfOddsLeftOddsTitle = _cursor.getColumnIndexOrThrow("odds_leftOddsTitle");
          final int _cursorIndexOfOddsLeftOdds = _cursor.getColumnIndexOrThrow("odds_leftOdds");
          final int _cursorIndexOfOddsImageUrl = _cursor.getColumnIndexOrThrow("odds_imageUrl");
          final int _cursorIndexOfAleftOddsURL = _cursor.getColumnIndexOrThrow("odds_aleftOddsURL");
          final int _cursorIndexOfAdrawOddsURL = _cursor.getColumnIndexOrThrow("odds_adrawOddsURL");
          final int _cursorIndexOfArightOddsURL = _cursor.getColumnIndexOrThrow("odds_arightOddsURL");
          final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("author_name");
          final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("author_image");
          // One NewsItem per returned row, built with the same column mapping as the other reads;
          // at most limit items.
          final List<NewsItem> _result = new ArrayList<NewsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsItem _item;
            final NewsItem.Sharing _tmpSharing;
            if (!(_cursor.isNull(_cursorIndexOfSharingText) && _cursor.isNull(_cursorIndexOfSharingUrl) && _cursor.isNull(_cursorIndexOfSharingRetweetId))) {
              _tmpSharing = new NewsItem.Sharing();
              _tmpSharing.setText(_cursor.getString(_cursorIndexOfSharingText));
              _tmpSharing.setUrl(_cursor.getString(_cursorIndexOfSharingUrl));
              _tmpSharing.setRetweetId(_cursor.getString(_cursorIndexOfSharingRetweetId));
            } else {
              _tmpSharing = null;
            }
            final NewsItem.Media _tmpMedia;
            if (!(_cursor.isNull(_cursorIndexOfMediaUrl) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfMediaWidth) && _cursor.isNull(_cursorIndexOfMediaHeight) && _cursor.isNull(_cursorIndexOfMediaHasVideo) && _cursor.isNull(_cursorIndexOfMediaVideoUrl) && _cursor.isNull(_cursorIndexOfMediaPlayInline))) {
              _tmpMedia = new NewsItem.Media();
              _tmpMedia.setUrl(_cursor.getString(_cursorIndexOfMediaUrl));
              _tmpMedia.setType(_cursor.getString(_cursorIndexOfMediaType));
              _tmpMedia.setWidth(_cursor.getInt(_cursorIndexOfMediaWidth));
              _tmpMedia.setHeight(_cursor.getInt(_cursorIndexOfMediaHeight));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMediaHasVideo) != 0;
              _tmpMedia.setHasVideo(_tmp);
              _tmpMedia.setVideoUrl(_cursor.getString(_cursorIndexOfMediaVideoUrl));
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMediaPlayInline) != 0;
              _tmpMedia.setPlayInline(_tmp_1);
            } else {
              _tmpMedia = null;
            }
            final OddsMatchSlip _tmpOddsItems;
            if (!(_cursor.isNull(_cursorIndexOfOddsType) && _cursor.isNull(_cursorIndexOfOddsMatchID) && _cursor.isNull(_cursorIndexOfOddsTracking) && _cursor.isNull(_cursorIndexOfOddsColor) && _cursor.isNull(_cursorIndexOfOddsImage) && _cursor.isNull(_cursorIndexOfOddsDrawOddsTitle) && _cursor.isNull(_cursorIndexOfOddsDrawOdds) && _cursor.isNull(_cursorIndexOfOddsRightOdds) && _cursor.isNull(_cursorIndexOfOddsRightOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOdds) && _cursor.isNull(_cursorIndexOfOddsImageUrl) && _cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
              final OddsMatchSlip.OddsUrl _tmpOddsUrl;
              if (!(_cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
                _tmpOddsUrl = new OddsMatchSlip.OddsUrl();
                _tmpOddsUrl.setLeftOddsURL(_cursor.getString(_cursorIndexOfAleftOddsURL));
                _tmpOddsUrl.setDrawOddsURL(_cursor.getString(_cursorIndexOfAdrawOddsURL));
                _tmpOddsUrl.setRightOddsURL(_cursor.getString(_cursorIndexOfArightOddsURL));
              } else {
                _tmpOddsUrl = null;
              }
              _tmpOddsItems = new OddsMatchSlip();
              _tmpOddsItems.setType(_cursor.getString(_cursorIndexOfOddsType));
              _tmpOddsItems.setMatchID(_cursor.getLong(_cursorIndexOfOddsMatchID));
              _tmpOddsItems.setTracking(_cursor.getString(_cursorIndexOfOddsTracking));
              _tmpOddsItems.setColor(_cursor.getString(_cursorIndexOfOddsColor));
              _tmpOddsItems.setImage(_cursor.getString(_cursorIndexOfOddsImage));
              _tmpOddsItems.setDrawOddsTitle(_cursor.getString(_cursorIndexOfOddsDrawOddsTitle));
              _tmpOddsItems.setDrawOdds(_cursor.getString(_cursorIndexOfOddsDrawOdds));
              _tmpOddsItems.setRightOdds(_cursor.getString(_cursorIndexOfOddsRightOdds));
              _tmpOddsItems.setRightOddsTitle(_cursor.getString(_cursorIndexOfOddsRightOddsTitle));
              _tmpOddsItems.setLeftOddsTitle(_cursor.getString(_cursorIndexOfOddsLeftOddsTitle));
              _tmpOddsItems.setLeftOdds(_cursor.getString(_cursorIndexOfOddsLeftOdds));
              _tmpOddsItems.setImageUrl(_cursor.getString(_cursorIndexOfOddsImageUrl));
              _tmpOddsItems.oddsUrl = _tmpOddsUrl;
            } else {
              _tmpOddsItems = null;
            }
            final NewsItem.Author _tmpAuthor;
            if (!(_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
              _tmpAuthor = new NewsItem.Author();
              _tmpAuthor.setName(_cursor.getString(_cursorIndexOfAuthorName));
              _tmpAuthor.setImage(_cursor.getString(_cursorIndexOfAuthorImage));
            } else {
              _tmpAuthor = null;
            }
            _item = new NewsItem();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setPollId(_cursor.getString(_cursorIndexOfPollId));
            _item.setViewType(_cursor.getString(_cursorIndexOfViewType));
            _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
            _item.setHeadline(_cursor.getString(_cursorIndexOfHeadline));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
            _item.setProviderId(_cursor.getInt(_cursorIndexOfProviderId));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLeadArticle) != 0;
            _item.setLeadArticle(_tmp_2);
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _item.teams = StringListConverter.fromString(_cursor.getString(_cursorIndexOfTeams));
            _item.setAbstractText(_cursor.getString(_cursorIndexOfAbstractText));
            _item.setSubHeadline(_cursor.getString(_cursorIndexOfSubHeadline));
            _item.setNavTitle(_cursor.getString(_cursorIndexOfNavTitle));
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNativeScrollSpeed) != 0;
            _item.setNativeScrollSpeed(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYouTube) != 0;
            _item.setYouTube(_tmp_4);
            _item.setImagePlaceholder(_cursor.getString(_cursorIndexOfImagePlaceholder));
            _item.setNewsSourceImage(_cursor.getString(_cursorIndexOfNewsSourceImage));
            _item.setBrightcoverId(_cursor.getString(_cursorIndexOfBrightcoverId));
            _item.setFeaturedHeadline(_cursor.getString(_cursorIndexOfFeaturedHeadline));
            _item.setFeaturedColor(_cursor.getString(_cursorIndexOfFeaturedColor));
            _item.setFeaturedImage(_cursor.getString(_cursorIndexOfFeaturedImage));
            _item.setTintColor(_cursor.getString(_cursorIndexOfTintColor));
            _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrerollAd) != 0;
            _item.setPrerollAd(_tmp_5);
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            _item.setPollOptions(PollOptionConverter.fromString(_cursor.getString(_cursorIndexOfPollOptions)));
            _item.setBannerList(BannerConverter.fromString(_cursor.getString(_cursorIndexOfBannerList)));
            _item.setTabType(_cursor.getInt(_cursorIndexOfTabType));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
            _item.setTeamId(_cursor.getString(_cursorIndexOfTeamId));
            _item.setAdvTag(_cursor.getString(_cursorIndexOfAdvTag));
            _item.setBodyJson(_cursor.getString(_cursorIndexOfBodyJson));
            _item.setFeedIdentifier(_cursor.getString(_cursorIndexOfFeedIdentifier));
            _item.setSharing(_tmpSharing);
            _item.setMedia(_tmpMedia);
            _item.setOddsItems(_tmpOddsItems);
            _item.setAuthor(_tmpAuthor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether or not mapping completes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when this LiveData source is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData with every row of a tab, newest first, with no limit; unlike
   * deleteAllByTabType it includes rows that have a feedIdentifier.
   */
  @Override
  public LiveData<List<NewsItem>> loadAllByTabType(int tabType) {
    // There is no secondary sort key, so the relative order of rows with the same dateTime is
    // whatever SQLite returns and may differ between recomputes.
    final String _sql = "SELECT * FROM news WHERE tabType = ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tab type is the single argument at index 1, bound once for the lifetime of the returned
    // LiveData.
    _statement.bindLong(_argIndex, tabType);
    return new ComputableLiveData<List<NewsItem>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewsItem> compute() {
        // The same one-time weak observer on news as in the other reads; after deleteAllByTabType
        // followed by insertItems, this list is recomputed for each of the two writes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("news") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the tab query with the tab type bound when loadAllByTabType was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPollId = _cursor.getColumnIndexOrThrow("pollId");
          final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
          final int _cursorIndexOfDisplayType = _cursor.getColumnIndexOrThrow("displayType");
          final int _cursorIndexOfHeadline = _cursor.getColumnIndexOrThrow("headline");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
          final int _cursorIndexOfProviderId = _cursor.getColumnIndexOrThrow("providerId");
          final int _cursorIndexOfLeadArticle = _cursor.getColumnIndexOrThrow("leadArticle");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfTeams = _cursor.getColumnIndexOrThrow("teams");
          final int _cursorIndexOfAbstractText = _cursor.getColumnIndexOrThrow("abstractText");
          final int _cursorIndexOfSubHeadline = _cursor.getColumnIndexOrThrow("subHeadline");
          final int _cursorIndexOfNavTitle = _cursor.getColumnIndexOrThrow("navTitle");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfArticle = _cursor.getColumnIndexOrThrow("article");
          final int _cursorIndexOfNativeScrollSpeed = _cursor.getColumnIndexOrThrow("nativeScrollSpeed");
          final int _cursorIndexOfIsYouTube = _cursor.getColumnIndexOrThrow("isYouTube");
          final int _cursorIndexOfImagePlaceholder = _cursor.getColumnIndexOrThrow("imagePlaceholder");
          final int _cursorIndexOfNewsSourceImage = _cursor.getColumnIndexOrThrow("newsSourceImage");
          final int _cursorIndexOfBrightcoverId = _cursor.getColumnIndexOrThrow("brightcoverId");
          final int _cursorIndexOfFeaturedHeadline = _cursor.getColumnIndexOrThrow("featuredHeadline");
          final int _cursorIndexOfFeaturedColor = _cursor.getColumnIndexOrThrow("featuredColor");
          final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
          final int _cursorIndexOfTintColor = _cursor.getColumnIndexOrThrow("tintColor");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfPrerollAd = _cursor.getColumnIndexOrThrow("prerollAd");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfPollOptions = _cursor.getColumnIndexOrThrow("pollOptions");
          final int _cursorIndexOfBannerList = _cursor.getColumnIndexOrThrow("bannerList");
          final int _cursorIndexOfTabType = _cursor.getColumnIndexOrThrow("tabType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
          final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
          final int _cursorIndexOfAdvTag = _cursor.getColumnIndexOrThrow("advTag");
          final int _cursorIndexOfBodyJson = _cursor.getColumnIndexOrThrow("bodyJson");
          final int _cursorIndexOfFeedIdentifier = _cursor.getColumnIndexOrThrow("feedIdentifier");
          final int _cursorIndexOfSharingText = _cursor.getColumnIndexOrThrow("sharing_text");
          final int _cursorIndexOfSharingUrl = _cursor.getColumnIndexOrThrow("sharing_url");
          final int _cursorIndexOfSharingRetweetId = _cursor.getColumnIndexOrThrow("sharing_retweetId");
          final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
          final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMediaWidth = _cursor.getColumnIndexOrThrow("media_width");
          final int _cursorIndexOfMediaHeight = _cursor.getColumnIndexOrThrow("media_height");
          final int _cursorIndexOfMediaHasVideo = _cursor.getColumnIndexOrThrow("media_hasVideo");
          final int _cursorIndexOfMediaVideoUrl = _cursor.getColumnIndexOrThrow("media_videoUrl");
          final int _cursorIndexOfMediaPlayInline = _cursor.getColumnIndexOrThrow("media_playInline");
          final int _cursorIndexOfOddsType = _cursor.getColumnIndexOrThrow("odds_type");
          final int _cursorIndexOfOddsMatchID = _cursor.getColumnIndexOrThrow("odds_matchID");
          final int _cursorIndexOfOddsTracking = _cursor.getColumnIndexOrThrow("odds_tracking");
          final int _cursorIndexOfOddsColor = _cursor.getColumnIndexOrThrow("odds_color");
          final int _cursorIndexOfOddsImage = _cursor.getColumnIndexOrThrow("odds_image");
          final int _cursorIndexOfOddsDrawOddsTitle = _cursor.getColumnIndexOrThrow("odds_drawOddsTitle");
          final int _cursorIndexOfOddsDrawOdds = _cursor.getColumnIndexOrThrow("odds_drawOdds");
          final int _cursorIndexOfOddsRightOdds = _cursor.getColumnIndexOrThrow("odds_rightOdds");
          final int _cursorIndexOfOddsRightOddsTitle = _cursor.getColumnIndexOrThrow("odds_rightOddsTitle");
          final int _cursorIndexOfOddsLeftOddsTitle = _cursor.getColumnIndexOrThrow("odds_leftOddsTitle");
          final int _cursorIndexOfOddsLeftOdds = _cursor.getColumnIndexOrThrow("odds_leftOdds");
          final int _cursorIndexOfOddsImageUrl = _cursor.getColumnIndexOrThrow("odds_imageUrl");
          final int _cursorIndexOfAleftOddsURL = _cursor.getColumnIndexOrThrow("odds_aleftOddsURL");
          final int _cursorIndexOfAdrawOddsURL = _cursor.getColumnIndexOrThrow("odds_adrawOddsURL");
          final int _cursorIndexOfArightOddsURL = _cursor.getColumnIndexOrThrow("odds_arightOddsURL");
          final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("author_name");
          final int _cursorIndexOfAuthorImage = _cursor.getColumnIndexOrThrow("author_image");
          // The result is never null; a tab with no rows produces an empty list.
          final List<NewsItem> _result = new ArrayList<NewsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsItem _item;
            final NewsItem.Sharing _tmpSharing;
            if (!(_cursor.isNull(_cursorIndexOfSharingText) && _cursor.isNull(_cursorIndexOfSharingUrl) && _cursor.isNull(_cursorIndexOfSharingRetweetId))) {
              _tmpSharing = new NewsItem.Sharing();
              _tmpSharing.setText(_cursor.getString(_cursorIndexOfSharingText));
              _tmpSharing.setUrl(_cursor.getString(_cursorIndexOfSharingUrl));
              _tmpSharing.setRetweetId(_cursor.getString(_cursorIndexOfSharingRetweetId));
            } else {
              _tmpSharing = null;
            }
            final NewsItem.Media _tmpMedia;
            if (!(_cursor.isNull(_cursorIndexOfMediaUrl) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfMediaWidth) && _cursor.isNull(_cursorIndexOfMediaHeight) && _cursor.isNull(_cursorIndexOfMediaHasVideo) && _cursor.isNull(_cursorIndexOfMediaVideoUrl) && _cursor.isNull(_cursorIndexOfMediaPlayInline))) {
              _tmpMedia = new NewsItem.Media();
              _tmpMedia.setUrl(_cursor.getString(_cursorIndexOfMediaUrl));
              _tmpMedia.setType(_cursor.getString(_cursorIndexOfMediaType));
              _tmpMedia.setWidth(_cursor.getInt(_cursorIndexOfMediaWidth));
              _tmpMedia.setHeight(_cursor.getInt(_cursorIndexOfMediaHeight));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfMediaHasVideo) != 0;
              _tmpMedia.setHasVideo(_tmp);
              _tmpMedia.setVideoUrl(_cursor.getString(_cursorIndexOfMediaVideoUrl));
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMediaPlayInline) != 0;
              _tmpMedia.setPlayInline(_tmp_1);
            } else {
              _tmpMedia = null;
            }
            final OddsMatchSlip _tmpOddsItems;
            // Odds presence again covers all fifteen odds columns, so a partially filled slip is
            // rebuilt rather than dropped.
            if (!(_cursor.isNull(_cursorIndexOfOddsType) && _cursor.isNull(_cursorIndexOfOddsMatchID) && _cursor.isNull(_cursorIndexOfOddsTracking) && _cursor.isNull(_cursorIndexOfOddsColor) && _cursor.isNull(_cursorIndexOfOddsImage) && _cursor.isNull(_cursorIndexOfOddsDrawOddsTitle) && _cursor.isNull(_cursorIndexOfOddsDrawOdds) && _cursor.isNull(_cursorIndexOfOddsRightOdds) && _cursor.isNull(_cursorIndexOfOddsRightOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOddsTitle) && _cursor.isNull(_cursorIndexOfOddsLeftOdds) && _cursor.isNull(_cursorIndexOfOddsImageUrl) && _cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
              final OddsMatchSlip.OddsUrl _tmpOddsUrl;
              if (!(_cursor.isNull(_cursorIndexOfAleftOddsURL) && _cursor.isNull(_cursorIndexOfAdrawOddsURL) && _cursor.isNull(_cursorIndexOfArightOddsURL))) {
                _tmpOddsUrl = new OddsMatchSlip.OddsUrl();
                _tmpOddsUrl.setLeftOddsURL(_cursor.getString(_cursorIndexOfAleftOddsURL));
                _tmpOddsUrl.setDrawOddsURL(_cursor.getString(_cursorIndexOfAdrawOddsURL));
                _tmpOddsUrl.setRightOddsURL(_cursor.getString(_cursorIndexOfArightOddsURL));
              } else {
                _tmpOddsUrl = null;
              }
              _tmpOddsItems = new OddsMatchSlip();
              _tmpOddsItems.setType(_cursor.getString(_cursorIndexOfOddsType));
              _tmpOddsItems.setMatchID(_cursor.getLong(_cursorIndexOfOddsMatchID));
              _tmpOddsItems.setTracking(_cursor.getString(_cursorIndexOfOddsTracking));
              _tmpOddsItems.setColor(_cursor.getString(_cursorIndexOfOddsColor));
              _tmpOddsItems.setImage(_cursor.getString(_cursorIndexOfOddsImage));
              _tmpOddsItems.setDrawOddsTitle(_cursor.getString(_cursorIndexOfOddsDrawOddsTitle));
              _tmpOddsItems.setDrawOdds(_cursor.getString(_cursorIndexOfOddsDrawOdds));
              _tmpOddsItems.setRightOdds(_cursor.getString(_cursorIndexOfOddsRightOdds));
              _tmpOddsItems.setRightOddsTitle(_cursor.getString(_cursorIndexOfOddsRightOddsTitle));
              _tmpOddsItems.setLeftOddsTitle(_cursor.getString(_cursorIndexOfOddsLeftOddsTitle));
              _tmpOddsItems.setLeftOdds(_cursor.getString(_cursorIndexOfOddsLeftOdds));
              _tmpOddsItems.setImageUrl(_cursor.getString(_cursorIndexOfOddsImageUrl));
              _tmpOddsItems.oddsUrl = _tmpOddsUrl;
            } else {
              _tmpOddsItems = null;
            }
            final NewsItem.Author _tmpAuthor;
            if (!(_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
              _tmpAuthor = new NewsItem.Author();
              _tmpAuthor.setName(_cursor.getString(_cursorIndexOfAuthorName));
              _tmpAuthor.setImage(_cursor.getString(_cursorIndexOfAuthorImage));
            } else {
              _tmpAuthor = null;
            }
            _item = new NewsItem();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setPollId(_cursor.getString(_cursorIndexOfPollId));
            _item.setViewType(_cursor.getString(_cursorIndexOfViewType));
            _item.setDisplayType(_cursor.getString(_cursorIndexOfDisplayType));
            _item.setHeadline(_cursor.getString(_cursorIndexOfHeadline));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
            _item.setProviderId(_cursor.getInt(_cursorIndexOfProviderId));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLeadArticle) != 0;
            _item.setLeadArticle(_tmp_2);
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _item.teams = StringListConverter.fromString(_cursor.getString(_cursorIndexOfTeams));
            _item.setAbstractText(_cursor.getString(_cursorIndexOfAbstractText));
            _item.setSubHeadline(_cursor.getString(_cursorIndexOfSubHeadline));
            _item.setNavTitle(_cursor.getString(_cursorIndexOfNavTitle));
            _item.setLink(_cursor.getString(_cursorIndexOfLink));
            _item.setArticle(_cursor.getString(_cursorIndexOfArticle));
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNativeScrollSpeed) != 0;
            _item.setNativeScrollSpeed(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsYouTube) != 0;
            _item.setYouTube(_tmp_4);
            _item.setImagePlaceholder(_cursor.getString(_cursorIndexOfImagePlaceholder));
            _item.setNewsSourceImage(_cursor.getString(_cursorIndexOfNewsSourceImage));
            _item.setBrightcoverId(_cursor.getString(_cursorIndexOfBrightcoverId));
            _item.setFeaturedHeadline(_cursor.getString(_cursorIndexOfFeaturedHeadline));
            _item.setFeaturedColor(_cursor.getString(_cursorIndexOfFeaturedColor));
            _item.setFeaturedImage(_cursor.getString(_cursorIndexOfFeaturedImage));
            _item.setTintColor(_cursor.getString(_cursorIndexOfTintColor));
            _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
            final boolean _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrerollAd) != 0;
            _item.setPrerollAd(_tmp_5);
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
            _item.setPollOptions(PollOptionConverter.fromString(_cursor.getString(_cursorIndexOfPollOptions)));
            _item.setBannerList(BannerConverter.fromString(_cursor.getString(_cursorIndexOfBannerList)));
            _item.setTabType(_cursor.getInt(_cursorIndexOfTabType));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
            _item.setTeamId(_cursor.getString(_cursorIndexOfTeamId));
            _item.setAdvTag(_cursor.getString(_cursorIndexOfAdvTag));
            _item.setBodyJson(_cursor.getString(_cursorIndexOfBodyJson));
            _item.setFeedIdentifier(_cursor.getString(_cursorIndexOfFeedIdentifier));
            _item.setSharing(_tmpSharing);
            _item.setMedia(_tmpMedia);
            _item.setOddsItems(_tmpOddsItems);
            _item.setAuthor(_tmpAuthor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally on every path out of compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is returned to Room's pool only when this LiveData source is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Deletes every row whose feedIdentifier is one of the given ids in one transaction; together
   * with deleteAllByTabType, which removes only rows without a feed, the two deletes cover rows
   * with and without a feedIdentifier.
   */
  @Override
  public void deleteAllByFeedId(Set<String> feedIds) {
    // One placeholder is appended per set element: for a set of two feed ids the SQL becomes
    // "DELETE FROM news where feedIdentifier IN (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM news where feedIdentifier IN (");
    final int _inputSize = feedIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the set size, so this statement is compiled on each call instead of
    // being kept as a shared statement like the other delete.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in the set's iteration order starting at index 1; order does not matter for
    // IN, and a null element is bound as NULL, which matches no row.
    for (String _item : feedIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction; if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back any rows already removed.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used; ids that match nothing simply delete nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
