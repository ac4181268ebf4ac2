package com.jm.qingmishejiao.utils.matisse;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * Opens the media chooser for the activity; the choice comes back to its onActivityResult with
 * the request code, to be read with Matisse.obtainResult.
 */
public class MyMatisseUtil {

    private final Activity activity;

    public MyMatisseUtil(Activity activity) {
        this.activity = activity;
    }

    /** Up to maxSelectable items of the given types (at least one). */
    public void openMatisse(int maxSelectable, Set<MimeType> mimeTypes, int requestCode) {
        Matisse.from(activity)
                .choose(mimeTypes)
                .countable(true)
                .maxSelectable(Math.max(1, maxSelectable))
                .forResult(requestCode);
    }
}
