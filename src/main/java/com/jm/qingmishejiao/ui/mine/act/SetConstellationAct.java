/*
 * Lets the user pick one of twelve constellations from a list and save it to one of two profiles.
 * The launch bundle's "type" chooses the target: BASIC goes through UpdateInfoUtil and MAKE
 * through MakeFriendUtil. Tapping a row stores its position in index, redraws the list so only
 * that row shows a check mark, and tints the right title text. Tapping the right title posts
 * SELECTOR_CONSTELLATION with the chosen name, sends the update, and closes the screen only when
 * the request succeeds.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.mine.util.MakeFriendUtil;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description 选择星座
 */
public class SetConstellationAct extends MyTitleBarActivity {
    @BindView(R.id.rv_Constellation)
    RecyclerView rvConstellation;

    /**
     * These two values are the "type" codes that callers pass to actionStart().
     */
    public static int BASIC = 0;
    public static int MAKE = 1;
    /**
     * -1 means no row has been chosen yet, so the save tap does nothing.
     */
    private int index = -1;
    private List<String> constellationList = new ArrayList<>();
    private boolean clickable;
    private int type = BASIC;
    UpdateInfoUtil updateInfoUtil;
    MakeFriendUtil makeFriendUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_set_constellation;
    }

    @Override
    public void initViewAndUtil() {
        makeFriendUtil = new MakeFriendUtil(this);
        updateInfoUtil = new UpdateInfoUtil(this);
        // The list must be filled before the adapter is built, so the first layout shows all
        // twelve rows.
        initData();
        initRecyclerView();
    }
    @Override
    protected void initData(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so a launch without "type" falls back to
        // BASIC.
        type = bundle.getInt("type");
        super.initData(bundle);
    }
    private void initRecyclerView() {
        new LayoutManagerTool.Builder(this, rvConstellation)
                .divider(getResources().getDrawable(R.drawable.rv_divider_1_f7f7f7))
                .build()
                .linearLayoutMgr();
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<String>(this, R.layout.item_work_area, constellationList) {
            @Override
            public void convert(ViewHolder holder, final String s, final int position) {
                ImageView imHook = holder.getView(R.id.iv_yes);
                holder.setText(R.id.tv_area, s);
                // Rows are recycled, so visibility is set in both branches. Otherwise a reused row
                // could keep an old check mark.
                if (index == position) {
                    imHook.setVisibility(View.VISIBLE);
                } else {
                    imHook.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        // Redrawing every row lets the previous row hide its check mark. Tapping
                        // rows 3 then 7 leaves only row 7 checked.
                        notifyDataSetChanged();
                        ColorUtil.setTextColor(getRightTextView(),R.color.colorFD7883);
                        clickable = true;
                    }
                });

            }
        };
        rvConstellation.setAdapter(baseRecyclerAdapter);
    }

    private void initData() {
        constellationList.add("白羊座");
        constellationList.add("金牛座");
        constellationList.add("双子座");
        constellationList.add("巨蟹座");
        constellationList.add("狮子座");
        constellationList.add("处女座");
        constellationList.add("天秤座");
        constellationList.add("天蝎座");
        constellationList.add("射手座");
        constellationList.add("摩羯座");
        constellationList.add("水瓶座");
        constellationList.add("双鱼座");
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.title_constellation),getString(R.string.title_right_complete));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set together on the first row tap, so before any tap they block
                // the save.
                if (clickable && index != -1) {
                    // The event is posted before the request, so listeners get the choice even if
                    // the save fails and the screen stays open.
                    postEvent(MessageEvent.SELECTOR_CONSTELLATION, constellationList.get(index));
                    if(type == BASIC){
                        updateBasic();
                    }else{
                        updateMake();
                    }
                }

            }
        });
    }

    private void updateMake() {
        makeFriendUtil.httpUpdateConstellation(constellationList.get(index), new RequestCallBack() {
            @Override
            public void success(Object o) {
                finish();
            }
        });
    }

    private void updateBasic() {
        updateInfoUtil.httpUpdateConstellation(constellationList.get(index), new RequestCallBack() {
            @Override
            public void success(Object o) {
                finish();
            }
        });
    }

    /**
     * Pass BASIC or MAKE; any other value also goes to the MAKE branch, because the save only
     * tests for BASIC.
     */
    public static void actionStart(Context context,int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        IntentUtil.intentToActivity(context,SetConstellationAct.class,bundle);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
