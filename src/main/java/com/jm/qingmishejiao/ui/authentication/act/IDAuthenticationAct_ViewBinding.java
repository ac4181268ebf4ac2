/*
 * Binds IDAuthenticationAct's two status labels and routes taps on both step rows to its single
 * onViewClicked, which tells them apart by view id. unbind clears the fields and detaches both
 * listeners.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;

public class IDAuthenticationAct_ViewBinding implements Unbinder {

   private IDAuthenticationAct target;
   private View llWriteInfo;
   private View llUploadId;

   @UiThread
   public IDAuthenticationAct_ViewBinding(IDAuthenticationAct target){
       // The decor view as root lets lookups cover the whole activity window.
       this(target,target.getWindow().getDecorView());
   }

   @UiThread
   public IDAuthenticationAct_ViewBinding(final IDAuthenticationAct target, View source){
       this.target = target;

       target.tvWriteInfo = Utils.findRequiredViewAsType(source, R.id.tv_write_info,"field 'tvWriteInfo'", TextView.class);
       target.tvUploadId = Utils.findRequiredViewAsType(source, R.id.tv_upload_id,"field 'tvUploadId'", TextView.class);

       // Both rows call the same handler with the tapped view, so the activity's switch on getId
       // decides what opens.
       View view = Utils.findRequiredView(source, R.id.ll_write_info,"method 'onViewClicked'");
       llWriteInfo = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View view) {
               target.onViewClicked(view);
           }
       });
       // The local variable is reused for the second row; each row is also kept in its own field
       // for unbind.
       view = Utils.findRequiredView(source, R.id.ll_upload_id,"method 'onViewClicked'");
       llUploadId = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View view) {
               target.onViewClicked(view);
           }
       });
   }

    @Override
    @CallSuper
    public void unbind() {
        IDAuthenticationAct target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.tvWriteInfo = null;
        target.tvUploadId = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        llWriteInfo.setOnClickListener(null);
        llWriteInfo = null;
        llUploadId.setOnClickListener(null);
        llUploadId = null;
    }
}
