/*
 * Shows the publishing agreement for a meet, dynamic or activity post, chosen by the int "type"
 * that actionStart puts in the launch bundle. initData reads that type. initTitle uses it to pick
 * the title and wires a "下一步" handler. initNetLink fetches the agreement HTML for the same type
 * and loads it into the WebView. The next step opens the matching publishing screen and closes
 * this one, but only once the checkbox is ticked.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.dynamic.act.ReleaseDynamicAct;
import com.jm.qingmishejiao.ui.mine.util.AboutAppUtil;

/**
 * 发布协议 arg type
 */
public class PartyAgreementAct extends MyTitleBarActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    AboutAppUtil aboutAppUtil;
    /**
     * These values are both the launch type and the type sent with the agreement request.
     */
    public static final int meet = 5;
    public static final int dynamic = 6;
    public static final int activity = 7;
    private int type;

    @Override
    public void initViewAndUtil() {
        aboutAppUtil = new AboutAppUtil(this);
    }

    @Override
    public void initNetLink() {
        requestAgreement();
    }

    @Override
    protected void initData(Bundle bundle) {
        // Bundle.getInt returns 0 when "type" is missing. 0 matches none of the three constants,
        // so no title is set and the next button opens ReleaseDynamicAct.
        type = bundle.getInt("type");
        super.initData(bundle);
    }

    @Override
    protected void initTitle() {
        ColorUtil.setTextColor(getRightTextView(), R.color.white);
        ColorUtil.setTextColor(getTitleView(), R.color.white);
        setStatusBarColor(R.color.colorFD7883);
        setTitleBarBackgroundColor(R.color.colorFD7883);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unticked box only shows a toast. Type 5 opens ReleaseMeetAct and 7 opens
                // ReleaseActivityAct; any other value, including 6, opens ReleaseDynamicAct. The
                // agreement screen is then finished so it is not left behind.
                if (cbCheck.isChecked()) {
                    if (type == meet) {
                        //跳转到发布偶遇页面
                        ReleaseMeetAct.actionStart(getActivity());
                    } else if (type == activity) {
                        ReleaseActivityAct.actionStart(getActivity());
                    } else {
                        //跳转到发布动态页面
                        ReleaseDynamicAct.actionStart(getActivity());
                    }
                    finish();
                } else {
                    showToast("请阅读并同意协议内容");
                }
            }
        });
        // Only the three constants set a title, each with a back icon and 下一步 as the right text.
        switch (type) {
            case meet:
                setTitle(R.drawable.icon_back, "偶遇协议", "下一步");
                break;
            case dynamic:
                setTitle(R.drawable.icon_back, "动态协议", "下一步");

                break;
            case activity:
                setTitle(R.drawable.icon_back, "活动协议", "下一步");
                break;
        }
    }

    /**
     * 请求协议
     */
    private void requestAgreement() {
        aboutAppUtil.requestUserInfo( type, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // The response's string form is loaded into the WebView as HTML.
                LoadHtml(o.toString());
            }
        });
    }


    private void LoadHtml(String result) {
        WebViewUtil.loadHtml(result, webView);
    }

    public static void actionStart(Context context,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, PartyAgreementAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_party_agreement;
    }
}
