/*
 * Shows the advert image cached from an earlier run at once, then asks the server for the current
 * advert. If one arrives, its image URL is cached under ADVERTISING_VIEW in the "start"
 * preferences, it is shown, and the tick countdown starts on myHandler. The countdown's end, a
 * tap, a missing advert and a failed request all lead to goOn, which cancels pending ticks and
 * calls SplashAct.enterApp just once.
 */
package com.jm.qingmishejiao.ui.login.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.GlobalConstant;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.GlideUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the server's advert for a few seconds, counting down on the skip button; without an
 * advert the app goes on at once.
 */
public class AdvertisingAct extends MyTitleBarActivity {

    /**
     * advert/myActivity type of the advert page.
     */
    private static final int AD_TYPE = 3;
    /**
     * The tick shows 3, 2 and 1 one second apart, and its fourth run finds left at 0 and calls
     * goOn, so the advert stays about three seconds.
     */
    private static final int SECONDS = 3;

    ImageView imageView;
    TextView tvNum;

    private int left = SECONDS;
    /**
     * Set by the first goOn, so a tap racing the countdown or the error callback cannot enter the
     * app twice.
     */
    private boolean gone = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                goOn();
                return;
            }
            tvNum.setText(getString(R.string.advert_skip, left));
            left--;
            myHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        // The image URL cached by the last successful request, shown while the new request runs;
        // an empty string means nothing has been cached yet.
        String cached = (String) new SharedPreferencesTool(this, "start").getParam(GlobalConstant.ADVERTISING_VIEW, "");
        if (!cached.isEmpty()) {
            GlideUtil.loadImageAppUrl(this, cached, imageView);
        }
    }

    @Override
    public void initNetLink() {
        HttpCenter.getInstance(this).getUserHttpTool().httpGetAdView(AD_TYPE, new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject json, Object[] options) {
                JSONArray adverts = json.optJSONArray("data");
                // Only the first advert is used; a missing "data" array or an empty one gives null
                // and skips the advert.
                JSONObject advert = adverts == null ? null : adverts.optJSONObject(0);
                if (advert == null) {
                    goOn();
                    return;
                }
                String image = advert.optString("image");
                // The URL is cached so the next start can show the image before the request
                // returns.
                new SharedPreferencesTool(getActivity(), "start").setParam(GlobalConstant.ADVERTISING_VIEW, image);
                GlideUtil.loadImageAppUrl(getActivity(), image, imageView);
                // The countdown starts only once an advert has arrived.
                myHandler.post(tick);
            }

            @Override
            public void error(int id, JSONObject json, Object[] options) {
                goOn();
            }
        });
    }

    public void onViewClicked() {
        goOn();
    }

    private void goOn() {
        if (gone) {
            return;
        }
        gone = true;
        // Removes a tick that is already queued, so it cannot run after the app has moved on.
        myHandler.removeCallbacks(tick);
        SplashAct.enterApp(this);
    }
}
