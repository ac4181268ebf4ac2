/*
 * Lets the user pick a sex from two rows. Tapping a row shows only that row's check image, stores
 * the row's label text as the chosen sex, highlights the title bar's Complete label and enables
 * its layout. Complete posts an ALTER_SEX event carrying the stored label text and closes the
 * screen, with no server call. The right layout starts disabled, so Complete cannot fire before a
 * row is chosen.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

public class AlterSexAct extends MyTitleBarActivity {

    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    private UpdateInfoUtil updateInfoUtil;

    @Override
    public void initViewAndUtil() {
        updateInfoUtil = new UpdateInfoUtil(this);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Mirrors the enabled state of the right layout: initTitle applies its starting value of
     * false, and selectSex turns it on.
     */
    private boolean clickable = false;

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.title_sex), getResources().getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sex is non-null here, because the layout is only enabled after selectSex has set
                // it.
                postEvent(MessageEvent.ALTER_SEX, sex);
                finish();
            }
        });
        getRightLayout().setEnabled(clickable);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_sex;
    }

    //记录当前性别
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts this screen with no extras, so no current sex is preselected.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, AlterSexAct.class);
    }


    @OnClick({R.id.rl_man, R.id.rl_woman})
    public void onViewClicked(View view) {
        // Routes row taps to selectSex, passing 0 for the man row and 1 for the woman row.
        switch (view.getId()) {
            case R.id.rl_man:
                selectSex(0);
                break;
            case R.id.rl_woman:
                selectSex(1);
                break;
        }
    }

    // 0 selects the man entry, anything else the woman entry
    private void selectSex(int sex) {
        if (sex == 0) {
            ivMan.setVisibility(View.VISIBLE);
            ivWoman.setVisibility(View.GONE);
            // The visible label text, not the index, becomes the value sent with the event.
            this.sex = tvMan.getText().toString();
        } else {
            ivWoman.setVisibility(View.VISIBLE);
            ivMan.setVisibility(View.GONE);
            this.sex = tvWoman.getText().toString();
        }
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
        clickable = true;
        getRightLayout().setEnabled(clickable);
    }
}
