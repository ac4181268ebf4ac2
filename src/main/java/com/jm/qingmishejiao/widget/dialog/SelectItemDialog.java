/*
 * Full-width bottom dialog with two text items and a cancel button. initDialogView finds the views
 * and routes their clicks to onClick. The two items call the SelectItemClickListener with the
 * underlying Dialog, while cancel just dismisses. setText and setTextColor have an effect only
 * after initDialogView has found the views.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;

public class SelectItemDialog extends BaseCustomDialog {
    private TextView tvOne;
    private TextView tvTwo;
    private SelectItemClickListener selectItemClickListener; //条目点击监听

    public SelectItemDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialogView(View view) {
        // Kept in fields so that setText and setTextColor can change them later.
        tvOne = (TextView) view.findViewById(R.id.tv_one);  //条目一
        tvTwo = (TextView) view.findViewById(R.id.tv_two); //条目二
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
    }

    public void setText(String one, String two) {
        // Still null before initDialogView runs, so a call made earlier is ignored.
        if (tvOne != null) {
            tvOne.setText(one);
        }
        if (tvTwo != null) {
            tvTwo.setText(two);
        }
    }

    public void setTextColor(int colorOne, int colorTwo) {
        if (tvOne != null) {
            // ColorUtil.setTextColor receives the colour value exactly as the caller passed it.
            ColorUtil.setTextColor(tvOne, colorOne);
        }
        if (tvTwo != null) {
            ColorUtil.setTextColor(tvTwo, colorTwo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                // Clicking an item does not dismiss the dialog; the listener gets the Dialog and
                // can close it itself. With no listener set, the click does nothing.
                if (selectItemClickListener != null) {
                    selectItemClickListener.one(getDialog());
                }
                break;
            case R.id.tv_two:
                if (selectItemClickListener != null) {
                    selectItemClickListener.two(getDialog());
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getActivity());
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_item;
    }

    /**
     * Can be set or replaced at any time, since onClick reads it on every click.
     */
    public void setSelectItemClickListener(SelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    public interface SelectItemClickListener {
        void one(Dialog dialog);

        void two(Dialog dialog);
    }

}
