/*
 * Lets the user review and publish a post of one of three kinds: text only, a set of images, or a
 * single video, chosen by the type passed to one of the actionStart overloads. initData reads the
 * bundle and rescales any incoming image paths into cache files. initViewAndUtil then builds the
 * three-column grid and fills the shared arrayList, which in image mode keeps a blank placeholder
 * at its end that is drawn as the add tile. Camera and gallery results are inserted just before
 * that placeholder. The title bar's right button runs the submit for the current type, which
 * compresses media and hands it to ReleasePreviewUtil, and a successful request closes the screen.
 */
package com.jm.qingmishejiao.ui.circle.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.circle.util.ReleasePreviewUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.matisse.MyMatisseUtil;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleasePreviewAct extends MyTitleBarActivity {

    /**
     * Values for type; they decide the grid's visibility, which submit path runs and how each grid
     * cell is drawn.
     */
    public static final int TEXT = 0, IMAGE = 1, VIDEO = 2;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //数据
    private int type = TEXT;//0是文本，1是图片，2是视频
    /**
     * Set only by the video overload of actionStart, through the "file" bundle key.
     */
    private File file;//视频
    /**
     * Cache copies of the images passed in, already scaled through matrixBitmap with 1500; it
     * stays null when no paths arrive.
     */
    private ArrayList<File> fileList;//图片集合

    //工具类
    private ReleasePreviewUtil releasePreviewUtil;
    private PhotoUtil photoUtil;
    private MyMatisseUtil myMatisseUtil;

    //其他
    private BaseRecyclerAdapter<File> recyclerAdapter;//适配器
    private SelectItemDialog selectItemDialog;//选择拍摄照片或者相册选择
    private MySpecificDialog cancelDialog;//是否放弃本次操作
    /**
     * Codes for onActivityResult; any other code is passed to PhotoUtil as a camera result.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;//图片选择
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;//视频选择
    /**
     * The add tile refuses a tenth item because arrayList then holds nine images plus the
     * placeholder.
     */
    private int maxImage = 9;//最多选取多少张图片


    @Override
    public void initViewAndUtil() {
        releasePreviewUtil = new ReleasePreviewUtil(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(this);
        // The grid must be built first, because initViewType fills arrayList and notifies
        // recyclerAdapter, and image mode needs the placeholder to already be in place.
        initRecyclerView();
        initViewType();
    }

    private void initViewType() {
        switch (type) {
            case TEXT:
                recyclerView.setVisibility(View.GONE);
                break;
            case IMAGE:
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case VIDEO:
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }

        // A video goes to index 0 and the grid then holds only that one file, which
        // submitVideoData requires.
        if (file != null && file.exists()) {
            arrayList.add(0, file);
            recyclerAdapter.notifyDataSetChanged();
        } else if (fileList != null && !fileList.isEmpty()) {
            for (int i = 0; i < fileList.size(); i++) {
                // Inserting at size - 1 keeps the placeholder last; for example, with only the
                // placeholder present, three images land at indexes 0, 1 and 2.
                arrayList.add(arrayList.size() - 1, fileList.get(i));
            }
            recyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 标题栏
     */
    @Override
    protected void initTitle() {
        setTitle(true, "发布预览", "发布");
        setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getImageListPath always drops the last entry, so with no text a lone video also
                // counts as empty and the screen closes without asking.
                if (TextUtils.isEmpty(editContent.getText()) && (
                        getImageListPath().isEmpty() || getImageListPath() == null
                )) {
                    finish();
                } else {
                    showCancelDialog();
                }
            }
        });
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    private void submitData() {
        switch (type) {
            case TEXT:
                submitTextData();
                break;
            case IMAGE:
                submitImageData();
                break;
            case VIDEO:
                submitVideoData();
                break;
        }


    }

    private void submitTextData() {
        releasePreviewUtil.publishText(editContent, requestCallBack);
    }

    private void submitImageData() {
        List<File> files = getImageListPath();
        try {//鲁班压缩
            // Luban runs synchronously here via get(), skips files under 100 KB and writes its
            // output to the DCIM/Camera folder from getPath.
            List<File> files1 = Luban.with(getActivity()).load(files).ignoreBy(100).setTargetDir(
                    getPath()).get();
            // If compression returns nothing, the uncompressed cache files are published instead.
            releasePreviewUtil.publishImage(editContent, files1 == null || files1.isEmpty()
                            || files1.size() <= 0 ? files : files1,
                    requestCallBack);
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片压缩失败，请重试");
        }
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        // The result of mkdirs is ignored; it only makes sure the folder exists before Luban or
        // the cover writer uses it.
        if (new File(path).mkdirs()) {
        }
        return path;
    }

    /**
     * 去掉最后的+号
     *
     * @return
     */
    private List<File> getImageListPath() {
        // Works on a copy, so removing the trailing placeholder leaves the adapter's list
        // untouched.
        List<File> list = new ArrayList<>();
        list.addAll(arrayList);
        if (!list.isEmpty())
            list.remove(arrayList.size() - 1);
        return list;
    }

    private void submitVideoData() {
        // Any count other than one item returns silently without publishing.
        if (arrayList.size() != 1) return;
        //对视频缩略图进行压缩
        Bitmap bitmap = getVideoThumb(arrayList.get(0).getPath());
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        // The cover file is named after the current time in milliseconds, so repeated submits
        // write separate files.
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        BitmapUtil.saveBitmapFile(bitmap, file);
        // Unlike submitImageData, compression runs asynchronously, and publishing happens only in
        // the success callback.
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(getPath()).filter(
                new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false for an empty path or a .gif file tells Luban to leave
                        // that file uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Sends the original video file together with the compressed cover Luban produced.
                releasePreviewUtil.publishVideo(editContent, arrayList.get(0), file, requestCallBack);
            }

            @Override
            public void onError(Throwable e) {
                showToast("视频封面压缩失败，请重试");
            }
        }).launch();
    }

    /**
     * 获取视频的缩略图
     *
     * @param videoPath 视频的路径
     */
    public static Bitmap getVideoThumb(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // With no time argument, the retriever picks a representative frame itself; release in
            // finally frees the retriever even when setDataSource throws.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 传递数据
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A missing "type" key gives 0, which means TEXT.
        type = bundle.getInt("type");
        file = (File) bundle.getSerializable("file");
        ArrayList<String> files = bundle.getStringArrayList("fileList");
        if (files != null && !files.isEmpty()) {
            fileList = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                // Each path is decoded, scaled through matrixBitmap with 1500 and saved as a new
                // cache file, so the post never uses the caller's original files.
                Bitmap bitmap = BitmapUtil.getBitmap(new File(files.get(i)));
                Bitmap bitmap1 = BitmapUtil.matrixBitmap(bitmap, 1500);
                File file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmap1, file);
                fileList.add(file);
            }
        }
    }

    /**
     * 提示是否放弃本次操作
     */
    private void showCancelDialog() {
        // Built once and reused on later back presses.
        if (cancelDialog == null) {
            cancelDialog = new MySpecificDialog.Builder(getActivity())
                    .strMessage("是否放弃本次操作")
                    .strLeft("取消")
                    .strRight("确定")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .buildDialog();
        }
        cancelDialog.showDialog();
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        // Unlike the title bar's left button, back always asks, even when nothing has been
        // entered.
        showCancelDialog();
    }

    /**
     * type：0是文本，1是图片，2是视频
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ReleasePreviewAct.class, bundle);
    }

    /**
     * 视频专属
     */
    public static void actionStart(Context context, int type, File file) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("file", file);
        IntentUtil.intentToActivity(context, ReleasePreviewAct.class, bundle);
    }

    /**
     * 图片专属
     */
    public static void actionStart(Context context, int type, List<String> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The list must be an ArrayList, or this cast throws.
        bundle.putStringArrayList("fileList", (ArrayList<String>) list);
        IntentUtil.intentToActivity(context, ReleasePreviewAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; editContent and recyclerView are null until this runs.
        ButterKnife.bind(this);
    }

    /*****************
     * recyclerView
     ************/
    private List<File> arrayList = new ArrayList<>();//图片的地址集合

    private void initRecyclerView() {
        // Sets a grid with three columns.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(3).build()
                .gridLayoutMgr();

        recyclerAdapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, File file, int position) {
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                ImageView iv_close = holder.getView(R.id.iv_close);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                // In image mode the last cell is the placeholder, so it shows the add icon instead
                // of a picture.
                if (position == arrayList.size() - 1 && type == IMAGE) {
                    iv_close.setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.pic_add);
                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A size of 10 means nine real images plus the placeholder.
                            if (arrayList.size() >= 10) {
                                showToast("上传的图片不得超过9张");
                                return;
                            }
                            showTakePhotoDialog();
                        }
                    });
                } else {
                    if (type == IMAGE) {//图片
                        iv_close.setVisibility(View.VISIBLE);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes by object, so only the tapped file goes and the
                                // placeholder stays last.
                                arrayList.remove(file);
                                if (recyclerAdapter != null)
                                    recyclerAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {//视频
                        iv_close.setVisibility(View.GONE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                    /**
                     * 加载图片
                     */
                    GlideUtil.loadImage(getActivity(), file, iv_pic);
                    // Clears any add-tile listener left on a recycled view, so image and video
                    // cells do not open the picker.
                    iv_pic.setOnClickListener(null);
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);

        /**图片专属*/
        if (type == IMAGE) {
            // The empty File is only a marker for the add tile; getImageListPath strips it before
            // anything is sent.
            arrayList.add(new File(""));
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提示拍照||选择本地照片
     */
    private void showTakePhotoDialog() {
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
                    // Caps the gallery pick to the slots left; for example, four images plus the
                    // placeholder give 9 - 5 + 1 = 5.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        selectItemDialog.show();
    }

    /**
     * 选择完成后返回的路径
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {//图片选择
            if (data != null) {
                List<Uri> result = Matisse.obtainResult(data);
                List<String> pathList = new ArrayList<>();
                for (Uri uri : result) {
                    // Each picked image is resolved to a real path, scaled and saved as a new
                    // cache file, then placed before the placeholder.
                    Bitmap bitmap = BitmapUtil.getBitmap(new File(FileUtil.getRealFilePathFromUri(this, uri)));
                    Bitmap bitmap1 = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap1, file);
                    arrayList.add(arrayList.size() - 1, file);
                }
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {//视频选择

        } else {//拍摄照片
            // Every code that is neither of the two chooser codes is handed to PhotoUtil for the
            // camera result.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    Bitmap bitmap1 = BitmapUtil.matrixBitmap(bitmap, 1500);
                    File file1 = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap1, file1);
                    arrayList.add(arrayList.size() - 1, file1);
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_release_preview;
    }

    @Override
    public void initNetLink() {

    }


    /**
     * Shared by all three submit paths; a successful publish simply closes the screen.
     */
    private RequestCallBack requestCallBack = new RequestCallBack() {
        @Override
        public void success(Object o) {
            finish();
        }
    };


}
