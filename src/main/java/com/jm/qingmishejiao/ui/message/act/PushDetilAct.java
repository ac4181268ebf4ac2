/*
 * Shows one system push, passed in as a Parcelable. Its HTML content goes into a WebView, along
 * with its time, sender, like count and a like icon. initData pulls the push from the bundle and
 * initViewAndUtil fills the views from it. A tap on the icon sends the like request. On success
 * the push's isZan flag flips, setZan moves the stored count by one, rewrites the label and posts
 * SYSTEM_PUSH_ZAN.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.SystemPush;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.util.SystemMessageUtil;

public class PushDetilAct extends MyTitleBarActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_pushman)
    TextView tvPushman;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    SystemMessageUtil systemMessageUtil;
    /**
     * The object read from the bundle. Like changes are written into it, so the flag and the count
     * shown stay in step.
     */
    private SystemPush systemPush;


    @Override
    protected int layoutResID() {
        return R.layout.activity_push_detil;
    }

    @Override
    public void initViewAndUtil() {
        systemMessageUtil = new SystemMessageUtil(this);
        fillView();
    }

    private void fillView() {
        // With no push in the bundle, the views stay as laid out.
        if (systemPush == null)
            return;
        WebViewUtil.setWebViewSetting(webView);
        WebViewUtil.loadHtml(systemPush.getContent(), webView);
        tvTime.setText(systemPush.getCreateTime());
        tvZanNum.setText(systemPush.getZanNum() + "人");
        tvPushman.setText(systemPush.getAccount());
        // Only the icon: the count shown is already the push's own (setZan would move it by one).
        ivZan.setImageResource(systemPush.getIsZan() == 1 ? R.drawable.info_icon_live : R.drawable.info_icon_live_not);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the key that actionStart writes.
        systemPush = bundle.getParcelable("systemPush");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "推送详情");
    }

    public static void actionStart(Context context, SystemPush systemPush) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("systemPush", systemPush);
        IntentUtil.intentToActivity(context, PushDetilAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_zan)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zan:
                httpZan();
                break;
        }
    }


    private void httpZan() {
        // The request sends only the push id. The local flag is flipped in the callback, so the
        // icon and count change only after the server answers with success.
        systemMessageUtil.httpSystemPushZan(systemPush.getId(), new RequestCallBack() {

            @Override
            public void success(Object result) {
                // For example, isZan 0 with zanNum 5 becomes 1, and setZan then raises the count
                // to 6 and shows 6人.
                if (systemPush.getIsZan() == 0)
                    systemPush.setIsZan(1);
                else
                    systemPush.setIsZan(0);
                setZan(systemPush.getIsZan());
            }

        });
    }

    /**
     * A value other than 0 or 1 leaves the icon and count unchanged, but the label is still
     * rewritten and the event still posted.
     */
    private void setZan(int isZan) {
        if (isZan == 0) {
            ivZan.setImageResource(R.drawable.info_icon_live_not);
            systemPush.setZanNum(systemPush.getZanNum() - 1);
        } else if (isZan == 1) {
            ivZan.setImageResource(R.drawable.info_icon_live);
            systemPush.setZanNum(systemPush.getZanNum() + 1);
        }
        tvZanNum.setText(systemPush.getZanNum() + "人");
        postEvent(MessageEvent.SYSTEM_PUSH_ZAN);
    }
}
