/*
 * Gives every screen a shared frame and lifecycle. onCreate wraps the subclass layout under the
 * title bar built by titleBarAbove and caches the bar's views in fields. The title, loading and
 * keyboard helpers work on those cached fields and the window, so they need onCreate to have run.
 * onDestroy undoes what onCreate set up: it closes the loading dialog, drops the EventBus
 * subscription and removes the screen from ActivitiesManager. titleBarAbove is static so that
 * MyTitleBarFragment can build the same frame.
 */
package com.jm.qingmishejiao.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jm.core.common.tools.utils.ActivitiesManager;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.impl.EventBusInterface;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: a title bar above the layout of layoutResID(), the views bound, and the
 * screen's EventBus subscription. initData and initSetting run in onCreate; initTitle,
 * initViewAndUtil and initNetLink run in onPostCreate, once the subclass's own onCreate has bound
 * its views.
 */
public abstract class MyTitleBarActivity extends AppCompatActivity implements EventBusInterface {

    /**
     * Created while the activity is constructed, so it is tied to the main looper and posts run on
     * the UI thread.
     */
    protected Handler myHandler = new Handler();
    /**
     * First child of the root built by titleBarAbove; hideTitleBar and the background setter act
     * on it.
     */
    private View titleBar;
    private TextView titleView;
    private LinearLayout leftLayout;
    private ImageView leftImage;
    private TextView leftText;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightText;
    /**
     * Built by the first showLoading and reused afterwards; null until then.
     */
    private ProgressDialog loadingDialog;

    /**
     * Layout placed under the title bar; 0 gives the bar alone.
     */
    protected abstract int layoutResID();

    protected abstract void initTitle();

    public abstract void initViewAndUtil();

    public abstract void initNetLink();

    /**
     * Receives the Intent's extras, or an empty Bundle when there are none.
     */
    protected void initData(Bundle bundle) {
    }

