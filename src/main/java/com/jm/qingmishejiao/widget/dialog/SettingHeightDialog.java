/*
 * Presents a non-cyclic wheel of heights from 130 to 210 in a full-width bottom dialog and reports
 * each selection to OnSettingHegihtListener. initView must run before initDialog, because the
 * dialog is built around the inflated view.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingHeightDialog extends XPBaseUtil {

  MyCustomDialog dialog;
  View view;

  public SettingHeightDialog(Context context,OnSettingHegihtListener listener) {
    super(context);
    initView(listener);
    initDialog();
  }

  private void initView(OnSettingHegihtListener listener) {
    view = View.inflate(getContext(), R.layout.dialog_setting_height,null);
    WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
    wheelView.setCyclic(false);
    final List dataList = new ArrayList();
    // The upper bound is exclusive, giving 81 values. Wheel index i maps to height 130 + i, so
    // index 40 is 170.
    for (int i = 130; i < 211 ; i++) {
      dataList.add(i);
    }

    wheelView.setAdapter(new ArrayWheelAdapter(dataList));
    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
      @Override
      public void onItemSelected(int index) {
        // Fires on each selection the wheel reports, not on a confirm, and leaves the dialog open.
        // The raw list holds boxed Integers, hence the cast.
        listener.selectHeight((Integer) dataList.get(index));
      }
    });
  }

  private void initDialog() {
    dialog = new MyCustomDialog.Builder(getContext()).gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
    .view(view).isClickOutSide(true).build();

    if (dialog != null) {

      // Stretches the dialog's root view to the full width at the bottom, with no side margins.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.BOTTOM);

      params.leftMargin = 0;
      params.rightMargin = 0;
      dialog.getRootView().setLayoutParams(params);
    }
  }

  /*
  * 选择身高
  * */
  public interface OnSettingHegihtListener{
    void selectHeight(int height);
  }

  public void show(){
    dialog.show();
  }
}
