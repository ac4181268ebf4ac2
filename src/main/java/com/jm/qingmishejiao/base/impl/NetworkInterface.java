/*
 * Contract for showing a no-network view or a replacement layout, given as a View or a resource
 * id, applying it to content or layout, and removing it again.
 */
package com.jm.qingmishejiao.base.impl;

import android.view.View;

public interface NetworkInterface {
    void setNotNetView(View view);
    void setNotNetView(int viewId);

    void setReplaceView(int layoutId);
    void setReplaceView(View view);

    void setContentReplaceView();
    void setLayoutReplaceView();

    void removeReplaceView();
}