    /**
     * Hook that runs last in onCreate, after initData; empty by default.
     */
    protected void initSetting() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivitiesManager.getInstance().addActivity(this);
        LinearLayout root = titleBarAbove(this, LayoutInflater.from(this), layoutResID());
        // Index 0 is the bar, because titleBarAbove adds it first.
        titleBar = root.getChildAt(0);
        setContentView(root);
        // These lookups need setContentView above. Every title setter uses these cached fields
        // from initTitle on.
        titleView = findViewById(R.id.title);
        leftLayout = findViewById(R.id.left_layout);
        leftImage = findViewById(R.id.left_image);
        leftText = findViewById(R.id.left_text);
        rightLayout = findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);
        rightText = findViewById(R.id.right_text);
        // Default back action, until setLeftLayoutClickListener replaces it.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Screens that never call ButterKnife.bind themselves get their views bound here.
        ButterKnife.bind(this);
        // Registered before the init hooks, so events posted during them already reach onEvent.
        registerEventBus();
        Bundle extras = getIntent().getExtras();
        // Missing extras become a new empty Bundle, so initData never gets null.
        initData(extras == null ? new Bundle() : extras);
        initSetting();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has returned, so its own views are ready here.
        initTitle();
        initViewAndUtil();
        initNetLink();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window it belongs to is destroyed.
        hiddenLoading();
        unregisterEventBus();
        ActivitiesManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * The screens' frame, for activities and fragments alike: the shared title bar (its first
     * child) above the layout layoutResID (none for 0), which takes the rest of the height.
     */
    static LinearLayout titleBarAbove(Context context, LayoutInflater inflater, int layoutResID) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root but not attached, so the bar's XML layout params apply when it is
        // added.
        root.addView(inflater.inflate(R.layout.title_bar, root, false));
        if (layoutResID != 0) {
            View content = inflater.inflate(layoutResID, root, false);
            // Height 0 with weight 1 makes the content take all the height the bar leaves.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return root;
    }

    // ---- title bar ----

    public void setTitle(boolean showBack, String title) {
        // Every overload sets all three slots, so an earlier right image or text is cleared unless
        // the call sets one again.
        setLeft(showBack ? R.drawable.icon_back : 0, null);
        setTitleText(title);
        setRight(0, null);
    }

    public void setTitle(boolean showBack, String title, String right) {
        setTitle(showBack, title);
        // Replaces the empty right slot that the two-argument call just set.
        setRight(0, right);
    }

    public void setTitle(boolean showBack, String title, int rightImageId) {
        setTitle(showBack, title);
        setRight(rightImageId, null);
    }

    public void setTitle(int leftImageId, String title) {
        setLeft(leftImageId, null);
        setTitleText(title);
        setRight(0, null);
    }

    public void setTitle(int leftImageId, String title, String right) {
        setTitle(leftImageId, title);
        setRight(0, right);
    }

    public void setTitle(String left, String title) {
        setLeft(0, left);
        setTitleText(title);
        setRight(0, null);
    }

    public void setTitle(String left, String title, String right) {
        setTitle(left, title);
        setRight(0, right);
    }

    public void setTitle(String left, String title, int rightImageId) {
        setTitle(left, title);
        setRight(rightImageId, null);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    private void setLeft(int imageId, String text) {
        // Image id 0 hides the image and loads nothing. Null text hides the label, while an empty
        // string still shows it, blank.
        leftImage.setVisibility(imageId == 0 ? View.GONE : View.VISIBLE);
        if (imageId != 0) {
            leftImage.setImageResource(imageId);
        }
        leftText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        leftText.setText(text);
    }

    private void setRight(int imageId, String text) {
        rightImage.setVisibility(imageId == 0 ? View.GONE : View.VISIBLE);
        if (imageId != 0) {
            rightImage.setImageResource(imageId);
        }
        rightText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        rightText.setText(text);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void setTitleBarBackgroundColor(int colorId) {
        // Takes a color resource id, not a color value; the same holds for setStatusBarColor.
        titleBar.setBackgroundColor(getResources().getColor(colorId));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    // ---- status bar ----

    public void setStatusBarColor(int colorId) {
        // Window.setStatusBarColor exists only from API 21.
        getWindow().setStatusBarColor(getResources().getColor(colorId));
    }

    public void setStatusBarWhiteFont() {
        View decor = getWindow().getDecorView();
        // Clearing the light-status-bar flag gives light icons. The other bits of the visibility
        // mask are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setStatusBarBlackFont() {
        View decor = getWindow().getDecorView();
        // Setting the flag gives dark icons over a light bar; the platform honours it from API 23.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void hideStatusBar() {
        hideStatusBar(true);
    }

    public void hideStatusBar(boolean hide) {
        if (hide) {
            // The fullscreen flag hides the status bar for this window, and clearing it brings the
            // bar back.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // ---- tips ----

    public void showToast(String text) {
        MyToast.showToast(this, text);
    }

    public void showToast(int stringId) {
        MyToast.showToast(this, getString(stringId));
    }

    public void showDataErrorToast() {
        showToast(R.string.toast_data_error);
    }

    public void showLoading() {
        // Built once and not cancelable, so only hiddenLoading or onDestroy closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.text_loading));
            loadingDialog.setCancelable(false);
        }
        // A finishing screen skips showing, so no dialog window is added as it goes away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hiddenLoading() {
        // Does nothing when the dialog was never built or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    // ---- events ----

    @Override
    public void registerEventBus() {
        // The guard makes repeat calls do nothing, since EventBus throws when a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postEvent(int what, Object... params) {
        // Delivered to every registered MessageEvent subscriber, this screen included.
        EventBus.getDefault().post(new MessageEvent(what, params));
    }

    /**
     * Every MessageEvent posted while the screen lives arrives here on the main thread and is
     * handed to onEventCallBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        onEventCallBack(event);
    }

    /**
     * Empty by default, so screens that don't override it ignore all events.
     */
    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
    }
}
