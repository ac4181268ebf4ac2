/*
 * A guide page built by newInstance with two arguments: "image" and "last". initViewAndUtil reads
 * them. A null image shows the logo drawable, and any other value is loaded through GlideUtil. The
 * tv_setting view is visible only on the last page. Clicking it calls enter on the host activity,
 * which must be a GuidePagesAct.
 */
package com.jm.qingmishejiao.ui.main.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.ui.login.act.GuidePagesAct;
import com.jm.qingmishejiao.utils.GlideUtil;

/**
 * One guide page: its welcome image, and on the last page the button that enters the app.
 */
public class GuideFgm extends MyTitleBarFragment {

    Unbinder unbinder;

    /**
     * The values travel as arguments rather than fields, so they survive when the system recreates
     * the fragment.
     */
    public static GuideFgm newInstance(String image, boolean last) {
        GuideFgm fragment = new GuideFgm();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putBoolean("last", last);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_guide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        ImageView ivGuide = view.findViewById(R.id.iv_guide);
        String image = getArguments().getString("image");
        // A null image, or a missing argument, falls back to the bundled logo.
        if (image == null) {
            ivGuide.setImageResource(R.drawable.logo);
        } else {
            GlideUtil.loadImageAppUrl(getActivity(), image, ivGuide);
        }
        // A missing "last" argument reads as false, which hides the button.
        view.findViewById(R.id.tv_setting).setVisibility(getArguments().getBoolean("last") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initNetLink() {
    }

    /**
     * Casts the host to GuidePagesAct. Any other host throws ClassCastException.
     */
    public void onViewClicked() {
        ((GuidePagesAct) getActivity()).enter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the view is destroyed, so the fragment holds no stale
        // views.
        unbinder.unbind();
    }
}
