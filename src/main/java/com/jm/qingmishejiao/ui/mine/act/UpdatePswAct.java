/*
 * Change-password screen with three inputs for the old password, the new one and its repeat. An
 * edit-status listener on all three enables the right action, with white text, only when every
 * field is filled, and dims it otherwise. A tap while enabled hands the three EditText views and
 * the session id to XPAlterPswUtil.httpSubmitData. The screen itself does not compare the two new
 * entries.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.setting.util.XPAlterPswUtil;

public class UpdatePswAct extends MyTitleBarActivity {

    @BindView(R.id.edit_psw_old)
    EditText editPswOld;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;


    /**
     * Set only by the edit-status callbacks; starts false so the action is off until all three
     * fields are filled.
     */
    private boolean clickable = false;
    private XPAlterPswUtil xpAlterPswUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, UpdatePswAct.class, new Bundle());
    }

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
        setEditTextListener();
    }


    @Override
    public void initNetLink() {

    }

    private void setEditTextListener() {

        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // Any empty field dims the action text and blocks submitting.
                ColorUtil.setTextColor(getRightTextView(), R.color.color20FFFFFF);
                clickable = false;
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.white);
                clickable = true;
            }
        }, editPswOld, editPsw, editPsw2);
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.updatepsw_act_title), getString(R.string.updatepsw_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Early return ignores taps until all three fields have text.
                if (!clickable) {
                    return;
                }
                // The views themselves are passed, not their strings, so the helper reads the
                // current text at submit time.
                xpAlterPswUtil.httpSubmitData(editPswOld, editPsw, editPsw2, getSessionId());
            }
        });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_update_psw;
    }

}
