/*
 * Shows HTML in a WebView, chosen by a type number passed in the launch bundle. initData reads
 * "type" and "content", and initViewAndUtil configures the WebView and loads the passed content.
 * initNetLink then runs httpProtocol, which sets the title bar for the type. For most types it
 * also fetches text through AboutAppUtil and loads that over the initial content. Type 1 only
 * restyles the title, so its page stays the passed-in content.
 */
package com.jm.qingmishejiao.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.mine.util.AboutAppUtil;

public class ProtocolAct extends MyTitleBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    AboutAppUtil aboutAppUtil;

    /**
     * Type values; they equal the literal cases in httpProtocol, from REGISTER at 0 through
     * CUSTMER_SERVICE at 6.
     */
    public static final int REGISTER = 0;
    public static final int WITHDRAWAL = 1;
    public static final int DYNAMIC = 2;
    public static final int MEET = 3;
    public static final int ACTIVITY = 4;
    public static final int USER = 5;
    public static final int CUSTMER_SERVICE = 6;

    private int type;
    /**
     * HTML from the launch bundle, shown until a fetched reply replaces it.
     */
    private String content;

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initTitle() {
        // Default title; it stays only for a type with no case in httpProtocol, and such a type
        // fetches nothing.
        setTitle(R.drawable.icon_back_pink, "协议");
    }

    @Override
    public void initViewAndUtil() {
        aboutAppUtil = new AboutAppUtil(this);
        initWebView();
    }

    @Override
    public void initNetLink() {
        httpProtocol();
    }

    private void initWebView() {
        WebViewUtil.setWebViewSetting(webView);
        // Loads the bundled content straight away, before any network reply.
        LoadHtml(content);
    }

    /**
     * 加载协议
     */
    private void httpProtocol() {
        // Each case picks a title and a request code for requestUserInfo; for example type 2 asks
        // with 6 and type 3 with 5. Types 0 and 5 both ask with 4 and show the same title text.
        // Type 0 also paints the title bar and status bar in colorFD7883 with white text.
        switch (type) {
            case 0:
                setTitle(R.drawable.back_wilte, "用户协议和隐私政策");
                getTitleView().setTextColor(getResources().getColor(R.color.white));
                setStatusBarWhiteFont();
                setStatusBarColor(R.color.colorFD7883);
                setTitleBarBackgroundColor(R.color.colorFD7883);

                aboutAppUtil.requestUserInfo(4, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        // The reply's toString is loaded as HTML, replacing what initWebView
                        // showed.
                        WebViewUtil.loadHtml(result.toString(), webView);
                    }
                });
                break;
            case 1:
                setTitle(R.drawable.back_wilte, "提现须知");
                getTitleView().setTextColor(getResources().getColor(R.color.white));
                setStatusBarWhiteFont();
                setStatusBarColor(R.color.colorFD7883);
                setTitleBarBackgroundColor(R.color.colorFD7883);
                // No request here, so the page keeps the content passed to actionStart.
                break;
            case 2:
                setTitle(R.drawable.icon_back_pink, "动态协议");

                aboutAppUtil.requestUserInfo(6, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        WebViewUtil.loadHtml(result.toString(), webView);
                    }
                });

                break;
            case 3:
                setTitle(R.drawable.icon_back_pink, "偶遇协议");

                aboutAppUtil.requestUserInfo(5, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        WebViewUtil.loadHtml(result.toString(), webView);
                    }
                });

                break;
            case 4:
                setTitle(R.drawable.icon_back_pink, "活动协议");

                aboutAppUtil.requestUserInfo(7, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        WebViewUtil.loadHtml(result.toString(), webView);
                    }
                });

                break;
            case 5:
                setTitle(R.drawable.icon_back_pink, "用户协议和隐私政策");

                aboutAppUtil.requestUserInfo(4, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        WebViewUtil.loadHtml(result.toString(), webView);
                    }
                });

                break;
            case 6:
                setTitle(R.drawable.icon_back_pink, "联系客服");

                aboutAppUtil.requestUserInfo(8, new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        WebViewUtil.loadHtml(result.toString(), webView);
                    }
                });

                break;
        }
    }

    private void showViewData(final String desc) {
        // Posts the load to the UI thread, so this can be called from a background callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProtocolAct.this.LoadHtml(desc);
            }
        });
    }

    private void LoadHtml(String content) {
        WebViewUtil.loadHtml(content, webView);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Missing keys give null content and type 0, which then behaves as REGISTER.
        content = bundle.getString("content");
        type = bundle.getInt("type");
    }

    /**
     * @param type    协议类型，取值见 REGISTER 等常量
     * @param content 初始加载的 HTML 内容
     */
    public static void actionStart(Context context, int type, String content) {
        // These keys must match the ones read in initData.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("content", content);
        IntentUtil.intentToActivity(context, ProtocolAct.class, bundle);
    }

}
