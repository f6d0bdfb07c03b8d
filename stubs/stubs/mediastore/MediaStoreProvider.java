// Stand-in for the platform's media provider (MediaStore, authority "media"), which Robolectric lacks.
package stubs.mediastore;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the images, video and files tables of every volume in one SQLite table, with
 * each row's bytes in a file under the app's files dir (its _data). Register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY). Its thumbnails tables
 * (images and video) hold none: it makes no thumbnails, so a caller goes on to open the item itself.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final int VIDEO = 3;
    private static final int VIDEO_ID = 4;
    private static final int FILES = 5;
    private static final int FILE_ID = 6;
    private static final int THUMBNAILS = 7;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only image, video and file URIs are matched here. The platform provider also serves
        // audio and downloads collections, and their URIs are rejected here with
        // IllegalArgumentException by Where and insert.
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/media/#", IMAGE_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media", VIDEO);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/media/#", VIDEO_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/file", FILES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/file/#", FILE_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/images/thumbnails", THUMBNAILS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/video/thumbnails", THUMBNAILS);
    }

    private SQLiteOpenHelper helper;
    private File mediaDir;

    @Override
    public boolean onCreate() {
        mediaDir = new File(getContext().getFilesDir(), "media");
        mediaDir.mkdirs();
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " media_type INTEGER NOT NULL DEFAULT 0, mime_type TEXT, _display_name TEXT,"
                        + " title TEXT, relative_path TEXT, date_added INTEGER, date_modified INTEGER,"
                        + " is_pending INTEGER NOT NULL DEFAULT 0, _data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The rows a URI names, as a where clause with its values as parameters. */
    private static final class Where {
        final String clause;
        final String[] args;

        Where(Uri uri, String selection, String[] selectionArgs) {
            int match = MATCHER.match(uri);
            List<String> terms = new ArrayList<>();
            List<String> values = new ArrayList<>();
            if (match == IMAGES || match == IMAGE_ID || match == VIDEO || match == VIDEO_ID) {
                terms.add(FileColumns.MEDIA_TYPE + "=?");
                values.add(String.valueOf(mediaType(match)));
            } else if (match != FILES && match != FILE_ID) {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
            if (match == IMAGE_ID || match == VIDEO_ID || match == FILE_ID) {
                terms.add(FileColumns._ID + "=?");
                values.add(uri.getLastPathSegment());
            }
            if (selection != null && !selection.isEmpty()) {
                terms.add("(" + selection + ")");
            }
            if (selectionArgs != null) {
                values.addAll(Arrays.asList(selectionArgs));
            }
            clause = terms.isEmpty() ? null : String.join(" AND ", terms);
            args = values.toArray(new String[0]);
        }
    }

    private static int mediaType(int match) {
        if (match == IMAGES || match == IMAGE_ID) {
            return FileColumns.MEDIA_TYPE_IMAGE;
        }
        return match == VIDEO || match == VIDEO_ID ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_NONE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    /** Takes the selection, sort order and limit that the query arguments carry. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle args = queryArgs == null ? Bundle.EMPTY : queryArgs;
        String sortOrder = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] sortColumns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (sortOrder == null && sortColumns != null) {
            sortOrder = String.join(", ", sortColumns) + (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION)
                    == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING ? " DESC" : "");
        }
        String limit = args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? String.valueOf(args.getInt(ContentResolver.QUERY_ARG_LIMIT))
                : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        return select(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sortOrder, limit);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder, String limit) {
        if (MATCHER.match(uri) == THUMBNAILS) {
            return new MatrixCursor(projection != null ? projection : new String[] {FileColumns._ID, FileColumns.DATA});
        }
        // Rows with is_pending set come back like any other row here. The platform provider leaves
        // pending items out of queries unless the caller asks it to match them.
        Where where = new Where(uri, selection, selectionArgs);
        return helper.getReadableDatabase()
                .query(TABLE, projection, where.clause, where.args, null, null, sortOrder, limit);
    }

    /** Adds a row to a table URI and gives it a file; returns the row's URI. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        if (match != IMAGES && match != VIDEO && match != FILES) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        // Nothing checks relative_path here. The platform provider rejects an image whose
        // relative_path does not start with DCIM or Pictures.
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        if (match != FILES) {
            row.put(FileColumns.MEDIA_TYPE, mediaType(match));
        }
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey(FileColumns.DATE_ADDED)) {
            row.put(FileColumns.DATE_ADDED, now);
        }
        if (!row.containsKey(FileColumns.DATE_MODIFIED)) {
            row.put(FileColumns.DATE_MODIFIED, now);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        long id = db.insertOrThrow(TABLE, null, row);
        ContentValues data = new ContentValues();
        // The file is named by the row id under the app's media dir, ignoring relative_path and
        // _display_name. The platform provider places the file in shared storage by those two
        // columns.
        data.put(FileColumns.DATA, new File(mediaDir, String.valueOf(id)).getPath());
        db.update(TABLE, data, FileColumns._ID + "=?", new String[] {String.valueOf(id)});
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Where where = new Where(uri, selection, selectionArgs);
        return helper.getWritableDatabase().update(TABLE, values, where.clause, where.args);
    }

    /** Deletes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Where where = new Where(uri, selection, selectionArgs);
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[] {FileColumns.DATA}, where.clause, where.args,
                null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where.clause, where.args);
    }

    @Override
    public String getType(Uri uri) {
        int match = MATCHER.match(uri);
        if (match != IMAGE_ID && match != VIDEO_ID && match != FILE_ID) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[] {FileColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Opens the file of the row the URI names. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {FileColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
