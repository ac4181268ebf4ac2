/*
 * Shows the payment-password menu and opens SetPayPswAllAct in the mode of the tapped entry. On
 * setup it asks UserIsSetPswUtil whether a payment password exists and toggles the three entries:
 * "create" shows only when no password is set, and "change" and "find" show only when one is. Each
 * entry passes a different resource string to SetPayPswAllAct.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.utils.UserIsSetPswUtil;

/**
 * 功能：支付管理页面
 */

public class PayManagementAct extends MyTitleBarActivity {

    @BindView(R.id.tv_create_pay_psw)
    TextView tvCreatePayPsw;
    @BindView(R.id.tv_change_pay_psw)
    TextView tvChangePayPsw;
    @BindView(R.id.tv_find_psw)
    TextView tvFindPsw;

    private UserIsSetPswUtil userIsSetPswUtil;
    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_management;
    }

    @Override
    public void initViewAndUtil() {
        userIsSetPswUtil = new UserIsSetPswUtil(this);
        initWidget();
    }

    /**
     * The result is cast to boolean and unboxed, so it must be a non-null Boolean. Until the
     * response arrives, the entries' visibility stays at the layout defaults. The request is sent
     * from initViewAndUtil rather than initNetLink, which is empty here.
     */
    private void initWidget(){
        userIsSetPswUtil.getUserIsSetPsw(new RequestCallBack() {
            @Override
            public void success(Object result) {
                if ((boolean)result){
                    tvCreatePayPsw.setVisibility(View.GONE);
                    tvChangePayPsw.setVisibility(View.VISIBLE);
                    tvFindPsw.setVisibility(View.VISIBLE);
                }else {
                    tvCreatePayPsw.setVisibility(View.VISIBLE);
                    tvChangePayPsw.setVisibility(View.GONE);
                    tvFindPsw.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true,getString(R.string.paymanagement_act_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The three ids share one handler and are told apart by view.getId(). The mode string, read
     * from resources, is the only thing that tells SetPayPswAllAct whether to create, change or
     * find the password.
     */
    @OnClick({R.id.tv_create_pay_psw, R.id.tv_change_pay_psw, R.id.tv_find_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_pay_psw:
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_set_pay_psw));
                break;
            case R.id.tv_change_pay_psw:
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_change_pay_psw));
                break;
            case R.id.tv_find_psw:
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_find_pay_psw));
                break;
        }
    }

    /**
     * 启动页面
     */
    public static void actionStart(Context context) {
        // No extras are needed, so an empty Bundle is passed.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, PayManagementAct.class, bundle);
    }
}
