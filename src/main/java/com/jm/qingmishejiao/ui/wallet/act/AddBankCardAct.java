/*
 * Collects four bank card fields (name, bank, bank address, account number) and keeps a clickable
 * flag that tracks whether all of them are filled. On confirm it submits them through
 * BankUtil.httpSaveBank when the flag is set, and otherwise shows a toast and sends nothing. A
 * successful save posts MessageEvent.ADD_BANK_CARD and closes the screen; BankCardAct listens for
 * that event and reloads its list.
 */
package com.jm.qingmishejiao.ui.wallet.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.wallet.util.BankUtil;

/**
 * 添加银行卡
 */
public class AddBankCardAct extends MyTitleBarActivity {

    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_bank_account)
    EditText editBankAccount;
    @BindView(R.id.edit_bank_address)
    EditText editBankAddress;
    @BindView(R.id.edit_name)
    EditText editName;
    BankUtil bankUtil;

    /**
     * Starts false, so confirm is refused until EditUtil's callback reports the fields filled;
     * that callback is its only writer.
     */
    boolean clickable;

    @Override
    public void initViewAndUtil() {
        bankUtil = new BankUtil(this);
        // Watches all four fields: haveNull drops clickable when the callback reports an empty
        // field, and allFill raises it again.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText emptyView) {
                clickable = false;
            }

            @Override
            public void allFill() {
                clickable = true;
            }
        }, editBank, editBankAccount, editBankAddress, editName);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_add_bank_card));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AddBankCardAct.class);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up in the window content, so binding must stay after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if(clickable){
            // The arguments go in the order name, bank, address, account, which differs from the
            // field order above; keep that order when editing.
            bankUtil.httpSaveBank(EditUtil.getEditString(editName), EditUtil.getEditString(editBank), EditUtil.getEditString(editBankAddress), EditUtil.getEditString(editBankAccount), new RequestCallBack() {
                @Override
                public void success(Object result) {
                    // Posting before finish lets a listening BankCardAct refresh; only success
                    // closes this screen.
                    postEvent(MessageEvent.ADD_BANK_CARD);
                    finish();
                }
            });
        }else{
            showToast("请填写完整信息");
        }
    }
}
