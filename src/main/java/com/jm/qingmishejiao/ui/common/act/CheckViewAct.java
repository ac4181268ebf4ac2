/*
 * Full-screen image preview screen built on GPreviewActivity: it supplies its own layout, binds
 * views with ButterKnife after the base onCreate, and routes the back control's tap to the base
 * class's transformOut.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.qingmishejiao.R;
import com.previewlibrary.GPreviewActivity;

/**
 * 浏览大图
 */
public class CheckViewAct extends GPreviewActivity {
    @Override
    public int setContentLayout() {
        return R.layout.activity_check_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_click_back)
    public void onViewClicked() {
        this.transformOut();
    }
}
