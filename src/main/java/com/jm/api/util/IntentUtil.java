package com.jm.api.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * Starts activities. A bundle given to intentToActivity travels as the intent's extras, and
 * getBundle reads it back on the other side.
 */
public class IntentUtil {

    private static final String TAG = "IntentUtil";

    public static void intentToActivity(Context context, Class<?> cls) {
        intentToActivity(context, cls, null);
    }

    public static void intentToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
    }

    /**
     * The extras the starting side put in; an empty bundle when there are none, so callers can
     * read keys without a null check.
     */
    public static Bundle getBundle(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * Opens the url in the system browser. An empty url does nothing.
     */
    public static void intentToBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callMobile(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no activity for " + intent, e);
        }
    }
}
