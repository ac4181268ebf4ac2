/*
 * Menu of four agreement entries. Tapping one opens ProtocolAct with a fixed integer code for that
 * entry and an empty string. The activity binds no fields of its own; ButterKnife only wires the
 * four row clicks to onViewClicked.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.common.act.ProtocolAct;

public class SetProtocolAct extends MyTitleBarActivity {


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_protocol;
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected void initTitle() {
        setTitle(R.drawable.icon_back_pink, getString(R.string.text_protocol));
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SetProtocolAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_user_protocol, R.id.tv_dynamic_protocol, R.id.tv_meet_protocol, R.id.tv_act_protocol})
    public void onViewClicked(View view) {
        // Codes by row: user 5, dynamic 2, meet 3, act 4. Any id outside these four falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                ProtocolAct.actionStart(this, 5,"");
                break;
            case R.id.tv_dynamic_protocol:
                ProtocolAct.actionStart(this, 2,"");
                break;
            case R.id.tv_meet_protocol:
                ProtocolAct.actionStart(this, 3,"");
                break;
            case R.id.tv_act_protocol:
                ProtocolAct.actionStart(this, 4,"");
                break;
        }
    }
}
