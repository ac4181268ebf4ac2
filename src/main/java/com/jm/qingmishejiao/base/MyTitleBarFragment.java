package com.jm.qingmishejiao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jm.core.common.widget.toast.MyToast;
import com.jm.qingmishejiao.base.impl.EventBusInterface;
import com.jm.qingmishejiao.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the fragments: the shared title bar above the layout of layoutResID(). The subclass
 * binds its views in onCreateView; initData, initTitle, initViewAndUtil and initNetLink run in
 * onViewCreated, after that. Events are received while the view exists.
 */
public abstract class MyTitleBarFragment extends Fragment implements EventBusInterface {

    private View titleBar;

    protected int layoutResID() {
        return 0;
    }

    protected abstract void initTitle();

    public abstract void initViewAndUtil(View view);

    public abstract void initNetLink();

    /**
     * Receives the fragment's arguments, or an empty Bundle when there are none.
     */
    protected void initData(Bundle bundle) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = MyTitleBarActivity.titleBarAbove(getContext(), inflater, layoutResID());
        titleBar = root.getChildAt(0);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        Bundle arguments = getArguments();
        initData(arguments == null ? new Bundle() : arguments);
        initTitle();
        initViewAndUtil(view);
        initNetLink();
    }

    @Override
    public void onDestroyView() {
        unregisterEventBus();
        super.onDestroyView();
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showToast(String text) {
        MyToast.showToast(getContext(), text);
    }

    @Override
    public void registerEventBus() {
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
        EventBus.getDefault().post(new MessageEvent(what, params));
    }

    /**
     * Every MessageEvent posted while the fragment lives arrives here on the main thread and is
     * handed to onEventCallBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        onEventCallBack(event);
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
    }
}
