/*
 * Shows a drop-down popup with four buttons, for releasing or applying to a meet and releasing or
 * applying to an activity, and forwards each tap to a PopupClickListener. The constructor inflates
 * the layout and wires the buttons at once, so the visibility setters and the show and dismiss
 * methods can be called any time after construction. Each button calls its listener method first
 * and then dismisses the popup. The four ImageView fields are looked up once in initPopup and kept
 * so the setters can toggle them later.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PopupMeetDialog extends XPBaseUtil {

    ImageView ivApplyActivity;
    ImageView ivActivity;
    ImageView ivApplyMeet;
    ImageView ivMeet;
    /**
     * Both are created in initPopup; every show, dismiss and click handler goes through this one
     * window.
     */
    BasePopupWindow popupWindow;
    View popupView;

    private Context context;
    private PopupClickListener popupClickListener;
    /**
     * The listener is stored unchecked and the button handlers call it directly, so a null
     * listener fails only when a button is tapped.
     */
    public PopupMeetDialog(Context context,PopupClickListener popupClickListener) {
        super(context);
        this.context = context;
        this.popupClickListener = popupClickListener;
        initPopup();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon also gives up its space in the layout; the
     * other three setters follow the same rule.
     */
    public void setIvMeetVisible(boolean isVisible){
        if (isVisible){
            ivMeet.setVisibility (View.VISIBLE);
        }else{
            ivMeet.setVisibility (View.GONE);
        }
    }

    public void setIvApplyMeetVisible(boolean isVisible){
        if (isVisible){
            ivApplyMeet.setVisibility(View.VISIBLE);
        }else{
            ivApplyMeet.setVisibility(View.GONE);
        }
    }

    public void setIvActivityVisible(boolean isVisible){
        if (isVisible){
            ivActivity.setVisibility(View.VISIBLE);
        }else{
            ivActivity.setVisibility(View.GONE);
        }
    }

    public void setIvApplyActivityVisible(boolean isVisible){
        if (isVisible){
            ivApplyActivity.setVisibility(View.VISIBLE);
        }else{
            ivApplyActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Public and also called from the constructor; calling it again builds a new view and window,
     * and any window already shown is no longer reachable through these fields.
     */
    public void initPopup() {
        // Inflated with no parent, so the layout's root is not attached to any container here; the
        // popup window receives it as content below.
        popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_meet_activity, null);
        popupWindow = new BasePopupWindow(getActivity());
        popupWindow.setContentView(popupView);

        Button btnPopupReleaseMeet = (Button) popupView.findViewById(R.id.btn_release_meet);
        Button btnPopupApplyMeet = (Button) popupView.findViewById(R.id.btn_apply_meet);
        Button btnPopupRelAct = (Button) popupView.findViewById(R.id.btn_release_act);
        Button btnPopupApplyAct = (Button) popupView.findViewById(R.id.btn_apply_act);

        ivMeet = (ImageView) popupView.findViewById(R.id.iv_meet);
        ivApplyMeet = (ImageView) popupView.findViewById(R.id.iv_apply_meet);
        ivActivity = (ImageView) popupView.findViewById(R.id.iv_activity);
        ivApplyActivity = (ImageView) popupView.findViewById(R.id.iv_apply_activity);
        /**
         * 绑定事件
         */
        btnPopupReleaseMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so anything it starts happens while the popup
                // is still showing.
                popupClickListener.onClickRelMeet();
                popupWindow.dismiss();
            }
        });
        btnPopupApplyMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickApplyMeet();
                popupWindow.dismiss();
            }
        });
        btnPopupRelAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickRelAct();
                popupWindow.dismiss();
            }
        });
        btnPopupApplyAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickApplyAct();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Anchors the popup below the given view; the other overload passes x and y offsets straight
     * through to showAsDropDown.
     */
    public void showPopup(View view){
        popupWindow.showAsDropDown(view);
    }

    /**
     * dismissPopup and closePopup behave the same, both calling dismiss on the one window.
     */
    public void dismissPopup(){
        popupWindow.dismiss();
    }

    public void showPopup(View view, int x, int y){
        popupWindow.showAsDropDown(view, x, y);
    }

    public void closePopup(){
        popupWindow.dismiss();
    }

    /**
     * One callback per button with no arguments, so callers tell the choices apart only by which
     * method is called.
     */
    public interface PopupClickListener{
        void onClickRelMeet();
        void onClickApplyMeet();
        void onClickRelAct();
        void onClickApplyAct();
    }
}
