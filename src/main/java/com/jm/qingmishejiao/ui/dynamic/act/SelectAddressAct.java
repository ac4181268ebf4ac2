/*
 * Lets the user pick a place from a list of points of interest and hand it back to the caller. On
 * startup a location fix triggers a nearby search whose results fill poiItemList, and pressing the
 * search key on the keyboard replaces that list with results for the typed keyword. The adapter
 * draws poiItemList with a check mark on the row at index, and tapping a row sets index. The right
 * title action then posts the chosen PoiItem as MY_SELECT_ADDRESS and closes the screen.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.utils.locaiton.LocationUtil;

import java.util.ArrayList;

/**
 * 选择位置
 */
public class SelectAddressAct extends MyTitleBarActivity {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.edit_search)
    MyClearEditText editSearch;

    LocationUtil locationUtil;

    /**
     * Holds the rows the adapter shows; both search callbacks write to it, and index points into
     * it.
     */
    private ArrayList<PoiItem> poiItemList = new ArrayList<>();
    BaseRecyclerAdapter<PoiItem> adapter;
    /**
     * Position of the selected row in poiItemList, or -1 when nothing is selected; the complete
     * action will not proceed while it is -1.
     */
    private int index = -1;
    boolean clickable;

    @Override
    public void initViewAndUtil() {
        // Created before initLocation and initEdit run, because both of them use it.
        locationUtil = new LocationUtil(this);

        initRecyclerView();
        initLocation();
        initEdit();
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Runs a keyword search using the city and coordinates stored in
                    // MyApplication; the text is read at the moment the search key is pressed.
                    locationUtil.doSearchQuery(editSearch.getText().toString(), MyApplication.city, MyApplication.longitude, MyApplication.latitude, 2000, new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int i) {
                            // A null result or a null POI list leaves the current rows and
                            // selection as they are.
                            if (poiResult == null || poiResult.getPois() == null) {
                                return;
                            }
                            poiItemList.clear();
                            // Reset because the list is being replaced. An old index, for example
                            // 5 after a search that returns 3 items, would make
                            // poiItemList.get(index) in the complete action fail or pick a
                            // different place.
                            index = -1;
                            poiItemList.addAll(poiResult.getPois());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });
                    // Returning true consumes the search action; any other keyboard action returns
                    // false, so default handling still runs.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化地址搜索
     */
    private void initLocation() {
        locationUtil.startLocation();
        locationUtil.setOnLocationListener(new LocationUtil.OnLocationListener() {
            @Override
            public void onLocation(final AMapLocation aMapLocation) {
                // Empty keyword and city plus the fix's coordinates, so the results are places
                // near the current position; they are added to poiItemList instead of replacing
                // it.
                locationUtil.doSearchQuery("", "", aMapLocation.getLongitude(), aMapLocation.getLatitude(), 3000, new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        if (poiResult == null || poiResult.getPois() == null) {
                            return;
                        }
                        poiItemList.addAll(poiResult.getPois());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
            }
        });
    }


    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvAddress).divider(
                getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<PoiItem>(getActivity(), R.layout.item_work_area, poiItemList) {
            @Override
            public void convert(ViewHolder holder, PoiItem bean, final int position) {
                holder.setText(R.id.tv_area, bean.getTitle());
                // Only the row whose position equals index shows iv_yes, so at most one row is
                // marked.
                if (index == position) {
                    holder.getView(R.id.iv_yes).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_yes).setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Redrawing all rows after index changes moves the mark: selecting row 2
                        // after row 0 hides row 0's check and shows row 2's. The right title text
                        // also turns colorFD7883 once a row is chosen.
                        index = position;
                        notifyDataSetChanged();
                        ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                        clickable = true;
                    }
                });
            }
        };
        rvAddress.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        setTitle(getString(R.string.text_cancel), getString(R.string.title_select_addrass), getString(R.string.title_right_complete));
        ColorUtil.setTextColor(getLeftTextView(), R.color.colorFD7883);
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a selection, posts that PoiItem under MY_SELECT_ADDRESS and closes; without
                // one, it only shows a toast and the screen stays open.
                if (index != -1) {
                    postEvent(MessageEvent.MY_SELECT_ADDRESS, poiItemList.get(index));
                    finish();
                } else {
                    showToast("请选择地址");
                }
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SelectAddressAct.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up rv_address and edit_search in the window, so those views must
        // already be there when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_address;
    }
}
