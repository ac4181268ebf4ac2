/*
 * Lets the user edit their soliloquy text and save it to the server. The previous text arrives as
 * the "content" extra and prefills the field. An edit-status listener turns the "完成" title action
 * on (coloured, with the clickable flag set) only when the field holds text that differs from the
 * original. Tapping the action while enabled sends the text, and on success it posts
 * ALTER_SOLILOQUY with the field's text and closes the screen.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

public class InnerMonologueAct extends MyTitleBarActivity {
    @BindView(R.id.edit_monologue)
    EditText editMonologue;

    private String content;

    /**
     * Gates the save request and always changes together with the right title text's colour.
     */
    boolean clickable;

    UpdateInfoUtil updateInfoUtil;

    @Override
    public void initViewAndUtil() {
        updateInfoUtil = new UpdateInfoUtil(this);
        initEidt();
    }

    private void initEidt() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // Greys the title action and blocks saving.
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                clickable = false;
            }

            @Override
            public void allFill() {
                // Text equal to the original counts as no change: opened with "hi", an unchanged
                // "hi" stays disabled while "hi!" enables saving.
                if (content != null && content.equals(EditUtil.getEditString(editMonologue))) {
                    clickable=false;
                    ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                }
                else {
                    clickable = true;
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                }
            }
        }, editMonologue);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle afterData) {
        super.initData(afterData);
        // getString returns null when the extra is absent; the field then starts empty and any
        // non-empty text counts as a change.
        content = afterData.getString("content");
        if (content != null) editMonologue.setText(content);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "内心独白", "完成");
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while disabled does nothing, so unchanged or empty text is never sent.
                if (clickable) {
                    updateInfoUtil.httpUpdateSoliloquy(EditUtil.getEditString(editMonologue), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            // The event carries the field's Editable from getText, not the String
                            // that was sent to the server.
                            postEvent(MessageEvent.ALTER_SOLILOQUY, editMonologue.getText());
                            finish();
                        }
                    });
                }

            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_inner_monologue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The text passed here is what the field starts with and what later edits are compared
     * against.
     */
    public static void actionStart(Context context, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        IntentUtil.intentToActivity(context, InnerMonologueAct.class, bundle);
    }
}
