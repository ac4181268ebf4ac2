/*
 * Shows a map plus a list of places from a location search, lets the user tick one row, and on
 * "发送" posts a MEET_ADDRESS event carrying that place's longitude, latitude and title, then
 * closes. Search results come back through the MapUitl listener, which replaces the shared
 * poiItems list and clears the selection. A row tap sets index and clickable, and the send handler
 * needs both before it posts. Tapping the search bar opens ReleaseAddressAct2, and any
 * MEET_ADDRESS event that reaches this screen also finishes it.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.util.MapUitl;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAddressAct extends MyTitleBarActivity {

    @BindView(R.id.mapview)
    MapView mMapView;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Read from the bound MapView the first time initViewAndUtil runs and handed to MapUitl.
     */
    AMap aMap;
    List<PoiItem> poiItems = new ArrayList<>();
    BaseRecyclerAdapter<PoiItem> adapter;
    MapUitl mapUitl;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Set true by the first row tap and never reset here; sending needs it together with a valid
     * index.
     */
    boolean clickable;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // MapUitl needs the AMap taken just above, so it is built only after aMap is set.
        mapUitl = new MapUitl(this, aMap);
        mapUitl.setZoomControlsEnable(false);
        mapUitl.setmoveCamera(8);
        initRecyclerView();
        mapUitl.setOnLocationSearchListener(new MapUitl.OnLocationSearchListener() {
            @Override
            public void poiSearchResult(PoiResult result, int rCode) {
                // The city label uses the first result's city only when rCode is 1000 and the list
                // is not empty; in every other case it is hidden, yet the list is still refilled
                // from result.getPois().
                if (rCode == 1000 && result.getPois().size() != 0) {
                    tvCity.setText(result.getPois().get(0).getCityName());
                    tvCity.setVisibility(View.VISIBLE);
                } else {
                    tvCity.setVisibility(View.GONE);
                }
                poiItems.clear();
                poiItems.addAll(result.getPois());
                adapter.notifyDataSetChanged();
                // The old position would point into a different list, so the tick is cleared;
                // clickable stays true, which is why the send handler also checks index.
                index = -1;
            }

            @Override
            public void searchResult(RegeocodeAddress regeocodeResult, int rCode) {

            }
        });
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvAddress)
                .divider(getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();
        // The adapter holds the same poiItems list that the search callback clears and refills, so
        // notifyDataSetChanged is enough to show new results.
        adapter = new BaseRecyclerAdapter<PoiItem>(this, R.layout.item_location_address, poiItems) {
            @Override
            public void convert(final ViewHolder holder, final PoiItem item, final int position) {
                holder.setText(R.id.tv_area, item.getTitle());
                holder.setText(R.id.tv_city, item.getProvinceName() + item.getCityName() + item.getAdName());
                // Only the row whose position equals index shows the tick; every other row hides
                // it, so rebinding all rows clears the old tick.
                if (index == position) {
                    holder.getView(R.id.iv_yes).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_yes).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, tapping the third row sets index to 2, and the full refresh
                        // moves the tick from the old row to that one.
                        index = position;
                        notifyDataSetChanged();
                        // Recolours the title bar's send text to show that a place can now be
                        // sent.
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                        clickable = true;
                    }
                });
            }
        };
        rvAddress.setAdapter(adapter);
    }

    /**
     * Position of the ticked row in poiItems, or -1 when nothing is selected.
     */
    private int index = -1;


    @Override
    protected void initTitle() {
        setTitle("取消", "发布位置", "发送");
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With index 2, the event carries row 2's longitude, latitude and title, in that
                // order.
                if (clickable && index != -1) {
                    postEvent(MessageEvent.MEET_ADDRESS,
                            poiItems.get(index).getLatLonPoint().getLongitude(),
                            poiItems.get(index).getLatLonPoint().getLatitude(),
                            poiItems.get(index).getTitle());
                    finish();
                }
            }
        });
    }

    /**
     * Opens this screen with an empty Bundle, so it needs no arguments.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ReleaseAddressAct.class, new Bundle());
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_release_address;
    }

    /**
     * Hands keyword search over to ReleaseAddressAct2.
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        ReleaseAddressAct2.actionStart(this);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // The MapView must receive each Activity lifecycle call, including the saved state here,
        // so the methods below forward onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        // When ReleaseAddressAct2 posts the chosen address, this screen also closes, so the user
        // returns past both; the event still goes on to super.
        if (messageEvent.getId() == MessageEvent.MEET_ADDRESS) {
            finish();
        }
        super.onEvent(messageEvent);
    }
}
