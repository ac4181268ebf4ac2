/*
 * Shows a group's avatar, name and a QR code built from a string the server returns for that
 * group. initData reads the group id from the extras, then initViewAndUtil requests the group
 * details, fills the header views and only after that succeeds requests the QR string. The QR text
 * is encoded into a bitmap and set on the image view. The details request always finishes before
 * the QR request starts, because the second is issued from the first one's success callback.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.ui.message.util.XPGroupModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import org.json.JSONObject;

public class GroupQRCodeAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_qrColor_head)
    ImageView ivQrColorHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_QRCode)
    ImageView ivQRCode;

    /**
     * Read from the "groupId" extra; Bundle.getLong returns 0 when the key is absent.
     */
    private long groupId;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private GroupDetailsBean groupDetailsBean;//群对象
    private String qrCode;

    @Override
    protected void initData(Bundle afterData) {
        super.initData(afterData);
        groupId = afterData.getLong("groupId");
    }

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        //群组详情
        xpGroupModuleUtil.httpGetGroupDetails(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The group fields live under the "data" key of the response.
                JSONObject jsonObject = (JSONObject) object;
                JSONObject data = jsonObject.optJSONObject("data");
                groupDetailsBean = GsonUtil.gsonToBean(data, GroupDetailsBean.class);
                // The same image is loaded into both the page head and the head shown over the QR
                // code; a null image or name leaves those views as they are.
                if (groupDetailsBean.getImage() != null) {
                    GlideUtil.loadImageAppUrlGroup(GroupQRCodeAct.this, groupDetailsBean.getImage().toString(), ivHead);
                    GlideUtil.loadImageAppUrlGroup(GroupQRCodeAct.this, groupDetailsBean.getImage().toString(), ivQrColorHead);
                }
                if (groupDetailsBean.getName() != null) tvName.setText(groupDetailsBean.getName());
                // The QR request is started on the UI thread and only after the details have
                // arrived.
                GroupQRCodeAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initQRCode();
                    }
                });
            }
        });

    }

    private void initQRCode() {
        xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                qrCode = (String) object;
                // The encoded text is the literal prefix followed by the server's code, drawn as a
                // 508 by 508 pixel black code; encoding runs synchronously on the callback's
                // thread.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("qingmiGroupNo=" + qrCode, 508, Color.parseColor("#000000"));
                ivQRCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "群聊二维码");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Puts the id under the same "groupId" key that initData reads back.
     */
    public static void actionStart(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        IntentUtil.intentToActivity(context, GroupQRCodeAct.class, bundle);
    }
}
