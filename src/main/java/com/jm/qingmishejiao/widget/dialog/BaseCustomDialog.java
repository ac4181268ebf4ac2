package com.jm.qingmishejiao.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jm.core.common.tools.BaseUtil;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.core.common.widget.toast.MyToast;

/**
 * Base of the app's layout dialogs, built on MyCustomDialog. The constructor inflates
 * requestLayoutId() into root and passes it to initDialogView, so a subclass's setters work
 * right after construction. Subclasses handle their views' clicks in onClick.
 */
public abstract class BaseCustomDialog implements View.OnClickListener {

    private final Context context;
    /** The inflated layout of requestLayoutId(). */
    protected View root;
    private final MyCustomDialog dialog;

    public BaseCustomDialog(Context context) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(requestLayoutId(), null);
        dialog = new MyCustomDialog.Builder(context)
                .view(root)
                .gravity(requestDialogGravity())
                .isClickOutSide(true)
                .build();
        int width = requestDialogWidth();
        Window window = dialog.getWindow();
        if (width != 0 && window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
        initDialogView(root);
    }

    public abstract int requestLayoutId();

    public abstract void initDialogView(View view);

    @Override
    public abstract void onClick(View v);

    /**
     * The window width in pixels; 0 keeps MyCustomDialog's width for the gravity.
     */
    public int requestDialogWidth() {
        return 0;
    }

    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The Activity behind the context, or null when there is none.
     */
    public Activity getActivity() {
        return BaseUtil.activityOf(context);
    }

    public void showToast(String text) {
        MyToast.showToast(context, text);
    }
}
