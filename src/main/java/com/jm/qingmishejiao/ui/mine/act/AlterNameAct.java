/*
 * Lets the user edit a nickname. The screen is prefilled with the current nick, and the title
 * bar's Complete label becomes active only when the field is non-empty and differs from that nick.
 * On Complete it posts an ALTER_NICK event with the new text. For the NORMAL type it also sends
 * the name to the server through UpdateInfoUtil, posts the event again on success and closes.
 * Other types close right away. The nick and type are read from the launch Bundle in initData.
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

/**
 * 修改昵称
 */
public class AlterNameAct extends MyTitleBarActivity {

    @BindView(R.id.edit_nick_name)
    EditText editNickName;
    private String nick;
    private int type;
    private UpdateInfoUtil updateInfoUtil;

    /**
     * These are the values for type. NORMAL saves the name on the server before closing, while any
     * other value, such as PERFECT, only posts the event and closes.
     */
    public static int NORMAL = 0;//普通
    public static int PERFECT = 1;//完善资料

    @Override
    public void initViewAndUtil() {
        updateInfoUtil = new UpdateInfoUtil(this);
        // initEdit runs before fillView, so the status listener is attached before the prefilled
        // nick is written into the field.
        initEdit();
        fillView();
    }

    private void fillView() {
        EditUtil.setText(editNickName, nick);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        nick = bundle.getString(getString(R.string.altername_act_nick));
        // getInt yields 0 when no type was passed, and 0 equals NORMAL, so a missing type takes
        // the server-save path.
        type = bundle.getInt("type");
    }

    /**
     * This gates the Complete click and is kept in step with the label color by the edit listener.
     * It stays false until the text is non-empty and differs from the starting nick.
     */
    private boolean clickable = false;

    private void initEdit() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                ColorUtil.setTextColor(getRightTextView(), R.color.black);
                clickable = false;
            }

            @Override
            public void allFill() {
                // Example: if the starting nick is Tom, typing Tom back leaves the label grey and
                // the click ignored, while typing Tommy highlights the label and enables the
                // click.
                if (nick.equals(EditUtil.getEditString(editNickName))) {
                    clickable = false;
                    ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                } else {
                    clickable = true;
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                }
            }
        }, editNickName);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.altername_act_title), getString(R.string.title_right_complete));
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the text is empty or unchanged.
                if (!clickable) {
                    return;
                }
                final String newNick = editNickName.getText().toString();
                postEvent(MessageEvent.ALTER_NICK, newNick);
                if (type == NORMAL) {
                    updateInfoUtil.httpUpdateNick(newNick, new RequestCallBack() {
                        @Override
                        public void success(Object response) {
                            postEvent(MessageEvent.ALTER_NICK, newNick);
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_name;
    }

    /**
     * Packs nick and type into a Bundle and starts this screen through IntentUtil.
     */
    public static void actionStart(Context context, String nick, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("nick", nick);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, AlterNameAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
