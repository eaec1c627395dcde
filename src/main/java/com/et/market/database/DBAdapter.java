/*
 * Wraps a content resolver with read and write helpers for a followed-instrument dashboard table,
 * tables of last visited and last searched stocks, a multi-line notification table and a
 * per-company watchlist recommendation counter table. Nearly every public method queues a Runnable
 * on one shared single-thread executor, so queued jobs run one at a time in submission order.
 * Results come back either on that worker thread or on the UI thread, by casting the Context to
 * AppCompatActivity. Rows are matched by index_id and type, plus custom_type when the model has
 * one, and each write is stamped with the current time. syncOfflineData fetches the server's
 * follow list about once a day and replaces the dashboard table with it.
 */
package com.et.market.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.HomeFragmentNew;
import com.et.market.interfaces.OnCursorFetchListener;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.interfaces.OnNotificationCountListener;
import com.et.market.interfaces.OnNotificationFetchListener;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnStockCountInWatchlistListener;
import com.et.market.interfaces.ValidateScriptCountListener;
import com.et.market.interfaces.WatchlistRecoListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.DashboardList;
import com.et.market.models.DashboardPost;
import com.et.market.models.UserSettings;
import com.et.market.models.UserSettingsData;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.FetchUUID;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.StoryPageItemViewNew;
import com.ixbevan.services.Util;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DBConstants so that the URI constants such as ET_DASHBOARD_URI can be used
 * unqualified; the only instance state is the executor and the two mode flags.
 */
public class DBAdapter implements DBConstants {

