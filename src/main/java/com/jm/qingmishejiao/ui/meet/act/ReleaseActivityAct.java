/*
 * Composes and publishes an activity from a title, a description, up to three photos and a set of
 * conditions: type, audience, age, cost, headcount, time window and location. Each condition row
 * opens a separate picker screen. The picked values come back as MessageEvents in onEventCallBack,
 * which stores them in fields and fills the matching TextView. Photos come back through
 * onActivityResult; each is rescaled, saved to a cache file and inserted into arrayList ahead of a
 * trailing placeholder entry that the adapter draws as the add button. The title-bar confirm
 * button calls releaseActivity only while the clickable flag set in initText is true, and
 * releaseActivity sends everything through PartyUtil.httpPartySave.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.tools.utils.TextViewUtil;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.edittext.MyClearEditText;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.ConditionBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.meet.util.PartyUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.matisse.MyMatisseUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReleaseActivityAct extends MyTitleBarActivity {

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.edit_title)
    MyClearEditText editTitle;
    @BindView(R.id.editMessage)
    EditText editMessage;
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
    @BindView(R.id.tv_time_slot)
    TextView tvTimeSlot;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_object)
    LinearLayout llObject;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_time_slot)
    LinearLayout llTimeSlot;

    /**
     * Photo files in display order, with a placeholder File("") at the end, so the size is one
     * more than the photo count. New photos are inserted before the placeholder, and the
     * placeholder row has no close button, so it stays last.
     */
    ArrayList<File> arrayList = new ArrayList<>();
    BaseRecyclerAdapter<File> adapter;
    /**
     * Written only by the callback registered in initText. It is true while all six condition
     * TextViews have text. The title and the location are not part of this check; releaseActivity
     * tests those itself.
     */
    boolean clickable;

    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    private PartyUtil partyUtil;

    /**
     * Photo cap. It is compared against arrayList.size(), which includes the placeholder.
     */
    private int maxImage = 3;
    /**
     * Request code passed to Matisse for gallery picks. onActivityResult sends every code other
     * than this one and the video code to PhotoUtil, which handles camera results.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;

    PublicHintDialog dialog;
    private SelectItemDialog selectItemDialog;

    /**
     * Set together from an ACTIVITY_TIME event and formatted with startFormat when the request is
     * built.
     */
    Date startDate, endDate;
    ConditionBean typeConditionBean, objectConditionBean, costConditionBean;
    /**
     * ageMin and ageMax come from MEET_AGE, or are both -1 after MEET_AGE_UNLIMITE; num comes from
     * MEET_NUM.
     */
    private int ageMax, ageMin, num;
    /**
     * 活动地点经度
     */
    double longitude = -1;

    /**
     * 活动地点纬度
     */
    double latitude = -1;

    /**
     * 活动地点
     */
    String site = null;


    @Override
    protected int layoutResID() {
        return R.layout.activity_release_activity;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {

        // The helpers are created before the list, the dialog and the text watchers are set up.
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        partyUtil = new PartyUtil(this);

        initRecyclerView();
        initDialog();
        initText();

    }


    private void initDialog() {
        dialog = new PublicHintDialog(this);
        dialog.setContent("今日发布次数已超过上限！");
    }

    private void initText() {
        // Watches the six condition TextViews. Whenever any of them is empty, the confirm text
        // turns grey and submitting is blocked; once all six are filled, the text takes the
        // highlight colour and submitting is allowed.
        TextViewUtil.checkTextViewState(new TextViewUtil.TextStatusCallBack() {
            @Override
            public void haveNull(TextView tvNull) {
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                clickable = true;
            }
        }, tvAge, tvCost, tvNum, tvObject, tvTimeSlot, tvType);
    }

    private void initRecyclerView() {
        // Lays the photos out as a three-column grid.
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), rvPhoto)
                .size(3)
                .build();
        layoutManagerTool.gridLayoutMgr();


        adapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, final File file, final int position) {
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                ImageView iv_close = holder.getView(R.id.iv_close);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);

                // The last position is the placeholder, drawn as the add button without a close
                // icon. A size above maxImage means three photos plus the placeholder. For
                // example, size 4 shows the limit toast, while size 3 (two photos) opens the
                // chooser.
                if (position == arrayList.size() - 1) {
                    iv_close.setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.jbxq_icon_add_pto);
                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (arrayList.size() > maxImage) {
                                showToast("上传的图片不得超过3张");
                            } else {
                                showTakePhotoDialog();
                            }
                        }
                    });
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the tapped photo by object and redraws the whole list. The
                            // placeholder cannot be removed here because its row never shows the
                            // close button.
                            arrayList.remove(file);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    GlideUtil.loadImage(getActivity(), file, iv_pic);
                    // Clears the listener because a recycled holder may still carry the add-button
                    // listener from the placeholder row.
                    iv_pic.setOnClickListener(null);
                }


            }
        };

        rvPhoto.setAdapter(adapter);

        // The list starts empty, so adding the placeholder leaves a grid that shows only the add
        // button.
        arrayList.add(new File(""));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {
        // Title bar reads cancel on the left, the screen title in the middle and confirm on the
        // right.
        setTitle(getString(R.string.tv_cancel),
                getString(R.string.title_release_activity),
                getString(R.string.text_confirm));

        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    releaseActivity();
                }
            }
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ReleaseActivityAct.class);
    }

    private void showTakePhotoDialog() {

        // Built on the first tap and reused after that.
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setText("拍照", "从手机相册选择");
            selectItemDialog.setTextColor(R.color.color0A0A0A, R.color.color0A0A0A);
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    // The camera result returns through the last branch of onActivityResult and is
                    // handled by photoUtil.
                    photoUtil.takeCamera(false);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    // Remaining slots are maxImage minus the photo count (size - 1). For example,
                    // with one photo the size is 2, so 3 - 2 + 1 = 2 more images may be picked.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });

        }

        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {

            // Results are read only when an Intent comes back; resultCode is not checked in this
            // branch.
            if (data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                List<String> strings = new ArrayList<>();

                for (Uri uri : uris) {
                    String filePath = FileUtil.getRealFilePathFromUri(this, uri);
                    File file = new File(filePath);

                    // Each picked image is loaded, passed through matrixBitmap with 1500, and
                    // saved to a new cache file named after the current millisecond time. It is
                    // the re-saved file, not the original, that joins the list. Inserting at size
                    // - 1 keeps the placeholder last: [ph] becomes [a, ph], then [a, b, ph].
                    Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(file), 1500);
                    file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file);
                    arrayList.add(arrayList.size() - 1, file);
                }
                if (rvPhoto != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {

            // video results are not handled here

        } else {

            // Any other request code goes to photoUtil. When it yields a photo, onSuccess applies
            // the same rescale, save and insert-before-placeholder steps as the gallery branch.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap src, File file) {
                    Bitmap bitmap = BitmapUtil.matrixBitmap(src, 1500);
                    file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file);
                    arrayList.add(arrayList.size() - 1, file);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_type, R.id.ll_object, R.id.ll_age, R.id.ll_cost,
            R.id.ll_num, R.id.ll_time_slot, R.id.tv_address})
    public void onViewClicked(View view) {
        // Each row starts a picker screen. Nothing is stored here; the choice arrives later as an
        // event in onEventCallBack.
        switch (view.getId()) {
            case R.id.ll_type://类型
                PartyTypeAct.actionStart(this, PartyTypeAct.ACTIVITY);
                break;
            case R.id.ll_object: //对象
                PartyConditionAct.actionStart(this, 2, 1);
                break;
            case R.id.ll_age: //年龄
                MeetAgeAct.actionStart(this, 0);
                break;
            case R.id.ll_cost: //费用
                PartyConditionAct.actionStart(this, 1, 1);
                break;
            case R.id.ll_num: //人数
                MeetNumAct.actionStart(this);
                break;
            case R.id.ll_time_slot://时间段
                ActivityTimeAct.actionStart(this);
                break;
            case R.id.tv_address: //地址
                ReleaseAddressAct.actionStart(this);
                break;
        }

    }

    /**
     * 发布活动
     */
    private void releaseActivity() {
        // Checks run in this order: title non-empty, location set, start not after end. Because
        // after() is strict, an end equal to the start passes. The six conditions are already
        // filled, since clickable gates the call.
        if (EditUtil.getEditString(editTitle).isEmpty()) {
            showToast("请输入标题");
            return;
        }

        if (longitude == -1 || latitude == -1) {
            showToast("请添加活动地点");
            return;
        }

        if (startDate.after(endDate)) {
            showToast("活动结束时间不能早于开始时间");
            return;
        }

        // Both dates are sent with startFormat (full date and time), although the end is shown
        // with endFormat. arrayList is passed as is, placeholder included. Only success is handled
        // here: it marks the user as having an activity, posts RELEASE_ACTIVITY_SUCCESS and closes
        // the screen.
        partyUtil.httpPartySave(1, typeConditionBean.getId(),
                EditUtil.getEditString(editTitle), EditUtil.getEditString(editMessage),
                objectConditionBean.getId(), ageMin, ageMax, costConditionBean.getId(), num, -1,
                null, longitude, latitude, site, startFormat.format(startDate),
                startFormat.format(endDate), arrayList,
                new RequestCallBack() {
                    @Override
                    public void success(Object result) {
                        UserData.getInstance().setIsOnActivity(1);
                        postEvent(MessageEvent.RELEASE_ACTIVITY_SUCCESS);
                        finish();
                    }

                });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // Each event carries its values as a positional array. Only recognised ids change state
        // here; super.onEventCallBack still runs afterwards for every event.
        if (event.getId() == MessageEvent.MEET_TYPE) {
            typeConditionBean = (ConditionBean) event.getMessage()[0];
            tvType.setText(typeConditionBean.getName());
        } else if (event.getId() == MessageEvent.MEET_OBJECT) {
            objectConditionBean = (ConditionBean) event.getMessage()[0];
            tvObject.setText(objectConditionBean.getName());
        } else if (event.getId() == MessageEvent.MEET_COST) {
            costConditionBean = (ConditionBean) event.getMessage()[0];
            tvCost.setText(costConditionBean.getName());
        } else if (event.getId() == MessageEvent.ACTIVITY_TIME) {
            startDate = (Date) event.getMessage()[0];
            endDate = (Date) event.getMessage()[1];
            // Displays the start as yyyy-MM-dd HH:mm and the end as HH:mm only, joined by "~".
            tvTimeSlot.setText(startFormat.format(startDate) + "~" + endFormat.format(endDate));
        } else if (event.getId() == MessageEvent.MEET_NUM) {
            // The headcount is parsed from the payload's text, so a non-numeric payload throws
            // NumberFormatException.
            num = Integer.valueOf(event.getMessage()[0].toString());
            tvNum.setText(event.getMessage()[0].toString());
        } else if (event.getId() == MessageEvent.MEET_AGE) {
            ageMin = Integer.valueOf(event.getMessage()[0].toString());
            ageMax = Integer.valueOf(event.getMessage()[1].toString());
            tvAge.setText(ageMin + "-" + ageMax + "岁");
        } else if (event.getId() == MessageEvent.MEET_AGE_UNLIMITE) {//不限年龄
            tvAge.setText(event.getMessage()[0].toString());
            // -1 marks the age as unlimited in both bounds, and this is what gets sent to
            // httpPartySave.
            ageMin = -1;
            ageMax = -1;
        } else if (event.getId() == MessageEvent.MEET_ADDRESS) {
            // The location payload is longitude, latitude, then the site name, which is also shown
            // as the address text. Setting these replaces the -1 values that releaseActivity
            // rejects.
            longitude = (Double) event.getMessage()[0];
            latitude = (Double) event.getMessage()[1];
            site = event.getMessage()[2].toString();
            tvAddress.setText(site);
        }
        super.onEventCallBack(event);

    }

    /**
     * These field initializers run when the object is built, so the formatters are ready before
     * any handler uses them, even though they are declared last.
     */
    SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm");

}
