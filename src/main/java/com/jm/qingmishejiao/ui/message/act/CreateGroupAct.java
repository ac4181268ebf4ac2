/*
 * Collects a new group's avatar, name and area, then creates the group and opens its chat.
 * actionStart passes the comma-separated member ids under "ids". The avatar comes from
 * SelectPhotoDialog through PhotoUtil and onActivityResult. The area and its coordinates arrive as
 * a MEET_ADDRESS event after ReleaseAddressAct is opened. The "完成" title action checks avatar,
 * name and area in that order, then calls XPGroupModuleUtil.httpCreateGroup. On success it posts
 * MY_CREATE_GROUP, starts a RongIM group conversation titled with the member count, and finishes.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.act.ReleaseAddressAct;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.SelectPhotoDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;

import org.json.JSONObject;

public class CreateGroupAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_name)
    MyClearEditText edtName;


    private SelectPhotoDialog photoDialog;
    /**
     * Null until PhotoUtil reports a picked or captured image. The submit check refuses to proceed
     * while it is null.
     */
    private File imageFile;
    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * -1 marks that no area has been chosen yet. Both coordinates are replaced only when a
     * MEET_ADDRESS event arrives.
     */
    private double longitude = -1;//经度
    private double latitude = -1;//纬度

    @Override
    public void initViewAndUtil() {
        // Runs first so that ids is read before the submit listener can use it.
        initIntent();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        initRightListener();

        photoUtil = new PhotoUtil(this);
        initDialog();
    }

    private void initDialog() {
        // Camera and gallery both pass true to PhotoUtil, and their results come back through
        // onActivityResult. Cancel does nothing.
        photoDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
            @Override
            public void onCamera(View view) {
                photoUtil.takeCamera(true);

            }

            @Override
            public void onPhoto(View view) {
                photoUtil.choosePhoto(true);

            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    private PhotoUtil photoUtil;
    private Intent intent;
    private Bundle bundle;

    private String ids;

    /**
     * ids is kept in the field because both the create request and the member count in the
     * conversation title use it.
     */
    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        ids = bundle.getString("ids");
    }

    @Override
    protected void initTitle() {
        setTitle(getString(R.string.text_cancel), getString(R.string.title_create_group), "完成");
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
    }

    @Override
    public void initNetLink() {

    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first missing item and show a single toast for it.
                if (imageFile == null) {
                    showToast("请设置群头像");
                    return;
                }
                if (TextUtils.isEmpty(edtName.getText())) {
                    showToast("请填写名称");
                    return;
                }
                if (TextUtils.isEmpty(tvArea.getText())) {
                    showToast("请选择群地区");
                    return;
                }
                // Disabled during the request so repeated taps cannot start several creations.
                // Only the error path re-enables it, because success finishes the screen.
                getRightTextView().setEnabled(false);
                xpGroupModuleUtil.httpCreateGroup(edtName.getText().toString(), ids, imageFile, longitude, latitude, new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        JSONObject jsonObject = (JSONObject) object;
                        // The new group id is read from the "data" key. optInt yields 0 if that
                        // key is missing or not a number.
                        int groupId = jsonObject.optInt("data");

                        // The member count is the comma count plus one. For example, "12,34,56"
                        // has 2 commas and gives 3, and "12" has none and gives 1. An empty ids
                        // string also gives 1.
                        int count = 0;
                        for (int i = 0; i < ids.length(); i++) {
                            if (String.valueOf(ids.charAt(i)).equals(",")) {
                                count++;
                            }
                        }
                        if (count == 0) {
                            count = 1;
                        } else if (count > 0) {
                            count = count + 1;
                        }
                        postEvent(MessageEvent.MY_CREATE_GROUP);
                        showToast("创建群聊成功");
                        // The conversation title is the entered name followed by the count in
                        // parentheses, e.g. "Hiking(3)".
                        RongIM.getInstance().startConversation(CreateGroupAct.this, Conversation.ConversationType.GROUP,
                                String.valueOf(groupId), edtName.getText().toString() + "(" + count + ")");
                        finish();
                    }

                    @Override
                    public void error(Object object) {
                        super.error(object);
                        getRightTextView().setEnabled(true);
                    }
                });
            }
        });
    }


    public static void actionStart(Context context, String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        IntentUtil.intentToActivity(context, CreateGroupAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo result replaces imageFile and refreshes the avatar preview.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File imageFile) {
                CreateGroupAct.this.imageFile = imageFile;
                GlideUtil.loadImage(CreateGroupAct.this, imageFile, ivHead);
            }
        });
    }

    @OnClick({R.id.iv_head, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                photoDialog.show();
                break;
            case R.id.tv_area:
                ReleaseAddressAct.actionStart(CreateGroupAct.this);
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // The event message is laid out as index 0 longitude, index 1 latitude and index 2 area
        // text. The first two must hold Double values, because the casts unbox them.
        if (event.getId() == MessageEvent.MEET_ADDRESS) {
            longitude = (double) event.getMessage()[0];
            latitude = (double) event.getMessage()[1];
            tvArea.setText(event.getMessage()[2].toString());
        }
        // Every event, including MEET_ADDRESS, is also passed on to the base handler.
        super.onEventCallBack(event);
    }
}
