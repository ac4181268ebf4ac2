package com.jm.core.common.tools.font;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Showing server-side HTML (agreements, notices) in a WebView.
 */
public class WebViewUtil {

    /**
     * Shows the HTML fragment, with images scaled to the view's width. null shows an empty page.
     */
    public static void loadHtml(String html, WebView webView) {
        if (webView == null) {
            return;
        }
        String body = html == null ? "" : html;
        String page = "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * JavaScript and DOM storage on, pages fitted to the view, links opened inside the view.
     */
    public static void setWebViewSetting(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());
    }
}
