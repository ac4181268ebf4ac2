/*
 * Edits one free-text value: the school when the "state" extra equals college, otherwise the work
 * unit. actionStart packs the current name and the state into a Bundle, and initData reads them
 * back and pre-fills the input. An edit-status listener on the single input keeps the clickable
 * flag and the right-action color in step with the text. When clickable, the right action sends
 * the text through UpdateInfoUtil's school or work-unit request. On success it posts
 * SELECTOR_SCHOOL or SELECTOR_COMPANY with the entered text and finishes.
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
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

public class UniversityAct extends MyTitleBarActivity {

    @BindView(R.id.edit_colleges_name)
    MyClearEditText editCollegesName;


    /**
     * The starting value from the extras, or null when none was passed; allFill compares against
     * it to block submitting unchanged text.
     */
    private String Name;
    UpdateInfoUtil updateInfoUtil;

    public static int workarea = 1;
    /**
     * Only college (0) is ever compared against state; 1, like any other value, selects the
     * work-unit branch.
     */
    public static int college = 0;
    private int state;
    /**
     * Gates the right action: set only by the edit-status callbacks and read in the click handler.
     */
    private boolean clickable = false;


    @Override
    public void initViewAndUtil() {
        updateInfoUtil = new UpdateInfoUtil(this);
        initEdit();

    }

    /*
    Name: current value shown in the input (school or company name)
    state: college edits the school, anything else edits the work unit
    */
    public static void actionStart(Context context,String Name,int state){
        Bundle bundle = new Bundle();
        bundle.putString("name", Name);
        bundle.putInt("state", state);
        IntentUtil.intentToActivity(context, UniversityAct.class, bundle);
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        Name = bundle.getString("name");
        // getInt returns 0 when the key is absent, which equals college, so a missing state edits
        // the school.
        state= bundle.getInt("state");
        // With no name passed, the input starts empty.
        if (Name != null) {
            editCollegesName.setText(Name);
        }

    }

    private void initEdit(){
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // Greys the action and disables submitting.
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                clickable = false;
            }

            @Override
            public void allFill() {
                // only allow submitting when the text differs from the original name
                if (Name == null) {
                    clickable = true;
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                } else {
                    // With the original "Peking", typing "Peking" again keeps the action grey; any
                    // other filled text enables it.
                    if (Name.equals(EditUtil.getEditString(editCollegesName))) {
                        clickable = false;
                        ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                    } else {
                        clickable = true;
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                    }
                }
            }
        },editCollegesName);
    }



    @Override
    protected void initTitle() {
        // The title and the request at the click both branch on the same state value, so they
        // always agree.
        if (state == college) {
            setTitle(true,  getString(R.string.title_cooleges),getString(R.string.title_right_complete));
        }else{
            setTitle(true, getString(R.string.title_company), getString(R.string.title_right_complete));
        }
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while disabled do nothing and show no message.
                if (clickable) {

                    if (state == college) {
                        updateInfoUtil.httpUpdateSchool(EditUtil.getEditString(editCollegesName), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // The event carries the entered text so the receiver can show the
                                // new value without reloading.
                                postEvent(MessageEvent.SELECTOR_SCHOOL, editCollegesName.getText().toString());
                                finish();
                            }
                        });

                    } else {
                        updateInfoUtil.httpUpdateWorkUnit(EditUtil.getEditString(editCollegesName), new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                postEvent(MessageEvent.SELECTOR_COMPANY, editCollegesName.getText().toString());
                                finish();
                            }
                        });

                    }

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_university;
    }
}
