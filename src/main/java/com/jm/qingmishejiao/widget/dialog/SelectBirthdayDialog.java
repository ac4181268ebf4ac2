/*
 * Wraps a year, month and day picker that shows as its own dialog, docked at the bottom with a
 * slide animation. The constructor builds the picker from a stored TimePickerBuilder; setRangDate
 * changes the range on that builder and builds again, so showDialog always shows the newest
 * picker. The chosen date goes directly to the OnTimeSelectListener passed in.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.Calendar;
import java.util.Date;

/*选择生日的弹窗*/
public class SelectBirthdayDialog extends XPBaseUtil {

    private TimePickerView pvTime;
    private Dialog mDialog;
    /**
     * Kept so that setRangDate can rebuild the picker with every other option unchanged.
     */
    private TimePickerBuilder pvBuilder;


    public SelectBirthdayDialog(Context context, OnTimeSelectListener timeSelectListener) {
        super(context);
        initPickerView(timeSelectListener);
    }

    @SuppressLint("WrongConstant")
    private void initPickerView(OnTimeSelectListener timeSelectListener) {

        Calendar selectedDate = Calendar.getInstance();  //系统当前时间

        Calendar startDate = Calendar.getInstance();  //创建开始日期
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(1960, 0, 30);  //设置开始日期：1960年1月30日

        Calendar endDate = Calendar.getInstance();  //创建结束日期
        Date df = new Date();
        // The range ends at the current moment, so no future date can be chosen.
        endDate.setTime(df);

        // Only the year, month and day wheels are enabled. isCyclic and setOutSideCancelable are
        // each set twice in this chain; the later value is the one the builder holds when build
        // runs.
        pvBuilder = new TimePickerBuilder(getContext(), timeSelectListener)//上下文对象和回调值
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getContext().getResources().getColor(R.color.color198EE0))//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setTextColorCenter(getContext().getResources().getColor(R.color.colorFD7883))
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isCyclic(false)//是否循环滚动
                .isDialog(true);//是否显示为对话框样式;

        // Every build creates a new picker and dialog, so the bottom styling has to be applied
        // again after each one.
        pvTime = pvBuilder.build();
        applyBottomStyle();

    }

    public void showDialog() {
        pvTime.show();
    }


    /**
     * 重新设置时间
     *
     * @param startDate
     * @param endDate
     */

    public void setRangDate(Calendar startDate, Calendar endDate) {
        // A picker that is already built does not see later changes to the builder, so it is
        // rebuilt here and then restyled.
        pvBuilder.setRangDate(startDate, endDate);
        pvTime = pvBuilder.build();
        applyBottomStyle();
    }

    private void applyBottomStyle() {
        // getDialog returns a dialog because the builder set isDialog(true); the null check skips
        // the styling otherwise.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Makes the picker content span the full width and sit at the bottom of its container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
