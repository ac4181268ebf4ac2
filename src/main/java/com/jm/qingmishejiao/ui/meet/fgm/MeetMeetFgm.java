/*
 * A meet screen with two modes that the switch button toggles. Map mode places markers for meet
 * entries fetched with type -2 on an AMap view. List mode is a ViewPager of four MeetListFgm tabs,
 * each given its own type code. Tab selection syncs both ways: swiping calls setLayout through the
 * pager callback, and tapping a tab label calls setLayout, which moves the pager. isMapMode and
 * the fragment's visibility decide the VIEWPAGE_STATE event posted to other listeners. Tapping a
 * marker opens a MeetDialog, and the release button asks the server before opening the release
 * flow.
 */
package com.jm.qingmishejiao.ui.meet.fgm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;
import com.jm.qingmishejiao.ui.meet.act.MyReleaseMeetAct;
import com.jm.qingmishejiao.ui.meet.act.PartyAgreementAct;
import com.jm.qingmishejiao.ui.meet.act.ReleaseMeetAct;
import com.jm.qingmishejiao.ui.meet.util.MapUitl;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.widget.dialog.MeetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself on aMap in initClickListener so marker taps come to onMarkerClick.
 */
public class MeetMeetFgm extends MyTitleBarFragment implements AMap.OnMarkerClickListener {
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    AMap aMap;
    MapUitl mapUitl;
    @BindView(R.id.btn_refresh)
    ImageButton btnRefresh;

    @BindView(R.id.ll_map_mode)
    LinearLayout llMapMode;
    @BindView(R.id.ll_list_mode)
    LinearLayout llListMode;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab pages in pager order. Index 0 to 3 matches the positions used by setLayout and the tab
     * labels.
     */
    Fragment[] fragments;//fragment集合
    ViewPagerFgmUtil viewPagerFgmUtil;

    private final int NEW = 0;
    private final int BUSINESS = 1;//商务
    private final int SCHOOL = 2;//同学
    private final int COMMON = 3;
    Unbinder unbinder;
    PartyUtil partyUtil;
    /**
     * Starts in map mode. It is flipped only by btn_switch and read in setUserVisibleHint.
     */
    private boolean isMapMode = true;
    /**
     * Reused for every marker request: it is cleared and refilled on each successful reply.
     */
    List<MeetBean> meetBeanList = new ArrayList<>();
    MeetDialog meetDialog;

