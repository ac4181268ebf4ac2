/*
 * Report form where the user writes up to 200 characters and attaches up to 9 photos from the
 * camera or the gallery, then submits them with the target id, reason and type through ReportUtil.
 * arrayList always ends with one placeholder File("") that is drawn as the add button. New photos
 * go in just before it, the shown count is size - 1, and submission sends the sublist without it.
 * The text watcher sets clickable, and the submit tap in the title bar does nothing while
 * clickable is false. Gallery results and camera results are both rescaled and copied into cache
 * files before being inserted.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.mine.util.ReportUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.matisse.MyMatisseUtil;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportAct2 extends MyTitleBarActivity {

    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.edit_content)
    EditText editContent;

    private ReportUtil reportUtil;
    private long byId;
    /**
     * Id of the reason chosen on ReportAct, sent as the report's reason.
     */
    private int reasonType;
    private int type;//1群(圈子)，2是动态，3是约会，4是活动

    /**
     * Request codes that onActivityResult uses to tell gallery results from everything else, which
     * goes to photoUtil.
     */
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;//图片视频选择请求
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;//图片选择请求
    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;
    /**
     * Photo files followed by the placeholder entry; the adapter reads this list directly.
     */
    ArrayList<File> arrayList = new ArrayList<>();
    BaseRecyclerAdapter<File> adapter;
    /**
     * Starts false, so submitting is ignored until the text has changed at least once.
     */
    private boolean clickable;

    /**
     * Photo cap used for the gallery limit: remaining slots = maxImage - arrayList.size() + 1. For
     * example, 3 photos plus the placeholder give size 4, so 9 - 4 + 1 = 6.
     */
    private int maxImage = 9;
    private SelectItemDialog selectItemDialog;

    public static void actionStart(Context context, int reasonType, long byId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("reasonType", reasonType);
        bundle.putLong("byId", byId);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ReportAct2.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_report_act2;
    }

    @Override
    public void initViewAndUtil() {
        initEdit();
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        reportUtil = new ReportUtil(this);
        initRecyclerView();
    }

    private void initEdit() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text length is 0, the title's right text turns grey and clickable is
                // cleared. Any other text turns it to the highlight colour and allows submitting.
                if (!editContent.getText().equals("") && editContent.getText().length() == 0) {
                    ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                    clickable = false;
                } else {
                    ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                    clickable = true;
                }
            }
        });
        // Limits the content to 200 characters and shows the running count in tvContentNum in the
        // form "n/200".
        EditUtil.setMaxLength(editContent, tvContentNum, 200, "%1$s/200", null);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        reasonType = bundle.getInt("reasonType");
        byId = bundle.getLong("byId");
        type = bundle.getInt("type");
    }

    private void initRecyclerView() {
        // Photos are laid out in a three-column grid.
        new LayoutManagerTool.Builder(getActivity(), rvPhoto).size(3).build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, final File file, final int position) {
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                ImageView iv_close = holder.getView(R.id.iv_close);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                // The last position is always the placeholder, so it shows the add icon and no
                // close button.
                if (position == arrayList.size() - 1) {
                    iv_close.setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.jbxq_icon_add_pto);
                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A size of 10 means 9 photos plus the placeholder, so another add is
                            // refused with a toast.
                            if (arrayList.size() >= 10) {
                                showToast("上传的图片不得超过9张");
                                return;
                            } else
                                showTakePhotoDialog();
                        }
                    });
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Removes the entry by equality with its File, then recomputes the
                            // count without the placeholder.
                            arrayList.remove(file);
                            if (adapter != null) {
                                tvPhotoNum.setText(String.format(getString(R.string.text_photo_num), String.valueOf(arrayList.size() - 1)));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    GlideUtil.loadImage(getActivity(), file, iv_pic);
                    // Clears any add listener left on this recycled view from when it held the
                    // placeholder.
                    iv_pic.setOnClickListener(null);
                }
            }
        };
        rvPhoto.setAdapter(adapter);
        // Appends the placeholder after the adapter is set; the count then reads 0 (size 1 - 1).
        arrayList.add(new File(""));
        tvPhotoNum.setText(String.format(getString(R.string.text_photo_num), String.valueOf(arrayList.size() - 1)));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_report), getString(R.string.title_right_submit));
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent while clickable is false.
                if (clickable) {
                    // The list passed holds the photo files, without the add placeholder.
                    reportUtil.httpReport(byId, reasonType, EditUtil.getEditString(editContent), type, arrayList.subList(0, arrayList.size() - 1), new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            // The screen closes only on a successful report; otherwise it stays
                            // open with its input intact.
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void showTakePhotoDialog() {
        // The dialog is built once and reused on later taps.
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setText("拍照", "从手机相册选择");
            selectItemDialog.setTextColor(R.color.color0A0A0A, R.color.color0A0A0A);
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                    photoUtil.takeCamera(false);
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    // Asks the picker for only the remaining slots, using the formula noted at
                    // maxImage.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked Uri is resolved to a file path, decoded, passed through
        // BitmapUtil.matrixBitmap with 1500, and written to a cache file named after the current
        // milliseconds. It is then inserted just before the placeholder.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                List<File> files = new ArrayList<>();
                for (Uri uri : uris) {
                    Bitmap bitmap = BitmapUtil.matrixBitmap(BitmapUtil.getBitmap(new File(FileUtil.getRealFilePathFromUri(this, uri))), 1500);
                    File file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file);
                    arrayList.add(arrayList.size() - 1, file);
                    tvPhotoNum.setText(String.format(getString(R.string.text_photo_num), String.valueOf(arrayList.size() - 1)));
                }
                // The adapter is refreshed once after all picked files have been inserted.
                if (rvPhoto != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode != REQUEST_CODE_CHOOSE_VIDEO) {
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap bitmap1 = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File file1 = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap1, file1);
                    arrayList.add(arrayList.size() - 1, file1);
                    if (adapter != null) {
                        tvPhotoNum.setText(String.format(getString(R.string.text_photo_num), String.valueOf(arrayList.size() - 1)));
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
