/*
 * Screen where the user types a meet explanation. Once the text box is non-empty, the right title
 * text changes to colorFD7883 and becomes active. Tapping it posts the text as a MEET_EXPLAIN
 * event and closes the screen. The text watcher writes the shared clickable flag and the title
 * button reads it.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;

public class MeetExplainAct extends MyTitleBarActivity {
    @BindView(R.id.edit_explain)
    EditText editExplain;


    /**
     * True only while the text box holds at least one character; it starts false, so submit does
     * nothing until the user types.
     */
    private boolean clickable;

    @Override
    public void initViewAndUtil() {

        editExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length check decides here: clearing the box back to empty turns the
                // submit text to color333333 and disables it again.
                if (editExplain.getText().length() == 0 || editExplain.getText().equals("")) {
                    ColorUtil.setTextColor(getRightTextView(), R.color.color333333);
                    clickable = false;

                } else {
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                    clickable = true;

                }
            }


        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_explain), getString(R.string.title_right_submit));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    // The text is posted exactly as typed, without trimming, so a box holding only
                    // spaces is still submitted.
                    postEvent(MessageEvent.MEET_EXPLAIN, editExplain.getText().toString());
                    finish();
                }
            }
        });
    }

    public static void actionStart(Context context) {
        // Starts the screen with an empty Bundle, so it receives no initial text.
        IntentUtil.intentToActivity(context, MeetExplainAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills editExplain, the @BindView field, from the inflated layout.
        ButterKnife.bind(this);

    }

}
