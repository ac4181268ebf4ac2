/*
 * Lets the user ask to join a group, giving a reason in one text field. actionStart puts the group
 * id in a bundle under "groupId", and initData reads it back. An EditUtil listener on the reason
 * field recolors the "发送" title action and sets the clickable flag. The right title layout's click
 * handler calls FindGroupUtil.requestJoinGroup only while the field is filled. On success the
 * screen finishes.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.message.util.FindGroupUtil;

/**
 * 申请加入群聊界面
 */
public class ApplyJoinGroupAct extends MyTitleBarActivity {

    @BindView(R.id.edit_cause)
    EditText editCause;


    FindGroupUtil findGroupUtil;

    /**
     * Starts false, so tapping send before anything is typed does nothing. Only the EditUtil
     * callbacks below change it.
     */
    private boolean clickable;
    private long groupId;

    @Override
    public void initViewAndUtil() {
        findGroupUtil = new FindGroupUtil(this);

        // While the field is empty the send text turns grey (color999999) and clickable is false.
        // Once the field is filled it turns pink (colorFD7883) and clickable is true.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                clickable = false;
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                clickable = true;
            }
        }, editCause);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one actionStart writes. If it is absent, Bundle.getLong yields 0.
        groupId = bundle.getLong("groupId");
    }

    @Override
    protected void initTitle() {
        setTitle("取消", "申请入群", "发送");
        ColorUtil.setTextColor(getLeftTextView(), R.color.color999999);
        // Both title texts start grey, matching clickable's initial false.
        ColorUtil.setTextColor(getRightTextView(), R.color.color999999);

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while clickable is false is silently ignored.
                if (clickable) {
                    findGroupUtil.requestJoinGroup(EditUtil.getEditString(editCause), groupId, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initNetLink() {

    }


    public static void actionStart(Context context, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", id);
        IntentUtil.intentToActivity(context, ApplyJoinGroupAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_apply_join_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