    /**
     * Created lazily by getInstance; every caller shares this one object and therefore one
     * executor.
     */
    private static DBAdapter dbAdapter;
    /**
     * Mode flags passed to getContentValues(DBWatchlistRecoModel, int): insert also writes
     * create_ts, while update writes only updated_ts, so the original creation time is kept.
     */
    private int insert = 1;
    private int update = 2;
    /**
     * There is only one worker thread, so a later job never starts before an earlier one finishes;
     * deleteNotificationMessages relies on this when it queues follow-up work. A job that blocks,
     * such as the 1500 ms pause in watchlistCoachMark, holds back every job queued after it.
     */
    private ExecutorService executorService;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private DBAdapter() {
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Double-checked creation: the outer null test skips the class lock once the instance exists.
     * The inner test stops two threads that both saw null from building two adapters, each with
     * its own executor.
     */
    public static DBAdapter getInstance() {
        if (dbAdapter == null) {
            synchronized (DBAdapter.class) {
                if (dbAdapter == null) {
                    dbAdapter = new DBAdapter();
                }
            }
        }
        return dbAdapter;
    }

    /**
     * Update-or-insert of one dashboard row, reported on the UI thread with the caller's ImageView
     * handed back to the listener. It tries an update first and inserts only when no row matched;
     * both success paths mark the first follow and may show the watchlist coach mark. The Context
     * must be an AppCompatActivity because results are posted through runOnUiThread.
     */
    public void updateDashboard(final Context context, final DBDashboardModel dashboardModel, final OnQuerySuccessListener querySuccessListener, final ImageView ivAdd) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // A company row (type "11") with no custom_type is stored as "equity", so later
                // three-column lookups can match it. The change is written into the caller's own
                // model object.
                if ("11".equalsIgnoreCase(dashboardModel.type)) {
                    if (TextUtils.isEmpty(dashboardModel.customType)) {
                        dashboardModel.customType = "equity";
                    }
                }
                ContentValues contentValues = getContentValues(dashboardModel);
                // When customType is empty the clause drops the custom_type term, so one id and
                // type pair matches rows of any custom_type. The argument array below must make
                // the same choice, because the number of placeholders and arguments has to agree.
                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] whereArgs;
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereArgs = new String[]{dashboardModel.id, dashboardModel.type};
                } else {
                    whereArgs = new String[]{dashboardModel.id, dashboardModel.type, dashboardModel.customType};
                }
                // update returns the number of changed rows; zero means no row existed, which is
                // the cue to insert. Following an already followed stock only refreshes its
                // time_stamp and takes the count > 0 branch.
                int count = context.getContentResolver().update(ET_DASHBOARD_URI, contentValues, whereClause, whereArgs);
                if (count > 0) {
                    onFirstFollow(context);
                    // watchlistCoachMark sleeps 1500 ms on this worker thread before the success
                    // callback is posted, so the listener fires about 1.5 seconds after the write.
                    watchlistCoachMark(context);
                    ((AppCompatActivity) context).runOnUiThread(() -> querySuccessListener.onQuerySuccess(false, ivAdd));
                } else {
                    Uri uri = context.getContentResolver().insert(ET_DASHBOARD_URI, contentValues);
                    // parseId reads the row id at the end of the returned URI. A value above zero
                    // counts as a successful insert; anything else reports onQueryFailed.
                    if (ContentUris.parseId(uri) > 0) {
                        onFirstFollow(context);
                        if (querySuccessListener != null) {
                            watchlistCoachMark(context);
                            ((AppCompatActivity) context).runOnUiThread(() -> querySuccessListener.onQuerySuccess(false, ivAdd));
                        }
                    } else {
                        if (querySuccessListener != null) {
                            ((AppCompatActivity) context).runOnUiThread(() -> querySuccessListener.onQueryFailed(ivAdd));
                        }
                    }
                }
            }
        });
    }

    /**
     * Same update-or-insert as the ImageView variant, but the listener is called directly on the
     * executor thread rather than posted to the UI thread, and no coach mark is shown.
     * onQuerySuccess(true) means an existing row was updated and false means a new row was
     * inserted; a listener must not touch views from this callback.
     */
    public void updateDashboard(final Context context, final DBDashboardModel dashboardModel, final OnQueryListenerWithoutImageView querySuccessListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if ("11".equalsIgnoreCase(dashboardModel.type)) {
                    if (TextUtils.isEmpty(dashboardModel.customType)) {
                        dashboardModel.customType = "equity";
                    }
                }
                ContentValues contentValues = getContentValues(dashboardModel);
                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] whereArgs;
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereArgs = new String[]{dashboardModel.id, dashboardModel.type};
                } else {
                    whereArgs = new String[]{dashboardModel.id, dashboardModel.type, dashboardModel.customType};
                }
                int count = context.getContentResolver().update(ET_DASHBOARD_URI, contentValues, whereClause, whereArgs);
                if (count > 0) {
                    onFirstFollow(context);
                    querySuccessListener.onQuerySuccess(true);
                } else {
                    Uri uri = context.getContentResolver().insert(ET_DASHBOARD_URI, contentValues);
                    if (ContentUris.parseId(uri) > 0) {
                        onFirstFollow(context);
                        if (querySuccessListener != null) {
                            querySuccessListener.onQuerySuccess(false);
                        }
                    } else {
                        if (querySuccessListener != null) {
                            querySuccessListener.onQueryFailed();
                        }
                    }
                }
            }
        });
    }


    /**
     * Inserts many dashboard rows in one bulkInsert call with no update step first, so rows that
     * already exist are not matched before the insert. getUserSettings calls it right after
     * clearing the table, passing a null listener, which is allowed here.
     */
    public void updateDashboard(final Context context, final ArrayList<DBDashboardModel> dashboardModel, final OnQueryListenerWithoutImageView querySuccessListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues[] contentValues = new ContentValues[dashboardModel.size()];
                int iteration = 0;
                for (DBDashboardModel model : dashboardModel) {
                    if ("11".equalsIgnoreCase(model.type)) {
                        // Companies with an empty or all-digit custom_type are normalised to
                        // "equity". For example, a customType of "123" becomes "equity", while any
                        // value containing a non-digit is kept.
                        if ((!TextUtils.isEmpty(model.customType) && TextUtils.isDigitsOnly(model.customType)) || TextUtils.isEmpty(model.customType)) {
                            model.customType = "equity";
                        }
                    }
                    contentValues[iteration] = getContentValues(model);
                    iteration++;
                }
                // A count above zero means at least one row went in. An empty input list gives an
                // empty array and a count of 0, which reaches onQueryFailed when a listener was
                // given.
                int count = context.getContentResolver().bulkInsert(ET_DASHBOARD_URI, contentValues);
                if (count > 0) {
                    onFirstFollow(context);
                    if (querySuccessListener != null) {
                        querySuccessListener.onQuerySuccess(false);
                    }
                } else {
                    if (querySuccessListener != null) {
                        querySuccessListener.onQueryFailed();
                    }
                }
            }
        });
    }

    /**
     * Appends one message to the notification table without a callback; keeping the table short is
     * left to deleteNotificationMessages(context, limit).
     */
    public void insertNotificationMessage(final Context context, final DBNotificationModel dbNotificationModel) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = getContentValues(dbNotificationModel);
                context.getContentResolver().insert(MULTI_LINE_NOTIFICATIONS_URI, contentValues);
            }
        });
    }

    /**
     * Clears the whole notification table, because a null selection matches every row.
     */
    public void deleteNotificationMessages(final Context context) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                context.getContentResolver().delete(MULTI_LINE_NOTIFICATIONS_URI, null, null);
            }
        });
    }

    /**
     * Overload with no sort order, so the returned JSON gets no sortOrder or sortBy from this
     * class.
     */
    public void getDashboardData(final Context context, final Uri uri, final OnCursorFetchListener onCursorFetchListener, final int limit, final boolean isHome) {
        getDashboardData(context, uri, onCursorFetchListener, limit, isHome, null);
    }

    /**
     * Reads the newest rows of the given table, sorts them by type into the lists of a
     * DashboardPost, and on the UI thread gives the listener both a JSON form of that post and the
     * plain model list. An empty or missing result calls onQueryFailed instead. The Context must
     * be an AppCompatActivity.
     */
    public void getDashboardData(final Context context, final Uri uri, final OnCursorFetchListener onCursorFetchListener, final int limit, final boolean isHome, final String sortOrder) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Limit precedence: the caller's limit applies to other tables, the dashboard
                // table uses the login scrip limit from RootFeedManager, and isHome overrides
                // both. For example, isHome true with ET_DASHBOARD_URI gives LIMIT 3 whatever the
                // other values are.
                int itemsLimit = limit;
                if (uri.equals(ET_DASHBOARD_URI)) {
                    itemsLimit = RootFeedManager.getInstance().getScripsLimitLogin();
                }
                if (isHome) {
                    itemsLimit = 3;
                }
                // The LIMIT is appended to the sort-order argument because this resolver query has
                // no separate limit parameter. Rows come newest time_stamp first, so with limit 3
                // and five rows the three most recently written are returned.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, "time_stamp DESC LIMIT " + itemsLimit);
                if (cursor != null && cursor.getCount() > 0) {
                    final DashboardPost dashboard = new DashboardPost();
                    // Sort fields are set only for the dashboard table; for any other URI the
                    // sortOrder argument is ignored.
                    if (!TextUtils.isEmpty(sortOrder) && uri.equals(ET_DASHBOARD_URI)) {
                        dashboard.sortOrder = sortOrder;
                        dashboard.sortBy = "percentchange";
                    }
                    final ArrayList<DBDashboardModel> dashboardModels = new ArrayList<>();
                    cursor.moveToFirst();
                    do {
                        String indexType = cursor.getString(cursor.getColumnIndex("type"));
                        String indexId = cursor.getString(cursor.getColumnIndex("index_id"));
                        String exchangeType = cursor.getString(cursor.getColumnIndex("exchange_type"));
                        String customType = cursor.getString(cursor.getColumnIndex("custom_type"));
                        // Rows without an index_id are skipped entirely: they are neither placed
                        // in a list nor returned in the model list.
                        if (!TextUtils.isEmpty(indexId)) {
                            DashboardList dashboardItem = new DashboardList();
                            DBDashboardModel dbDashboardModel = new DBDashboardModel();
                            dbDashboardModel.id = indexId;
                            dashboardItem.id = indexId;
                            dbDashboardModel.type = indexType;
                            if (!TextUtils.isEmpty(exchangeType)) {
                                dbDashboardModel.exchangeType = exchangeType;
                                dashboardItem.exchange = exchangeType;
                            }
                            // custom_type is passed on only for type "11" rows; other types keep
                            // it null even when the column holds a value.
                            if (!TextUtils.isEmpty(customType) && "11".equalsIgnoreCase(indexType)) {
                                dbDashboardModel.customType = customType;
                                dashboardItem.companyType = customType;
                            }
                            // The type code chooses which list of the post receives the item. Each
                            // list is created on first use, so absent categories stay null, and
                            // Gson leaves null fields out of its JSON by default. A type that
                            // matches none of the codes is still added to dashboardModels but to
                            // no list.
                            if ("13".equalsIgnoreCase(indexType)) {
                                if (dashboard.currencies == null) {
                                    dashboard.currencies = new ArrayList<>();
                                }
                                dashboard.currencies.add(dashboardItem);
                            } else if ("14".equalsIgnoreCase(indexType)) {
                                if (dashboard.indices == null) {
                                    dashboard.indices = new ArrayList<>();
                                }
                                dashboard.indices.add(dashboardItem);
                            } else if ("11".equalsIgnoreCase(indexType)) {
                                if (dashboard.companies == null) {
                                    dashboard.companies = new ArrayList<>();
                                }
                                dashboard.companies.add(dashboardItem);
                            } else if ("15".equalsIgnoreCase(indexType)) {
                                if (dashboard.commodities == null) {
                                    dashboard.commodities = new ArrayList<>();
                                }
                                dashboard.commodities.add(dashboardItem);
                            } else if ("10".equalsIgnoreCase(indexType)) {
                                if (dashboard.mutualFunds == null) {
                                    dashboard.mutualFunds = new ArrayList<>();
                                }
                                dashboard.mutualFunds.add(dashboardItem);
                            } else if ("16".equalsIgnoreCase(indexType)) {
                                if (dashboard.bonds == null) {
                                    dashboard.bonds = new ArrayList<>();
                                }
                                dashboard.bonds.add(dashboardItem);
                            } else if ("9".equalsIgnoreCase(indexType)) {
                                if (dashboard.etfs == null) {
                                    dashboard.etfs = new ArrayList<>();
                                }
                                dashboard.etfs.add(dashboardItem);
                            } else if ("8".equalsIgnoreCase(indexType)) {
                                if (dashboard.ulips == null) {
                                    dashboard.ulips = new ArrayList<>();
                                }
                                dashboard.ulips.add(dashboardItem);
                            }
                            dashboardModels.add(dbDashboardModel);
                        }
                    } while (cursor.moveToNext());
                    // The cursor is closed before posting, since the posted Runnable uses only the
                    // lists built above.
                    cursor.close();
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The post is serialised with Gson and parsed again as a JSONObject.
                            // On a JSONException the stack trace is printed and the listener gets
                            // no callback at all.
                            JSONObject jSonObject;
                            try {
                                Gson gson = new Gson();
                                String stringRepresentation = gson.toJson(dashboard);
                                jSonObject = new JSONObject(stringRepresentation);
                                onCursorFetchListener.onQuerySuccess(jSonObject, dashboardModels);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Only a real empty result on the dashboard table clears
                    // PREFERENCE_TAG_FOLLOWING. A null cursor reports failure without touching the
                    // preference, and onFirstFollow sets the flag back to true on the next
                    // successful add.
                    if (cursor != null && cursor.getCount() == 0) {
                        if (uri.equals(ET_DASHBOARD_URI)) {
                            Util.addBooleanToSharedPref("PREFERENCE_TAG_FOLLOWING", false, context);
                        }
                    }
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onCursorFetchListener.onQueryFailed();
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike most methods here, this runs the query on the calling thread and calls the listener
     * there. Rows come newest first by _id, at most limit of them. Entries with empty text are
     * dropped, so the list can be shorter than the rows read or even empty, while no rows at all
     * gives null.
     */
    public void getNotificationMessage(final Context context, final int limit, final OnNotificationFetchListener onNotificationFetchListener) {
        Cursor cursor = context.getContentResolver().query(MULTI_LINE_NOTIFICATIONS_URI, null, null, null, "_id DESC LIMIT " + limit);
        if (cursor != null && cursor.getCount() > 0) {
            final ArrayList<DBNotificationModel> notificationModels = new ArrayList<>();
            cursor.moveToFirst();
            do {
                String notificationMessage = cursor.getString(cursor.getColumnIndex("notification_message"));
                DBNotificationModel model = new DBNotificationModel();
                if (!TextUtils.isEmpty(notificationMessage)) {
                    model.notificationMessage = notificationMessage;
                    notificationModels.add(model);
                }
            } while (cursor.moveToNext());
            cursor.close();
            onNotificationFetchListener.onNotificationFetch(notificationModels);
        } else {
            onNotificationFetchListener.onNotificationFetch(null);
        }
    }

    /**
     * Counts dashboard rows whose type is 11 and reports the count on the executor thread; a null
     * cursor reports 0.
     */
    public void getStocksAddedToWatchlist(final Context context, final OnStockCountInWatchlistListener onStockCountInWatchlistListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = context.getContentResolver().query(ET_DASHBOARD_URI, null, "type = 11", null, null);
                if (cursor != null) {
                    int count = cursor.getCount();
                    onStockCountInWatchlistListener.onStockCountInWatchlistFetch(count);
                    cursor.close();
                } else {
                    onStockCountInWatchlistListener.onStockCountInWatchlistFetch(0);
                }
            }
        });
    }

    // Removes all messages whose id is at most (highest id - limit)
    public void deleteNotificationMessages(final Context context, final int limit) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // This job only queues getNotificationMessageCount, which queues one more job, so
                // the read runs after every job already waiting. The value delivered as
                // notificationCount is the largest _id, not a row count.
                getNotificationMessageCount(context, new OnNotificationCountListener() {
                    @Override
                    public void notificationCount(int notificationCount) {
                        // Worked example: a largest _id of 25 with limit 10 gives "_id <=15",
                        // leaving ids 16 to 25. A largest _id of 8 with limit 10 gives 0, so the
                        // clause becomes "_id <=0".
                        int messagesToDelete;
                        if (notificationCount > limit) {
                            messagesToDelete = notificationCount - limit;
                        } else {
                            messagesToDelete = 0;
                        }
                        context.getContentResolver().delete(MULTI_LINE_NOTIFICATIONS_URI, "_id <=" + messagesToDelete, null);
                    }
                });
            }
        });
    }

    /**
     * Reads the _id of the first row in _id DESC order, which is the largest id, or reports 0 for
     * an empty or missing table. The callback runs on the executor thread.
     */
    private void getNotificationMessageCount(final Context context, final OnNotificationCountListener onNotificationCountListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = context.getContentResolver().query(MULTI_LINE_NOTIFICATIONS_URI, null, null, null, "_id DESC ");
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    onNotificationCountListener.notificationCount(cursor.getInt(cursor.getColumnIndex("_id")));
                    cursor.close();
                } else {
                    onNotificationCountListener.notificationCount(0);
                }
            }
        });
    }

    /**
     * Reports whether the dashboard table already holds at least the scrip limit from
     * getScripsLimit. A limit of -1 means no limit, so the answer is always false. For example, 20
     * rows with a limit of 20 gives true and 19 gives false. A null cursor also reports false, and
     * the callback runs on the executor thread.
     */
    public void getScripsCount(final Context context, final ValidateScriptCountListener scriptCountListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = context.getContentResolver().query(ET_DASHBOARD_URI, null, null, null, null);
                if (cursor != null) {
                    int scriptCount = cursor.getCount();
                    int maxLimit = RootFeedManager.getInstance().getScripsLimit();

                    boolean isMaxLimitReached = false;
                    if (maxLimit != -1) {
                        if (scriptCount >= maxLimit) {
                            isMaxLimitReached = true;
                        }
                    }
                    scriptCountListener.validateScriptCount(isMaxLimitReached);
                    cursor.close();
                } else {
                    scriptCountListener.validateScriptCount(false);
                }
            }
        });
    }

    /**
     * Same check as getScripsCount, but against getScripsLimitLogin, the same limit
     * getDashboardData uses for the dashboard table.
     */
    public void getScripsCountLogin(final Context context, final ValidateScriptCountListener scriptCountListener) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = context.getContentResolver().query(ET_DASHBOARD_URI, null, null, null, null);
                if (cursor != null) {
                    int scriptCount = cursor.getCount();
                    int maxLimitLogin = RootFeedManager.getInstance().getScripsLimitLogin();

                    boolean isMaxLimitReached = false;
                    if (maxLimitLogin != -1) {
                        if (scriptCount >= maxLimitLogin) {
                            isMaxLimitReached = true;
                        }
                    }
                    scriptCountListener.validateScriptCount(isMaxLimitReached);
                    cursor.close();
                } else {
                    scriptCountListener.validateScriptCount(false);
                }
            }
        });
    }

    /**
     * Updates or inserts a row in the last visited table, then trims the table to ten rows by
     * deleting the least recently written ones. An empty id returns without doing anything.
     */
    public void updateLastVisitedStocks(final Context context, final DBDashboardModel dashboardModel) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(dashboardModel.id)) {
                    return;
                }
                if ("11".equalsIgnoreCase(dashboardModel.type)) {
                    if (TextUtils.isEmpty(dashboardModel.customType)) {
                        dashboardModel.customType = "equity";
                    }
                }
                // The projection follows customType, so the trimming loop below can read
                // custom_type only when this model has one. When the column is absent,
                // getColumnIndex returns -1 and the delete matches on id and type alone.
                String[] projection = new String[]{"index_id", "type"};
                if (!TextUtils.isEmpty(dashboardModel.customType)) {
                    projection = new String[]{"index_id", "type", "custom_type"};
                }

                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] selectionArgs;
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    selectionArgs = new String[]{dashboardModel.id, dashboardModel.type};
                } else {
                    selectionArgs = new String[]{dashboardModel.id, dashboardModel.type, dashboardModel.customType};
                }
                // This existence check decides between update and insert; a null cursor is treated
                // as no row and leads to an insert.
                Cursor cursor = context.getContentResolver().query(LAST_VISITED_STOCKS_URI, projection, whereClause, selectionArgs, null);
                ContentValues contentValues = getContentValues(dashboardModel);

                // Update first
                if (cursor != null && cursor.getCount() > 0) {
                    context.getContentResolver().update(LAST_VISITED_STOCKS_URI, contentValues, whereClause, selectionArgs);
                    cursor.close();
                } else {
                    context.getContentResolver().insert(LAST_VISITED_STOCKS_URI, contentValues);
                }

                // Validate the total count
                Cursor cursorCount = context.getContentResolver().query(LAST_VISITED_STOCKS_URI, projection, null, null, "time_stamp ASC");
                // Rows are read oldest time_stamp first, so deleting from the front removes the
                // least recently visited. For example, 12 rows take two passes: the two oldest
                // keys are deleted and stocks falls to 10.
                if (cursorCount != null && cursorCount.getCount() > 10) {
                    cursorCount.moveToFirst();
                    int stocks = cursorCount.getCount();
                    while (stocks > 10) {
                        String stockId = cursorCount.getString(cursorCount.getColumnIndex("index_id"));
                        String stockType = cursorCount.getString(cursorCount.getColumnIndex("type"));
                        String stockCustomType = null;
                        int customTypeColumnIndex = cursorCount.getColumnIndex("custom_type");
                        if (customTypeColumnIndex != -1) {
                            stockCustomType = cursorCount.getString(customTypeColumnIndex);
                        }
                        String deleteWhereClause = "index_id =? AND type =? AND custom_type =? ";
                        if (TextUtils.isEmpty(stockCustomType)) {
                            deleteWhereClause = "index_id =? AND type =? ";
                        }
                        String[] deleteSelectionArgs;
                        if (TextUtils.isEmpty(stockCustomType)) {
                            deleteSelectionArgs = new String[]{stockId, stockType};
                        } else {
                            deleteSelectionArgs = new String[]{stockId, stockType, stockCustomType};
                        }
                        int rowsDeleted = context.getContentResolver().delete(LAST_VISITED_STOCKS_URI, deleteWhereClause, deleteSelectionArgs);
                        // Subtracts the rows actually removed, because a two-column clause can
                        // delete several rows at once (one per custom_type), which ends the loop
                        // sooner.
                        stocks -= rowsDeleted;
                        cursorCount.moveToNext();
                    }
                    cursorCount.close();
                }
            }
        });
    }

    /**
     * Same update-or-insert and trim as updateLastVisitedStocks, but keyed by index_id alone. Type
     * and custom_type are ignored, so the same id saved under another type overwrites the earlier
     * row.
     */
    public void updateLastSearchedStocks(final Context context, final DBDashboardModel dashboardModel) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(dashboardModel.id)) {
                    return;
                }
                Cursor cursor = context.getContentResolver().query(LAST_SEARCHED_STOCKS_URI, new String[]{"DISTINCT index_id"}, "index_id =? ", new String[]{dashboardModel.id}, null);
                ContentValues contentValues = getContentValues(dashboardModel);

                // Update first
                if (cursor != null && cursor.getCount() > 0) {
                    context.getContentResolver().update(LAST_SEARCHED_STOCKS_URI, contentValues, "index_id =? ", new String[]{dashboardModel.id});
                    cursor.close();
                } else {
                    context.getContentResolver().insert(LAST_SEARCHED_STOCKS_URI, contentValues);
                }
                // Validate the total count
                Cursor cursorCount = context.getContentResolver().query(LAST_SEARCHED_STOCKS_URI, new String[]{"DISTINCT index_id"}, null, null, "time_stamp ASC");
                if (cursorCount != null && cursorCount.getCount() > 10) {
                    cursorCount.moveToFirst();
                    int stocks = cursorCount.getCount();
                    while (stocks > 10) {
                        String stockId = cursorCount.getString(cursorCount.getColumnIndex("index_id"));
                        context.getContentResolver().delete(LAST_SEARCHED_STOCKS_URI, "index_id=?", new String[]{stockId});
                        stocks--;
                        cursorCount.moveToNext();
                    }
                    cursorCount.close();
                }
            }
        });
    }

    /**
     * Checks whether a model is on the dashboard and reports true or false on the UI thread. An
     * empty id fails at once on the caller's thread without touching the database, and a null
     * cursor reports onQueryFailed.
     */
    public void isAddedToDashboard(final Context context, final DBDashboardModel dbDashboardModel, final OnQueryListenerWithoutImageView querySuccessListener) {
        if (TextUtils.isEmpty(dbDashboardModel.id)) {
            querySuccessListener.onQueryFailed();
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(dbDashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] whereArgs;
                if (TextUtils.isEmpty(dbDashboardModel.customType)) {
                    whereArgs = new String[]{dbDashboardModel.id, dbDashboardModel.type};
                } else {
                    whereArgs = new String[]{dbDashboardModel.id, dbDashboardModel.type, dbDashboardModel.customType};
                }
                Cursor cursor = context.getContentResolver().query(ET_DASHBOARD_URI, null, whereClause, whereArgs, null);
                if (cursor != null) {
                    boolean isAdded = false;
                    if (cursor.getCount() > 0) {
                        isAdded = true;
                    }
                    cursor.close();
                    final boolean finalIsAdded = isAdded;
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            querySuccessListener.onQuerySuccess(finalIsAdded);
                        }
                    });
                } else {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            querySuccessListener.onQueryFailed();
                        }
                    });
                }
            }
        });
    }

    /**
     * ImageView variant of the dashboard check; the view is passed back through both callbacks.
     */
    public void isAddedToDashboard(final Context context, final DBDashboardModel dbDashboardModel, final OnQuerySuccessListener querySuccessListener, final ImageView ivAdd) {
        if (TextUtils.isEmpty(dbDashboardModel.id)) {
            querySuccessListener.onQueryFailed(ivAdd);
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(dbDashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] whereArgs;
                if (TextUtils.isEmpty(dbDashboardModel.customType)) {
                    whereArgs = new String[]{dbDashboardModel.id, dbDashboardModel.type};
                } else {
                    whereArgs = new String[]{dbDashboardModel.id, dbDashboardModel.type, dbDashboardModel.customType};
                }
                Cursor cursor = context.getContentResolver().query(ET_DASHBOARD_URI, null, whereClause, whereArgs, null);
                if (cursor != null) {
                    boolean isAdded = false;
                    if (cursor.getCount() > 0) {
                        isAdded = true;
                    }
                    cursor.close();
                    final boolean finalIsAdded = isAdded;
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            querySuccessListener.onQuerySuccess(finalIsAdded, ivAdd);
                        }
                    });
                } else {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            querySuccessListener.onQueryFailed(ivAdd);
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes the matching dashboard rows; with no customType, every row for that id and type
     * goes. Success reports onQuerySuccess with false, the same value isAddedToDashboard passes
     * for a missing row. Zero deleted rows reports failure.
     */
    public void deleteDashboardSingleItem(final Context context, final DBDashboardModel dashboardModel, final OnQuerySuccessListener querySuccessListener, final ImageView ivAdd) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] whereArgs;
                if (TextUtils.isEmpty(dashboardModel.customType)) {
                    whereArgs = new String[]{dashboardModel.id, dashboardModel.type};
                } else {
                    whereArgs = new String[]{dashboardModel.id, dashboardModel.type, dashboardModel.customType};
                }
                int count = context.getContentResolver().delete(ET_DASHBOARD_URI, whereClause, whereArgs);
                if (count > 0) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            querySuccessListener.onQuerySuccess(false, ivAdd);
                        }
                    });
                } else {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            querySuccessListener.onQueryFailed(ivAdd);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and returns true as soon as either the visited or the searched
     * table has a row. The visited table is checked first, so the searched table is queried only
     * when visited is empty.
     */
    public boolean isAddedOrVisited(final Context context) {
        Cursor visitedCursor = context.getContentResolver().query(LAST_VISITED_STOCKS_URI, null, null, null, null);
        if (visitedCursor != null && visitedCursor.getCount() > 0) {
            visitedCursor.close();
            return true;
        }
        Cursor searchedCursor = context.getContentResolver().query(LAST_SEARCHED_STOCKS_URI, null, null, null, null);
        if (searchedCursor != null && searchedCursor.getCount() > 0) {
            searchedCursor.close();
            return true;
        }
        return false;
    }

    /**
     * Every call stamps time_stamp with the current time, so an update moves a row to the front of
     * getDashboardData's time_stamp DESC order and to the back of the trimming order. Null model
     * fields are stored as NULL.
     */
    private ContentValues getContentValues(DBDashboardModel model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("index_id", model.id);
        contentValues.put("time_stamp", System.currentTimeMillis());
        contentValues.put("exchange_type", model.exchangeType);
        contentValues.put("custom_type", model.customType);
        contentValues.put("type", model.type);
        return contentValues;
    }

    private ContentValues getContentValues(DBNotificationModel model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("notification_message", model.notificationMessage);
        return contentValues;
    }

    /**
     * Sets PREFERENCE_TAG_FOLLOWING whenever it is false, and sends the "Follow" analytics event
     * only while PREFERENCE_TAG_FOLLOWING_GA is false. Nothing in this class clears the GA flag,
     * so getDashboardData resetting the other flag does not send the event again.
     */
    private void onFirstFollow(final Context context) {
        boolean isFollowing = Util.getBooleanDataFromSharedPref("PREFERENCE_TAG_FOLLOWING", context, false);
        boolean isFollowingGA = Util.getBooleanDataFromSharedPref("PREFERENCE_TAG_FOLLOWING_GA", context, false);
        if (!isFollowing) {
            Util.addBooleanToSharedPref("PREFERENCE_TAG_FOLLOWING", true, context);
        }
        if (!isFollowingGA) {
            Util.addBooleanToSharedPref("PREFERENCE_TAG_FOLLOWING_GA", true, context);
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Follow", "Add to watchlist", Util.getDeviceId(context));

        }
    }

    /**
     * Runs on the executor thread: it waits 1500 ms, then checks PREFERENCE_COACH_WATCHLIST and
     * whether the activity is a FragmentContainerActivity showing HomeFragmentNew. If so, it posts
     * showWatchListTapTarget to the UI thread. Because the fragment check comes after the pause,
     * leaving the home screen during the pause skips the tap target. An interrupt skips the check
     * and only prints the trace.
     */
    private void watchlistCoachMark(final Context context) {
        try {
            Thread.sleep(1500);
            boolean isFollowing = Util.getBooleanDataFromSharedPref("PREFERENCE_COACH_WATCHLIST", ETMarketApplication.getAppContext());
            if (isFollowing) {
                if (context instanceof FragmentContainerActivity && ((FragmentContainerActivity) context).getCurrentFragment() instanceof HomeFragmentNew) {
                    ((FragmentContainerActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((FragmentContainerActivity) context).showWatchListTapTarget();
                        }
                    });
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Formats the current local time as "yyyy-MM-dd HH:mm:ss", a text form SQLite's datetime() can
     * read. checkToResetDB relies on this when it orders by datetime(updated_ts).
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    // Every 30 days, keeps only the 5 companies with the highest recommendation counts
    private void checkToResetDB(Context context) {
        // The first call ever stores the current time as the reset baseline, so diff is 0 and no
        // pruning happens until 30 days later.
        long currentTime = System.currentTimeMillis();
        long defaultValue = Util.getlongPrefrences(ETMarketApplication.getAppContext(), "WATCHLIST_RECO_TABLE_TS", 0L);
        if (defaultValue == 0L) {
            Util.writeLongToPrefrences(ETMarketApplication.getAppContext(), "WATCHLIST_RECO_TABLE_TS", currentTime);
            defaultValue = currentTime;
        }
        long diff = currentTime - defaultValue;
        // Counts whole days since the baseline, truncated: 29 days 23 hours gives 29 and waits,
        // while 30 days gives 30 and prunes.
        if ((diff / (1000 * 60 * 60 * 24)) >= 30) {
            SQLiteDatabase sqLiteDatabase = DatabaseHelper.getInstance(context).getDB();
            List<String> companyIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Queries the database directly rather than through the resolver. It sums news and
                // company_detail per company, ranks by that total and then by the latest
                // updated_ts, and returns the top five ids. For totals 9, 7, 7, 4, 3 and 1, the
                // first five are returned, with the newer of the two 7s first.
                cursor = sqLiteDatabase.rawQuery("SELECT company_id, SUM ( news+company_detail) as TOTAL_RECO_COUNT FROM watchlist_reco group by company_id " +
                        "order  by TOTAL_RECO_COUNT desc,datetime(updated_ts) desc limit 5", null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        String id = cursor.getString(cursor.getColumnIndex("company_id"
                        ));
                        companyIds.add(id);
                        cursor.moveToNext();
                    }
                }
                if (!companyIds.isEmpty()) {
                    // Builds "company_id != ? AND company_id != ? ..." with one placeholder per
                    // returned id, so the delete removes every company outside the top five. With
                    // an empty table the list is empty and nothing is deleted.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < companyIds.size(); i++) {
                        if (i != companyIds.size() - 1) {
                            stringBuilder.append("company_id").append(" != ?").append(" AND ");
                        } else {
                            stringBuilder.append("company_id").append(" != ?");
                        }
                    }
                    sqLiteDatabase.delete("watchlist_reco", stringBuilder.toString(), companyIds.toArray(new String[0]));
                }
                // The baseline moves only after the block succeeds; a SQLiteException skips this
                // line, so the next call tries the reset again.
                Util.writeLongToPrefrences(ETMarketApplication.getAppContext(), "WATCHLIST_RECO_TABLE_TS", System.currentTimeMillis());
            } catch (SQLiteException ex) {
                Log.d("test", "ex " + ex.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Builds the values for a recommendation counter row. The mode flag decides whether create_ts
     * is written, so an update never replaces the creation time; both timestamps use getDateTime
     * text.
     */
    private ContentValues getContentValues(DBWatchlistRecoModel model, int type) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("company_id", model.companyId);
        if (type == insert) {
            contentValues.put("create_ts", getDateTime());
        }
        contentValues.put("updated_ts", getDateTime());
        contentValues.put("news", model.newsCount);
        contentValues.put("company_detail", model.companyDetailCount);
        return contentValues;
    }

    /**
     * Adds the model's counts to the stored counts for its company, or inserts a new row with the
     * model's counts. It does nothing for an empty companyId or when RootFeedManager reports the
     * feature off. For example, stored news 2 plus model.newsCount 1 writes 3. The caller's model
     * is changed to hold the summed totals.
     */
    public void updateWatchlistCount(final Context context, final DBWatchlistRecoModel model) {
        executorService.execute(() -> {
            if (TextUtils.isEmpty(model.companyId)) {
                return;
            }
            if (!RootFeedManager.getInstance().isWatchlistRecoEnabled()) {
                return;
            }
            Cursor cursor = context.getContentResolver().query(WATCHLIST_RECO_URI, new String[]{"news",
                    "company_detail"}, "company_id =? ", new String[]{model.companyId}, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int newsCount = cursor.getInt(cursor.getColumnIndex("news"));
                int companyDetailCount = cursor.getInt(cursor.getColumnIndex("company_detail"));
                model.newsCount = model.newsCount + newsCount;
                model.companyDetailCount = model.companyDetailCount + companyDetailCount;
                context.getContentResolver().update(WATCHLIST_RECO_URI, getContentValues(model, update), "company_id =? ", new String[]{model.companyId});
            } else {
                context.getContentResolver().insert(WATCHLIST_RECO_URI, getContentValues(model, insert));
            }
            if (cursor != null) {
                cursor.close();
            }
        });
    }

    /**
     * Weighted score check for one company: news × getWatchlistRecoNewsScore plus company_detail ×
     * getWatchlistRecoCDScore, compared with getTargetScore as an int. With weights 2 and 5 and
     * counts 3 and 1, the score is 6 + 5 = 11, which hits a target of 10. A missing row is a miss.
     * An empty id or a disabled feature returns with no callback. checkToResetDB runs first, so
     * pruning can turn a hit into a miss.
     */
    public void isScoreMet(Context context, String companyId, WatchlistRecoListener.OnQueryScore score) {
        executorService.execute(() -> {
            if (TextUtils.isEmpty(companyId)) {
                return;
            }
            if (!RootFeedManager.getInstance().isWatchlistRecoEnabled()) {
                return;
            }
            checkToResetDB(context);
            Cursor cursor = context.getContentResolver().query(WATCHLIST_RECO_URI, new String[]{"news",
                    "company_detail"}, "company_id =? ", new String[]{companyId}, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int newsCount = cursor.getInt(cursor.getColumnIndex("news"));
                int companyDetailCount = cursor.getInt(cursor.getColumnIndex("company_detail"));
                if (newsCount * RootFeedManager.getInstance().getWatchlistRecoNewsScore()
                        + companyDetailCount * RootFeedManager.getInstance().getWatchlistRecoCDScore()
                        >= RootFeedManager.getInstance().getTargetScore().intValue()) {
                    ((AppCompatActivity) context).runOnUiThread(score::onScoreHit);
                } else {
                    ((AppCompatActivity) context).runOnUiThread(score::onScoreMiss);
                }
            } else {
                ((AppCompatActivity) context).runOnUiThread(score::onScoreMiss);
            }
            if (cursor != null) {
                cursor.close();
            }
        });
    }

    /**
     * For each stock on a story page: a stock already on the dashboard has its counter row deleted
     * and is skipped; any other stock has its score checked and its news count raised by one. Of
     * the stocks whose score met the target, the highest is sent to onSuccess on the UI thread; if
     * none met it, there is no callback. An empty list or a disabled feature returns before
     * anything is queued.
     */
    public void isStoryPageWatchlistRecoScoreMet(Context context, List<StoryPageItemViewNew.MinimalStockInfo> receivedList, WatchlistRecoListener.OnQuery query) {
        if (receivedList.isEmpty()) {
            return;
        }
        if (!RootFeedManager.getInstance().isWatchlistRecoEnabled()) {
            return;
        }
        executorService.execute(() -> {
            checkToResetDB(context);
            HashMap<StoryPageItemViewNew.MinimalStockInfo, Float> highestScoreInfo = new HashMap<>();
            for (StoryPageItemViewNew.MinimalStockInfo info : receivedList) {
                String whereClause = "index_id =? AND type =? AND custom_type =? ";
                if (TextUtils.isEmpty(info.dbDashboardModel.customType)) {
                    whereClause = "index_id =? AND type =? ";
                }
                String[] whereArgs;
                if (TextUtils.isEmpty(info.dbDashboardModel.customType)) {
                    whereArgs = new String[]{info.dbDashboardModel.id, info.dbDashboardModel.type};
                } else {
                    whereArgs = new String[]{info.dbDashboardModel.id, info.dbDashboardModel.type, info.dbDashboardModel.customType};
                }
                Cursor watchlistCursor = context.getContentResolver().query(ET_DASHBOARD_URI, null, whereClause, whereArgs, null);
                // A null cursor skips this stock entirely: no score check and no counter change.
                if (watchlistCursor != null) {
                    boolean isAdded = false;
                    if (watchlistCursor.getCount() > 0) {
                        isAdded = true;
                    }
                    watchlistCursor.close();
                    if (isAdded) {
                        String[] strings = new String[]{info.dbDashboardModel.id};
                        int countDelete = context.getContentResolver().delete(WATCHLIST_RECO_URI, "company_id =? ", strings);
                        if (countDelete > 0) {
                            Log.d("StoryPageItemViewNew", "removeWatchlistCount: " + info.companyName);
                        }
                        continue;
                    }
                    Cursor cursor = context.getContentResolver().query(WATCHLIST_RECO_URI, new String[]{"news",
                            "company_detail"}, "company_id =? ", new String[]{info.dbDashboardModel.id}, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int newsCount = cursor.getInt(cursor.getColumnIndex("news"));
                        int companyDetailCount = cursor.getInt(cursor.getColumnIndex("company_detail"));
                        // The score uses the counts as stored before this visit, so the increment
                        // below counts only toward the next call. For example, stored news 4 with
                        // weight 2 and no company detail scores 8, and the row then goes to 5.
                        float currentScore = (RootFeedManager.getInstance().getWatchlistRecoNewsScore() * newsCount) + (RootFeedManager.getInstance().getWatchlistRecoCDScore() * companyDetailCount);
                        if (currentScore >= RootFeedManager.getInstance().getTargetScore().intValue()) {
                            highestScoreInfo.put(info, currentScore);
                        }
                        newsCount++;
                        DBWatchlistRecoModel model = new DBWatchlistRecoModel(info.dbDashboardModel.id, newsCount, companyDetailCount);
                        context.getContentResolver().update(WATCHLIST_RECO_URI, getContentValues(model, update),
                                "company_id =? ", new String[]{info.dbDashboardModel.id});
                    } else {
                        // A stock seen for the first time is inserted with news 1 and
                        // company_detail 0, and cannot be picked in this same call.
                        DBWatchlistRecoModel model = new DBWatchlistRecoModel(info.dbDashboardModel.id, 1, 0);
                        context.getContentResolver().insert(WATCHLIST_RECO_URI, getContentValues(model, insert));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                }
            }
            // The strict greater-than keeps the first of equal scores met during HashMap
            // iteration, whose order is not defined, so which tied stock wins is not fixed.
            Map.Entry<StoryPageItemViewNew.MinimalStockInfo, Float> maxEntry = null;
            if (highestScoreInfo.size() != 0) {
                for (Map.Entry<StoryPageItemViewNew.MinimalStockInfo, Float> entry : highestScoreInfo.entrySet()) {
                    if (maxEntry == null || entry.getValue().compareTo(maxEntry.getValue()) > 0) {
                        maxEntry = entry;
                    }
                }
            }

            final Map.Entry<StoryPageItemViewNew.MinimalStockInfo, Float> finalMaxEntry = maxEntry;
            if (finalMaxEntry != null) {
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        query.onSuccess(finalMaxEntry.getKey());
                    }
                });
            }
        });
    }

    /**
     * Deletes the recommendation counter row for one company; an empty id does nothing, and there
     * is no callback.
     */
    public void removeWatchlistCount(Context context, DBWatchlistRecoModel model) {
        executorService.execute(() -> {
            if (TextUtils.isEmpty(model.companyId)) {
                return;
            }
            String[] strings = new String[]{model.companyId};
            context.getContentResolver().delete(WATCHLIST_RECO_URI, "company_id =? ", strings);
        });
    }

    /**
     * Elapsed time is truncated to whole hours and must exceed 24, which means at least 25 full
     * hours; for example, 24 h 59 min gives 24 and skips. With no stored time the base is 0, so
     * the first call always syncs. The timestamp is saved before the fetch starts, so a failed
     * fetch still waits another day.
     */
    public void syncOfflineData(Context context) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Long lastCacheTime = Util.getlongPrefrences(context, "watchlist_cache_time", 0L);
                Long currentTime = System.currentTimeMillis();
                Long diff = (currentTime - lastCacheTime) / (3600000);
                if (diff > 24) {
                    Util.writeLongToPrefrences(context, "watchlist_cache_time", currentTime);
                    updateUUIDAndgetUserSettings(context);
                }
            }
        });

    }

    /**
     * Uses the cached uuid preference when there is one. Otherwise it fetches a uuid, passing
     * whether a user is currently logged in, and continues only on success; a failed fetch ends
     * the sync without any report.
     */
    private void updateUUIDAndgetUserSettings(final Context context) {
        String uuID = Util.getStringPrefrences(context, "prefernce_uuid");
        if (!TextUtils.isEmpty(uuID)) {
            getUserSettings(context, uuID);
        } else {
            new FetchUUID(context, TILSDKSSOManager.getInstance().getCurrentUserDetails() != null).fetchUUID(new OnFetchUUIDSuccess() {
                @Override
                public void updateUUID(String UUID) {
                    getUserSettings(context, UUID);
                }

                @Override
                public void fetchUUIDFailed() {
                }
            });
        }
    }

    /**
     * Requests the user's follow settings and, on a response, replaces the whole dashboard table
     * with the server list: it deletes all rows, then queues a bulk insert with no listener. An
     * empty follow list still clears the table. With no URL configured no request is made, and
     * errors are ignored.
     */
    private void getUserSettings(final Context context, String UUID) {
        String userSettingUrl = RootFeedManager.getInstance().getUserSettingsUrl();
        if (TextUtils.isEmpty(userSettingUrl)) {
            return;
        }
        // Adds type=follow either as a new query string or as an extra parameter, depending on
        // whether the URL already has a query.
        if (userSettingUrl.contains("?")) {
            userSettingUrl = userSettingUrl + "&type=follow";
        } else {
            userSettingUrl = userSettingUrl + "?type=follow";
        }
        FeedParams params = new FeedParams(userSettingUrl, UserSettings.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    UserSettings settings = (UserSettings) response;
                    ArrayList<UserSettingsData> userSettingsData = new ArrayList<>();
                    if (settings.getFollowData() != null && settings.getFollowData().size() > 0) {
                        userSettingsData.addAll(settings.getFollowData());
                    }
                    ArrayList<DBDashboardModel> dbDashboardModelArrayList = new ArrayList<>();
                    for (UserSettingsData data : userSettingsData) {
                        DBDashboardModel model = new DBDashboardModel();
                        model.id = data.getMsid();
                        model.type = data.getType();
                        model.customType = data.getCompanyType();
                        dbDashboardModelArrayList.add(model);
                    }
                    // The rebuilt models carry no exchange type, so exchange_type is written as
                    // NULL for every restored row.
                    context.getContentResolver().delete(ET_DASHBOARD_URI, null, null);
                    updateDashboard(context, dbDashboardModelArrayList, null);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Authorization carries the UUID as it is, and X-ET-LOGGEDIN is "1" or "0". If
        // getHeaderParams returns null, no headers are added and null is set back.
        Map<String, String> headers = params.getHeaderParams();
        if (headers != null) {
            headers.put("Authorization", UUID);
            if (Utils.isUserLoggedIn()) {
                headers.put("X-ET-LOGGEDIN", "1");
            } else {
                headers.put("X-ET-LOGGEDIN", "0");
            }
        }
        params.setHeaderParams(headers);
        params.setShouldCache(true);
        params.isToBeRefreshed(true);
        // Hands the request to FeedManager; the database work happens in the response listener
        // above.
        FeedManager.getInstance().queueJob(params);
    }
}
