/*
 * Builds a drop-down popup with four actions (group chat, add friend, chat and scan) and forwards
 * each tap to a PopupClickListener. The content view is inflated and each button is wired in the
 * constructor. Each handler calls its listener method first and then dismisses the popup. Callers
 * anchor the popup to a view with either showPopup overload and can close it with dismissPopup or
 * closePopup, which do the same thing.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class PopupAddFriend extends XPBaseUtil {

    private Context context;
    private PopupClickListener popupClickListener;

    View popupView;
    BasePopupWindow popupWindow;

    public PopupAddFriend(Context context, PopupClickListener popupClickListener) {
        super(context);
        this.context = context;
        this.popupClickListener = popupClickListener;
        initPopup();
    }

    public void initPopup() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_add_friend, null);
        // The window is created from the base class's getActivity(), while the layout is inflated
        // from getContext().
        popupWindow = new BasePopupWindow(getActivity());
        popupWindow.setContentView(popupView);
        Button btnGroupChat = (Button) popupView.findViewById(R.id.btn_group_chat);
        Button btnAddFriend = (Button) popupView.findViewById(R.id.btn_add_friend);
        Button btnChat = (Button) popupView.findViewById(R.id.btn_chat);
        Button btnScan = (Button) popupView.findViewById(R.id.btn_scan);

        // Each button assumes a non-null listener. The listener runs before the dismiss, so the
        // popup is still open while it runs.
        btnGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickGroupChat();
                popupWindow.dismiss();
            }
        });

        btnAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickAddFriend();
                popupWindow.dismiss();
            }
        });

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickChat();
                popupWindow.dismiss();
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClickListener.onClickScan();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 展示popup
     *
     * @param view
     */
    public void showPopup(View view) {
        // Anchors the popup to the given view using the window built in initPopup.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 取消popup
     */
    public void dismissPopup() {
        popupWindow.dismiss();
    }

    /**
     * 展示popup
     *
     * @param view
     * @param xoff
     * @param yoff
     */
    public void showPopup(View view, int xoff, int yoff) {
        // Works like the single-argument form but also passes the xoff and yoff offsets to
        // showAsDropDown.
        popupWindow.showAsDropDown(view, xoff, yoff);
    }

    /**
     * 取消popup
     */
    public void closePopup() {
        popupWindow.dismiss();
    }

    public interface PopupClickListener {
        void onClickGroupChat();

        void onClickAddFriend();

        void onClickChat();

        void onClickScan();
    }
}
