/*
 * Collects a captain application through name, mobile and reason fields. The reason is limited to
 * 200 characters, and the account label shows the current user id. The title's Submit label is
 * active only while all three fields are non-empty. Tapping it sends the three strings through
 * AuthenticUtil.httpAccountTeam. On success a prebuilt confirmation dialog is shown, and its
 * button dismisses the dialog and closes the screen.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.authentication.util.AuthenticUtil;

/**
 * 申请成为队长 2
 */
public class ApplyCaptain2Act extends MyTitleBarActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_reason)
    EditText editReason;
    AuthenticUtil authenticUtil;
    @BindView(R.id.tvSumFont)
    TextView tvSumFont;

    @Override
    public void initViewAndUtil() {
        authenticUtil = new AuthenticUtil(this);
        initEdit();
        initDialog();
    }

    /**
     * The dialog is built once in initDialog, so the success callback only has to show it.
     */
    Dialog dialog;

    private void initDialog() {
        dialog = new MySpecificDialog.Builder(this).strMessage("提交成功，请耐心等待审核！").strCenter("确定").myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
            @Override
            public void onCenterBtnFun(Dialog dialog) {
                // The dialog is dismissed first, and then the activity finishes, ending the
                // application flow.
                dialog.dismiss();
                finish();
            }
        }).buildDialog();
    }

    /**
     * This is the Submit gate; it stays false until the edit listener reports that every field is
     * filled.
     */
    private boolean clickable = false;

    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // Black text marks Submit as unavailable while any of the three fields is empty.
                ColorUtil.setTextColor(getRightTextView(), R.color.black);
                clickable = false;
            }

            @Override
            public void allFill() {
                clickable = true;
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
            }
        }, editName, editMobile, editReason);
        // EditUtil limits the reason to 200 and is handed tvSumFont along with it.
        EditUtil.setMaxLength(editReason, tvSumFont, 200);
    }


    @Override
    public void initNetLink() {
        // Fills the account label from the UserData singleton; no request is made here.
        tvAccount.setText("账号：" + UserData.getInstance().getId());
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_apply_captain), getString(R.string.title_right_submit));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until all three fields have text.
                if (!clickable) {
                    return;
                }
                // The field values are read at the moment of the tap, so the latest edits are what
                // get submitted.
                authenticUtil.httpAccountTeam(EditUtil.getEditString(editName), EditUtil.getEditString(editMobile), EditUtil.getEditString(editReason), new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        dialog.show();
                    }
                });
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_apply_captain2;
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ApplyCaptain2Act.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
