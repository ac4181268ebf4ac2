/*
 * A Builder collects the texts and callbacks, and buildDialog hands it to the private constructor.
 * The constructor builds the view in code, turns off closing on an outside tap and sizes the
 * window. createView chooses between the one-centre-button layout and the left/right layout once,
 * at build time. The click listeners read the builder's callbacks only when tapped, so changing a
 * callback on the builder after building changes what the built dialog's buttons do. showDialog
 * and closeDialog check isShowing first.
 */
package com.jm.api.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred message dialog with either two buttons (left/right) or one centre button. The view is
 * built in code. Built with {@link Builder}.
 */
public class MySpecificDialog extends Dialog {

    private MySpecificDialog(Builder builder) {
        super(builder.context);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(builder));
        // Only the outside tap is turned off here; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the rounded white background of the root view
            // show as the dialog's shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the screen; on a screen 1080 px wide that is 864 px.
            lp.width = (int) (builder.context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * Checking isShowing first keeps repeated calls from showing the dialog again.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    private View createView(final Builder builder) {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        TextView tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = dp(context, 24);
        tvMessage.setPadding(pad, pad, pad, pad);
        tvMessage.setText(builder.strMessage);
        root.addView(tvMessage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The separator line is 1 raw pixel high, not converted from dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        // The centre layout is used when a centre callback is set, or when strCenter is non-empty
        // and there is no two-button callback. With only strCenter set, one button closes the
        // dialog. With strCenter plus myDialogCallBack, two buttons appear and strCenter is
        // ignored. With a centre callback but no strCenter, the default label is used.
        if (builder.myDialogCenterCallBack != null || (!TextUtils.isEmpty(builder.strCenter)
                && builder.myDialogCallBack == null)) {
            // One centre button.
            TextView tvCenter = createButton(context, builder.strCenter == null ? "确定" : builder.strCenter);
            tvCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a centre callback exists, the tap does not dismiss; the callback
                    // receives the dialog and must close it.
                    if (builder.myDialogCenterCallBack != null) {
                        builder.myDialogCenterCallBack.onCenterBtnFun(MySpecificDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
            // A width of 0 with weight 1 makes the single button fill the whole row.
            buttons.addView(tvCenter, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {
            // The default label applies only to null; an empty strLeft gives an empty button. The
            // grey colour set next overrides the red from createButton.
            TextView tvLeft = createButton(context, builder.strLeft == null ? "取消" : builder.strLeft);
            tvLeft.setTextColor(Color.parseColor("#999999"));
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.myDialogCallBack != null) {
                        builder.myDialogCallBack.onLeftBtnFun(MySpecificDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(tvLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // The 1 px divider between the two weighted buttons splits the row into two equal
            // halves.
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView tvRight = createButton(context, builder.strRight == null ? "确定" : builder.strRight);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same rule as the left button applies: with a callback, the caller
                    // decides about closing; without one, the button just dismisses.
                    if (builder.myDialogCallBack != null) {
                        builder.myDialogCallBack.onRightBtnFun(MySpecificDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(tvRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return root;
    }

    /**
     * Gives all buttons the same centred 16sp red text; callers change the colour afterwards where
     * needed.
     */
    private static TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#FE5455"));
        tv.setText(text);
        return tv;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel: 24 dp at density 1.33 is 31.92 + 0.5,
     * which truncates to 32.
     */
    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private String strMessage;
        private String strLeft;
        private String strRight;
        private String strCenter;
        private MyDialogCallBack myDialogCallBack;
        private MyDialogCenterCallBack myDialogCenterCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder strMessage(String strMessage) {
            this.strMessage = strMessage;
            return this;
        }

        public Builder strLeft(String strLeft) {
            this.strLeft = strLeft;
            return this;
        }

        public Builder strRight(String strRight) {
            this.strRight = strRight;
            return this;
        }

        public Builder strCenter(String strCenter) {
            this.strCenter = strCenter;
            return this;
        }

        public Builder myDialogCallBack(MyDialogCallBack myDialogCallBack) {
            this.myDialogCallBack = myDialogCallBack;
            return this;
        }

        public Builder myDialogCenterCallBack(MyDialogCenterCallBack myDialogCenterCallBack) {
            this.myDialogCenterCallBack = myDialogCenterCallBack;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values. The built dialog keeps
         * a reference to this builder for its click handling.
         */
        public MySpecificDialog buildDialog() {
            return new MySpecificDialog(this);
        }
    }

    /**
     * Two-button dialog: the dialog is passed in so the caller decides when it closes.
     */
    public interface MyDialogCallBack {
        void onLeftBtnFun(Dialog dialog);

        void onRightBtnFun(Dialog dialog);
    }

    /**
     * One-button dialog.
     */
    public interface MyDialogCenterCallBack {
        /**
         * The dialog is not dismissed before this runs.
         */
        void onCenterBtnFun(Dialog dialog);
    }
}
