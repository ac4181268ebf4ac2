/*
 * Shows a full-width bottom dialog holding a three-level province, city and area picker filled
 * from the address.json asset. The constructor posts MSG_LOAD_DATA to mHandler, which starts a
 * single background thread running initJsonData. That thread parses the file into two parallel
 * forms: the ProvinceCityBean tree in options1ItemsSheng, which carries ids, and the plain name
 * lists options1Items, options2Items and options3Items that the picker displays. It then posts
 * MSG_LOAD_SUCCESS, which sets isLoaded. Until then showDialog only shows a toast; on a confirmed
 * choice, the picker's three indexes are looked up again in the tree and the names and ids go to
 * the listener.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.JsonBean;
import com.jm.qingmishejiao.bean.ProvinceCityBean;
import com.jm.qingmishejiao.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAddressDialog extends BaseCustomDialog {

    //选项选择器
    private OptionsPickerView pvOptions;
    //省份数据
    private List<ProvinceCityBean> options1ItemsSheng = new ArrayList<>();
    /**
     * Replaced wholesale by initJsonData. Index p here, in options2Items, in options3Items and in
     * options1ItemsSheng refers to the same province, because all four are filled from the same
     * JSON array in the same order.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * One list of city names per province, so options2Items.get(p).get(c) is the text in the
     * picker's second column.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * One list of area names per city per province, so options3Items.get(p).get(c).get(a) is the
     * text in the third column.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //判断JSON数据是否已加载完成
    private boolean isLoaded = false;

    /**
     * MSG_LOAD_DATA creates a thread only while this is null, so repeated load messages never
     * start a second parse.
     */
    private Thread thread;
    /**
     * Message codes for mHandler: start loading, loading finished, and parse exception.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Preselected picker indexes; they stay 0 unless recordIndex finds matching names from region.
     */
    private int oneIndex;//已选择第一项
    private int twoIndex;//已选择第二项
    private int threeIndex;//已选择第三项
    /**
     * Expected as three names, "province,city,area", separated by commas; an empty string means no
     * preselection.
     */
    private String region;
    /**
     * Set on every showPickerView call and read when a choice is confirmed.
     */
    private OnSelectAddressItemListener selectListener;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * dialog, so every message is handled there; the parse thread reaches that thread only by
     * posting messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Set on the handler's thread only after initJsonData has finished filling
                    // every list.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    public SelectAddressDialog(Context context) {
        this(context, "");
    }

    public SelectAddressDialog(Context context, String region) {
        super(context);
        this.region = region;
        // Loading begins while the dialog is still hidden; showDialog checks isLoaded instead of
        // waiting for it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    /**
     * If parsing has not finished, only a toast appears and the listener is not stored.
     */
    public void showDialog(OnSelectAddressItemListener listener) {
        if (isLoaded) {//如果解析完毕
            showPickerView(listener);  //弹出对话框
            show();
        } else {
            showToast("请稍后再进行点击，正在解析数据");
        }
    }


    /**
     * 弹出选择器
     */
    private void showPickerView(OnSelectAddressItemListener listener) {
        // The picker is built only once; the listener from the latest showDialog call is used.
        // The data lists and the oneIndex/twoIndex/threeIndex preselection are taken only at
        // that time.
        selectListener = listener;
        if (pvOptions == null) {
            // Must run before the builder chain below, because setSelectOptions reads oneIndex,
            // twoIndex and threeIndex while that chain is evaluated.
            recordIndex(options1ItemsSheng);
            //Builder
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    int province_id = options1ItemsSheng.get(options1).getId();
                    String province_name = options1ItemsSheng.get(options1).getPickerViewText(); // 省份名称
                    int city_id = options1ItemsSheng.get(options1).getData().get(options2).getId();
                    String city_name = options1ItemsSheng.get(options1).getData().get(options2).getPickerViewText(); // 城市名称
                    int area_id = options1ItemsSheng.get(options1).getData().get(options2).getData().get(options3).getId();
                    String area_name = options1ItemsSheng.get(options1).getData().get(options2).getData().get(options3).getName(); // 区县名称
                    if (selectListener != null) {
                        selectListener.SelectItem(province_name, province_id, city_name, city_id, area_name, area_id);
                    }
                }
            })
                    .setLayoutRes(R.layout.dialog_address, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel closes the dialog without calling the listener.
                                    dismiss();
                                }
                            });
                            TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData makes the picker report its current three indexes
                                    // through the OnOptionsSelectListener above, which calls
                                    // selectListener before the dialog is dismissed.
                                    pvOptions.returnData();
                                    dismiss();
                                }
                            });
                        }
                    })
                    .setTitleText("")
                    .setDividerColor(ColorUtil.getColor(getContext(), R.color.black))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setCancelColor(ColorUtil.getColor(getContext(), R.color.black))
                    .setSubmitColor(ColorUtil.getColor(getContext(), R.color.black))
                    .setSelectOptions(oneIndex, twoIndex, threeIndex)  //设置默认选中项
                    .setContentTextSize(15)//选中项文字大小
                    .isDialog(false)//是否显示为对话框样式
                    .setDecorView((ViewGroup) root)
                    .setBackgroundId(0)
                    .setLineSpacingMultiplier(2.8f)//设置间距
                    .build();

            // Passing the three lists links the columns, so the second and third columns follow
            // the selected province and city.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }


        pvOptions.show();
    }


    /**
     * Runs on the background thread started from MSG_LOAD_DATA.
     */
    private void initJsonData() {//解析数据
        //获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(getContext(), "address.json");


        // As a side effect, parseData also refills options1ItemsSheng, which recordIndex and the
        // select callback depend on.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // If province p has cities X and Y, options2Items gains [X, Y] and options3Items gains
        // [areas of X, areas of Y], each area list copied into a new list.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Posted after parseData returns, whether or not it caught an exception, so isLoaded
        // becomes true with whatever provinces were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 初始化当前选项
     */
    private void recordIndex(List<ProvinceCityBean> options1Items) {
        // Only a region with exactly three comma-separated names is used; anything else leaves all
        // indexes at 0.
        if (!TextUtils.isEmpty(region)) {
            String[] split = region.split(",");
            if (split.length == 3) {//区域存在
                for (int i = 0; i < options1Items.size(); i++) {//给一级列表赋值
                    // Matches exact names, level by level. With region "P,C,A", where P is
                    // province 2, C is its city 0 and A is that city's area 4, the indexes become
                    // 2, 0 and 4 and the method returns; if a later name fails to match, the
                    // indexes already set remain.
                    if (options1Items.get(i).getName().equals(split[0])) {
                        oneIndex = i;
                        List<ProvinceCityBean.DataBeanX> dataBeanXS = options1Items.get(i).getData();
                        for (int i1 = 0; i1 < dataBeanXS.size(); i1++) {
                            if (dataBeanXS.get(i1).getName().equals(split[1])) {
                                //判断市级区域
                                twoIndex = i1;
                                List<ProvinceCityBean.DataBeanX.DataBean> dataBeans = options1Items.get(i).getData().get(i1).getData();
                                for (int i2 = 0; i2 < dataBeans.size(); i2++) {
                                    if (dataBeans.get(i2).getName().equals(split[2])) {
                                        threeIndex = i2;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a JSON array of provinces, each with a "data" array of cities, and each city with a
     * "data" array of areas that have a "name". Gson turns each province into options1ItemsSheng,
     * and each one is also rebuilt by hand as a JsonBean of city names and area-name lists.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Cleared first so that parsing again does not append a second copy of the provinces.
        options1ItemsSheng.clear();
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jb = data.optJSONObject(i);
                ProvinceCityBean pb = gson.fromJson(jb.toString(), ProvinceCityBean.class);
                // optJSONArray and optJSONObject return null for a missing or wrongly typed entry.
                // The calls below then throw, and the whole parse ends in the catch block.
                JSONArray provinceCityBeans = jb.optJSONArray("data");
                List<JsonBean.CityBean> cityList = new ArrayList<>();
                for (int j = 0; j < provinceCityBeans.length(); j++) {
                    JSONObject jb2 = provinceCityBeans.optJSONObject(j);
                    JSONArray jb2array = jb2.optJSONArray("data");
                    List<String> jb2arrayList = new ArrayList<>();
                    for (int z = 0; z < jb2array.length(); z++) {
                        JSONObject jb3 = jb2array.optJSONObject(z);
                        jb2arrayList.add(jb3.optString("name"));

                    }
                    JsonBean.CityBean cb = new JsonBean.CityBean();
                    cb.setName(jb2.optString("name"));
                    cb.setArea(jb2arrayList);
                    cityList.add(cb);

                }
                JsonBean jn = new JsonBean();
                jn.setName(pb.getName());
                jn.setCityList(cityList);
                detail.add(jn);
                /*保存对象*/
                options1ItemsSheng.add(pb);

            }


        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        // After an exception, this holds only the provinces completed before it.
        return detail;
    }


    @Override
    public void initDialogView(View view) {

    }

    @Override
    public int requestDialogWidth() {
        // Full screen width, which together with CENTER_BOTTOM gives a bottom sheet.
        return PixelsTools.getWidthPixels(getActivity());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_date;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Drops every pending message and callback; a queued MSG_LOAD_SUCCESS dropped here leaves
     * isLoaded false. A parse thread that is already running is left as it is.
     */
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public interface OnSelectAddressItemListener {
        /**
         * Called once per confirmed choice with the names and ids read from options1ItemsSheng.
         */
        void SelectItem(String province_name, int province_id, String city_name, int city_id, String area_name, int area_id);
    }
}
