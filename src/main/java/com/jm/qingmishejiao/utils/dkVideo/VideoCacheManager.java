package com.jm.qingmishejiao.utils.dkVideo;

import android.content.Context;

import java.io.File;

/**
 * The cache of played videos: the "video-cache" folder in the app's (external, else internal)
 * cache folder.
 */
public class VideoCacheManager {

    private static final String CACHE_DIR = "video-cache";

    private VideoCacheManager() {
    }

    /** Deletes every cached video. */
    public static void clearAllCache(Context context) {
        File external = context.getExternalCacheDir();
        if (external != null) {
            delete(new File(external, CACHE_DIR));
        }
        delete(new File(context.getCacheDir(), CACHE_DIR));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
