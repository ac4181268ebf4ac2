/*
 * Offers actions on another user's account: edit remark, recommend to friends, report, and a
 * blacklist toggle. The MainUserInfoBean arrives through the launch bundle. initNetLink asks
 * BlackListUtil whether this account is blacklisted and sets isBlackList with the matching on or
 * off icon on tvBlackList. A tap on that row calls add or cancel according to isBlackList. The
 * flag and icon flip only in the success callbacks, so the toggle changes after the server request
 * succeeds.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.ui.contact.act.AlterRemarkAct;
import com.jm.qingmishejiao.ui.mine.util.BlackListUtil;
import com.jm.qingmishejiao.ui.share.act.RecommendFriendAct;

public class MoreAct extends MyTitleBarActivity {

    @BindView(R.id.tv_black_list)
    TextView tvBlackList;
    BlackListUtil blackListUtil;
    private MainUserInfoBean mainUserInfoBean;
    /**
     * Blacklist state as last reported by the server; it is false until the status request
     * answers, so an early tap sends an add request.
     */
    private boolean isBlackList;

    @Override
    public void initViewAndUtil() {
        blackListUtil = new BlackListUtil(this);
    }

    @Override
    public void initNetLink() {
        // Uses mainUserInfoBean, which initData fills from the bundle, and casts the callback
        // result to boolean.
        blackListUtil.httpGetIsBlank(mainUserInfoBean.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object result) {
                isBlackList = (boolean) result;
                if (isBlackList) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to the drawable's own minimum size first.
                    Drawable drawable = getResources().getDrawable(R.drawable.more_btn_on);
//                    设置图片大小
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBlackList.setCompoundDrawables(null, null, drawable, null);

                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.more_btn_off);
//                    设置图片大小
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBlackList.setCompoundDrawables(null, null, drawable, null);
                }

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key matches the one actionStart writes into the launch bundle.
        mainUserInfoBean = savedInstanceState.getParcelable("mainUserInfoBean");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_more;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_more));
    }

    /**
     * The bean is packed under "mainUserInfoBean" so initData can read it back.
     */
    public static void actionStart(Context context, MainUserInfoBean mainUserInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mainUserInfoBean", mainUserInfoBean);
        IntentUtil.intentToActivity(context, MoreAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_setting_remark, R.id.tv_recommend_friend, R.id.tv_report, R.id.tv_black_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_remark:
                AlterRemarkAct.actionStart(this, mainUserInfoBean);
                break;
            case R.id.tv_recommend_friend:
                // The bean goes in the third slot of the Parcelable array, and the first two slots
                // are left null.
                RecommendFriendAct.actionStart(this, 0, new Parcelable[]{null, null, mainUserInfoBean});
                break;
            case R.id.tv_report:
                // Reporting needs the account id, so without a bean this tap does nothing.
                if (mainUserInfoBean != null) {
                    ReportAct.actionStart(this, mainUserInfoBean.getAccountId(), ReportAct.REPORT_USER);
                }
                break;
            case R.id.tv_black_list:
                // The request follows the current state: when not blacklisted it sends an add,
                // otherwise a cancel. The flag and icon change only in the success callback.
                if (!isBlackList) {
                    blackListUtil.httpAddBlank(mainUserInfoBean.getAccountId(), new RequestCallBack() {
                        @Override
                        public void success(Object result) {
                            Drawable drawable = getResources().getDrawable(R.drawable.more_btn_on);
//                    设置图片大小
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvBlackList.setCompoundDrawables(null, null, drawable, null);
                            // Setting the flag after the icon makes the next tap send the opposite
                            // request.
                            isBlackList = true;
                        }
                    });
                } else {
                    blackListUtil.httpCancelBlank(mainUserInfoBean.getAccountId(), new RequestCallBack() {
                        @Override
                        public void success(Object result) {
                            Drawable drawable = getResources().getDrawable(R.drawable.more_btn_off);
//                    设置图片大小
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvBlackList.setCompoundDrawables(null, null, drawable, null);
                            isBlackList = false;
                        }
                    });
                }
                break;
        }
    }
}