    @Override
    public void initViewAndUtil(View view) {
        // Takes the map of the current view each time the view is set up. mapUitl wraps aMap, so
        // aMap must be set first.
        aMap = mvMap.getMap();
        mapUitl = new MapUitl(getContext(), aMap);
        partyUtil = new PartyUtil(getContext());

        // initFragment must run before viewPagerFgmUtil.init because it builds the fragments array
        // passed there. initMap and initClickListener need mapUitl and aMap set just above.
        initFragment();
        initMap();
        initClickListener();

        viewPagerFgmUtil = new ViewPagerFgmUtil(this);
        viewPagerFgmUtil.init(viewPager, fragments, null, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                // Called on swipe. setLayout then sets the pager to the page already shown and
                // restyles the labels.
                setLayout(position);
            }
        });

    }

    /**
     * 初始化fragment集合
     */
    private void initFragment() {
        // Type codes do not follow tab positions. The new tab uses -1, business 1, school 2, and
        // common uses 0 even though it sits at position 3.
        Fragment newFgm = new MeetListFgm();
        Bundle newBundle = new Bundle();
        newBundle.putInt("type", -1);
        newFgm.setArguments(newBundle);
        Fragment businessFgm = new MeetListFgm();
        Bundle businessBundle = new Bundle();
        businessBundle.putInt("type", 1);
        businessFgm.setArguments(businessBundle);
        Fragment schoolFgm = new MeetListFgm();
        Bundle schoolBundle = new Bundle();
        schoolBundle.putInt("type", 2);
        schoolFgm.setArguments(schoolBundle);
        Fragment commonFgm = new MeetListFgm();
        Bundle commonBundle = new Bundle();
        commonBundle.putInt("type", 0);
        commonFgm.setArguments(commonBundle);
        fragments = new Fragment[]{newFgm, businessFgm, schoolFgm, commonFgm};
    }

    //初始化地图
    private void initMap() {
        mapUitl.showIndoor(true);
        mapUitl.setMyLocationButtonEnable(true);
        mapUitl.setmoveCamera(8);
        mapUitl.setZoomControlsEnable(false);
    }

    //初始化点击事件
    private void initClickListener() {
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void initNetLink() {
        requestData();
    }


    private void requestData() {
        // One fixed request with type -2 and the arguments 50 and 1, with no paging. Only success
        // is overridden, so failures go to RequestCallBack's default error handling.
        partyUtil.httpGetMeet(-2, MyApplication.longitude, MyApplication.latitude, 50, 1, new RequestCallBack() {
            @Override
            public void success(Object o) {
                // A null result leaves the markers as they were.
                if (o != null) {
                    try {
                        // The list is cleared before "list" is read. If that read throws
                        // JSONException, the list ends up empty while the markers on the map stay
                        // unchanged.
                        meetBeanList.clear();
                        JSONObject jsonObject = (JSONObject) o;
                        meetBeanList.addAll(GsonUtil.gsonToList(jsonObject.getJSONArray("list"), MeetBean.class));
                        mapUitl.showMarker(meetBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Posts true only when this fragment becomes visible while in map mode. Every other
        // combination posts false. The event is posted before the superclass handles the hint.
        if (isVisibleToUser && isMapMode) {
            postEvent(MessageEvent.VIEWPAGE_STATE, true);
        } else {
            postEvent(MessageEvent.VIEWPAGE_STATE, false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initTitle() {
        hideTitleBar();

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_meet_meet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // MapView needs its lifecycle forwarded by hand. onCreate has to receive the saved state
        // after binding has set mvMap. The overrides below forward resume, pause, save and
        // destroy.
        mvMap.onCreate(savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mvMap.onDestroy();
        unbinder.unbind();
    }

    /**
     * 在fragment执行onDestroy时执行mvMap.onDestroy()，实现地图生命周期管理
     */
    @Override
    public void onDestroy() {
        // The null check matters because unbind in onDestroyView resets bound fields such as mvMap
        // to null.
        if (mvMap != null) {
            mvMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.RELEASE_MEET_SUCCESS) {
            // Refetches the markers after a release. The MeetListFgm tabs handle the same event on
            // their own.
            requestData();
        }
    }


    @OnClick({R.id.btn_release, R.id.btn_refresh, R.id.btn_switch, R.id.tv_new, R.id.tv_business, R.id.tv_school, R.id.tv_common})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                requestData();
                break;
            case R.id.btn_release:
                // Asks the server whether a new meet may be released. On true, users whose
                // isOneMeet is 1 go straight to the release form, and others go to the agreement
                // page with code 5. On false, a toast says one is already in progress.
                partyUtil.httpIsMeetTogo(new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        if ((boolean) o) {
                            if (UserData.getInstance().getIsOneMeet() == 1) {
                                ReleaseMeetAct.actionStart(getContext());
                            } else {
                                PartyAgreementAct.actionStart(getContext(), 5);
                            }

                        } else {
                            showToast("您已有一个偶遇正在进行中");
                        }
                    }
                });
                break;
            case R.id.btn_switch:
                // Switching shows one layout and hides the other. The refresh button is only
                // visible in map mode. It posts the same VIEWPAGE_STATE value that
                // setUserVisibleHint would for the new mode, so listeners stay in step.
                if (!isMapMode) {
                    llMapMode.setVisibility(View.VISIBLE);
                    llListMode.setVisibility(View.GONE);
                    btnRefresh.setVisibility(View.VISIBLE);
                    postEvent(MessageEvent.VIEWPAGE_STATE, true);
                    isMapMode = true;
                } else {
                    llMapMode.setVisibility(View.GONE);
                    llListMode.setVisibility(View.VISIBLE);
                    btnRefresh.setVisibility(View.GONE);
                    postEvent(MessageEvent.VIEWPAGE_STATE, false);
                    isMapMode = false;
                }
                break;

            case R.id.tv_new:
                setLayout(0);
                break;
            case R.id.tv_business:
                setLayout(1);
                break;
            case R.id.tv_school:
                setLayout(2);
                break;
            case R.id.tv_common:
                setLayout(3);
                break;
        }
    }

    /**
     * The selected label is bold at size 13 and the rest are plain at size 12. A position outside
     * 0 to 3 only moves the pager.
     */
    private void setLayout(int position) {
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                tvNew.setTypeface(Typeface.DEFAULT_BOLD);
                tvBusiness.setTypeface(Typeface.DEFAULT);
                tvSchool.setTypeface(Typeface.DEFAULT);
                tvCommon.setTypeface(Typeface.DEFAULT);
                tvNew.setTextSize(13);
                tvBusiness.setTextSize(12);
                tvSchool.setTextSize(12);
                tvCommon.setTextSize(12);
                break;
            case 1:
                tvNew.setTypeface(Typeface.DEFAULT);
                tvBusiness.setTypeface(Typeface.DEFAULT_BOLD);
                tvSchool.setTypeface(Typeface.DEFAULT);
                tvCommon.setTypeface(Typeface.DEFAULT);
                tvNew.setTextSize(12);
                tvBusiness.setTextSize(13);
                tvSchool.setTextSize(12);
                tvCommon.setTextSize(12);
                break;
            case 2:
                tvNew.setTypeface(Typeface.DEFAULT);
                tvBusiness.setTypeface(Typeface.DEFAULT);
                tvSchool.setTypeface(Typeface.DEFAULT_BOLD);
                tvCommon.setTypeface(Typeface.DEFAULT);
                tvNew.setTextSize(12);
                tvBusiness.setTextSize(12);
                tvSchool.setTextSize(13);
                tvCommon.setTextSize(12);
                break;
            case 3:
                tvNew.setTypeface(Typeface.DEFAULT);
                tvBusiness.setTypeface(Typeface.DEFAULT);
                tvSchool.setTypeface(Typeface.DEFAULT);
                tvCommon.setTypeface(Typeface.DEFAULT_BOLD);
                tvNew.setTextSize(12);
                tvBusiness.setTextSize(12);
                tvSchool.setTextSize(12);
                tvCommon.setTextSize(13);
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Expects every marker's attached object to be a MeetBean. Returning true consumes the
        // tap, so AMap's default marker handling does not run.
        final MeetBean meetBean = (MeetBean) marker.getObject();
        meetDialog = new MeetDialog(getContext(), meetBean, new MeetDialog.OnMeetClickListener() {
            @Override
            public void meetCilck(Object object) {
                // If the entry was published by the signed-in user, this opens their own releases
                // screen. Otherwise it opens the detail page for the bean the dialog passes back.
                // The dialog is dismissed in both cases.
                if (meetBean.getAccountId() == UserData.getInstance().getId()) {
                    MyReleaseMeetAct.actionStart(getContext());
                } else {
                    MeetBean meetBean = (MeetBean) object;
                    MeetDetailAct.actionStart(getContext(), meetBean.getId());
                }
                meetDialog.dismiss();
            }
        });
        meetDialog.showDialog();
        return true;
    }
}
