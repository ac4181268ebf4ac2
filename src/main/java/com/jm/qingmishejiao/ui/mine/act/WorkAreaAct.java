/*
 * Lets the user pick a province, then a city, then a district from lists fetched level by level,
 * or take the current device location instead, and reports the choice. The `state` and `type`
 * extras read in initData decide the title, which events are posted and which helper sends the
 * update to the server. One RecyclerView shows whichever level is current: `current` tracks the
 * level, and each fetch callback swaps the contents of `datalist`. The location row's click and
 * the title bar's right button are the two exits. Both post events, may call the server, and
 * finish the activity.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.WorkAreaBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.login.util.AddressUtil;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作区域设置 设置家乡
 * 联动选择地址
 */
public class WorkAreaAct extends MyTitleBarActivity {


    public WorkAreaAct() {
    }

    /**
     * Mode of the page, compared against the four constants below. It chooses the title and the
     * events posted by both exits.
     */
    private int state = 0;
    public static final int Work_Area = 0;   //选择工作区域
    public static final int Hometown = 1;//修改家乡
    public static final int SettingArea = 2;//设置地区
    public static final int Perfect = 3;    //完善信息
    /**
     * Not final and never assigned here, so it holds 0. A `type` of 0, which is also what a launch
     * without a "type" extra yields, takes the MakeFriendUtil branch.
     */
    public static int MAKE;
    public static int BAISC = 1;

    private int type;

    AddressUtil addressUtil;

    /**
     * Level the list is showing. It only ever moves forward, from PROVINCE to CITY to AREA;
     * nothing here moves it back.
     */
    private int current = 0;
    private final int PROVINCE = 0;//省会
    private final int CITY = 1;//市
    private final int AREA = 2;//区
    /**
     * Each stays null until the user clicks an item at that level.
     */
    WorkAreaBean ProvinceBean;//选中省会的实体类
    WorkAreaBean CityBean;//选中时的实体类
    WorkAreaBean AreaBean;//选中时的实体类
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    LocationUtil locationUtil;

