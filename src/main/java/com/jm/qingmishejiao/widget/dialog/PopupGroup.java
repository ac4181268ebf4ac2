/*
 * Shows a drop-down popup with two group actions, finding a group and founding one, and forwards
 * each tap to a PopupClickListener. initPopup runs once in the constructor. It creates the window,
 * inflates the layout from the stored context, sets that layout as the content and wires both
 * buttons. Each button calls the listener and then dismisses the window.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PopupGroup extends XPBaseUtil {

    Context context;
    PopupClickListener listener;

    View popupView;
    BasePopupWindow basePopupWindow;

    public PopupGroup(Context context, PopupClickListener listener) {
        super(context);
        // Kept because initPopup inflates the layout with this field rather than with
        // getContext().
        this.context = context;
        this.listener = listener;
        initPopup();
    }

    private void initPopup() {
        basePopupWindow = new BasePopupWindow(getContext());
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_group, null);
        basePopupWindow.setContentView(popupView);

        Button btnFindGroup = (Button) popupView.findViewById(R.id.btn_find_group);
        Button btnFoundGroup = (Button) popupView.findViewById(R.id.btn_found_group);

        // The listener is called first and the dismiss second, so a null listener would throw
        // before the popup closes.
        btnFindGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickFindGroup();
                basePopupWindow.dismiss();
            }
        });

        btnFoundGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickFoundGroup();
                basePopupWindow.dismiss();
            }
        });

    }

    /**
     * 展示popup
     *
     * @param triggerView
     */
    public void showPopup(View triggerView) {
        basePopupWindow.showAsDropDown(triggerView);
    }

    /**
     * 取消popup
     *
     */
    public void dismissPopup() {
        basePopupWindow.dismiss();
    }

    /**
     * @param triggerView
     * @param xoff
     * @param yoff
     */
    public void showPopup(View triggerView, int xoff, int yoff) {
        // This overload forwards horizontal and vertical offsets to showAsDropDown. dismissPopup
        // and closePopup both simply dismiss the window.
        basePopupWindow.showAsDropDown(triggerView, xoff, yoff);
    }

    public void closePopup() {
        basePopupWindow.dismiss();
    }

    public interface PopupClickListener {
        void onClickFindGroup();

        void onClickFoundGroup();
    }
}
