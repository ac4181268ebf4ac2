// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.ScanBoxView: the scan frame, here only its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * Keeps the tip text shown under the scan frame. Nothing is drawn: there is no camera picture
 * to frame.
 */
public class ScanBoxView extends View {

    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }
}
