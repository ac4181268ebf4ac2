/*
 * Lists system notices page by page with pull-to-refresh. The user can delete one notice with a
 * long press or clear them all from the title bar. initViewAndUtil creates the SystemMessageUtil
 * request helper, builds the list and prepares a confirmation dialog. XPRefreshLoadUtil drives
 * paging through a callback that asks SystemMessageUtil for a page and passes the JSON reply back.
 * One list object is shared by the adapter, the paging util and both delete paths, which edit it
 * and then refresh the adapter.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.SystemNoticeBean;
import com.jm.qingmishejiao.ui.message.util.SystemMessageUtil;
import com.jm.qingmishejiao.utils.xp.XPRefreshLoadUtil;
import com.jm.qingmishejiao.widget.dialog.DelNoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 系统通知
 */

public class SystemNoticeAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initViewAndUtil and used by the paging callback and both delete requests, so it
     * must be set before any of them runs.
     */
    SystemMessageUtil systemMessageUtill;
    private List<SystemNoticeBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<SystemNoticeBean> adapter;
    private XPRefreshLoadUtil<SystemNoticeBean> xpRefreshLoadUtil;
    /**
     * Confirmation dialog for clearing all notices; built in initViewAndUtil and shown from the
     * title bar's right-hand button.
     */
    MySpecificDialog emptyNoticeDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_system_notice;
    }

    @Override
    public void initViewAndUtil() {
        systemMessageUtill = new SystemMessageUtil(this);

        // initRecyclerView runs before the dialog is built, and it already calls startRefresh.
        initRecyclerView();
        emptyNoticeDialog = new MySpecificDialog.Builder(this)
                .strLeft("取消")
                .strRight("确定")
                .strMessage("确定清空所有系统通知？")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        emptyNoticeDialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        emptyNotice();
                        // The dialog is dismissed right after the request is sent, without waiting
                        // for its reply.
                        emptyNoticeDialog.dismiss();

                    }
                }).buildDialog();
    }

    private void emptyNotice() {
        // -1 is passed in place of a notice id. On success the whole local list is emptied, so the
        // screen clears only after the server call succeeds. No error handler is overridden here,
        // so a failed request leaves the list as it was.
        systemMessageUtill.httpDeletePush(-1, new RequestCallBack() {
            @Override
            public void success(Object bean) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    private void initRecyclerView() {

        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7)).canScroll(true).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SystemNoticeBean>(this, R.layout.item_system_notice, list) {
            @Override
            public void convert(ViewHolder holder, SystemNoticeBean systemNoticeBean, int position) {
                // A null creation time hides tv_time. The else branch is needed because a recycled
                // row could still show the previous item's time.
                if (systemNoticeBean.getCreateTime() != null) {
                    holder.setText(R.id.tv_time, systemNoticeBean.getCreateTime());
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_title, systemNoticeBean.getTitle());

                // Types 0 and 1 hide the withdrawal block. Types 2 through 5 fill it with the
                // title, bank name, time and amount; for example, money 100 gives "提现金额：100元". Any
                // other type leaves tv_content and ll_content with whatever visibility the reused
                // row last had.
                switch (systemNoticeBean.getType()) {
                    case 0:
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.getView(R.id.ll_content).setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.getView(R.id.ll_content).setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_content, systemNoticeBean.getTitle());
                        holder.setText(R.id.tv_bank, "提现银行：" + systemNoticeBean.getName());
                        holder.setText(R.id.tv_time2, "提现时间：" + systemNoticeBean.getCreateTime());
                        holder.setText(R.id.tv_money, "提现金额：" + systemNoticeBean.getMoney() + "元");
                        break;
                }

                // Same pattern as the time: a null remark hides tv_cause, and otherwise it is
                // shown with the "备注：" prefix.
                if (systemNoticeBean.getRemark() != null) {
                    holder.setText(R.id.tv_cause, "备注：" + systemNoticeBean.getRemark());
                    holder.getView(R.id.tv_cause).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_cause).setVisibility(View.GONE);
                }
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final DelNoticeDialog dialog = new DelNoticeDialog(getActivity());
                        dialog.setOnClickListener(new DelNoticeDialog.onClicklistener() {
                            @Override
                            public void onClick() {
                                // Deletes this one notice by its id. Only after the server
                                // succeeds is the bean removed from list, matched through equals,
                                // and this adapter refreshed.
                                systemMessageUtill.httpDeletePush(systemNoticeBean.getId(), new RequestCallBack() {
                                    @Override
                                    public void success(Object bean) {
                                        list.remove(systemNoticeBean);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                        dialog.getDialog().show();
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        //自动刷新
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int rows) {
                // The helper takes rows before page, the reverse of the callback's parameter
                // order.
                systemMessageUtill.httpSystemNotice(rows, page, new RequestCallBack() {
                    @Override
                    public void success(Object bean) {
                        // The reply is cast to JSONObject and parsed into SystemNoticeBean rows by
                        // the paging util, which was given the same list in startRefresh.
                        xpRefreshLoadUtil.refreshListData((JSONObject) bean, SystemNoticeBean.class);
                        // stopRefreshLoad is called on both the success and error paths, so the
                        // refresh or load the util started ends either way.
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object bean) {
                        super.error(bean);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {
        // The third argument supplies the right-hand "清空" text, whose view is colored and made
        // clickable just below.
        setTitle(true, getString(R.string.text_system_notice), "清空");
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() >= 0) {
                    emptyNoticeDialog.showDialog();
                }
            }
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SystemNoticeAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
