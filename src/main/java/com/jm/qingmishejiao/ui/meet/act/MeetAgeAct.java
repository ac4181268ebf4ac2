/*
 * Lets the user pick an age range for the meet circle, either as two typed bounds or with an
 * "unlimited" checkbox, and reports the choice when the title bar's right-hand complete button is
 * tapped. The edit-status callback on both fields and the checkbox handler keep the clickable flag
 * and the button's colour in step: grey and blocked while a field is empty, pink and enabled once
 * both hold text or unlimited is ticked. On a tap, setSelectItem checks the range and stores
 * minAge and maxAge. The result is posted as an event, and in MAKE mode it is also sent to the
 * server before the screen closes.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;

/**
 * @desc 交友圈 年龄
 */
public class MeetAgeAct extends MyTitleBarActivity {

    @BindView(R.id.edit_min_age)
    MyClearEditText editMinAge;
    @BindView(R.id.edit_max_age)
    MyClearEditText editMaxAge;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.cb_unlimit)
    CheckBox cbUnlimit;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;

    /**
     * Gate for the complete button. It is written by the edit-status callback and the checkbox
     * handler, and read on each tap.
     */
    private boolean clickable;
    private boolean isUnlimit = false;
    /**
     * Launch mode, read from the "type" extra. MAKE hides rlAge and also saves the range through
     * makeFriendUtil.
     */
    private int type = RELEASE;
    public static final int RELEASE = 0;
    public static final int MAKE = 1;

    MakeFriendUtil makeFriendUtil;
    /**
     * Filled by setSelectItem on each tap and rewritten every time. They hold a usable range only
     * after it returns true.
     */
    int minAge, maxAge;
    @Override
    protected int layoutResID() {
        return R.layout.activity_meet_age;
    }

    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(getActivity());
        if (type == MAKE){
            rlAge.setVisibility(View.GONE);
        }
        // haveNull greys and blocks the complete button, and allFill turns it pink and enables it.
        // Both are registered for the max and min fields together.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
            }

            @Override
            public void allFill() {
                clickable = true;
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
            }
        }, editMaxAge, editMinAge);
    }

    @Override
    protected void initData(Bundle bundle) {
        // A missing extra reads as 0, which is RELEASE.
        type = bundle.getInt("type");
        super.initData(bundle);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_age), getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing until clickable is set. If setSelectItem rejects the range,
                // the screen stays open with a toast.
                if (clickable){
                    if (setSelectItem()){
                        // Sends the raw field text, not the parsed ints. In unlimited mode
                        // setSelectItem has posted MEET_AGE_UNLIMITE instead.
                        if (!isUnlimit) postEvent(MessageEvent.MEET_AGE, editMinAge.getText(), editMaxAge.getText());
                        if (type == MAKE){
                            // In unlimited mode setSelectItem has set both ages to 0.
                            makeFriendUtil.httpUpdateAgeScope(minAge, maxAge, new RequestCallBack() {
                                @Override
                                public void success(Object result) {
                                }
                            });
                        }
                        // Closing does not wait for the MAKE-mode request, and its success
                        // callback is empty.
                        finish();
                    }
                }
            }
        });
    }

    /**
     * type is expected to be RELEASE or MAKE. It is handed over as the "type" extra that initData
     * reads.
     */
    public static void actionStart(Context context, int  type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, MeetAgeAct.class, bundle);
    }

    @Override
    public void initNetLink() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cb_unlimit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.cb_unlimit:
                // Ticking disables both fields and allows completion. Unticking allows completion
                // only if both fields still hold text.
                if (!isUnlimit){
                    clickable = true;
                    isUnlimit = true;
                    editMinAge.setEnabled(false);
                    editMaxAge.setEnabled(false);
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                }else {
                    clickable = editMinAge.getText().length() > 0 && editMaxAge.getText().length() > 0;
                    isUnlimit = false;
                    editMinAge.setEnabled(true);
                    editMaxAge.setEnabled(true);
                    ColorUtil.setTextColor(getRightTextView(), clickable ? R.color.colorFD7883 : R.color.color999999);
                }
                break;
        }
    }


    /**
     * Returns true when the choice may be submitted. Typed bounds must satisfy 18 <= min <= max <=
     * 60, and the checks run in order, so only the first failure is toasted. For example, 20..35
     * passes and 30..30 passes. 17..65 shows only the minimum toast, 25..65 shows the maximum
     * toast, and 40..30 shows the order toast.
     */
    private boolean setSelectItem(){
        if (isUnlimit) {
            // 0 to 0 is the unlimited range, as MakeFriendAct reads it back.
            minAge = maxAge = 0;
            postEvent(MessageEvent.MEET_AGE_UNLIMITE,"不限");
        } else {
            // minAge and maxAge keep these parsed values even when a check below fails.
            minAge = Integer.valueOf(editMinAge.getText().toString());
            maxAge = Integer.valueOf(editMaxAge.getText().toString());
            if (minAge < 18) {
                showToast("最低年龄不低于18岁");
            } else if (maxAge > 60) {
                showToast("最大年龄不高于60岁");
            } else if (minAge > maxAge) {
                showToast("最小年龄不能高于最大年龄");
            } else {
                return true;
            }
            return false;
        }
        return true;
    }
}
