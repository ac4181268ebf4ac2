/*
 * Sets the payment password after a verification code is requested for the user's stored mobile
 * number. Tapping tv_get_code marks isGetCode and asks XPAlterPswUtil for a code. The right title
 * action then validates the inputs, and SetPayPasswordUtil sends the password and the code,
 * showing a toast and finishing on success. The title comes from the bundle key "title".
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.util.SetPayPasswordUtil;
import com.jm.qingmishejiao.ui.setting.util.XPAlterPswUtil;

public class SetPayPswAllAct extends MyTitleBarActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    private SetPayPasswordUtil setPayPasswordUtil;
    private String title;
    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * Becomes true as soon as the code button is tapped, before the request result is known, and
     * is never reset.
     */
    private boolean isGetCode = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read after super.initData, and initTitle shows it; a bundle without "title" gives a null
        // title.
        title = savedInstanceState.getString("title");

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_pay_paw_all;
    }

    @Override
    public void initViewAndUtil() {
        initRightListener();
        setPayPasswordUtil = new SetPayPasswordUtil(this);
        xpAlterPswUtil = new XPAlterPswUtil(this);
        // Shows the label followed by the mobile number masked through StringUtil.hideMobile, or
        // nothing after the label when no mobile is stored.
        tvNumber.setText(getString(R.string.setpaypswall_act_tv_number) + (UserData.getInstance().getMobile()!=null?StringUtil.hideMobile(UserData.getInstance().getMobile()):""));
    }

    @Override
    protected void initTitle() {
        setTitle(true, title, "确定");
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure with a single
                // toast: code requested, code entered, password, confirmation, length, then match.
                if (!isGetCode){
                    showToast(R.string.toast_get_code);
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText())){
                    showToast(R.string.toast_input_code);
                    return;
                }
                if (TextUtils.isEmpty(editPsw.getText())){
                    showToast(R.string.toast_input_psw);
                    return;
                }
                if (TextUtils.isEmpty(editPsw2.getText())){
                    showToast(R.string.toast_input_psw_again);
                    return;
                }
                // Both entries must be at least six characters long. For example, "12345" with
                // "123456" fails here even though the second entry is long enough.
                if (!(  editPsw.getText().length()>=6&&editPsw2.getText().length()>=6)) {
                    showToast(R.string.toast_psw_length);
                    return;
                }
                // Only reached when both entries are non-empty and long enough; a mismatch such as
                // "123456" against "123457" stops here.
                if (!StringUtil.isSame(editPsw.getText().toString(),editPsw2.getText().toString())){
                    showToast(R.string.toast_psw_inconformity);
                    return;
                }

                // Passes the new password, then the entered code, then the fixed argument 7.
                setPayPasswordUtil.httpSetPayPassword(editPsw.getText().toString(), editCode.getText().toString(),
                        7, new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                showToast(R.string.toast_change_succeed);
                                finish();
                            }
                        });
            }
        });
    }


    /**
     * The caller supplies the title under "title", the key that initData reads.
     */
    public static void actionStart(Context context, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        IntentUtil.intentToActivity(context, SetPayPswAllAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @OnClick(R.id.tv_get_code)
    public void onViewClicked() {
        // The flag is set before the request is made, and tvGetCode is handed to the helper
        // together with the stored mobile number.
        isGetCode = true;
        xpAlterPswUtil.httpGetPayPasswordCode(tvGetCode, UserData.getInstance().getMobile());
    }
}
