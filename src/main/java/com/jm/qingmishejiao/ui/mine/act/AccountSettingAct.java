/*
 * Account settings screen that shows the current cache size and sends each of ten clickable rows
 * to one action in onViewClicked. Most rows open another screen through its actionStart; logout
 * goes through XPSettingUtil and the update check goes through XPAboutUsUtil. Clearing the cache
 * first asks for confirmation in a dialog that is built once and then reused. Confirming clears
 * the video and data caches and shows a loading state; 1000 ms later it hides the loading state,
 * shows a success toast and reads the cache size into the label again. ButterKnife binds the views
 * and click handlers in onCreate.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.utils.DataCleanManager;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.common.act.ProtocolAct;
import com.jm.qingmishejiao.ui.setting.act.AccountSecurityAct;
import com.jm.qingmishejiao.ui.setting.act.PrivacyAct;
import com.jm.qingmishejiao.ui.setting.act.SubmitSuggestAct;
import com.jm.qingmishejiao.ui.setting.util.XPAboutUsUtil;
import com.jm.qingmishejiao.ui.setting.util.XPSettingUtil;
import com.jm.qingmishejiao.utils.dkVideo.VideoCacheManager;
import com.jm.qingmishejiao.widget.dialog.TipItemDialog;

/**
 * description ：账号设置
 */
public class AccountSettingAct extends MyTitleBarActivity {

    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    /**
     * Created in initViewAndUtil and used only by the logout row.
     */
    private XPSettingUtil xpSettingUtil;
    //清除缓存确认弹窗
    private MySpecificDialog clearCacheDialog;

    //提示弹窗
    private TipItemDialog tipDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initViewAndUtil() {
        xpSettingUtil = new XPSettingUtil(this);

        //缓存
        try {
            // getTotalCacheSize can throw. The exception is only printed, and the label then keeps
            // the text it was given in the layout.
            tvClearCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(R.drawable.icon_back_pink, getString(R.string.title_setting));
    }


    //**************************************************************************************************
    //
    //跳转
    //
    //**************************************************************************************************

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AccountSettingAct.class, bundle);
    }

    //**************************************************************************************************
    //
    //生命周期
    //
    //**************************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //**************************************************************************************************
    //
    //点击
    //
    //**************************************************************************************************

    @OnClick({R.id.tv_privacy, R.id.tv_clear_cache, R.id.tv_logout, R.id.tv_account, R.id.tv_black_list, R.id.tv_feedback, R.id.tv_about_us, R.id.tv_protocol, R.id.tv_check_update, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list above. An id added there without a
        // matching case here does nothing when tapped.
        switch (view.getId()) {
            case R.id.tv_logout:
                // Passes the base activity's current session id to the logout request.
                xpSettingUtil.logout(getSessionId());
                break;
            case R.id.tv_account:
                AccountSecurityAct.actionStart(getActivity());
                break;
            case R.id.tv_black_list:
                BlackListAct.actionStart(getActivity());
                break;
            case R.id.tv_feedback:
                SubmitSuggestAct.actionStart(getActivity());
                break;
            case R.id.tv_about_us:
                AboutAppAct.actionStart(getActivity());
                break;
            case R.id.tv_check_update:
                // A new XPAboutUsUtil is created on every tap and used only for this one version
                // check.
                XPAboutUsUtil aboutUsUtil = new XPAboutUsUtil(this);
                aboutUsUtil.checkVersion();
                break;
            case R.id.tv_privacy:
                PrivacyAct.actionStart(getActivity());
                break;
            case R.id.tv_protocol:
                SetProtocolAct.actionStart(getActivity());
                break;
            case R.id.tv_customer_service:
                ProtocolAct.actionStart(getActivity(), 6, "");
                break;
            case R.id.tv_clear_cache:
                showClearCacheDialog();
                break;
        }
    }

    //清除缓存确认弹窗
    private void showClearCacheDialog() {
        // The dialog is built on the first tap and kept, so later taps reuse the same dialog and
        // the same callback.
        if (clearCacheDialog == null) {
            clearCacheDialog = new MySpecificDialog.Builder(getActivity())
                    .strMessage(getString(R.string.accountsetting_act_is_clear))
                    .strLeft(getString(R.string.accountsetting_act_cancel))
                    .strRight(getString(R.string.accountsetting_act_confirm))
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            showLoading();
                            // This only schedules the runnable. The two clear calls below are made
                            // right after scheduling, long before the 1000 ms delay ends, so the
                            // size read when it fires is taken after they were called.
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hiddenLoading();
                                    showToast(getString(R.string.accountsetting_act_clear_succeed));
                                    // The label is updated through runOnUiThread, so the TextView
                                    // is touched on the main thread whatever thread myHandler runs
                                    // on.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Reads the size again after clearing. If this
                                                // fails, the label keeps its old value and only the
                                                // stack trace is printed.
                                                tvClearCache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }, 1000);
                            //清除缓存
                            VideoCacheManager.clearAllCache(getActivity());
                            DataCleanManager.clearAllCache(getActivity());
                        }
                    }).buildDialog();
        }
        clearCacheDialog.show();
    }

    //提示弹窗
    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipItemDialog(getActivity());
            tipDialog.setText(getString(R.string.accountsetting_act_clear_succeed));
        }
        tipDialog.show();
    }

}
