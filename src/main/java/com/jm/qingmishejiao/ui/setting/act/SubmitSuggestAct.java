/*
 * Collects feedback and sends it through XPSubmitSuggestUtil. The util is created in
 * initViewAndUtil and given the content field and the counter. The title's right button then hands
 * it the session id and both fields.
 */
package com.jm.qingmishejiao.ui.setting.act;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.setting.util.XPSubmitSuggestUtil;

/**
 * description ：意见反馈: the text (up to 200 characters, counted below it) and an optional
 * contact, sent with the title's right button; the screen closes once the server accepts.
 */
public class SubmitSuggestAct extends MyTitleBarActivity {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edit_contact)
    EditText editContact;

    private XPSubmitSuggestUtil xpSubmitSuggestUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SubmitSuggestAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_suggest;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.acct_suggest_title), getString(R.string.title_right_submit));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields themselves are passed, not their text, so the util reads and checks
                // what is typed at the moment of the tap.
                xpSubmitSuggestUtil.httpSubmitFeedBack(getSessionId(), editContent, editContact);
            }
        });
    }

    @Override
    public void initViewAndUtil() {
        xpSubmitSuggestUtil = new XPSubmitSuggestUtil(this);
        // Uses the bound content field and counter, so it needs the views already bound when
        // initViewAndUtil runs.
        xpSubmitSuggestUtil.initEditText(editContent, tvNum);
    }

    @Override
    public void initNetLink() {
    }
}
