/*
 * Builds a bottom-sheet date-time picker over month, day, hour and minute, limited to the next ten
 * days, and hands the chosen Date to the caller's OnTimeSelectListener. The constructor configures
 * and builds the picker once through initPickerView, and show() then only opens its dialog. While
 * the wheels move, the title is replaced by the current value, so the header reads the pending
 * choice.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialog extends XPBaseUtil {

  /**
   * Built picker. The change listener also reads it to rewrite the title, which works because
   * scrolling can only happen after build() has assigned it.
   */
  private TimePickerView pvTime;
  private TimePickerBuilder builder;

  public SelectTimeDialog(Context context, OnTimeSelectListener onTimeSelectListener) {
    super(context);
    initPickerView(onTimeSelectListener);
  }

  private void initPickerView(OnTimeSelectListener onTimeSelectListener) {
    //时间选择器
    Calendar selectedDate = Calendar.getInstance();
    // The range runs from the current moment to ten days later. selectedDate is also now, so the
    // picker opens at the lower bound of its range.
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    startDate.setTime(new Date());
    endDate.setTime(new Date());
    endDate.add(Calendar.DATE, 10);

    builder = new TimePickerBuilder(getContext(), onTimeSelectListener)
        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
          @Override
          public void onTimeSelectChanged(Date date) {
            // The yyyy-MM-dd HH:mm pattern gives 16 characters, the date and then the hour and
            // minute, and that text replaces the static title.
            Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String ctime = format.format(date);
            pvTime.setTitleText(ctime);
          }
        })
        .setType(new boolean[]{false, true, true, true, true, false})// 显示月、日、时、分
        .setCancelText("取消")//取消按钮文字
        .setSubmitText("确定")//确认按钮文字
        .setTitleSize(16)//标题文字大小
        .setTitleText("选择时间")// 标题文字
        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
        .isCyclic(true)//是否循环滚动
        .setTitleColor(Color.BLACK)//标题文字颜色
        .setSubmitColor(getContext().getResources().getColor(R.color.color198EE0))//确定按钮文字颜色
        .setCancelColor(Color.GRAY)//取消按钮文字颜色
        .setTitleBgColor(Color.WHITE)//标题背景颜色
        .setBgColor(Color.WHITE)//滚轮背景颜色
        .setDate(selectedDate)// 默认选中当前时间
        .setRangDate(startDate, endDate)//起始终止年月日设定
        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
        .setTextColorCenter(getContext().getResources().getColor(R.color.colorFD7883))//设置选中项的字体颜色
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        .isCyclic(false) //是否循环滚动
        .isDialog(true);//是否显示为对话框样式
    pvTime = builder.build();
    //自适应屏幕
    Dialog mDialog = pvTime.getDialog();
    if (mDialog != null) {

      // A full-width container pinned to the bottom with zero side margins, together with the
      // bottom window gravity set below, makes the dialog span the screen width as a sheet.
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

  /**
   * Requires the picker to have been built in dialog mode. Each call reopens the same picker
   * instance.
   */
  public void show() {
    pvTime.getDialog().show();
  }
}
