/*
 * Shows the captain explanation and decides whether the user may go on to the application form.
 * initNetLink fires two independent requests. One loads the returned HTML into the WebView, and
 * the other stores the team state code and builds a dialog from its desc text. The apply button
 * reads that state: code 1 opens ApplyCaptain2Act, any other loaded code shows the desc dialog,
 * and before the state arrives the tap does nothing.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.authentication.util.AuthenticUtil;

import org.json.JSONObject;

/**
 * 申请成为队长
 */
public class ApplyCaptainAct extends MyTitleBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    AuthenticUtil authenticUtil;

    @Override
    public void initViewAndUtil() {
        authenticUtil = new AuthenticUtil(this);
        WebViewUtil.setWebViewSetting(webView);
    }

    /**
     * The dialog stays null until the team state response arrives, because its message is that
     * response's desc.
     */
    Dialog dialog;

    private void initDialog(String content) {
        dialog = new MySpecificDialog.Builder(this).strCenter("确定").strMessage(content).myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
            @Override
            public void onCenterBtnFun(Dialog dialog) {
                dialog.dismiss();
            }
        }).buildDialog();
    }

    // -1 until the state is loaded
    private int team_state = -1;


    @Override
    public void initNetLink() {
        authenticUtil.httpGetTeamExplain(new RequestCallBack() {
            @Override
            public void success(Object response) {
                WebViewUtil.loadHtml(response.toString(), webView);
            }
        });
        // State code and its description; the description is shown when applying is not possible
        authenticUtil.httpGetTeamState(new RequestCallBack() {
            @Override
            public void success(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // optInt returns 0 when code is absent, so a reply without a code leads to the
                // dialog rather than the form.
                team_state = jsonObject.optInt("code");
                String desc = jsonObject.optString("desc");
                // The dialog is built even when code is 1, in which case it is never shown.
                initDialog(desc);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_apply_captain));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_apply_captain;
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ApplyCaptainAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {

        // Example: code 1 opens the form, and code 2 shows its desc text. A value of -1 means no
        // reply has arrived yet, so the tap is ignored, which also keeps the still-null dialog
        // from being shown.
        if (team_state == 1) {
            ApplyCaptain2Act.actionStart(this);
        } else if (team_state != -1) {
            dialog.show();
        }
    }
}
