/*
 * Shows the details of a group red packet. actionStart stores the packet id in a Bundle under
 * "redId", and initData reads it back into redId. initViewAndUtil then builds RedUtil, sets up the
 * claimer list and requests the details, so redId has to be filled before that call. fillView uses
 * the loaded RedDetailBean to set the sender header, the summary message, the claimer list and the
 * current user's own amount. When everything is claimed without the current user, showEndView
 * replaces the money area.
 */
package com.jm.qingmishejiao.ui.radPacket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.RedDetailBean;
import com.jm.qingmishejiao.bean.RedUserBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.act.WalletDetailsAct;
import com.jm.qingmishejiao.ui.radPacket.util.RedUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * @describe 描述：群聊查看红包
 * </pre>
 */
public class CheckGroupRedEnvelopeAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<RedUserBean> recyclerAdapter;
    /**
     * The same list instance is given to the adapter, so fillView updates it in place and then
     * notifies the adapter instead of creating a new list.
     */
    private List<RedUserBean> arrayList = new ArrayList<>();
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_receiver_go_wallet)
    TextView tvReceiverGoWallet;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_money_parent)
    LinearLayout llMoneyParent;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    private RedUtil redUtil;
    private String redId;

    @Override
    public void initViewAndUtil() {
        redUtil = new RedUtil(getActivity());
        initRecyclerView();
        requestRedDetail();
    }

    @Override
    public void initNetLink() {
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        // Each row shows the claimer's avatar, name, trimmed claim time and formatted amount. The
        // tv_max label is visible only when isMax is true.
        recyclerAdapter = new BaseRecyclerAdapter<RedUserBean>(getActivity(), R.layout.item_check_red_envelope, arrayList) {
            @Override
            public void convert(ViewHolder holder, RedUserBean item, int position) {
                ImageView imageView = holder.getView(R.id.iv_head);
                GlideUtil.loadImage(getActivity(), item.getUserHead(), imageView);
                holder.setText(R.id.tv_name, item.getUserName());
                // substring(5, length) drops the first five characters of the time string. A value
                // shorter than five characters would throw StringIndexOutOfBoundsException.
                holder.setText(R.id.tv_time, item.getSurplusTime().substring(5, item.getSurplusTime().length()));
                holder.setText(R.id.tv_num, DoubleUtil.toFormatString(item.getMoney()));
                holder.getView(R.id.tv_max).setVisibility(item.isMax() ? View.VISIBLE : View.GONE);
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_group_red_envelope;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.checkgroupredenvelope_act_title), getString(R.string.checkgroupredenvelope_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's right action opens WalletDetailsAct with the argument 2, whereas the
                // bottom link at onViewClicked opens it with no argument.
                WalletDetailsAct.actionStart(getActivity(), 2);
            }
        });
    }

    private void requestRedDetail() {
        redUtil.requestRedDetail(redId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The callback's object is cast directly to RedDetailBean, so RedUtil must deliver
                // that type here.
                RedDetailBean userData = (RedDetailBean) object;
                fillView(userData);
            }
        });
    }


    private void fillView(RedDetailBean data) {
        GlideUtil.loadImage(getActivity(), data.getAvatar(), imgHead);
        // Mode 1 puts the sender name into tvName2, and every other mode puts it into tvName.
        // Exactly one of the two stays visible.
        if (data.getMode() == 1) {
            tvName2.setText(String.format(getResources().getString(R.string.red_package_name_suffix), data.getNick()));
            tvName2.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setText(String.format(getResources().getString(R.string.red_package_name_suffix), data.getNick()));
            tvName.setVisibility(View.VISIBLE);
            tvName2.setVisibility(View.GONE);
        }
        tvContent.setText(data.getName());

        // For state 2 the message shows claimed count, total count, a finished or unfinished
        // prefix, and the amount. For example, num 10 and surplus 3 give 7 of 10 with the
        // unfinished prefix, because surplus is not 0.
        if (data.getState() == 2) {
            //红包过期
            tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_opent_expired),
                    data.getNum() - data.getSurplus(),
                    data.getNum(),
                    data.getSurplus() == 0 ? getString(R.string.red_package_get_finish_prefix) : getString(R.string.red_package_not_get_finish_prefix),
                    data.getAmount()));
        } else {
            // When someone other than the sender views the packet, only claimed and total counts
            // are shown. The sender's own view also adds the prefix and the amount.
            if (data.getUserId() != UserData.getInstance().getId()) {
                //不是自己发自己的红包的
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_other_check),
                        data.getNum() - data.getSurplus(),
                        data.getNum()));
            } else {
                //是自己发的自己的红包的
                tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_my_check),
                        data.getNum() - data.getSurplus(),
                        data.getNum(),
                        data.getSurplus() == 0 ? getString(R.string.red_package_get_finish_prefix) : getString(R.string.red_package_not_get_finish_prefix),
                        data.getAmount()));
            }
        }

        // Scans every claimer, with no early exit, to see whether the current user's id, turned
        // into a string, matches a claimer's userId.
        boolean isInList = false;
        for (RedUserBean redUserBean : data.getUsers()) {
            if (String.valueOf(UserData.getInstance().getId()).equals(redUserBean.getUserId())) {
                isInList = true;
            }
        }

        // When nothing is left and the current user is not a claimer, showEndView overwrites the
        // tvMsg text set above and hides the money area.
        if (data.getSurplus() == 0 && !isInList) {
            //红包抢完了,并且没有自己
            showEndView(data);
        }
        arrayList.clear();
        arrayList.addAll(data.getUsers());
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        // The first claimer whose id matches the current user sets tvMoney. If there is no match,
        // tvMoney keeps its layout text.
        for (RedUserBean userBean : arrayList) {
            //自己有抢到
            if (String.valueOf(userBean.getUserId()).equals(String.valueOf(UserData.getInstance().getId()))) {
                tvMoney.setText(DoubleUtil.toFormatString(userBean.getMoney()));
                break;
            }
        }

    }

    /**
     * Swaps the money area and wallet link for the end label. The elapsed time is measured from
     * the packet's creation time to the first listed claimer's time, and a ParseException leaves
     * the time text empty in the message.
     */
    private void showEndView(RedDetailBean data) {
        tvEnd.setVisibility(View.VISIBLE);
        llMoneyParent.setVisibility(View.GONE);
        tvReceiverGoWallet.setVisibility(View.GONE);
        String timText = "";
        try {
            timText = DateUtil.requestTimeBetween(data.getCreateTime(), data.getUsers().get(0).getSurplusTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvMsg.setText(String.format(getResources().getString(R.string.red_package_group_finish), data.getNum(), data.getAmount(), timText));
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

    /**
     * Reads the same "redId" key that actionStart writes. The detail request sends whatever this
     * leaves in redId.
     */
    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        redId = data.getString("redId");

    }

    /**
     * 跳转方法
     *
     * @param context 上下文
     */
    public static void actionStart(Context context, String redId) {

        // The key "redId" must stay in step with initData, which reads it back.
        Bundle data = new Bundle();
        data.putString("redId", redId);

        IntentUtil.intentToActivity(context, CheckGroupRedEnvelopeAct.class, data);
    }


}
