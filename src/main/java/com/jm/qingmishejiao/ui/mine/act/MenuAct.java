/*
 * Menu screen that only sets a title and its layout, with no view setup or network work.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

/**
 *  菜单界面
 */

public class MenuAct extends MyTitleBarActivity {
    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.menu_act_title));
    }

    public static void actionStart(Context context){
        // An empty Bundle is passed, so the screen starts with no extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context,MenuAct.class,bundle);
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_menu;
    }
}
