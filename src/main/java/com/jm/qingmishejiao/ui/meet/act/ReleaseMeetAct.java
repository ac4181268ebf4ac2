/*
 * Collects the fields of a new meet from eight tappable rows and up to three photos, then sends
 * them all in one save request. Tapping a row opens a separate picker screen, and the chosen value
 * is applied when the matching MessageEvent reaches onEventCallBack, which stores it in a field
 * and writes it into that row's TextView. Text in all eight TextViews is what enables the title
 * bar's confirm action, through the clickable flag set in initTextView. Photos live in arrayList,
 * whose last entry after initRecyclerView is an empty-path placeholder drawn as the add button.
 * Camera and gallery results are rescaled, saved as cache files and inserted before that
 * placeholder.
 */
package com.jm.qingmishejiao.ui.meet.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextViewUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ConditionBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.matisse.MyMatisseUtil;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布Party
 */
public class ReleaseMeetAct extends MyTitleBarActivity {

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    /**
     * Options chosen on the picker screens; each stays null until its event arrives, and
     * releaseMeet reads their ids.
     */
    ConditionBean objectConditionBean;//人群
    ConditionBean typeConditionBean;// party类型
    ConditionBean costConditionBean;//花费
    ConditionBean CategoryConditionBean;//活动类型
    /**
     * Age bounds from MEET_AGE, or -1 for both after MEET_AGE_UNLIMITE; they stay 0 until either
     * event arrives.
     */
    int ageMin;
    int ageMax;
    String explain;// 描述

    private PhotoUtil photoUtil;
    private SelectItemDialog selectItemDialog;
    private MyMatisseUtil myMatisseUtil;

    /**
     * Limit on real photos; the placeholder is not counted, so arrayList may hold maxImage + 1
     * entries.
     */
    private int maxImage = 3;
    /**
     * Request code for the gallery picker, matched in onActivityResult; codes other than this and
     * the video code are passed to photoUtil.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;
    /**
     * Backing list of the photo grid; the last element is the add-button placeholder appended in
     * initRecyclerView.
     */
    ArrayList<File> arrayList = new ArrayList<>();

    BaseRecyclerAdapter<File> adapter;
    private PartyUtil partyUtil;


    /**
     * Stay -1 until a MEET_ADDRESS event supplies coordinates, and are sent as they are.
     */
    double longitude = -1;
    double latitude = -1;