    @OnClick(R.id.ll_location)
    public void onViewClicked() {
        // Nothing happens until the location listener has produced an address.
        if(locationAddress != null){
            // ALTER_LOCATION is posted in every state. The state-specific event follows, and it
            // carries the same address and coordinates.
            postEvent(MessageEvent.ALTER_LOCATION,locationAddress,longitude,latitude);
            if (state == Work_Area || state == Perfect) {
                postEvent(MessageEvent.ALTER_WORK_AREA_LOCATON, locationAddress, longitude, latitude);
            } else if (state == Hometown) {
                postEvent(MessageEvent.SELECT_HOMETWON_LOCAITON, locationAddress, longitude, latitude);
            }else if (state == SettingArea) {
                postEvent(MessageEvent.SETTING_AREA_LOCATION, locationAddress, longitude, latitude);
                finish();
            }

            // Perfect mode only reports the choice through events and never calls the server.
            if (state == Perfect) {
                finish();
                return;
            }
            if (type == MAKE) {
                // The three -1 ids send no province, city or district, only the coordinates. The
                // page closes only when the request succeeds.
                makeFriendUtil.httpUpdateHometown(-1, -1, -1, longitude, latitude, state, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        finish();
                    }
                });
            } else if (type == BAISC) {
                updateInfoUtil.httpUpdateHometown(-1, -1, -1, longitude, latitude, state, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        finish();
                    }
                });
            }
        }

    }

    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @Override
    protected int layoutResID() {
        return R.layout.activity_work_area;
    }

    /**
     * 打开地区选择页
     *
     * @param context
     */
    public static void actionStart(Context context, int state) {

        // No "type" is stored here, so initData reads 0 for it.
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        IntentUtil.intentToActivity(context, WorkAreaAct.class, bundle);
    }

    /**
     * 打开地区选择页
     *
     * @param context
     */
    public static void actionStart(Context context, int state, int type) {

        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, WorkAreaAct.class, bundle);
    }


    @Override
    public void initViewAndUtil() {
        addressUtil = new AddressUtil(this);
        makeFriendUtil = new MakeFriendUtil(this);
        updateInfoUtil = new UpdateInfoUtil(this);
        initRecyclerView();
        initLoaction();
    }
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * The listener overwrites latitude, longitude and locationAddress on every fix. The latest fix
     * is what both exits send.
     */
    private void initLoaction() {
        locationUtil = new LocationUtil(this);
        locationUtil.startLocation();
        locationUtil.setOnLocationListener(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                Log.i("定位", "onLocationChanged: " + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // Joined as "province-city-district". This text is both shown in tvLocation and
                // posted as the address.
                locationAddress = aMapLocation.getProvince() + "-" + aMapLocation.getCity() + "-" + aMapLocation.getDistrict();
                tvLocation.setText(locationAddress);
            }
        });
    }


    @Override
    protected void initData(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key. A missing "state" therefore means Work_Area,
        // and a missing "type" means 0.
        state = bundle.getInt("state");
        type = bundle.getInt("type");
        super.initData(bundle);
    }

    /**
     * 初始化界面
     */
    private void initRecyclerView() {
        Drawable rvDivider = getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7);
        new LayoutManagerTool.Builder(this, recyclerView)
                .divider(rvDivider).build().linearLayoutMgr();
        // The adapter is bound to `datalist` itself. Each fetch callback changes the level by
        // clearing that list, refilling it and calling notifyDataSetChanged.
        adapter = new BaseRecyclerAdapter<WorkAreaBean>(this, R.layout.item_work_area, datalist) {
            @Override
            public void convert(ViewHolder holder, WorkAreaBean bean, final int position) {
                holder.setText(R.id.tv_area, bean.getName());
                ImageView nextView = holder.getView(R.id.iv_next);
                ImageView yesView = holder.getView(R.id.iv_yes);
                // Rows are drawn for the current level. Only the province level shows the "use my
                // location" row, and only the district level hides the next arrow and shows a
                // check mark.
                switch (current) {
                    case PROVINCE:
                        nextView.setVisibility(View.VISIBLE);
                        llLocation.setVisibility(View.VISIBLE);
                        break;
                    case CITY:
                        nextView.setVisibility(View.VISIBLE);
                        llLocation.setVisibility(View.GONE);
                        break;
                    case AREA://区
                        nextView.setVisibility(View.GONE);
                        llLocation.setVisibility(View.GONE);
                        // The check mark shows only on the row whose position equals `index`, the
                        // district last clicked.
                        if (index == position) {
                            yesView.setVisibility(View.VISIBLE);
                        } else {
                            yesView.setVisibility(View.GONE);
                        }
                        break;
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (current) {
                            case PROVINCE:
                                // The level advances as soon as the click happens. Until the city
                                // request answers, the list still shows provinces.
                                current = CITY;//当前第2条目
                                ProvinceBean = datalist.get(position);
                                httpGetShi(datalist.get(position).getId());
                                break;
                            case CITY:
                                // This ignores clicks on rows that are not cities. One example is
                                // a province row still on screen after `current` became CITY but
                                // before the city list arrived.
                                if (!cityList.contains(datalist.get(position))) {
                                    break;
                                }
                                current = AREA;//当前第3
                                CityBean = datalist.get(position);
                                httpGetArea(datalist.get(position).getId());
                                break;
                            case AREA:
                                // The same guard applies one level down: city rows left over while
                                // the district request is pending are ignored.
                                if (!areaList.contains(datalist.get(position))) {
                                    break;
                                }
                                AreaBean = datalist.get(position);
                                //第三个
//                                区域被选中
                                getRightTextView().setText(getString(R.string.title_right_complete));
                                getRightTextView().setTextColor(getResources().getColor(R.color.colorFD7883));
                                // Saving the position and then redrawing all rows moves the check
                                // mark to the new district.
                                index = position;
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * -1 means no district has been chosen yet, so no row shows a check mark.
     */
    private int index = -1;

    /**
     * Each level list gathers that level's fetch results. Its contents are then copied into
     * `datalist`, which is the list the adapter actually shows.
     */
    List<WorkAreaBean> provinceList = new ArrayList<>();//数据
    List<WorkAreaBean> cityList = new ArrayList<>();//数据
    List<WorkAreaBean> areaList = new ArrayList<>();//数据
    List<WorkAreaBean> datalist = new ArrayList<>();//数据
    private BaseRecyclerAdapter<WorkAreaBean> adapter;

    @Override
    public void initNetLink() {
        //第一条目
        addressUtil.httpGetSheng(1, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The response is turned into a string and parsed as a JSON array of WorkAreaBean.
                provinceList.addAll(GsonUtil.gsonToList(obj.toString(), WorkAreaBean.class));
                datalist.clear();
                datalist.addAll(provinceList);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 获取市
     *
     * @param parentId
     */
    private void httpGetShi(int parentId) {
        // The selected province's id is the parent id. The result replaces the visible list and is
        // drawn at CITY level.
        addressUtil.httpGetShi(parentId, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        //成功
                        cityList.addAll(GsonUtil.gsonToList(obj.toString(), WorkAreaBean.class));
                        datalist.clear();
                        datalist.addAll(cityList);
                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }


    MakeFriendUtil makeFriendUtil;
    UpdateInfoUtil updateInfoUtil;

    /**
     * 获取区
     *
     * @param parentId
     */
    private void httpGetArea(int parentId) {
        addressUtil.httpGetQu(parentId,
                new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        // The list is filled with the districts of the chosen city, and the rows
                        // now draw at AREA level.
                        areaList.addAll(GsonUtil.gsonToList(obj.toString(), WorkAreaBean.class));
                        datalist.clear();
                        datalist.addAll(areaList);
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    @Override
    protected void initTitle() {
        //根据state判断 title
        if (state == Work_Area || state == Perfect) {
            setTitle(true, getResources().getString(R.string.title_work_area), "");
        } else if (state == Hometown) {

            setTitle(true, getResources().getString(R.string.title_hometown), "");
        } else if (state == SettingArea) {

            setTitle(true, "设置地区", "");
        }
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据类型
                if (state == Work_Area || state == Perfect) {
                    //修改工作区域
                    postEvent(MessageEvent.ALTER_WORK_AREA, ProvinceBean, CityBean, AreaBean);
                } else if (state == Hometown) {
                    postEvent(MessageEvent.SELECT_HOMETWON, ProvinceBean, CityBean, AreaBean);
                } else if (state == SettingArea) {
                    postEvent(MessageEvent.SETTING_AREA, ProvinceBean, CityBean, AreaBean);
                    finish();
                }

                if (state == Perfect) {
                    finish();
                    return;
                }
                // AreaBean can only be set after a province and a city were clicked. Past this
                // check, ProvinceBean and CityBean are therefore non-null.
                if (AreaBean == null) {
                    return;
                }
                if (type == MAKE) {
                    // The real ids go with whatever coordinates the location listener last stored.
                    // The activity finishes only when the request succeeds.
                    makeFriendUtil.httpUpdateHometown(ProvinceBean.getId(), CityBean.getId(), AreaBean.getId(), longitude, latitude, state, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            finish();
                        }
                    });
                } else if (type == BAISC) {
                    updateInfoUtil.httpUpdateHometown(ProvinceBean.getId(), CityBean.getId(), AreaBean.getId(), longitude, latitude, state, new RequestCallBack() {
                        @Override
                        public void success(Object obj) {
                            finish();
                        }
                    });
                }

            }
        });
    }

    /**
     * Both stay -1 until the first location fix, and -1 is what gets sent if no fix ever arrived.
     */
    double latitude = -1;
    double longitude = -1;
    private String locationAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // This stops location updates so the listener no longer writes to this activity's views
        // after it is destroyed.
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
        super.onDestroy();
    }
}
