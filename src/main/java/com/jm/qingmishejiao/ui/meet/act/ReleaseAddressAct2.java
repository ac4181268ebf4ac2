/*
 * Lets the user pick a place for a meet, either from places near the position stored in
 * MyApplication or from a keyword search typed into the search box. Both searches go through
 * LocationUtil and, only when rCode is 1000, replace the contents of the shared poiItems list and
 * refresh the adapter. A row tap records index and sets clickable. The "发布" button then posts
 * MEET_ADDRESS with that item's longitude, latitude and title and finishes, which also closes
 * ReleaseAddressAct when that screen receives the event.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAddressAct2 extends MyTitleBarActivity {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;

    /**
     * Position of the ticked row in poiItems; -1 means no selection, and it is reset to -1 on
     * every successful keyword search.
     */
    private int index = -1;
    private BaseRecyclerAdapter<PoiItem> recyclerAdapter;// 位置搜索适配器
    private List<PoiItem> poiItems = new ArrayList<>();

    /**
     * Becomes true on a row tap and false again after a successful keyword search; sending needs
     * it together with a valid index.
     */
    private boolean clickable;// 可否发送标记

    LocationUtil locationUtil;

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        // LocationUtil must exist before the two searches use it, and the adapter must exist
        // before their callbacks call notifyDataSetChanged, which fixes this order.
        locationUtil = new LocationUtil(this);
        initRecyclerView();
        initLocation();
        initSearch();
    }

    private void initLocation() {
        /**
         * 搜索附近的地址
         */
        locationUtil.doSearchQuery("", "", MyApplication.longitude, MyApplication.latitude, 3000, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // For any rCode other than 1000, the list and the city label keep what they showed
                // before.
                if (rCode == 1000) {
                    poiItems.clear();
                    poiItems.addAll(poiResult.getPois());
                    if (poiItems.size() != 0) {
                        tvCity.setText(poiItems.get(0).getCityName());
                        tvCity.setVisibility(View.VISIBLE);
                    } else {
                        tvCity.setVisibility(View.GONE);
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    private void initSearch() {
        /**
         * 通过搜索改变地址
         */
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query and returns true to consume it;
                // any other action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是"搜索"键
                    /**
                     * 搜索
                     */
                    locationUtil.doSearchQuery(editSearch.getText().toString(), MyApplication.city, MyApplication.longitude, MyApplication.latitude, 3000, new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int rCode) {
                            if (rCode == 1000) {
                                // The new results replace the list, so the old tick and the send
                                // permission are dropped until the user taps a row again.
                                index = -1;
                                clickable = false;
                                poiItems.clear();
                                poiItems.addAll(poiResult.getPois());
                                if (poiItems.size() != 0) {
                                    // The label shows the first result's city; with zero results
                                    // it is hidden.
                                    tvCity.setText(poiItems.get(0).getCityName());
                                    tvCity.setVisibility(View.VISIBLE);
                                } else {
                                    tvCity.setVisibility(View.GONE);
                                }
                                recyclerAdapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), rvAddress)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();
        // The adapter shares poiItems with both search callbacks, which change it in place.
        recyclerAdapter = new BaseRecyclerAdapter<PoiItem>(getActivity(), R.layout.item_location_address, poiItems) {
            @Override
            public void convert(final ViewHolder holder, final PoiItem poiItem, final int position) {
                holder.setText(R.id.tv_area, poiItem.getTitle());
                holder.setText(R.id.tv_city, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                // Only the selected position shows the tick, so a full refresh clears the previous
                // one.
                if (index == position) {
                    holder.getView(R.id.iv_yes).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_yes).setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, tapping the first row sets index to 0 and rebinds all rows.
                        index = position;
                        notifyDataSetChanged();
                        // Recolours the send text to show that sending is now possible.
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                        clickable = true;
                    }
                });
            }
        };
        rvAddress.setAdapter(recyclerAdapter);
    }


    @Override
    protected void initTitle() {
        // Shows a back icon on the left instead of the "取消" text used by ReleaseAddressAct.
        setTitle(R.drawable.icon_back_pink, "发布位置", "发布");
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the selection may be out of range after a new search shrank the list
                if (clickable && index != -1 && index < poiItems.size()) {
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
     * Started from the search bar in ReleaseAddressAct with an empty Bundle.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ReleaseAddressAct2.class, new Bundle());
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_release_address_act2;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields to views in the layout given by layoutResID.
        ButterKnife.bind(this);
    }

}