    String site = null;
    /**
     * Stays 0 until a MEET_NUM event arrives.
     */
    int num = 0;
    /**
     * Written only by the text-state callback in initTextView; the confirm button checks it before
     * calling releaseMeet.
     */
    boolean clickable;

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_meet;
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(this);
        myMatisseUtil = new MyMatisseUtil(this);
        partyUtil = new PartyUtil(this);
        // 将所有的控件都进行初始化
        initTextView();
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }


    private void initTextView() {
        // Watches the eight row TextViews: while any is empty the right title text takes
        // color999999 and clickable is false, and once all hold text it takes colorFD7883 and
        // clickable is true.
        TextViewUtil.checkTextViewState(new TextViewUtil.TextStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                clickable = false;
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                clickable = true;
            }
        }, tvAddress, tvAge, tvCategory, tvCost, tvExplain, tvNum, tvObject, tvType);
    }

    private void initRecyclerView() {
        // 图片列表
        new LayoutManagerTool.Builder(getActivity(), rvPhoto).size(3).build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, File bean, final int position) {
                final ImageView ivPic = holder.getView(R.id.iv_pic);
                ImageView ivClose = holder.getView(R.id.iv_close);
                // No item in this list is a video, so the play overlay is hidden on every cell.
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                // The last position holds the placeholder, so it is drawn as the add button with
                // no close icon.
                if (position == arrayList.size() - 1) {// 最后一个
                    ivClose.setVisibility(View.GONE);
                    ivPic.setImageResource(R.drawable.jbxq_icon_add_pto);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // size() - 1 is the count of real photos; with three photos size() is
                            // 4, and 3 >= 3 shows the limit toast instead of the dialog.
                            if (arrayList.size() - 1 >= maxImage) {
                                showToast("上传的图片不得超过3张");
                            } else
                                showTakePhotoDialog();
                        }
                    });
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the bound File by equality and redraws the whole grid, so
                            // positions and the add button are recomputed.
                            arrayList.remove(bean);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImage(getActivity(), bean, ivPic);
                    // Clears an add-button listener left over from when this recycled view showed
                    // the placeholder.
                    ivPic.setOnClickListener(null);
                }
            }
        };
        rvPhoto.setAdapter(adapter);
        // Appended after setAdapter so the list is never empty and the add button stays the final
        // cell.
        arrayList.add(new File(""));

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initTitle() {
        setTitle(getString(R.string.text_cancel), getString(R.string.title_release_meet), getString(R.string.text_confirm));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // releaseMeet reads the ConditionBean fields, so it is called only once every row
                // shows text.
                if (clickable) {// 所有信息都已填写
                    releaseMeet();
                } else showToast("请将信息填写完整");
            }
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ReleaseMeetAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick rows through
        // ReleaseMeetAct_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Maps each row to its picker screen; PartyConditionAct serves three rows, told apart by its
     * first int argument (2 for crowd, 1 for cost, 0 for category).
     */
    @OnClick({R.id.ll_type, R.id.ll_object, R.id.ll_age, R.id.ll_cost, R.id.ll_num, R.id.ll_category, R.id.ll_address, R.id.ll_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:// party类型
                PartyTypeAct.actionStart(this, PartyTypeAct.MEET);
                break;
            case R.id.ll_object:// 人群
                PartyConditionAct.actionStart(this, 2, 0);

                break;
            case R.id.ll_age:// 年龄段
                MeetAgeAct.actionStart(this, 0);
                break;
            case R.id.ll_cost:// 花费
                PartyConditionAct.actionStart(this, 1, 0);

                break;
            case R.id.ll_category:// 活动类别
                PartyConditionAct.actionStart(this, 0, 0);
                break;
            case R.id.ll_explain: //   说明
                MeetExplainAct.actionStart(this);
                break;
            case R.id.ll_num://num
                MeetNumAct.actionStart(this);
                break;
            case R.id.ll_address:// 地址选择
                ReleaseAddressAct.actionStart(this);
                break;
        }
    }

    /**
     * 显示 拍照或从相册选择的dialog
     */
    private void showTakePhotoDialog() {
        // Built on first use and reused on later taps.
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setText("拍照", "从手机相册选择");
            selectItemDialog.setTextColor(R.color.color0A0A0A, R.color.color0A0A0A);
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    // 此处开启拍照
                    photoUtil.takeCamera(false);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    // Asks only for the free slots, maxImage - (real + 1) + 1; with one photo in
                    // the grid size() is 2, so 3 - 2 + 1 = 2 more may be picked.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        selectItemDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {// 选择多图
            // Nothing is added when the picker returns no data.
            if (data != null) {
                List<Uri> mSelectedUris = Matisse.obtainResult(data);
                ArrayList<File> arrayList2 = new ArrayList<>();
                File file = null;
                for (Uri uri : mSelectedUris) {
                    // 此处需要将图片进行压缩再上传
                    Bitmap bitmap = BitmapUtil.getBitmap(new File(FileUtil.getRealFilePathFromUri(this, uri)));
                    bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                    file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file);
                    // Inserting at size() - 1 keeps the placeholder last.
                    arrayList.add(arrayList.size() - 1, file);
                }

                if (rvPhoto != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {// 选择单个视频

        } else
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {// 单个图片
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File file2 = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file2);

                    arrayList.add(arrayList.size() - 1, file2);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * 发布
     */
    private void releaseMeet() {
        // The literal 0 and null arguments fill slots this screen does not set; ageMin and ageMax
        // are -1 when age is unlimited, and arrayList is passed as it stands.
        partyUtil.httpPartySave(0, typeConditionBean.getId(), null, null, objectConditionBean.getId(),
                ageMin, ageMax, costConditionBean.getId(), num, CategoryConditionBean.getId(), explain,
                longitude, latitude, site, null, null, arrayList, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        UserData.getInstance().setIsOneMeet(1);// 把是否发布过party 改为1
                        postEvent(MessageEvent.RELEASE_MEET_SUCCESS);
                        finish();
                    }
                });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // Each event id fixes the layout of getMessage(): one value for most ids, [min, max] for
        // MEET_AGE and [longitude, latitude, site] for MEET_ADDRESS.
        if (event.getId() == MessageEvent.MEET_TYPE) {// party 类型
            typeConditionBean = (ConditionBean) event.getMessage()[0];
            tvType.setText(typeConditionBean.getName());
        } else if (event.getId() == MessageEvent.MEET_OBJECT) {//人群
            objectConditionBean = (ConditionBean) event.getMessage()[0];
            tvObject.setText(objectConditionBean.getName());
        } else if (event.getId() == MessageEvent.MEET_COST) {// 花费
            costConditionBean = (ConditionBean) event.getMessage()[0];
            tvCost.setText(costConditionBean.getName());
        } else if (event.getId() == MessageEvent.MEET_CATEGROY) { // 活动类型
            CategoryConditionBean = (ConditionBean) event.getMessage()[0];
            tvCategory.setText(CategoryConditionBean.getName());
        } else if (event.getId() == MessageEvent.MEET_NUM) {// 人数
            // Parsed from the value's string form, so a non-numeric message throws
            // NumberFormatException.
            num = Integer.valueOf(event.getMessage()[0].toString());
            tvNum.setText(event.getMessage()[0].toString());
        } else if (event.getId() == MessageEvent.MEET_ADDRESS) {
            // The casts need boxed Double values in the message; any other type throws
            // ClassCastException.
            longitude = (double) event.getMessage()[0];
            latitude = (double) event.getMessage()[1];
            site = event.getMessage()[2].toString();
            tvAddress.setText(site);
        } else if (event.getId() == MessageEvent.MEET_EXPLAIN) {//描述
            explain = event.getMessage()[0].toString();
            tvExplain.setText(explain);
        } else if (event.getId() == MessageEvent.MEET_AGE) {// age
            ageMin = Integer.valueOf(event.getMessage()[0].toString());
            ageMax = Integer.valueOf(event.getMessage()[1].toString());
            tvAge.setText(ageMin + "-" + ageMax + "岁");
        } else if (event.getId() == MessageEvent.MEET_AGE_UNLIMITE) {//不限年龄
            // The shown text comes from the event, while both bounds are set to -1 for
            // releaseMeet.
            tvAge.setText(event.getMessage()[0].toString());
            ageMin = -1;
            ageMax = -1;
        }
        super.onEventCallBack(event);
    }
}
