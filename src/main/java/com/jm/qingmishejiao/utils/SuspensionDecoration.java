package com.jm.qingmishejiao.utils;

import android.content.Context;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * Letter headers over the friend and blacklist lists, drawn as the index library's decoration
 * draws them.
 */
public class SuspensionDecoration extends com.mcxtzhang.indexlib.suspension.SuspensionDecoration {

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super(context, datas);
    }
}
