/*
 * initDialog builds a plain Dialog in code: a full-width window pinned to the bottom, holding a
 * white option line and a white cancel line on a grey background. The option's click reads
 * requestCallBack only when tapped, so setRequestCallBack works whether it is called before or
 * after initDialog. show does nothing until initDialog has created the dialog.
 */
package com.jm.api.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.api.util.RequestCallBack;

/**
 * A bottom sheet with one option line and a cancel line. Tapping the option passes the dialog to
 * the RequestCallBack's success; the caller dismisses it.
 */
public class SingleLineDialog {

    /**
     * Stays null until initDialog runs. Each initDialog call replaces it with a new dialog without
     * dismissing the old one.
     */
    private Dialog dialog;
    private RequestCallBack requestCallBack;

    public SingleLineDialog() {
    }

    /**
     * Must run before show. The text becomes the option line's label.
     */
    public void initDialog(Context context, String text) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F7F7F7"));

        TextView tvLine = createLine(context, text);
        tvLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestCallBack != null) {
                    // The Dialog itself is passed as success's result, so the callback has to cast
                    // it to close the sheet.
                    requestCallBack.success(dialog);
                } else {
                    // Without a callback, tapping the option only closes the sheet.
                    dialog.dismiss();
                }
            }
        });
        root.addView(tvLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));

        TextView tvCancel = createLine(context, "取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50));
        // The 8dp top margin leaves a gap where the grey root background shows between the two
        // white lines.
        cancelParams.topMargin = dp(context, 8);
        root.addView(tvCancel, cancelParams);

        dialog.setContentView(root);
        // An outside tap closes the sheet, the same as the cancel line.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT width with BOTTOM gravity spreads the sheet across the screen's bottom
            // edge; the transparent window background above lets the root's own colours show.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    /**
     * Does nothing before initDialog.
     */
    public void show() {
        // The null check covers show being called before initDialog; the isShowing check avoids
        // showing it twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private static TextView createLine(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.parseColor("#0A0A0A"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 1.5 gives 75.5, which truncates to 75.
     */
    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
