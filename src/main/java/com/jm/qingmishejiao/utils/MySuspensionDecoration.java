package com.jm.qingmishejiao.utils;

import android.content.Context;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * Letter headers over the member picker's list, drawn as the index library's decoration draws
 * them.
 */
public class MySuspensionDecoration extends com.mcxtzhang.indexlib.suspension.SuspensionDecoration {

    public MySuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super(context, datas);
    }
}
