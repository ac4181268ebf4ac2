/*
 * Lets the user set their own account id. The screen shows the cached nickname and avatar and a
 * text field for the id. Tapping the title bar's right text checks the input locally and shows a
 * hint dialog if it fails. Otherwise it sends the id to the server through MsgUtil. On success it
 * updates the cached UserData, posts MY_SET_NO with the new id and closes the screen. On failure
 * it shows the server's message in the same dialog.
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

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MsgUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;

import org.json.JSONObject;

/**
 * description  设置清觅号
 */
public class SetAccountAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_account)
    EditText editAccount;
    private MsgUtil msgUtil;
    /**
     * One dialog instance is shared by every validation error and the server error, and only its
     * content changes.
     */
    private PublicHintDialog publicHintDialog;
    @Override
    protected int layoutResID() {
        return R.layout.activity_set_account;
    }

    @Override
    public void initViewAndUtil() {
        initRightListener();
        publicHintDialog = new PublicHintDialog(this);
        msgUtil = new MsgUtil(this);
        // Header values come from the UserData singleton, not from a request, so they show
        // whatever is cached when the screen opens.
        tvName.setText(UserData.getInstance().getNick());
        GlideUtil.loadImage(this,UserData.getInstance().getAvatar(),ivHead);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.setaccount_act_title),getString(R.string.setaccount_act_title_right));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SetAccountAct.class, new Bundle());
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRightListener(){
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty catches null and zero length. This check must come first,
                // because the next check reads charAt(0).
                if(TextUtils.isEmpty(editAccount.getText()) || StringUtil.isEmpty(editAccount.getText().toString())){
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();
                    return;
                }
                // The first character must be a letter; "1abcdef" is rejected and "a12345" passes.
                // Character.isLetter accepts any Unicode letter, not only ASCII.
                if (!Character.isLetter(editAccount.getText().charAt(0))) {
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();
                    return;
                }
                // Minimum length is six characters, so "abc12" fails and "abc123" passes. No
                // maximum is checked here.
                if (String.valueOf(editAccount.getText()).length() < 6) {
                    publicHintDialog.setContent("账号格式错误，请重新设置");
                    publicHintDialog.getDialog().show();
                    return;
                }
                // The callbacks use the number that was sent, not whatever the field holds when
                // the response arrives.
                final String account = String.valueOf(editAccount.getText());
                msgUtil.httpSetBgtNo(account, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // The cache is updated and the event posted before finish(), so other
                        // screens listening for MY_SET_NO can show the new id right away.
                        UserData.getInstance().setNo(account);
                        postEvent(MessageEvent.MY_SET_NO,account);
                        showToast("设置成功");
                        finish();
                    }

                    @Override
                    public void error(Object o) {
                        super.error(o);
                        // The error payload is assumed to be a JSONObject. optString gives an
                        // empty string when "desc" is absent, so the dialog may show blank text.
                        String errorMsg = ((JSONObject) o).optString("desc");
                        publicHintDialog.setContent(errorMsg);
                        publicHintDialog.getDialog().show();
                    }
                });
            }
        });
    }
}
