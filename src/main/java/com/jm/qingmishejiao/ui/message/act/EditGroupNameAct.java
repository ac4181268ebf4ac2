/*
 * Renames a group. The current name and group id arrive through actionStart's bundle, the name is
 * prefilled into the edit field, and the right title action saves it. Saving rejects an empty name
 * and sends the new name with the session id through XPGroupModuleUtil.httpUpDateGroupMessage. On
 * success it shows a toast, posts MY_EDIT_GROUP_NAME carrying the new name, and finishes.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;

/**
 * 修改群聊名称
 */
public class EditGroupNameAct extends MyTitleBarActivity {


    @BindView(R.id.edt_name)
    MyClearEditText edtName;


    private Intent intent;
    private Bundle bundle;

    private long groupId;
    private String name;

    private XPGroupModuleUtil xpGroupModuleUtil;

    @Override
    public void initViewAndUtil() {
        // Must run before the setText below, because name is filled in only by initIntent.
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        initRightListener();
        edtName.setText(name);
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        // The default is the field's own value, which is 0 on first read, so a missing key yields
        // 0.
        groupId = bundle.getLong("groupId", groupId);
        name = bundle.getString("name");
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.editgroupname_act_title), getString(R.string.editgroupname_act_title_right));
    }

    @Override
    public void initNetLink() {

    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edtName.getText())) {
                    showToast(R.string.toast_group_name_not_null);
                    return;
                }
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, edtName.getText().toString(), null, null, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        showToast(R.string.toast_save_succeed);
                        // The event carries the same text that was sent, so listeners can show the
                        // new name without reloading the group.
                        postEvent(MessageEvent.MY_EDIT_GROUP_NAME, edtName.getText().toString());
                        finish();
                    }
                });
            }
        });
    }


    public static void actionStart(Context context, long groupId, String name) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putString("name", name);
        IntentUtil.intentToActivity(context, EditGroupNameAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_eidt_group_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
