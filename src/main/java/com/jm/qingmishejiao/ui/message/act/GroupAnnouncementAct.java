/*
 * Lets a user edit and publish a group's announcement. The group id and current announcement text
 * come in through actionStart's bundle, and the original text is kept in content and prefilled
 * into the editor. The right title-bar text acts as the publish button: its color tracks whether
 * the text differs from the original, and tapping it checks the text and opens a confirmation
 * dialog. Confirming the dialog updates the group on the server through XPGroupModuleUtil and then
 * sends the text to the group chat through MyRongIMUtil.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;
import com.jm.qingmishejiao.widget.dialog.GroupAnnouncementDialog;

import io.rong.imlib.RongIMClient;

/**
 * 群公告的发布界面
 */
public class GroupAnnouncementAct extends MyTitleBarActivity {

    @BindView(R.id.edt_content)
    EditText edtContent;
    private GroupAnnouncementDialog announcementDialog;

    /**
     * Both are set once in initIntent. content is the text the editor started with and is the
     * reference for detecting edits.
     */
    private long groupId;
    private String content;

    private Intent intent;
    private Bundle bundle;
    private XPGroupModuleUtil xpGroupModuleUtil;

    private MyRongIMUtil myRongIMUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_announcement;
    }

    @Override
    protected void initTitle() {
        // The left title text is a fixed string, and the right one is the publish action wired in
        // initRightListener.
        setTitle("取消", this.getString(R.string.groupannouncement_act_title)
                , this.getString(R.string.groupannouncement_act_title_right));
    }

    public static void actionStart(Context context, long groupId, String content) {

        // The keys "groupId" and "content" must match the ones read in initIntent.
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putString("content", content);
        IntentUtil.intentToActivity(context, GroupAnnouncementAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        myRongIMUtil = MyRongIMUtil.getInstance(this);
        // initIntent fills the editor before initEdtListener adds its watcher, so the prefilled
        // text does not run the watcher. content must also be set before either listener compares
        // against it.
        initIntent();
        initRightListener();
        initEdtListener();
        initDialog();
    }

    private void initDialog() {
        announcementDialog = new GroupAnnouncementDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs when the dialog is confirmed. It first saves the edited text as the group's
                // announcement on the server. Only on success does it post the text as a group
                // chat message with the announcement prefix. The screen closes only after both
                // steps succeed. A failed send is logged and shown as a toast, and the screen stays open.
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(),
                        groupId, null, edtContent.getText().toString(), null, new RequestCallBack() {
                            @Override
                            public void success(Object result) {

                                // The chat message is the announcement prefix string followed by
                                // the edited text, read again from the editor at this moment. It
                                // goes to the group whose id is passed as a string.
                                myRongIMUtil.sendGroupAnnouncementMessage(String.valueOf(groupId),
                                        getString(R.string.group_of_announcement_prefix) + edtContent.getText().toString()
                                        , new RongIMClient.SendMessageCallback() {
                                            @Override
                                            public void onError(Integer integer, RongIMClient.ErrorCode e) {
                                                Log.e("TAG", getString(R.string.loge_release_failure));
                                                showToast(R.string.loge_release_failure);

                                            }

                                            @Override
                                            public void onSuccess(Integer integer) {
                                                showToast(R.string.toast_release_success);
                                                finish();
                                            }
                                        });
                            }
                        });
            }
        });
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);

        groupId = bundle.getLong("groupId");
        content = bundle.getString("content");

        // The cursor is placed at the end of the prefilled text, so typing continues the existing
        // announcement.
        edtContent.setText(content);
        edtContent.setSelection(content.length());
    }

    private void initEdtListener() {

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Both checks set the same view's color and the comparison with content runs last,
                // so its result decides the color that stays: color999999 when the text equals the
                // original, colorFD7883 otherwise.
                if (TextUtils.isEmpty(edtContent.getText())) {
                    ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                } else {
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                }

                if (edtContent.getText().toString().equals(content)) {
                    ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                } else {
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                }
            }
        });
    }

    /**
     * 发布的监听事件
     */
    private void initRightListener() {
        // Publishing needs non-empty text that differs from content. Empty text shows a toast,
        // unchanged text is ignored silently, and only otherwise is the dialog shown, whose
        // confirm button starts the upload.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(edtContent.getText())) {
                    showToast(R.string.toast_input_group_of_announcement);
                    return;
                }

                if (edtContent.getText().toString().equals(content)) {
                    return;
                }

                announcementDialog.show();
            }
        });
    }

    @Override
    public void initNetLink() {

    }
}
