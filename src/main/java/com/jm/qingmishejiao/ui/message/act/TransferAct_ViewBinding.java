/*
 * Connects TransferAct to its layout. The two-argument constructor finds each of the six view
 * fields in the source view and assigns them to the activity. For the submit button and the remark
 * label, it also installs debouncing click listeners that forward to onViewClicked. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * and both listeners, and throws if it is called a second time.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;

//带有Unbinder的绑定
public class TransferAct_ViewBinding implements Unbinder {
    /**
     * Stays non-null while bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private TransferAct target;

    /**
     * Kept so that unbind can remove the click listener from the submit button.
     */
    private View view2131296387;
    /**
     * Kept so that unbind can remove the click listener from the remark label.
     */
    private View view2131297612;

    @UiThread
    public TransferAct_ViewBinding(TransferAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferAct_ViewBinding(final TransferAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so layout ids and field types must stay in step.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        // Fetched as a plain View first and cast afterwards, because the same view serves both the
        // btnSubmit field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTransferRoot = Utils.findRequiredViewAsType(source, R.id.ll_transfer_root, "field 'llTransferRoot'", LinearLayout.class);
        target.tvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'tvRemarkInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
        target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
        view2131297612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferAct target = this.target;
        // Prevents clearing twice: a second unbind fails here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.etNum = null;
        target.btnSubmit = null;
        target.llTransferRoot = null;
        target.tvRemarkInfo = null;
        target.tvMark = null;

        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
    }
}
