package com.jm.core.common.tools.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's cache and files folders, paths of picked content and copies of it.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * A file of that name in the app's cache folder (external when there is one). The file itself
     * is not created; its folder is.
     */
    public static File createCacheFile(Context context, String fileName) {
        return inFolder(context.getExternalCacheDir(), context.getCacheDir(), fileName);
    }

    /**
     * A file of that name in the app's files folder of the given type (e.g.
     * Environment.DIRECTORY_PICTURES; external when there is one). The file itself is not
     * created; its folder is.
     */
    public static File createFilesFile(Context context, String type, String fileName) {
        return inFolder(context.getExternalFilesDir(type), new File(context.getFilesDir(), type), fileName);
    }

    private static File inFolder(File dir, File fallback, String fileName) {
        if (dir == null) {
            dir = fallback;
        }
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Copies the content behind a file or content Uri into file; false when the provider gives
     * no stream for it.
     */
    public static boolean copy(Context context, Uri uri, File file) throws IOException {
        InputStream in = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return false;
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return true;
    }

    /**
     * The file path behind a Uri: file Uris give their path, content Uris the MediaStore path;
     * when the provider gives no path the content is copied into the cache and that copy's path
     * is returned. null when it can't be read.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = null;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no path column for " + uri, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (path != null && new File(path).exists()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        File file = createCacheFile(context, System.currentTimeMillis() + "_"
                + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_")));
        try {
            return copy(context, uri, file) ? file.getAbsolutePath() : null;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "can't copy " + uri, e);
            return null;
        }
    }
}
