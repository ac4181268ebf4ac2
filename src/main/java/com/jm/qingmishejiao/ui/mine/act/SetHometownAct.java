/*
 * Hometown screen that supplies its layout and a title bar with the Complete label. actionStart
 * opens it with no bundle.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

public class SetHometownAct extends MyTitleBarActivity {

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_hometown;
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_hometown), getString(R.string.title_right_complete));
    }

    public static void actionStart(Context context, int type) {
        IntentUtil.intentToActivity(context, SetHometownAct.class);
    }
}
