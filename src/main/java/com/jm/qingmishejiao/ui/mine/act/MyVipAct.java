/*
 * Shows the signed-in user's membership page. On start it builds an OpenVipUtil, requests the
 * member record through it, and fillView copies the avatar, nickname, grade badge, expiry text and
 * an HTML explanation into the bound views. The renew button opens OpenVipAct. fillView reads the
 * injected view fields, so it relies on ButterKnife.bind in onCreate having filled them before the
 * response arrives.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MyMemberBean;
import com.jm.qingmishejiao.ui.wallet.act.OpenVipAct;
import com.jm.qingmishejiao.ui.wallet.util.OpenVipUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

/**
 * 我的-会员
 */
public class MyVipAct extends MyTitleBarActivity {

    /**
     * Created in initViewAndUtil and then used by initNetLink to fetch the member record.
     */
    OpenVipUtil openVipUtil;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_vip;
    }

    @Override
    public void initViewAndUtil() {
        openVipUtil = new OpenVipUtil(this);
    }

    @Override
    public void initNetLink() {
        // The callback casts the result to MyMemberBean without a check, so any other type would
        // throw ClassCastException. Only success is handled, so on failure the views keep their
        // layout defaults.
        openVipUtil.httMyMember(new RequestCallBack() {
            @Override
            public void success(Object result) {
                MyMemberBean myMemberBean = (MyMemberBean) result;
                fillView(myMemberBean);
            }
        });
    }

    /**
     * A null bean leaves every view at its layout default. For grades 0 and 1 the expiry string is
     * cut to its first ten characters before " 到期" is appended, so getMemberOutTime must be
     * non-null and at least ten characters long or substring throws. Grade 2 hides the renew
     * button and leaves tvTime untouched. Any other grade changes neither the badge nor the time
     * text, but the avatar, name and HTML are still loaded.
     */
    private void fillView(MyMemberBean myMemberBean) {
        if (myMemberBean == null) {
            return;
        }
        GlideUtil.loadImage(this, myMemberBean.getAvatar(), ivHead);
        tvName.setText(myMemberBean.getNick());

        // 会员等级：0、1 显示到期时间，2 为永久会员无需续费
        if (myMemberBean.getGrade() == 0) {
            ivPhoto.setImageResource(R.drawable.home_icon_vip03_yk);
            tvTime.setText(myMemberBean.getMemberOutTime().substring(0, 10) + " 到期");
        } else if (myMemberBean.getGrade() == 1) {
            ivPhoto.setImageResource(R.drawable.home_icon_vip01_nk);
            tvTime.setText(myMemberBean.getMemberOutTime().substring(0, 10) + " 到期");
        } else if (myMemberBean.getGrade() == 2) {
            ivPhoto.setImageResource(R.drawable.home_icon_vip02_zs);
            tvRenew.setVisibility(View.GONE);
        }

        //显示富文本
        WebViewUtil.loadHtml(myMemberBean.getExplain(), webView);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的会员");
    }

    /**
     * 启动页面
     */
    public static void actionStart(Context context) {
        // The page needs no arguments, so an empty Bundle is passed.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyVipAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires tv_renew to onViewClicked through
        // MyVipAct_ViewBinding; those fields are null before this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_renew)
    public void onViewClicked() {
        OpenVipAct.actionStart(this);
    }
}
