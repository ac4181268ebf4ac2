/*
 * Drop-down popup that lists strings as buttons in a RecyclerView and reports the tapped string
 * and its index to a PopupClickItemListener. The constructor runs initView before initPopup; that
 * order matters because initPopup sets the view inflated in initView as the window content. A tap
 * reports to the listener and then dismisses the window.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.popupwindow.BasePopupWindow;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.util.List;

public class PopupRecyclerView extends XPBaseUtil{
    RecyclerView recyclerView;
    /**
     * Built over the caller's list; this class offers no way to replace the list after
     * construction.
     */
    BaseRecyclerAdapter<String> adapter;
    BasePopupWindow basePopupWindow;
    View view;
    public PopupRecyclerView(Context context,List<String> list,PopupClickItemListener listener) {
        super(context);
        initView(list,listener);
        initPopup();
    }

    private void initView(final List<String> list,final PopupClickItemListener listener){
        view = View.inflate(getContext(), R.layout.popup_recyclerview,null);
        recyclerView = view.findViewById(R.id.recyclerView);
        new LayoutManagerTool.Builder(getContext(),recyclerView)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<String>(getContext(),R.layout.item_popup_recyclerview,list) {
            @Override
            public void convert(ViewHolder holder, final String s, final int position) {
                Button btn = holder.getView(R.id.btn_item);
                btn.setText(s);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.ClickItem(s,position);
                        // basePopupWindow is assigned in initPopup after this adapter is built;
                        // the handler reads it only at tap time, by which point the constructor
                        // has set it.
                        basePopupWindow.dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }
    private void initPopup(){
        basePopupWindow = new BasePopupWindow(getContext());
        // Sets outside-touchable on this window, a setting the other popups in this package do not
        // make.
        basePopupWindow.setOutsideTouchable(true);
        basePopupWindow.setContentView(view);
    }

    public void showPopup(View v){
        basePopupWindow.showAsDropDown(v);
    }


    public static interface PopupClickItemListener{
        void ClickItem(String content,int position);
    }
}
