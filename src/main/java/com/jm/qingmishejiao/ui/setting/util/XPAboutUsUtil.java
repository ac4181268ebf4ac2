/*
 * checkVersion is the only public entry. The reply's "data" object goes to showUpdateDialog only
 * when its versionCode is above the installed one. A missing data object, or a code that is not
 * higher, ends in the "newest" toast instead.
 */
package com.jm.qingmishejiao.ui.setting.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jm.api.util.IntentUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Version check: the newest Android version the server offers ("data": versionCode, versionName,
 * content, url) against the installed one. A newer one is shown in a dialog whose confirm opens
 * the download url in the browser.
 */
public class XPAboutUsUtil extends XPBaseUtil {

    public XPAboutUsUtil(Context context) {
        super(context);
    }

    public void checkVersion() {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpCheckVersion(new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] data) {
                JSONObject version = jsonObject.optJSONObject("data");
                // optInt gives 0 for a missing versionCode, so such a reply never counts as newer.
                // Example: server 12 against installed 12 gives the toast; server 13 opens the
                // dialog. When getVersionCode can't read the installed code it returns 0, so any
                // positive server code is taken as newer.
                if (version == null || version.optInt("versionCode") <= getVersionCode()) {
                    showToast(getContext().getString(R.string.acct_version_newest));
                    return;
                }
                showUpdateDialog(version.optString("versionName"), version.optString("content"), version.optString("url"));
            }
        });
    }

    private void showUpdateDialog(String versionName, String content, final String url) {
        // The message resource is formatted with versionName first and content second.
        new MySpecificDialog.Builder(getContext())
                .strMessage(getContext().getString(R.string.acct_version_found, versionName, content))
                .strLeft(getContext().getString(R.string.tv_cancel))
                .strRight(getContext().getString(R.string.acct_version_update))
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        // The url is opened as the server sent it, with no check in this class.
                        IntentUtil.intentToBrowser(getContext(), url);
                    }
                }).buildDialog().showDialog();
    }

    /**
     * The installed version code, 0 when it can't be read.
     */
    private int getVersionCode() {
        try {
            // versionCode is read from the installed package's PackageInfo, using flags 0.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
