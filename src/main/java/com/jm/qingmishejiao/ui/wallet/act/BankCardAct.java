/*
 * Lists the user's bank cards and doubles as a picker: tapping a row posts SELECTED_BANK_CARD with
 * that card and closes the screen. The del launch flag decides whether rows show a delete icon.
 * Tapping the icon stores the row in index and opens a confirm dialog, whose right button deletes
 * bankCardList.get(index) and reloads. The list also loads on start and reloads when an
 * ADD_BANK_CARD event arrives from AddBankCardAct.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.BankCard;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.wallet.util.BankUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class BankCardAct extends MyTitleBarActivity {


    BankUtil bankUtil;

    BaseRecyclerAdapter<BankCard> adapter;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    /**
     * Shared with the adapter; reloads change it in place so the adapter keeps seeing the same
     * instance.
     */
    List<BankCard> bankCardList = new ArrayList<>();
    PublicHintSelectDialog dialog;

    /**
     * initData overwrites this initializer from the launch bundle, where a missing "del" key reads
     * as false.
     */
    private boolean del = true;
    /**
     * Row chosen for deletion; it stays -1 until a delete icon is tapped and is read only by the
     * dialog's confirm button.
     */
    private int index = -1;

    @Override
    public void initViewAndUtil() {
        bankUtil = new BankUtil(this);
        initRecyclerView();
        initDialog();
    }

    private void initDialog() {
        dialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                // The left (cancel) button only closes the dialog.
                dialog.getDialog().dismiss();
            }

            @Override
            public void onRight(View view) {
                dialog.getDialog().dismiss();
                // Deletes the card by its id as a string, then refetches the whole list instead of
                // removing the row locally.
                bankUtil.httpDeleteBank(bankCardList.get(index).getId() + "", new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        showToast("删除成功");
                        GetBankList();
                    }
                });
            }
        });
        // The text is set once here; the same dialog is reused for every card.
        dialog.getContentView().setText(Html.fromHtml("<font color='#666666'>确认删除该银行卡吗？</font>"));
        dialog.setRightContent("确定");
        dialog.setLeftContent("取消");
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvCard)
                .build()
                .linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<BankCard>(this, R.layout.item_bank_card, bankCardList) {
            @Override
            public void convert(ViewHolder holder, final BankCard bankCard, final int position) {
                holder.setText(R.id.tv_account_name,bankCard.getBankNick());
                // Combines bank name and address, e.g. name "A" with address "B" shows "A(B)".
                holder.setText(R.id.tv_bank,bankCard.getBankName()+"("+bankCard.getBankAddress()+")");
                // The account number is shown through StringUtil.hideNumBankCar rather than in
                // full.
                holder.setText(R.id.tv_bank_account, StringUtil.hideNumBankCar(bankCard.getBankAccount(), 4));
                ImageView ivDel=(ImageView)holder.getView(R.id.iv_del);
                // Visibility is set in both branches because row views are recycled between cards.
                if(del){
                    ivDel.setVisibility(View.VISIBLE);
                }else{
                    ivDel.setVisibility(View.GONE);
                }
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured when this row was bound.
                        index = position;
                        dialog.getDialog().show();
                    }
                });
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting a card hands it to event listeners and closes the screen, so
                        // callers can open this activity to pick a card.
                        postEvent(MessageEvent.SELECTED_BANK_CARD,bankCard);
                        finish();
                    }
                });
            }

        };
        rvCard.setAdapter(adapter);
    }

    @Override
    public void initNetLink() {
        GetBankList();
    }

    private void GetBankList() {
        // Only success is handled; after a failure the current list stays as it is.
        bankUtil.httpGetBankList(new RequestCallBack() {
            @Override
            public void success(Object result) {
                bankCardList.clear();
                // The result is cast to List<BankCard>, so BankUtil must deliver that type or a
                // ClassCastException follows.
                bankCardList.addAll((List<BankCard>) result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_bank_cark));
    }

    @Override
    protected void initData(Bundle intent) {
        del=intent.getBoolean("del");
        super.initData(intent);
    }

    /**
     * Passing del as false hides the delete icons on every row.
     */
    public static void actionStart(Context context,boolean del) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("del",del);
        IntentUtil.intentToActivity(context,BankCardAct.class,bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_add_card)
    public void onViewClicked() {
        AddBankCardAct.actionStart(this);
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // Only ADD_BANK_CARD triggers a reload; every event still goes on to the base handler.
        if(event.getId()==MessageEvent.ADD_BANK_CARD){
            GetBankList();
        }
        super.onEventCallBack(event);
    }
}
