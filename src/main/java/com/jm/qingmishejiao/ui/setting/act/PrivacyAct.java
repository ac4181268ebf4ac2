/*
 * Keeps two radio buttons in step with the server's call scope. initNetLink reads the current
 * scope and checks the matching button. A tap sends the scope of the tapped button through
 * CallScopeUtil, with no callback.
 */
package com.jm.qingmishejiao.ui.setting.act;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.setting.util.CallScopeUtil;

/**
 * description ：隐私: who may greet me (the call scope, 0 everyone, 1 only the people I follow).
 */
public class PrivacyAct extends MyTitleBarActivity {

    /**
     * These values are the ones sent to and compared with the server's scope.
     */
    private static final int SCOPE_ALL = 0;
    private static final int SCOPE_FOLLOW = 1;

    @BindView(R.id.rb_scope_all)
    RadioButton rbScopeAll;
    @BindView(R.id.rb_scope_follow)
    RadioButton rbScopeFollow;

    private CallScopeUtil callScopeUtil;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, PrivacyAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.acct_privacy_title));
    }

    @Override
    public void initViewAndUtil() {
        callScopeUtil = new CallScopeUtil(this);
    }

    @Override
    public void initNetLink() {
        // This runs every time initNetLink does, so the buttons always show the server's current
        // value.
        callScopeUtil.httpMyCallScope(new RequestCallBack() {
            @Override
            public void success(Object scope) {
                // The cast expects an Integer; a value that is neither 0 nor 1 leaves both buttons
                // unchecked.
                rbScopeAll.setChecked((int) scope == SCOPE_ALL);
                rbScopeFollow.setChecked((int) scope == SCOPE_FOLLOW);
            }
        });
    }

    @OnClick({R.id.rb_scope_all, R.id.rb_scope_follow})
    public void onViewClicked(View view) {
        // The util only shows the server's answer, so the choice stays as tapped.
        callScopeUtil.httpUpdateCallScope(view.getId() == R.id.rb_scope_all ? SCOPE_ALL : SCOPE_FOLLOW, null);
    }
}
