/*
 * requestPermission checks each permission against the held context and collects the ones not yet
 * granted. Only when that list is non-empty does it build an AndPermission request.
 * requestPermissionDefault wraps a PermissionCallBack in a PermissionListener, so both entry
 * points end up on the same two listener methods.
 */
package com.jm.api.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for Android runtime permissions. When every permission is already granted the callback
 * runs at once; otherwise AndPermission asks the user and reports back.
 */
public class PermissionTools {

    /**
     * The already-granted path reports this code to onSucceed and also hands it to AndPermission,
     * so a listener sees 100 on either path.
     */
    private static final int REQUEST_CODE = 100;

    private final Context context;

    public PermissionTools(Context context) {
        this.context = context;
    }

    /**
     * With no permissions passed, nothing counts as denied, so onSucceed runs at once with an
     * empty list.
     */
    public void requestPermission(PermissionListener listener, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                // Reports every requested permission, wrapped from the varargs array, because all
                // of them passed the check.
                listener.onSucceed(REQUEST_CODE, Arrays.asList(permissions));
            }
            return;
        }
        // The full permissions array goes to AndPermission, including ones already granted, not
        // just the denied list; listener is passed on even when null.
        AndPermission.with(context)
                .requestCode(REQUEST_CODE)
                .permission(permissions)
                .callback(listener)
                .start();
    }

    /**
     * Same request with a plain yes/no callback: onSuccess when all are granted, onCancel otherwise.
     */
    public void requestPermissionDefault(final PermissionCallBack callBack, String... permissions) {
        requestPermission(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        }, permissions);
    }

    public interface PermissionCallBack {
        void onSuccess();

        void onCancel();
    }
}
