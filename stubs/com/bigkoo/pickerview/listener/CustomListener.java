// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the view inflated from setLayoutRes, to wire its own buttons. */
    void customLayout(View v);
}
