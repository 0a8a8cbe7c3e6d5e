package com.yl.camera.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store, which is the host's: answers image queries from the image files a run
 * makes, ordered by date modified as the query asks.
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final List<File> images = new ArrayList<>();

    /** Writes a small solid PNG under the device's Pictures folder, modified at the given second. */
    public static File image(String name, int color, long modifiedSeconds) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    /** Registers the stand-in for the media authority, holding these files. */
    public static void install(File... files) {
        images.clear();
        Collections.addAll(images, files);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and selection arguments are ignored, unlike the platform media
        // store, which filters by them; all four columns come back for every installed file.
        List<File> rows = new ArrayList<>(images);
        if (sortOrder != null && sortOrder.contains(MediaStore.Images.Media.DATE_MODIFIED)) {
            rows.sort(Comparator.comparingLong(File::lastModified));
            if (sortOrder.toUpperCase().endsWith("DESC")) Collections.reverse(rows);
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
        for (int i = 0; i < rows.size(); i++) {
            File f = rows.get(i);
            cursor.addRow(new Object[]{i + 1, f.getAbsolutePath(), f.getName(), String.valueOf(f.lastModified() / 1000)});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Fixed for any uri, unlike the platform store's per-item type.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The platform media store accepts writes; this stub refuses insert, delete and update.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
