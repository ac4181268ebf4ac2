/*
 * Hub screen for identity verification: it shows the review state of the two steps and routes taps
 * to CheckInfoAct or UploadIDAct. The AuthenticBean arrives through actionStart. fillView maps its
 * state onto the same text and colour for both labels. An AUTHENTICATION_MSG event later flips
 * both labels to "under review" without reloading the bean.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AuthenticBean;
import com.jm.qingmishejiao.config.MessageEvent;

public class IDAuthenticationAct extends MyTitleBarActivity {
    @BindView(R.id.tv_write_info)
    TextView tvWriteInfo;
    @BindView(R.id.tv_upload_id)
    TextView tvUploadId;

    /**
     * Status labels meaning "under review", "approved" and "not approved", used by fillView.
     */
    String IN_AUDIT = "审核中";
    String AUDIT_PASS = "审核通过";
    String AUDIT_FAILED = "审核未通过";
    AuthenticBean authenticBean;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        authenticBean = bundle.getParcelable("authenticBean");
        // Without a bean, the labels keep their layout defaults.
        if (authenticBean == null){
            return;
        }
        fillView(authenticBean.getState());
    }

    private void fillView(int state) {
        // Both labels always get the same text and colour. For example, state 2 sets both to "not
        // approved" in red. Values other than 0, 1 and 2 leave the labels untouched.
        switch (state){
            case 0:
                tvWriteInfo.setText(IN_AUDIT);
                ColorUtil.setTextColor(tvWriteInfo,R.color.colorFFA072);
                tvUploadId.setText(IN_AUDIT);
                ColorUtil.setTextColor(tvUploadId,R.color.colorFFA072);
                break;
            case 1:
                tvWriteInfo.setText(AUDIT_PASS);
                ColorUtil.setTextColor(tvWriteInfo,R.color.color04BE72);
                tvUploadId.setText(AUDIT_PASS);
                ColorUtil.setTextColor(tvUploadId,R.color.color04BE72);
                break;
            case 2:
                tvWriteInfo.setText(AUDIT_FAILED);
                ColorUtil.setTextColor(tvWriteInfo,R.color.colorFF3A3A);
                tvUploadId.setText(AUDIT_FAILED);
                ColorUtil.setTextColor(tvUploadId,R.color.colorFF3A3A);
                break;
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_id_authentication));
    }

    public static void actionStart(Context context, AuthenticBean authenticBean) {
        Bundle bundle=new Bundle();
        bundle.putParcelable("authenticBean",authenticBean);
        IntentUtil.intentToActivity(context, IDAuthenticationAct.class,bundle);
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_idauthentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_write_info, R.id.ll_upload_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_write_info:
                // The bean is forwarded even when it is null.
                CheckInfoAct.actionStart(this,authenticBean);
                break;
            case R.id.ll_upload_id:
                // The upload step needs the name and number held in the bean; without it, a toast
                // asks the user to fill in identity info first.
                if (authenticBean!=null){
                    UploadIDAct.actionStart(this, authenticBean.getName(), authenticBean.getNumber(),authenticBean);
                }else {
                    showToast("请先填写身份信息");
                }

                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // Both UploadIDAct and HouseAuthenticationAct post this id after a successful submit, so
        // either one switches these labels.
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.AUTHENTICATION_MSG){
            // Submitted: show as under review
            fillView(0);
        }
    }
}
