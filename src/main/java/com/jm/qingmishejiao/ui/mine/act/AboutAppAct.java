/*
 * Shows an about page whose content comes from the network and is rendered in a WebView.
 * initViewAndUtil applies the shared WebView settings, then initNetLink asks AboutAppUtil for the
 * content and loads the returned object's string form as HTML into that same view. actionStart
 * opens the screen with an empty Bundle, and ButterKnife binds the webView_content view right
 * after the base onCreate.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.mine.util.AboutAppUtil;
import com.jm.qingmishejiao.ui.setting.util.XPAboutUsUtil;

/**
 * description ：关于我们
 */

public class AboutAppAct extends MyTitleBarActivity {

    @BindView(R.id.webView_content)
    WebView webViewContent;
    private AboutAppUtil aboutAppUtil;
    private XPAboutUsUtil xpAboutUsUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initViewAndUtil() {
        xpAboutUsUtil = new XPAboutUsUtil(this);
        aboutAppUtil = new AboutAppUtil(getActivity());
        // Applies the shared WebView settings to the same view that initNetLink later fills with
        // HTML.
        WebViewUtil.setWebViewSetting(webViewContent);
    }

    @Override
    public void initNetLink() {
        // aboutAppUtil is created in initViewAndUtil and must exist before this runs. Only success
        // is overridden here, so after a failed request the WebView keeps whatever it showed
        // before.
        aboutAppUtil.requestUserInfo(1, new RequestCallBack() {
            @Override
            public void success(Object html) {
                // The callback value is turned into text with toString, so whatever object the
                // util returns is loaded into the WebView as HTML markup.
                WebViewUtil.loadHtml(html.toString(), webViewContent);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "关于我们");
    }

    //**************************************************************************************************
    //
    //跳转
    //
    //**************************************************************************************************

    public static void actionStart(Context context) {
        // No extras are put in; the Bundle travels empty.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AboutAppAct.class, bundle);
    }

    //**************************************************************************************************
    //
    //生命周期
    //
    //**************************************************************************************************

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills webViewContent with the webView_content view from the activity's window; until
        // this call the field is null.
        ButterKnife.bind(this);
    }



}
