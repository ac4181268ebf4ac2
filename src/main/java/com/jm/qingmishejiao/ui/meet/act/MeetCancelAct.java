/*
 * Lets the user cancel a meet or an activity, with a message entered in editMessage. The commit
 * button opens a confirm dialog. Its right button sends the cancel request chosen by type, using
 * partyId, isSelf and the message text, and on success posts the matching event and closes the
 * screen. Its left button only closes the dialog.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.edittext.ContainsEmojiEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;

/**
 * @desc 取消约会
 */
public class MeetCancelAct extends MyTitleBarActivity {
    @BindView(R.id.editMessage)
    ContainsEmojiEditText editMessage;
    @BindView(R.id.tvSumFont)
    TextView tvSumFont;

    /**
     * isSelf, partyId and type come from the launch extras and are passed on unchanged. Missing
     * extras read as 0.
     */
    private int isSelf;
    private int partyId;
    /**
     * 0 cancels a meet and 1 cancels an activity. Any other value makes the confirm button do
     * nothing except close the dialog.
     */
    private int type;

    PartyUtil partyUtil;
    PublicHintSelectDialog cancelDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_cancel;
    }

    @Override
    public void initViewAndUtil() {
        partyUtil = new PartyUtil(this);
        initDialog();

        // Hands editMessage, tvSumFont and a limit of 50 to EditUtil.setMaxLength.
        EditUtil.setMaxLength(editMessage,tvSumFont,50,null);
    }

    private void initDialog(){
        // The dialog is built once here and reused on every commit tap.
        cancelDialog = new PublicHintSelectDialog(this, new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {
                cancelDialog.getDialog().dismiss();
            }
            @Override
            public void onRight(View view) {
                if (type == 0){
                    partyUtil.httpPartyCancelMeet(partyId, isSelf, EditUtil.getEditString(editMessage),
                            new RequestCallBack() {
                                @Override
                                public void success(Object object) {
                                    postEvent(MessageEvent.MEET_CANCEL);
                                    finish();
                                }
                            });
                }else if (type == 1){
                    partyUtil.httpPartyCancelActivity(partyId, isSelf, EditUtil.getEditString(editMessage),
                            new RequestCallBack() {
                                @Override
                                public void success(Object object) {
                                    postEvent(MessageEvent.ACTIVITY_CANCEL);
                                    finish();
                                }
                            });
                }


                // The dialog is closed straight away, before the request answers. The screen
                // finishes only inside the success callback.
                cancelDialog.getDialog().dismiss();
            }
        });
        cancelDialog.setContent("确定取消？");
        cancelDialog.setLeftContent("再想想");
        cancelDialog.setRightContent("确定");
    }

    @Override
    protected void initData(Bundle bundle) {
        partyId = bundle.getInt("partyId");
        isSelf = bundle.getInt("isSelf");
        type = bundle.getInt("type");
        super.initData(bundle);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_cancle_meet));
    }

    /**
     * partId is stored under the "partyId" key, which initData reads back.
     */
    public static void actionStart(Context context, int partId, int isSelf, int type){
        Bundle bundle = new Bundle();
        bundle.putInt("partyId", partId);
        bundle.putInt("isSelf", isSelf);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, MeetCancelAct.class, bundle);
    }

    @Override
    public void initNetLink() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.editMessage, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Clicks on editMessage also arrive here but match no case, so they are ignored.
        switch (view.getId()){
            case R.id.btn_commit:
                cancelDialog.getDialog().show();
                break;
        }
    }
}
