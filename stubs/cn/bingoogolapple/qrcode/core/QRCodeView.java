// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView: a scanner view whose camera is not there, but which decodes picture files.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera is a device this stand-in does not have: startCamera, startSpot, startSpotAndShowRect,
 * stopCamera and onDestroy do nothing, and no live scan ever reports. decodeQRCode(path) reads
 * the picture file on a worker thread and reports its text (or null when it holds no code) to
 * the delegate on the main thread, as the library does.
 */
public abstract class QRCodeView extends FrameLayout {

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Would open the back camera's preview; there is no camera here. */
    public void startCamera() {
    }

    /** Would close the camera's preview; there is no camera here. */
    public void stopCamera() {
    }

    /** Would start recognising the preview; there is no preview here. */
    public void startSpot() {
    }

    /** Would show the scan frame and start recognising; there is no preview here. */
    public void startSpotAndShowRect() {
    }

    /** Would release the camera; there is no camera here. */
    public void onDestroy() {
    }

    /** Decodes the QR code in the picture at picturePath and reports it to the delegate. */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
                if (bitmap != null) {
                    text = processBitmapData(bitmap);
                }
                final String result = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }, "QRCodeView-decode").start();
    }

    /** The text of the code in bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {

        /** result: the code's text, or null when the picture held none. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
