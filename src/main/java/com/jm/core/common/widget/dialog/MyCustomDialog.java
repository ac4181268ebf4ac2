/*
 * Builds a Dialog from a Builder's settings. The content is the builder's view or, without one,
 * its inflated layout. Click listeners stored by id are attached to views found inside it, and the
 * window is made transparent, then sized and dimmed from gravity and alpha. Every setting is read
 * once in the constructor, so changing the Builder after build() does not affect that dialog.
 */
package com.jm.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a caller's view: centred, or along the bottom edge at full width. Made with
 * {@link Builder}.
 */
public class MyCustomDialog extends Dialog {

    private final View rootView;

    private MyCustomDialog(Builder builder) {
        super(builder.context);
        // requestWindowFeature has to come before setContentView, which is why it is the first
        // step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A given view takes precedence over a layout id. Inflating with a null parent drops the
        // root's layout params; the window width and height set below take their place.
        rootView = builder.view != null ? builder.view
                : LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(rootView);
        for (int i = 0; i < builder.clicks.size(); i++) {
            View child = rootView.findViewById(builder.clicks.keyAt(i));
            // Ids not found in the content view are skipped silently.
            if (child != null) {
                child.setOnClickListener(builder.clicks.valueAt(i));
            }
        }
        setCanceledOnTouchOutside(builder.clickOutSide);

        Window window = getWindow();
        if (window != null) {
            // Without the default dialog frame behind it, the content's own background and shape
            // are what shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
            // CENTER_BOTTOM pins the dialog to the bottom at full width. Any other value is
            // centred at 80% of the screen width, e.g. 1080 px gives 864 px.
            if (builder.gravity == DialogGravity.CENTER_BOTTOM) {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.gravity = Gravity.CENTER;
                lp.width = (int) (screenWidth * 0.8f);
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = builder.alpha;
            // dimAmount only takes effect with FLAG_DIM_BEHIND; the default 0.5 half-darkens the
            // screen behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    /**
     * The view shown in the dialog (the one given to the builder or inflated from its layout).
     */
    public View getRootView() {
        return rootView;
    }

    public enum DialogGravity {
        CENTER,
        CENTER_BOTTOM
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private View view;
        private DialogGravity gravity = DialogGravity.CENTER;
        private float alpha = 0.5f;
        private boolean clickOutSide = true;
        /**
         * Listeners keyed by view id; a second call for the same id replaces the first.
         */
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            // Clears a view set earlier so the layout is used. view(View) does not clear layoutId,
            // but the constructor ignores it while view is set.
            this.view = null;
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder gravity(DialogGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * How much the screen behind is dimmed, 0 (not at all) to 1 (black).
         */
        public Builder alpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder isClickOutSide(boolean clickOutSide) {
            this.clickOutSide = clickOutSide;
            return this;
        }

        /**
         * Click listener for the view with that id inside the dialog's view.
         */
        public Builder viewOnclick(@IdRes int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public MyCustomDialog build() {
            return new MyCustomDialog(this);
        }
    }
}
