/*
 * Defines a screen-width dialog at the bottom with a single tip entry and a cancel entry,
 * supplying layout, width, gravity and view binding as hooks that BaseCustomDialog calls. The
 * tip's text and color can be changed afterward, and a TipItemListener receives taps on the tip.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;

public class TipItemDialog extends BaseCustomDialog {

    private TipItemListener tipItemListener;

    private TextView tvTip;

    public TipItemDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_tip_item;
    }

    @Override
    public int requestDialogWidth() {
        // The width equals the screen's pixel width, so the sheet spans edge to edge.
        return PixelsTools.getWidthPixels(getActivity());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public void initDialogView(View dialogView) {
        tvTip = dialogView.findViewById(R.id.tv_tip);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Both entries route to this class's onClick, which tells them apart by id.
        dialogView.findViewById(R.id.tv_tip).setOnClickListener(this);
    }

    public void setText(String text){
        // Does nothing until initDialogView or setTvTip has assigned tvTip, so text set earlier is
        // lost rather than queued.
        if (tvTip != null){
            tvTip.setText(text);
        }
    }

    public void setTextColor(int color){
        if (tvTip != null){
            ColorUtil.setTextColor(tvTip,color);
        }
    }

    @Override
    public void onClick(View v) {
        // Tip dismisses first, then fires tipClick if a listener was set; cancel only dismisses.
        if (v.getId() == R.id.tv_tip){
            dismiss();
            if (tipItemListener != null){
                tipItemListener.tipClick();
            }
        } else if (v.getId() == R.id.tv_cancel){
            dismiss();
        }
    }

    public void setTipItemListener(TipItemListener tipItemListener) {
        this.tipItemListener = tipItemListener;
    }

    /**
     * Replaces the view that setText and setTextColor target. Click handling stays on the view
     * bound in initDialogView.
     */
    public void setTvTip(TextView tvTip) {
        this.tvTip = tvTip;
    }

    public interface TipItemListener{
        void tipClick();
    }

}
