/*
 * Screen for entering the number of people for a meet. Callbacks registered through EditUtil
 * toggle the clickable flag and the color of the right title text. The title button posts the
 * entered text as a MEET_NUM event and closes the screen, but only when the number is above zero.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;

public class MeetNumAct extends MyTitleBarActivity {
    @BindView(R.id.edit_num)
    MyClearEditText editNum;

    /**
     * Written only by the EditUtil callbacks below and read by the title button; it starts false,
     * so submit is inert until allFill has run.
     */
    private boolean clickable;

    @Override
    public void initViewAndUtil() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(), R.color.color333333);

            }

            @Override
            public void allFill() {
                // When the box is reported filled, submit is enabled and its text set to
                // colorFD7883.
                clickable = true;
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);


            }
        }, editNum);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_meet_number), getString(R.string.title_right_complete));

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    // Rejects zero and negative counts with a toast and keeps the screen open; for
                    // example "0" is refused while "3" goes through.
                    if (Integer.valueOf(editNum.getText().toString())<=0){
                        showToast("输入人数有误");
                        return;
                    }
                    // Posts the raw text rather than the parsed number, so "03" is sent as "03".
                    postEvent(MessageEvent.MEET_NUM, editNum.getText().toString());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MeetNumAct.class);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_num;
    }
}
