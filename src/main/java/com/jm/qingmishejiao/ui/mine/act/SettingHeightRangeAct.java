/*
 * Lets the user pick a minimum and maximum height from two non-cyclic wheels that share one list
 * of whole numbers from 130 to 210, then submits the pair from the title bar's right action. Each
 * wheel's selection listener copies the chosen list value into minHeight or maxHeight. The right
 * action checks that the two values are in order before calling
 * MakeFriendUtil.httpUpdateHeightScope. On success it posts a SETTING_HEIGHT event carrying both
 * values and closes the screen.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingHeightRangeAct extends MyTitleBarActivity {

    @BindView(R.id.wv_min)
    WheelView wvMin;
    @BindView(R.id.wv_max)
    WheelView wvMax;

    MakeFriendUtil makeFriendUtil;


    /**
     * Both fields start at 130, the first list entry, so confirming without scrolling either wheel
     * submits the range 130 to 130.
     */
    int minHeight = 130;
    int maxHeight = 130;
    /**
     * One list backs both adapters, so a wheel index maps to the same height on either wheel.
     */
    final List<Integer> datalist = new ArrayList<>();


    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(getActivity());
        initData();
    }


    private void initData() {
        // The bound runs from 130 inclusive to 211 exclusive, giving 81 values (130 to 210); index
        // i holds 130 + i, so index 40 is 170.
        for (int i = 130; i < 211; i++) {
            datalist.add(i);
        }

        wvMin.setCyclic(false);
        wvMin.setAdapter(new ArrayWheelAdapter<>(datalist));
        wvMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The listener gets an index, not a value, so the height is looked up in the
                // shared list.
                minHeight = datalist.get(index);
            }
        });

        wvMax.setCyclic(false);
        wvMax.setAdapter(new ArrayWheelAdapter<>(datalist));
        wvMax.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                maxHeight = datalist.get(index);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true,"设置身高范围","完成");
        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equal values pass, so 170 to 170 is accepted; a min of 180 with a max of 170
                // shows the toast and sends no request.
                if (minHeight <= maxHeight) {
                    makeFriendUtil.httpUpdateHeightScope(minHeight, maxHeight, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            // The event and finish() run only in success, so the screen stays open
                            // unless the update succeeds.
                            postEvent(MessageEvent.SETTING_HEIGHT, minHeight, maxHeight);
                            finish();
                        }
                    });
                } else {
                    showToast("身高选择有误");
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
    protected int layoutResID() {
        return R.layout.activity_setting_height_range;
    }


    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SettingHeightRangeAct.class, new Bundle());
    }

}
