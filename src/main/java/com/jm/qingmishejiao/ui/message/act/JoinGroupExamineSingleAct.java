/*
 * Shows a single join request message and lets the viewer approve it with one tap. initData reads
 * the message from the launch bundle and fills the head, nick and remark at once, so the view
 * fields must already be bound when initData runs. The head and nick come from the message's map
 * under the keys "head" and "nick". The confirm button sends an update for that user and group and
 * closes the screen when the request succeeds.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.rongMsg.RequestJoinGroupMessage;

/**
 * "入群审核"页面
 */
public class JoinGroupExamineSingleAct extends MyTitleBarActivity {
    XPGroupModuleUtil xpGroupModuleUtil;
    @BindView(R.id.iv_head)
    MyCircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Set from the launch bundle in initData; when it is null, fillView leaves the views empty.
     */
    RequestJoinGroupMessage requestJoinGroupMessage;

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestJoinGroupMessage = savedInstanceState.getParcelable("requestJoinGroupMessage");
        // Views are filled right after the message is read, not from initViewAndUtil as on the tip
        // screen.
        fillView();
    }

    private void fillView() {
        if (requestJoinGroupMessage == null) return;
        // Both map entries must be present, since toString is called on each value.
        GlideUtil.loadImage(this, requestJoinGroupMessage.getMap().get("head").toString(), ivHead);
        tvName.setText(requestJoinGroupMessage.getMap().get("nick").toString());
        tvContent.setText(requestJoinGroupMessage.getRemark());
    }

    @Override
    protected void initTitle() {
        setTitle(R.drawable.icon_back_pink, "入群审核");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_join_group_examine_single;
    }

    public static void actionStart(Context activity, RequestJoinGroupMessage requestJoinGroupMessage) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("requestJoinGroupMessage", requestJoinGroupMessage);
        IntentUtil.intentToActivity(activity, JoinGroupExamineSingleAct.class, bundle);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Sends the requesting user's id as a string with the group id and the fixed value 0. Only
        // success closes the screen; nothing here closes it on failure.
        xpGroupModuleUtil.httpGroupUpdate(getSessionId(), String.valueOf(requestJoinGroupMessage.getUserId()), requestJoinGroupMessage.getGroupId(), 0, new RequestCallBack() {
            @Override
            public void success(Object t) {
                finish();
            }
        });

    }
}
