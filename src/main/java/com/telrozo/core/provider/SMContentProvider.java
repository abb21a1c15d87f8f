/*
 * Defines the SQLite schema behind the app's content provider and migrates older databases to it.
 * The contract array lists table classes, and onCreate gives most of them a unique key column with
 * a conflict rule before creating the table. Indexes are added only after every table exists.
 * onUpgrade is a chain of independent version checks: each clears cached rows, removes feed
 * version keys, creates tables added later, rebuilds tables that lacked unique keys, or starts
 * sync services. The three private rebuild helpers share one pattern: copy rows into memory, drop
 * and recreate the table, then reinsert inside a transaction.
 */
package com.telrozo.core.provider;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telrozo.core.data.Almanac;
import com.telrozo.core.data.AskTheExpertJson;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.HeadToHeadPlayer;
import com.telrozo.core.data.HeadToHeadTeam;
import com.telrozo.core.data.ImageVersion;
import com.telrozo.core.data.Injury;
import com.telrozo.core.data.Ladder;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.PlayerProfile;
import com.telrozo.core.data.PlayerProfileLive;
import com.telrozo.core.data.Round;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.Stats;
import com.telrozo.core.data.StatsCentral;
import com.telrozo.core.data.StatsFull;
import com.telrozo.core.data.TVGuide;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.Venue;
import com.telrozo.core.data.WidgetMatch;
import com.telrozo.core.service.CompetitionSyncService;
import com.telrozo.core.service.LadderSyncService;
import com.telrozo.core.service.TVGuideSyncService;
import com.tjeannin.provigen.helper.TableBuilder;
import com.tjeannin.provigen.helper.TableUpdater;
import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.data.SeriesProfileJson;
import cricket.live.data.TourJson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SMContentProvider extends BaseContentProvider {

    @Override
    protected Class<?>[] createContacts() {
        return new Class<?>[]{
                                     Competition.Db.class,
                                     Round.Db.class,
                                     Match.Db.class,
                                     MatchV.Db.class,
                                     Venue.Db.class,
                                     FeedVersion.Db.class,
                                     Team.Db.class,
                                     Player.Db.class,
                                     PlayerProfile.Db.class,
                                     PlayerProfileLive.Db.class,
                                     Ladder.Db.class,
                                     Stats.Db.class,
                                     HeadToHeadTeam.Db.class,
                                     HeadToHeadPlayer.Db.class,
                                     TVGuide.Db.class,
                                     SettingsJson.Db.class,
                                     AskTheExpertJson.Db.class,
                                     MyTeam.Db.class,
                                     Injury.Db.class,
                                     NewsItem.Db.class,
                                     WidgetMatch.Db.class,
                                     ImageVersion.Db.class,
                                     Almanac.Db.class,
                                     StatsCentral.Db.class,
                                     StatsFull.Db.class,
                                     Series.Db.class,
                                     SeriesProfileJson.Db.class,
                                     TourJson.Db.class
        };
    }

    /**
     * Builds a fresh schema by walking the contract classes, choosing a unique column and conflict
     * rule for each known class, then creating the table. Classes with no branch, such as Round or
     * Series, get a table with no added constraint.
     */
    @Override
    protected void onCreate(SQLiteDatabase db) {

        for (Class<?> klass : contractClasses()) {

            TableBuilder tb = new TableBuilder(klass);

            // With a UNIQUE column under REPLACE, inserting a row whose key already exists deletes
            // the stored row and keeps the new one. For example, a second insert for feedKey
            // "ladder-x" leaves one row holding the newer values, so sync code can insert without
            // checking first.
            if (klass == FeedVersion.Db.class) {
                tb.addConstraint("feedKey", "UNIQUE", "REPLACE");
            }

            else if (klass == Venue.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == Competition.Db.class) {
                // Competitions are keyed by name, not id, so two rows with different ids but the
                // same name collapse into one.
                tb.addConstraint("name", "UNIQUE", "REPLACE");
            }

            else if (klass == Match.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == MatchV.Db.class) {
                // The cricket match shares the match table: it adds its own columns to it.
                TableUpdater.addMissingColumns(db, klass);
                // Skips createTable, so no separate table is built for MatchV; its columns are
                // added to the match table, which this loop has already created.
                continue;
            }

            else if (klass == Player.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == Team.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == PlayerProfile.Db.class) {
                tb.addConstraint("playerId", "UNIQUE", "REPLACE");
            }

            else if (klass == Ladder.Db.class) {
                tb.addConstraint("competitionId", "UNIQUE", "REPLACE");
            }

            else if (klass == Stats.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == HeadToHeadTeam.Db.class) {
                tb.addConstraint("teamsId", "UNIQUE", "REPLACE");
            }

            else if (klass == HeadToHeadPlayer.Db.class) {
                tb.addConstraint("playersIds", "UNIQUE", "REPLACE");
            }

            else if (klass == TVGuide.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == SettingsJson.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == AskTheExpertJson.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }

            else if (klass == MyTeam.Db.class) {
                tb.addConstraint("teamId", "UNIQUE", "REPLACE");
            }

            else if (klass == Injury.Db.class) {
                tb.addConstraint("playerId", "UNIQUE", "REPLACE");
            }
            else if (klass == NewsItem.Db.class) {
                // IGNORE is the opposite rule to the other tables: a second insert with an id
                // already stored is dropped and the existing news row is kept unchanged.
                tb.addConstraint("id", "UNIQUE", "IGNORE");
            }
            else if (klass == WidgetMatch.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }
            else if (klass == ImageVersion.Db.class) {
                tb.addConstraint("imageType", "UNIQUE", "REPLACE");
            }
            else if (klass == Almanac.Db.class) {
                tb.addConstraint("teamId", "UNIQUE", "REPLACE");
            }
            else if (klass == StatsCentral.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }
            else if (klass == StatsFull.Db.class) {
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }
            else if (klass == SeriesProfileJson.Db.class || klass == TourJson.Db.class) {
                // One row per series profile and one tour row (id "1"): a newer sync replaces it.
                tb.addConstraint("id", "UNIQUE", "REPLACE");
            }
            // Reached by every class except MatchV, whose branch continues past this call.
            tb.createTable(db);
        }

        //Indexes are added once all tables exist
        db.execSQL("CREATE INDEX match_a_idx ON match(a);");
        db.execSQL("CREATE INDEX match_h_idx ON match(h);");
        // These CREATE INDEX statements have no IF NOT EXISTS, so they would fail on a database
        // that already has them; they run only from onCreate, where the tables are new.
        db.execSQL("CREATE INDEX match_compid_idx ON match(competitionId);");
        db.execSQL("CREATE INDEX match_roundid_idx ON match(roundId);");
        db.execSQL("CREATE INDEX match_id_idx ON match(id);");
        db.execSQL("CREATE INDEX player_teamid_idx ON player(teamId);");
        db.execSQL("CREATE INDEX injury_playerid_idx ON injury(playerId);");
        db.execSQL("CREATE INDEX news_teamid_idx ON news(teamId);");
        db.execSQL("CREATE INDEX news_type_idx ON news(type);");
        db.execSQL("CREATE INDEX settings_type_idx ON settings(id);");
    }

    /**
     * Each check compares only against oldVersion, so every block whose threshold is above the old
     * version runs, top to bottom, in the order written rather than in version order. For example,
     * upgrading from 30 runs the blocks for 69, 68, 67, 66, 65, 52, 37, 34, 33 and 31, skips the
     * blocks for 30 down to 4 and 16 to 26, and then always runs the cricket table loop at the
     * end.
     */
    @Override
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // A LIKE pattern such as 'news-list%' matches every feedKey that begins with that text, so
        // one call removes all keys in that family.
        if (oldVersion < 69) {
            db.delete("news", null, null);
            db.delete("feedversion", "feedKey like 'news-list%'", null);
            db.delete("feedversion", "feedKey like 'video%'", null);
        }

        if (oldVersion < 68) {
            db.delete("news", null, null);
            db.delete("feedversion", "feedKey like 'news-list%'", null);
            db.delete("feedversion", "feedKey like 'video%'", null);
        }

        if (oldVersion < 67) {
            db.delete("feedversion", "feedKey like 'quickscores%'", null);
        }

        if (oldVersion < 66) {
            db.delete("feedversion", "feedKey like 'quickscores%'", null);
            db.delete("feedversion", "feedKey like 'fixture%'", null);
        }

        if (oldVersion < 65) {
            db.delete("ladder", null, null);
            db.delete("feedversion", "feedKey like 'ladder%'", null);
        }

        // Passes the current Firebase instance token to the Facebook app events logger as the push
        // registration id; this block touches no tables.
        if (oldVersion < 52) {
            String gcmRegId = FirebaseInstanceId.getInstance().getToken();
            AppEventsLogger.setPushNotificationsRegistrationId(gcmRegId);
        }

        if (oldVersion < 37) {
            db.delete("feedversion", "feedKey like 'ladder%'", null);
            db.delete("ladder", null, null);
        }

        if (oldVersion < 34) {
            db.delete("news", null, null);
            db.delete("feedversion", "feedKey like 'news-list%'", null);
        }

        // The create is wrapped so that an existing StatsFull table only logs an error instead of
        // aborting the rest of the upgrade.
        if (oldVersion < 33) {
            try {
                TableBuilder tb = new TableBuilder(StatsFull.Db.class);
                tb.addConstraint("id", "UNIQUE", "REPLACE");
                tb.createTable(db);
            } catch (Exception e) {
                Timber.e(e, "");
            }
        }

        // Clears the player tables together with both player-profile key families;
        // 'player-profile%' also matches the live keys, so the first feedversion delete is covered
        // by the second.
        if (oldVersion < 32) {
            db.delete("playerprofile", null, null);
            db.delete("playerprofilelive", null, null);
            db.delete("player", null, null);
            db.delete("feedversion", "feedKey like 'player-profile-live%'", null);
            db.delete("feedversion", "feedKey like 'player-profile%'", null);
        }

        if (oldVersion < 31) {
            db.delete("askexpert", null, null);

            //	Remove feedversion to force refresh
            db.delete("feedversion", "feedKey like 'asktheexpert%'", null);
        }

        // Unlike the StatsFull block, this create is not wrapped, so any exception from it
        // propagates out of onUpgrade.
        if (oldVersion < 30) {
            TableBuilder tb = new TableBuilder(StatsCentral.Db.class);
            tb.addConstraint("id", "UNIQUE", "REPLACE");
            tb.createTable(db);
        }

        if (oldVersion < 29) {
            db.delete("competition", null, null);
            db.delete("round", null, null);
            db.delete("match", null, null);
            db.delete("settings", null, null);

            db.delete("feedversion", "feedKey like 'quickscores%'", null);
            db.delete("feedversion", "feedKey like 'fixture%'", null);
            db.delete("feedversion", "feedKey like 'competition%'", null);
            db.delete("feedversion", "feedKey like 'settings%'", null);
        }

        if (oldVersion < 28) {
            TableBuilder tb = new TableBuilder(Almanac.Db.class);
            tb.addConstraint("teamId", "UNIQUE", "REPLACE");
            tb.createTable(db);
        }

        // Although placed after higher thresholds, this still runs for any database older than
        // version 4, because the blocks are independent.
        if (oldVersion < 4) {
            TableBuilder tb = new TableBuilder(ImageVersion.Db.class);
            tb.addConstraint("imageType", "UNIQUE", "REPLACE");
            tb.createTable(db);
        }

        // Runs for databases older than 5, rebuilding player and team with id as a unique key and
        // keeping their rows.
        if (oldVersion < 5) {
            fixPlayerTeamConstraints(db);
        }

        // Competition and ladder are rebuilt here so they gain the name and competitionId keys
        // that onCreate now applies.
        if (oldVersion < 7) {
            fixCompetitionConstraints(db);
            fixLadderConstraints(db);
        }

        // Clears the cached match-related and content tables and their feed keys; only
        // competitions whose id starts with 2013 are deleted, others are kept.
        if (oldVersion < 16) {
            db.delete("tvguide", null, null);
            db.delete("headtoheadteam", null, null);
            db.delete("headtoheadplayer", null, null);
            db.delete("competition", "id like '2013%'", null);
            db.delete("askexpert", null, null);
            db.delete("settings", null, null);
            db.delete("news", null, null);
            db.delete("myteam", null, null);

            db.delete(
                    "feedversion",
                    "feedKey like 'competition%' OR "
                            + "feedKey like 'prematch%' OR "
                            + "feedKey like 'livematch%' OR "
                            + "feedKey like 'tvguide%' OR "
                            + "feedKey like 'headtohead-team%' OR "
                            + "feedKey like 'headtohead-player%' OR "
                            + "feedKey like 'competition%' OR "
                            + "feedKey like 'asktheexpert%' OR "
                            + "feedKey like 'settings%' OR "
                            + "feedKey like 'news%' OR "
                            + "feedKey like 'myteam%'", null
            );

            // Resets the attached live and preview data on every match row, since the update has
            // no where clause, rather than deleting the matches.
            ContentValues newMatchData = new ContentValues();
            newMatchData.put("liveMatchJson", "");
            newMatchData.put("previewMatchJson", "");
            newMatchData.put("liveDataAttached", 0);
            newMatchData.put("previewDataAttached", 0);

            db.update("match", newMatchData, null, null);

            // The services are started from within the upgrade so competitions and the TV guide
            // are fetched again after their rows were cleared.
            getContext().startService(new Intent(getContext(), CompetitionSyncService.class));
            getContext().startService(new Intent(getContext(), TVGuideSyncService.class));
        }

        if (oldVersion < 17) {
            db.delete("ladder", null, null);
            db.delete("feedversion", "feedKey like 'ladder%'", null);

            getContext().startService(new Intent(getContext(), LadderSyncService.class));
        }

        if (oldVersion < 26) {
            db.delete("feedversion", "feedKey like 'quickscores%'", null);
            db.delete("feedversion", "feedKey like 'fixture%'", null);
        }

        // The cricket tables are created on every upgrade: a table that already exists only logs
        // the create error.
        for (Class<?> klass : new Class<?>[]{Series.Db.class, SeriesProfileJson.Db.class, TourJson.Db.class}) {
            try {
                TableBuilder tb = new TableBuilder(klass);
                // Series gets no unique key, matching onCreate; the two JSON tables keep one row
                // per id under REPLACE.
                if (klass != Series.Db.class) {
                    tb.addConstraint("id", "UNIQUE", "REPLACE");
                }
                tb.createTable(db);
            } catch (Exception e) {
                Timber.e(e, "");
            }
        }
    }

    /**
     * Rebuilds the ladder table with competitionId as a unique key while keeping as many existing
     * rows as fit. The steps must run in this order: the rows are read before the drop, because
     * dropping the table loses them.
     */
    private void fixLadderConstraints(SQLiteDatabase db) {

        try {
            db.beginTransaction();

            List<ContentValues> favs = new ArrayList<>();
            // Groups by title, so at most one row per ladder title is copied, and orders by _id
            // ascending.
            Cursor c = db.query(true, "ladder", null, null, null, "title", null, "_id ASC", null);
            while (c.moveToNext()) {
                Ladder l = Ladder.parseCursor(c);
                ContentValues val = l.getContentValues();

                favs.add(val);
            }
            c.close();

            //	Recreate the table with the constraint and restore the saved rows
            db.execSQL("DROP TABLE IF EXISTS ladder");
            TableBuilder tb = new TableBuilder(Ladder.Db.class);
            tb.addConstraint("competitionId", "UNIQUE", "REPLACE");
            tb.createTable(db);

            // Rows are reinserted in read order; under the REPLACE rule a later row with the same
            // competitionId replaces an earlier one, and a row that still fails is skipped on its
            // own so the others are kept.
            for (ContentValues val : favs) {
                try {
                    db.insertOrThrow("ladder", null, val);
                } catch (Exception e) {
                }
            }

            // Marking success before endTransaction commits the drop, create and inserts together;
            // an exception before this point goes to the catch, which only logs.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex) {
            Timber.e(ex, "Couldn't upgrade database to support Ladder constraints");
        }
    }

    /**
     * Same rebuild as the ladder helper, but for competitions keyed by name, reading distinct rows
     * without grouping.
     */
    private void fixCompetitionConstraints(SQLiteDatabase db) {

        try {
            db.beginTransaction();

            List<ContentValues> competitions = new ArrayList<>();
            Cursor c = db.query(true, "competition", null, null, null, null, null, "_id ASC", null);
            while (c.moveToNext()) {
                Competition comp = Competition.parseCursor(c);
                ContentValues val = comp.getContentValues();

                competitions.add(val);
            }
            c.close();

            //	Recreate the table with the constraint and restore the saved rows
            db.execSQL("DROP TABLE IF EXISTS competition");
            TableBuilder tb = new TableBuilder(Competition.Db.class);
            tb.addConstraint("name", "UNIQUE", "REPLACE");
            tb.createTable(db);

            // Rows go in by ascending _id, so if two competitions share a name, the one with the
            // higher _id is the row that remains.
            for (ContentValues val : competitions) {
                try {
                    db.insertOrThrow("competition", null, val);
                } catch (Exception e) {
                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex) {
            Timber.e(ex, "Couldn't upgrade database to support Competition constraints");
        }
    }

    /**
     * Rebuilds both player and team with id as the unique key inside one transaction. Both tables
     * are read fully into memory before either is dropped, so a failure while reading leaves both
     * tables unchanged.
     */
    private void fixPlayerTeamConstraints(SQLiteDatabase db) {

        try {
            db.beginTransaction();

            List<ContentValues> players = new ArrayList<>();
            Cursor c = db.query(true, "player", null, null, null, null, null, null, null);
            while (c.moveToNext()) {
                Player p = Player.parseCursor(c);
                ContentValues val = p.getContentValues();

                players.add(val);
            }
            c.close();

            List<ContentValues> teams = new ArrayList<>();
            c = db.query(true, "team", null, null, null, null, null, null, null);
            while (c.moveToNext()) {
                Team t = Team.parseCursor(c);
                ContentValues val = t.getContentValues();

                teams.add(val);
            }
            c.close();

            //	Recreate the tables with the constraints and restore the saved rows
            db.execSQL("DROP TABLE IF EXISTS player");
            db.execSQL("DROP TABLE IF EXISTS team");

            TableBuilder tb = new TableBuilder(Player.Db.class);
            tb.addConstraint("id", "UNIQUE", "REPLACE");
            tb.createTable(db);
            tb = new TableBuilder(Team.Db.class);
            tb.addConstraint("id", "UNIQUE", "REPLACE");
            tb.createTable(db);

            // Players are restored before teams, each insert on its own; under REPLACE a repeated
            // id keeps the last copy read.
            for (ContentValues val : players) {
                try {
                    db.insertOrThrow("player", null, val);
                } catch (Exception e) {
                }
            }

            for (ContentValues val : teams) {
                try {
                    db.insertOrThrow("team", null, val);
                } catch (Exception e) {
                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception ex) {
            Timber.e(ex, "Couldn't upgrade database to support Player/Team constraints");
        }
    }
}
