/*
 * Screen for sending money to one chat user. actionStart puts the peer id in the launch bundle,
 * initData reads it back, and initViewAndUtil loads that user's avatar and wires up the amount
 * field. The submit button is enabled or disabled by the amount field's fill state. Pressing it
 * checks the peer id and the amount, then calls UserIsSetPswUtil.userIsSetPsw, and only that
 * call's success callback opens a PayWindow. When the password is finished, the window closes and
 * the password, peer id, amount, remark text and peer name go to TransferUtil.sendToOne.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.message.util.TransferUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.KeyboardUtil;
import com.jm.qingmishejiao.utils.UserIsSetPswUtil;
import com.jm.qingmishejiao.utils.rongIM.MyRongIMUtil;
import com.jm.qingmishejiao.widget.dialog.AddTransferRemarkDialog;
import com.jm.qingmishejiao.widget.paywindow.OnPasswordFinishedListener;
import com.jm.qingmishejiao.widget.paywindow.PayWindow;

import io.rong.imlib.model.UserInfo;

/**
 * 转账界面
 */
public class TransferAct extends MyTitleBarActivity {
    //小数点后只能输入两位
    private static final int DECIMAL_DIGITS = 2;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_transfer_root)
    LinearLayout llTransferRoot;
    @BindView(R.id.tv_remark_info)
    TextView tvRemarkInfo;
    @BindView(R.id.tv_mark)
    TextView tvMark;

    /**
     * Id of the peer who receives the transfer, read from the "targetId" bundle key. When it is
     * null or empty, no avatar is loaded and a submit click only shows a data-error toast.
     */
    private String targetId;
    //用户的信息 图片 姓名
    private UserInfo userInfo;
    private UserIsSetPswUtil isSetPswUtil;
    /**
     * A new window is built on every submit. The password listener dismisses whatever this field
     * holds, so the field must point at the window currently shown.
     */
    private PayWindow transferPayWindow;
    /**
     * Created on the first remark tap and reused after that, so its callback is registered only
     * once.
     */
    private AddTransferRemarkDialog addTransferRemarkDialog;
    private TransferUtil transferUtil;

    @Override
    public void initViewAndUtil() {
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        transferUtil = new TransferUtil(getActivity());
        // Relies on initData having already stored targetId. If it is empty, the avatar keeps its
        // layout default.
        if (!TextUtils.isEmpty(targetId)) {
            setUsesDetail();
        }
        setPoint(etNum);
        // Ties the submit button to etNum: haveNull disables it while the field is empty, and
        // allFill enables it once the field is filled.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, etNum);
    }

    private void setUsesDetail() {
        // A null result skips the avatar load, and it also makes the peer name sent with the
        // transfer an empty string.
        userInfo = MyRongIMUtil.getInstance(getActivity()).requestUserInfo(targetId);
        if (userInfo != null) {
            GlideUtil.loadImage(getActivity(), userInfo.getPortraitUri(), ivHead);
        }
    }

    /**
     * 金额小数点后仅能输入两位
     *
     * @param etNumber
     */
    public void setPoint(EditText etNumber) {
        EditUtil.setMoneyEditType(etNumber, DECIMAL_DIGITS);
    }

    @Override
    protected void initData(Bundle b) {
        super.initData(b);
        // The key must match the one used in actionStart. A missing key leaves targetId null,
        // which every isEmpty check treats like an empty id.
        targetId = b.getString("targetId");
    }

    /**
     * Entry point for this screen: packs targetId under "targetId" and starts TransferAct through
     * IntentUtil.
     */
    public static void actionStart(Context context, String targetId) {
        Bundle b = new Bundle();
        b.putString("targetId", targetId);
        IntentUtil.intentToActivity(context, TransferAct.class, b);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "转账");
    }

    /**
     * @param savedInstanceState 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handlers through TransferAct_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * @return 检查是否已输入金额
     */
    private boolean checkMoneyMax() {
        // Only rejects a blank amount after trimming. For example, "  " fails with a toast, while
        // "0" passes.
        if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
            showToast("请输入金额");
            return false;
        }
        return true;
    }

    @OnClick({R.id.btn_submit, R.id.tv_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The peer id is checked before the amount, so a missing id wins even when the
                // amount is also empty.
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                    return;
                }
                if (!checkMoneyMax()) {
                    return;
                }
                //                需要判断下金钱是否合法
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    showToast("请输入金额");
                    return;
                }
                // 判断有没有设置密码呢？
                isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        showTransferPayWindow();
                    }
                });
                break;
            case R.id.tv_mark:
                showTransferDialog();
                break;

        }
    }

    /**
     * 转账备注
     */
    private void showTransferDialog() {
        if (addTransferRemarkDialog == null) {
            addTransferRemarkDialog = new AddTransferRemarkDialog(getActivity());
            addTransferRemarkDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object o) {
                    // The dialog hands back the remark as a String. An empty remark leaves both
                    // the previous remark and the 修改 label unchanged.
                    String remark = (String) o;
                    if (!TextUtils.isEmpty(remark)) {
                        tvRemarkInfo.setText(remark);
                        tvMark.setText("修改");
                    }
                }
            });
        }
        addTransferRemarkDialog.show();
    }


    private void showTransferPayWindow() {
        // The keyboard is hidden before the window appears at the bottom of the screen.
        hideSoftKeyboard();
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                transferPayWindow.dismiss();
                // The amount and remark are read when the password is finished, not when the
                // window opened. A null userInfo sends an empty name.
                transferUtil.sendToOne(password, targetId, EditUtil.getEditString(etNum), tvRemarkInfo.getText().toString(), userInfo == null ? "" : userInfo.getName());
            }
        });
        // Displays the amount from etNum and offsets the window by the navigation bar height, so
        // it sits above that bar.
        transferPayWindow.setTip("示例转账").setMoney(EditUtil.getEditString(etNum)).showAtLocation(llTransferRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_transfer;
    }
}
