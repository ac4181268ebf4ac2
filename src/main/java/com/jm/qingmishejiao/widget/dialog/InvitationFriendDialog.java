/*
 * Lets the user pick one of three invitation methods in a centered dialog and confirm the choice.
 * The layout is inflated first so the three state indicators can be looked up, and then the dialog
 * is built around that same view. Tapping a row stores its code in invitationType and repaints the
 * indicators. The right button passes the stored code to the listener and dismisses the dialog,
 * while the left button just dismisses it.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class InvitationFriendDialog extends XPBaseUtil{

    private MyCustomDialog dialog;
    private View view;
    /**
     * Holds the selected method: -1 means nothing is chosen yet, 0 the wx row, 1 the pyq row and 2
     * the copy row. It is not reset on dismiss, so a reopened dialog keeps the last choice.
     */
    private int invitationType = -1;
    private TextView tvWxState;
    private TextView tvPyqState;
    private TextView tvCopyState;
    OnInvitaionFriendListener listener;

    public InvitationFriendDialog(Context context, OnInvitaionFriendListener listener) {
        super(context);
        this.listener = listener;
        // initView must run before initDialog, because the builder receives the view that initView
        // has already inflated.
        initView();
        initDialog();
    }

    private void initView() {
        view = View.inflate(getContext(), R.layout.dialog_invitation_friend, null);
        tvWxState = (TextView) view.findViewById(R.id.tv_wx_state);
        tvPyqState = (TextView) view.findViewById(R.id.tv_circle_state);
        tvCopyState = (TextView) view.findViewById(R.id.tv_copy_state);
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(view)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (invitationType != -1) {
                            // With a null listener the tap does nothing and the dialog stays open.
                            if (listener != null) {
                                listener.success(invitationType);
                                dialog.dismiss();
                            }
                        } else {
                            // Confirming before any row is chosen only shows this toast and keeps
                            // the dialog open.
                            showToast("请先选择邀请方式");
                        }
                    }
                })
                .viewOnclick(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitationType = 0;
                        refreshSelectState(invitationType);
                    }
                })
                .viewOnclick(R.id.ll_pyq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitationType = 1;
                        refreshSelectState(invitationType);
                    }
                })
                .viewOnclick(R.id.ll_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitationType = 2;
                        refreshSelectState(invitationType);
                    }
                })
                .build();
    }

    /**
     * 刷新邀请方式的选中状态
     *
     * @param invitationType
     */
    private void refreshSelectState(int invitationType) {
        // All three indicators are first reset to the unselected drawable, so at most one is
        // highlighted afterwards. A code outside 0–2 leaves all three unselected.
        tvWxState.setBackgroundResource(R.drawable.tc_nor_wx);
        tvPyqState.setBackgroundResource(R.drawable.tc_nor_wx);
        tvCopyState.setBackgroundResource(R.drawable.tc_nor_wx);

        if (invitationType == 0) {
            tvWxState.setBackgroundResource(R.drawable.share_icon_rb_per);
        } else if (invitationType == 1) {
            tvPyqState.setBackgroundResource(R.drawable.share_icon_rb_per);
        } else if (invitationType == 2) {
            tvCopyState.setBackgroundResource(R.drawable.share_icon_rb_per);
        }
    }

    /**
     * 展示对话框
     */
    public void show() {
        dialog.show();
    }

    public interface OnInvitaionFriendListener {
        void success(int invitationType);
    }
}
