/*
 * Edits the remark the user gives another account. The account arrives as a Parcelable under
 * "mainUserInfoBean", and its nickname prefills the text box. As the text changes, the title bar's
 * right-hand save text turns grey while the text equals that nickname and is highlighted
 * otherwise. Pressing save sends the text through AlterRemarkUtil.setRemark. On success it posts
 * an UPDATE_REMARK event carrying the account id and the new text, then closes the screen.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.contact.util.AlterRemarkUtil;

public class AlterRemarkAct extends MyTitleBarActivity {

    @BindView(R.id.edit_nick_name)
    EditText editNickName;

    /**
     * Account whose remark is edited; read in initData and used for the prefill, the color
     * comparison and the request.
     */
    private MainUserInfoBean mainUserInfoBean;
    private AlterRemarkUtil alterRemarkUtil;
    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_remark;
    }

    @Override
    public void initViewAndUtil() {
        // Created before the title bar can trigger submitRemark, which calls it directly.
        alterRemarkUtil = new AlterRemarkUtil(getActivity());
        // Prefills before the watcher is added, so setting the text does not fire afterTextChanged
        // and the save text keeps its initial color.
        initViewData();

        editNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Grey only when the text matches the nickname and is not empty. For example, with
                // nickname "Amy", typing "Amy" gives color333333, while "Amyx" or an empty box
                // gives colorFD7883.
                if(mainUserInfoBean != null && s.toString().equals(mainUserInfoBean.getNick()) && !s.toString().equals("")){
                    ColorUtil.setTextColor(getRightTextView(), R.color.color333333);
                }else{
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                }
            }
        });

    }


    private void initViewData(){

        // Without a bean the box stays empty.
        if(mainUserInfoBean == null){
            return;
        }

        EditUtil.setText(editNickName,mainUserInfoBean.getNick());


    }




    @Override
    protected void initTitle() {
        setTitle("取消", "设置备注", "保存");
        // The right side of the title bar acts as the save button.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRemark();
            }
        });

    }

    private void submitRemark(){

        alterRemarkUtil.setRemark(mainUserInfoBean, editNickName, mainUserInfoBean.getAccountId(), new RequestCallBack() {
            @Override
            public void success(Object object) {

                // The event carries the account id and the text as read after success, so
                // listeners can update their copy of the remark without reloading.
                postEvent(MessageEvent.UPDATE_REMARK,mainUserInfoBean.getAccountId(),EditUtil.getEditString(editNickName));

                // finish runs only inside the success callback, so the screen closes only after
                // setRemark reports success.
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key matches the one written in actionStart.
        mainUserInfoBean = bundle.getParcelable("mainUserInfoBean");

    }

    public static void actionStart(Context context, MainUserInfoBean mainUserInfoBean){
        Bundle bundle = new Bundle();
        bundle.putParcelable("mainUserInfoBean", mainUserInfoBean);
        IntentUtil.intentToActivity(context, AlterRemarkAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }
}
