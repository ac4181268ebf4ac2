/*
 * Lets the user choose a height from SettingHeightDialog and save it. Tapping ll_height opens the
 * dialog, and the chosen height is written into tvHeight. TextViewUtil callbacks report whether
 * tvHeight is filled or empty, and these set the colour of the right title text and the clickable
 * flag. The Complete action sends the text of tvHeight through UpdateInfoUtil; only after that
 * succeeds does it post the text as SETTING_HEIGHT and finish.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.TextViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;
import com.jm.qingmishejiao.widget.dialog.SettingHeightDialog;

public class SetHeightAct extends MyTitleBarActivity {
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    SettingHeightDialog dialog;
    UpdateInfoUtil updateInfoUtil;

    /**
     * True only while TextViewUtil last reported tvHeight as filled; it guards the request so an
     * empty height is never sent.
     */
    private boolean clickable;

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_height;
    }

    @Override
    public void initViewAndUtil() {
        updateInfoUtil = new UpdateInfoUtil(this);
        // Both the dialog and the text check are set up after updateInfoUtil exists, which the
        // Complete handler later relies on.
        initDialog();
        initText();
    }

    private void initText() {
        // haveNull greys the right text and disables saving, while allFill turns it pink and
        // enables saving.
        TextViewUtil.checkTextViewState(new TextViewUtil.TextStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                clickable = false;
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                clickable = true;
            }
        }, tvHeight);
    }

    private void initDialog() {
        dialog = new SettingHeightDialog(this, new SettingHeightDialog.OnSettingHegihtListener() {
            @Override
            public void selectHeight(int height) {
                // The height is shown as plain digits, so 170 becomes "170", and that same string
                // is what httpUpdateHeight later sends.
                tvHeight.setText(String.valueOf(height));
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_setting_height), getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    updateInfoUtil.httpUpdateHeight(tvHeight.getText().toString(), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            // The event fires only after the server accepts the value, and the
                            // text is read again from tvHeight at that moment.
                            postEvent(MessageEvent.SETTING_HEIGHT, tvHeight.getText().toString());
                            finish();
                        }
                    });
                }
            }
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SetHeightAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_height)
    public void onViewClicked() {
        dialog.show();

        Log.i("Height", "onViewClicked: xxxxxxxxx");
    }
}
