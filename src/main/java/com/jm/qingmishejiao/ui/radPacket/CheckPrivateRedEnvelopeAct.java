/*
 * Shows the details of a one-to-one red packet. The packet id arrives in a Bundle under "redId"
 * and is read in initData. initViewAndUtil creates RedUtil, and initNetLink then starts the detail
 * request. fillView sets the sender header and a message chosen by state and by whether the packet
 * was claimed. It then fills the row for the first claimer, and switches to the receiver layout
 * when that claimer is the current user.
 */
package com.jm.qingmishejiao.ui.radPacket;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.RedDetailBean;
import com.jm.qingmishejiao.bean.RedUserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.act.WalletDetailsAct;
import com.jm.qingmishejiao.ui.radPacket.util.RedUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

/**
 * <pre>
 * @describe 描述：查看私人红包
 * </pre>
 */
public class CheckPrivateRedEnvelopeAct extends MyTitleBarActivity {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_receiver_go_wallet)
    TextView tvReceiverGoWallet;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_receiver_money)
    TextView tvReceiverMoney;
    @BindView(R.id.ll_item_check_red_envelope)
    LinearLayout llItemCheckRedEnvelope;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_receiver_parent)
    LinearLayout llReceiverParent;
    @BindView(R.id.ll_user_info_parent)
    LinearLayout llUserInfoParent;


    private RedUtil redUtil;
    private String redId;

    @Override
    public void initViewAndUtil() {
        redUtil = new RedUtil(getActivity());
    }

    /**
     * Casts the delivered object to RedDetailBean and passes it to fillView. This depends on
     * redUtil and redId both being set beforehand.
     */
    private void requestRedDetail() {
        redUtil.requestRedDetail(redId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                RedDetailBean userData = (RedDetailBean) object;
                fillView(userData);
            }
        });
    }

    private void fillView(RedDetailBean data) {
        //用户头像
        GlideUtil.loadImage(getActivity(), data.getAvatar(), imgHead);
        //用户名称
        tvUserName.setText(data.getNick());
        //红包说明
        tvContent.setText(data.getName());
        // With no claimers, state 2 picks the expired text and any other state picks the unclaimed
        // text. With at least one claimer, the finished text is used. All three are formatted with
        // the amount.
        if (data.getUsers().size() == 0) {
            //没有人抢了
            if (data.getState() == 2) {
                //过期
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_opent_expired), DoubleUtil.toFormatString(data.getAmount())));
            } else {
                //没过期
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_unclaimed), DoubleUtil.toFormatString(data.getAmount())));
            }
        } else {
            //有人抢了
            tvMsg.setText(String.format(getResources().getString(R.string.red_package_private_finish), DoubleUtil.toFormatString(data.getAmount())));
        }
        //第一个抢红包的人
        if (data.getUsers().size() > 0) {
            // Only the first entry of users is shown, since a private packet is rendered as having
            // a single claimer row.
            RedUserBean redUserBean = data.getUsers().get(0);
            GlideUtil.loadImage(getActivity(), redUserBean.getUserHead(), ivHead);
            tvName.setText(redUserBean.getUserName());
            // Drops the first five characters of the claim time, as the group screen does. A
            // string shorter than that throws.
            tvTime.setText(redUserBean.getSurplusTime().substring(5, redUserBean.getSurplusTime().length()));
            tvNum.setText(DoubleUtil.toFormatString(redUserBean.getMoney()));
            // Compares the claimer id with the current user's id as a string. On a match, the view
            // switches to the receiver layout.
            if (redUserBean.getUserId().equals(String.valueOf(UserData.getInstance().getId()))) {
                showReceiverView(redUserBean);
            }
        } else {
            // With no claimer, only the divider is hidden.
            viewDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the summary message and the claimer row, paints the user info area white, and shows
     * the amount the current user received.
     */
    private void showReceiverView(RedUserBean redUserBean) {
        tvMsg.setVisibility(View.GONE);
        llItemCheckRedEnvelope.setVisibility(View.GONE);
        llUserInfoParent.setBackgroundColor(Color.WHITE);
        llReceiverParent.setVisibility(View.VISIBLE);
        tvReceiverMoney.setText(DoubleUtil.toFormatString(redUserBean.getMoney()));
    }

    @Override
    public void initNetLink() {
        // Starting the request here, rather than in initViewAndUtil as the group screen does,
        // relies on redUtil already being created.
        requestRedDetail();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_private_red_envelope;

    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkprivateredenvelope_act_title), getString(R.string.checkprivateredenvelope_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WalletDetailsAct with the argument 2, the same as the group screen's title
                // action.
                WalletDetailsAct.actionStart(getActivity(), 2);
            }
        });
    }


    @OnClick(R.id.tv_receiver_go_wallet)
    public void onViewClicked() {
        WalletDetailsAct.actionStart(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // Reads the key written by actionStart, so both must use "redId".
        redId = data.getString("redId");
    }

    /**
     * 跳转方法
     *
     * @param context 上下文
     */
    public static void actionStart(Context context, String redId) {

        Bundle data = new Bundle();
        data.putString("redId", redId);

        IntentUtil.intentToActivity(context, CheckPrivateRedEnvelopeAct.class, data);
    }
}
