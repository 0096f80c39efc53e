/*
 * Video download records live in a SQLite database with two tables that share the same columns:
 * one for downloads in progress, which adds a percent column, and one for finished downloads. vid
 * is each table's primary key, so a table holds at most one row per video. Writes go through
 * insertWithOnConflict with REPLACE, and reads build VideoDownloadInfo objects through query in
 * rowid order. Progress is kept apart from the record itself, through updatePercent and
 * getPercent.
 */
package com.valrira.dhjy.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrira.dhjy.bean.VideoDownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The local record of video downloads: the videos still downloading (with their progress) and the
 * finished ones, each keyed by the video's pl_id.
 */
public class DBManager {
    private static final String DB_NAME = "download.db";
    private static final String DOWNLOADING = "downloading";
    private static final String FINISHED = "downloadfinish";
    /**
     * Both tables use these columns, and vid is the primary key, which is why every lookup selects
     * on vid alone.
     */
    private static final String COLUMNS = "vid TEXT PRIMARY KEY, duration TEXT, filesize INTEGER, question_num INTEGER, "
            + "bitrate INTEGER, dir TEXT, extra TEXT, dateline TEXT, title TEXT";

    private final SQLiteOpenHelper helper;

    public DBManager(Context context) {
        // The helper is built on the application context, and onCreate makes both tables on the
        // first database access at schema version 1.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + DOWNLOADING + " (" + COLUMNS + ", percent INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE " + FINISHED + " (" + COLUMNS + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean isAddDownloading(String vid) {
        return exists(DOWNLOADING, vid);
    }

    public boolean isAddDownloadfinish(String vid) {
        return exists(FINISHED, vid);
    }

    public void addDownloadingFile(VideoDownloadInfo info) {
        // REPLACE deletes any row with this vid before inserting. Re-adding a video therefore
        // resets its percent to the default 0 and gives the row a new rowid.
        helper.getWritableDatabase().insertWithOnConflict(DOWNLOADING, null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addDownloadfinishFile(VideoDownloadInfo info) {
        helper.getWritableDatabase().insertWithOnConflict(FINISHED, null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The queued download of vid, or null. */
    public VideoDownloadInfo getDownloadingFile(String vid) {
        // vid is the primary key, so the list holds zero or one entry.
        List<VideoDownloadInfo> list = query(DOWNLOADING, "vid = ?", new String[]{vid});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<VideoDownloadInfo> getDownloadingFiles() {
        return query(DOWNLOADING, null, null);
    }

    public List<VideoDownloadInfo> getDownloadfinishFiles() {
        return query(FINISHED, null, null);
    }

    public void deleteDownloadingFile(String vid) {
        helper.getWritableDatabase().delete(DOWNLOADING, "vid = ?", new String[]{vid});
    }

    /** Records how far (0 to 100) the download of vid at bitrate has got. */
    public void updatePercent(String vid, int bitrate, int percent) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        // The update matches on both vid and bitrate, so a bitrate other than the stored one
        // updates no row and leaves the percent unchanged.
        helper.getWritableDatabase().update(DOWNLOADING, values, "vid = ? AND bitrate = ?",
                new String[]{vid, String.valueOf(bitrate)});
    }

    /** How far (0 to 100) the queued download of vid has got; 0 when it is not queued. */
    public int getPercent(String vid) {
        Cursor cursor = helper.getReadableDatabase().query(DOWNLOADING, new String[]{"percent"}, "vid = ?",
                new String[]{vid}, null, null, null);
        try {
            // moveToFirst is false when no row matches, so a video that is not in the table gives
            // 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private boolean exists(String table, String vid) {
        Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"vid"}, "vid = ?", new String[]{vid},
                null, null, null);
        try {
            // The result is true as soon as one row exists, and the finally block closes the
            // cursor on either path.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * percent is not put here. The downloading table fills it from its default, and the finished
     * table, which has no such column, accepts the same values.
     */
    private static ContentValues values(VideoDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFileSize());
        values.put("question_num", info.getQuestionNum());
        values.put("bitrate", info.getBitrate());
        values.put("dir", info.getDir());
        values.put("extra", info.getExtra());
        values.put("dateline", info.getDateline());
        values.put("title", info.getTitle());
        return values;
    }

    private List<VideoDownloadInfo> query(String table, String selection, String[] args) {
        List<VideoDownloadInfo> list = new ArrayList<>();
        // A null column list reads every column, and ordering by rowid returns rows in the order
        // they were inserted or last replaced.
        Cursor cursor = helper.getReadableDatabase().query(table, null, selection, args, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                VideoDownloadInfo info = new VideoDownloadInfo(cursor.getString(cursor.getColumnIndex("vid")),
                        cursor.getString(cursor.getColumnIndex("duration")),
                        cursor.getLong(cursor.getColumnIndex("filesize")),
                        cursor.getInt(cursor.getColumnIndex("question_num")),
                        cursor.getInt(cursor.getColumnIndex("bitrate")),
                        cursor.getString(cursor.getColumnIndex("dir")),
                        cursor.getString(cursor.getColumnIndex("extra")),
                        cursor.getString(cursor.getColumnIndex("dateline")));
                // The title is not a constructor argument, so it is set after the object is built.
                info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
