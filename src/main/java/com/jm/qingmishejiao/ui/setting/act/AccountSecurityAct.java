/*
 * Routes the three taps of the account screen. The SMS-code route opens PayPswAct in its
 * change_pwd mode, and the old-password route opens UpdatePswAct. Cancelling runs in three steps:
 * XpCancelAccountUtil fetches the reasons, the reason dialog picks one, and a confirm dialog then
 * sends the cancel request. The util is created in initViewAndUtil, and both the reason fetch and
 * the cancel call use it, so the click handler relies on that having run first.
 */
package com.jm.qingmishejiao.ui.setting.act;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.CancelAccountBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.act.UpdatePswAct;
import com.jm.qingmishejiao.ui.setting.util.XpCancelAccountUtil;
import com.jm.qingmishejiao.ui.wallet.act.PayPswAct;

import java.util.List;

/**
 * description ：账号与安全: change the login password (by SMS code or with the old one) and
 * cancel the account (pick a reason, confirm, cancel).
 */
public class AccountSecurityAct extends MyTitleBarActivity {

    /**
     * Shared by the reason request and the final cancel request.
     */
    private XpCancelAccountUtil xpCancelAccountUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AccountSecurityAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.acct_security_title));
    }

    @Override
    public void initViewAndUtil() {
        xpCancelAccountUtil = new XpCancelAccountUtil(this);
    }

    @Override
    public void initNetLink() {
    }

    @OnClick({R.id.tv_psw_code, R.id.tv_psw_old, R.id.tv_cancel_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_psw_code:
                // The mobile passed is the one kept in UserData, so the code goes to the number on
                // record.
                PayPswAct.actionStart(this, UserData.getInstance().getMobile(), PayPswAct.change_pwd);
                break;
            case R.id.tv_psw_old:
                UpdatePswAct.actionStart(this);
                break;
            case R.id.tv_cancel_account:
                // The reason dialog opens only from success; if the request fails, this screen
                // shows nothing itself.
                xpCancelAccountUtil.httpGetCancelList(new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // The cast holds only while the util hands a List<CancelAccountBean> to
                        // success.
                        showReasonDialog((List<CancelAccountBean>) result);
                    }
                });
                break;
        }
    }

    /**
     * 注销原因
     */
    private void showReasonDialog(final List<CancelAccountBean> reasons) {
        // Labels are built in list order so the dialog's index maps back to the same bean: tapping
        // the second row passes reasons.get(1). An empty list gives a dialog with only its title.
        String[] names = new String[reasons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasons.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.acct_cancel_reason)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showCancelDialog(reasons.get(which));
                    }
                }).show();
    }

    /**
     * Cancelling can't be undone, so it is confirmed once more.
     */
    private void showCancelDialog(final CancelAccountBean reason) {
        new MySpecificDialog.Builder(this)
                .strMessage(getString(R.string.acct_cancel_confirm))
                .strLeft(getString(R.string.tv_cancel))
                .strRight(getString(R.string.tv_confirm))
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then the chosen reason's id and name both
                        // go to the cancel request.
                        xpCancelAccountUtil.httpUserCancelAccount(reason.getId(), reason.getName());
                    }
                }).buildDialog().showDialog();
    }
}
