/*
 * Drop-down popup that lets the user pick a date type from three buttons (movie, dinner, sport)
 * and passes the tapped button's text to a PopupClickListener. The constructor builds the view and
 * window, so showPopup and dismiss work right after construction. Each tap calls the listener with
 * the label and then dismisses the window.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

/**
 * Description: 悬浮框，选择要发起的约会类型
 */
public class PopupMeetType extends XPBaseUtil {

    private Context context;

    BasePopupWindow window;

    private PopupClickListener listener;
    View popupView;

    public PopupMeetType(Context context,PopupClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initPopup();
    }

    private void initPopup(){

        popupView = LayoutInflater.from(context).inflate(
                R.layout.popup_meet_type, null);

        Button btnMovie = (Button) popupView.findViewById(R.id.btn_movie);
        Button btnDinner = (Button) popupView.findViewById(R.id.btn_dinner);
        Button btnSport = (Button) popupView.findViewById(R.id.btn_sport);



        // The handlers read window only when tapped, so creating the window after attaching them,
        // further down, works: any tap comes after construction has finished.
        btnMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the button's displayed text, so the listener receives whatever label the
                // layout shows rather than a fixed key.
                listener.clickMovie(btnMovie.getText().toString());
                window.dismiss();
            }
        });
        btnDinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickDinner(btnDinner.getText().toString());
                window.dismiss();
            }
        });
        btnSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickSport(btnSport.getText().toString());
                window.dismiss();
            }
        });

        window = new BasePopupWindow(context);
        window.setContentView(popupView);
    }

    /**
     * Anchors below the view; the overload with x and y hands those offsets to showAsDropDown.
     */
    public void showPopup(View view){
        window.showAsDropDown(view);
    }

    public void showPopup(View view,int x,int y){
        window.showAsDropDown(view, x, y);
    }

    /**
     * Closes the window without calling any listener method.
     */
    public void dismiss(){
        window.dismiss();
    }

    public static interface PopupClickListener{
        void clickMovie(String typeName);
        void clickDinner(String typeName);
        void clickSport(String typeName);
    }
}
