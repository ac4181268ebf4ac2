/*
 * Shows a birthday screen with a title, a "complete" label on the right and a tinted title. It
 * loads no data and sets up no views or listeners beyond that.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;

import com.jm.api.util.IntentUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

/**
 * desc   : 设置生日界面
 */
public class SetBirthdayAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_birthday;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_birthday),getString(R.string.title_right_complete));
        // The title text is recoloured after setTitle(), so this tint overrides the base style.
        getTitleView().setTextColor(getResources().getColor(R.color.colorFD7883));
    }

    public static void actionStart(Context context){
        IntentUtil.intentToActivity(context,SetBirthdayAct.class);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {

    }
}
