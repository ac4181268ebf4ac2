/*
 * Builds and posts a new dynamic made of text plus either images (nine at most) or one video, with
 * an optional topic and place. Picked media live in arrayList, which starts with a placeholder
 * entry that the grid adapter draws as the add tile; new images are inserted before that last
 * entry. The type field decides whether a cell shows the add tile, a delete button or a play
 * overlay. Media arrive from the Matisse picker through onActivityResult or as file events through
 * onEventCallBack, and topic and place also arrive as events. The confirm button submits only
 * while the text box is filled; Luban compresses the images or a video thumbnail, and then
 * DynamicUtil publishes the post.
 */
package com.jm.qingmishejiao.ui.dynamic.act;

import android.Manifest;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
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
import com.jm.qingmishejiao.bean.ThemeBean;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.act.RecordingAct;
import com.jm.qingmishejiao.ui.dynamic.util.DynamicUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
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

public class ReleaseDynamicAct extends MyTitleBarActivity {
    @BindView(R.id.editMessage)
    EditText editMessage;
    @BindView(R.id.tv_add_topic)
    TextView tvAddTopic;
    @BindView(R.id.iv_topic_del)
    ImageView ivTopicDel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address_del)
    ImageView ivAddressDel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PermissionTools permissionTools;
    private SelectItemDialog selectItemDialog;
    private MyMatisseUtil myMatisseUtil;
    /**
     * Counts real images only; the placeholder makes arrayList one entry longer, and both the
     * add-tile check and the picker limit allow for it.
     */
    private int maxImage = 9; //最多选择图片数
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;//普通图片选择
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;
    private int REQUEST_CODE_CHOOSE_IMAGE_OR_VIDEO = 4;
    BaseRecyclerAdapter<File> adapter;
    /**
     * Backing list shared by the adapter and the submit code. While type is IMAGE, index size()-1
     * holds the add-tile placeholder; a video replaces the whole list with its single file.
     */
    ArrayList<File> arrayList = new ArrayList<>();

    ThemeBean themeBean;
    PoiItem poiItem;

    /**
     * -1 means no topic is chosen; the topic delete button resets it to this value.
     */
    int themeId = -1;

    /**
     * 当前发布的类型为视频还是图片
     */
    private int type = 0;
    /**
     * IMAGE and VIDEO are also matched against event ids in onEventCallBack, so the values 0 and 1
     * double as the ids of events that carry a file.
     */
    private final int IMAGE = 0;
    private final int VIDEO = 1;

    /**
     * -1 coordinates and a null site mean no place; submitData overwrites them from poiItem when a
     * place is selected.
     */
    double longitude = -1, latitude = -1;
    String site = null;

    @Override
    public void initViewAndUtil() {
        permissionTools = new PermissionTools(getActivity());
        myMatisseUtil = new MyMatisseUtil(getActivity());
        dynamicUtil = new DynamicUtil(this);

        initRecyclerView();
        initEdit();
    }

    /**
     * 初始化编辑框的提交按钮
     */
    private void initEdit() {
        // The callback sets clickable and the confirm text colour as editMessage becomes empty or
        // filled; the title-bar listener reads clickable to decide whether to submit.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
                clickable = false;
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
                clickable = true;
            }
        }, editMessage);
    }

    private boolean clickable;

    private void initRecyclerView() {
        // Lays the picked media out three cells per row.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(3)
                .build()
                .gridLayoutMgr();

        adapter = new BaseRecyclerAdapter<File>(getActivity(), R.layout.item_release_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, File file, int i) {
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                ImageView iv_close = holder.getView(R.id.iv_close);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                // The last cell becomes the add tile only in image mode; in video mode the single
                // entry is the video itself.
                if (i == arrayList.size() - 1 && type == IMAGE) {
                    iv_close.setVisibility(View.GONE);
                    iv_pic.setImageResource(R.drawable.jbxq_icon_add_pto);
                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // size includes the placeholder. With 9 images size is 10, so the
                            // toast shows; with 8 images size is 9, so the dialog opens.
                            if (arrayList.size() > maxImage) {
                                showToast("上传的图片不得超过" + maxImage + "张");
                            } else {
                                showTakePhotoDialog();
                            }
                        }
                    });
                } else {
                    if (type == IMAGE) {
                        iv_close.setVisibility(View.VISIBLE);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // File.equals compares paths, so this removes the first entry with
                                // the same path. The full refresh then redraws the grid, and the
                                // add tile lands on the new last position.
                                arrayList.remove(file);
                                if (adapter != null) adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        iv_close.setVisibility(View.GONE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                    GlideUtil.loadImage(getActivity(), file, iv_pic);
                    // Holders are recycled, so the listener has to be cleared here; otherwise a
                    // cell that was once the add tile would still open the dialog.
                    iv_pic.setOnClickListener(null);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // The placeholder is added after the adapter is attached, so the grid starts out with just
        // the add tile.
        arrayList.add(new File(""));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {
        setTitle(getString(R.string.text_cancel), getString(R.string.title_release_dynamic), getString(R.string.text_confirm));
        this.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on confirm are ignored until the edit listener has reported that the text
                // box is filled.
                if (clickable) {
                    submitData();
                }
            }
        });
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_release_dynamic;
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, ReleaseDynamicAct.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取图片视频(录音动态获取权限)
     */
    private void showTakePhotoDialog() {
        // The dialog is built once and reused. Its listeners read arrayList at click time, so the
        // picker limit always reflects the current list.
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setText("拍照", "从手机相册选择");
            selectItemDialog.setTextColor(R.color.color0A0A0A, R.color.color0A0A0A);
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(final Dialog dialog) {
                    // Camera and microphone permissions are both requested before the recording
                    // screen opens, and a refusal does nothing. The dialog closes right after the
                    // request, without waiting for the answer.
                    permissionTools.requestPermissionDefault(new PermissionTools.PermissionCallBack() {
                        @Override
                        public void onSuccess() {
                            RecordingAct.actionStart(getActivity(), 0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                    dialog.dismiss();
                }

                @Override
                public void two(final Dialog dialog) {
                    dialog.dismiss();
                    // Free slots are maxImage minus the real images. With 3 images the list has 4
                    // entries, so 9 - 4 + 1 = 6. MimeType.ofAll lets the user pick videos as well.
                    myMatisseUtil.openMatisse(maxImage - arrayList.size() + 1, MimeType.ofAll(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        selectItemDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            if (data != null) {
                List<Uri> urlList = Matisse.obtainResult(data);
                for (Uri uri : urlList) {
                    // The media kind is judged from the content URI text. A video clears the list,
                    // dropping the placeholder, and becomes the only entry; an image is inserted
                    // just before the current last entry.
                    if (uri.toString().contains("/video/")) {
                        type = VIDEO;
                        arrayList.clear();
                        arrayList.add(arrayList.size(), new File(FileUtil.getRealFilePathFromUri(getActivity(), uri)));
                    } else {
                        type = IMAGE;
                        File file = new File(FileUtil.getRealFilePathFromUri(getActivity(), uri));
                        arrayList.add(arrayList.size() - 1, file);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {

        }
    }

    @OnClick({R.id.iv_address_del, R.id.iv_topic_del, R.id.tv_address, R.id.tv_add_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_address_del:
                // Removing the place resets every location field to its no-place value, so
                // submitData sends no place.
                tvAddress.setText("");
                ivAddressDel.setVisibility(View.GONE);
                poiItem = null;
                longitude = -1;
                latitude = -1;
                site = null;
                break;
            case R.id.iv_topic_del:
                tvAddTopic.setText("");
                ivTopicDel.setVisibility(View.GONE);
                themeId = -1;
                break;
            case R.id.tv_add_topic:
                SelectTopicAct.actionStart(this);
                break;
            case R.id.tv_address:
                SelectAddressAct.actionStart(this);
                break;
        }
    }

    DynamicUtil dynamicUtil;

    private void submitData() {
        // A selected POI takes priority; without one, submitData sends the -1 coordinates and null
        // site set at start or by the delete button.
        if (poiItem != null) {
            longitude = poiItem.getLatLonPoint().getLongitude();
            latitude = poiItem.getLatLonPoint().getLatitude();
            site = poiItem.getTitle();
        }
        // type reflects the last media added, so picking a video switches the post to the video
        // path.
        switch (type) {
            case IMAGE:      //动态是图片
                submitImageData();
                break;
            case VIDEO:      //动态是视频
                submitVideoData();
                break;
            default:
                break;
        }
    }

    private void submitVideoData() {
        if (arrayList.size() < 0) return;
        // A frame taken from the video is saved as a timestamp-named JPEG in DCIM/Camera and then
        // compressed into the same folder, where it serves as the cover.
        Bitmap bitmap = getVideoThumb(arrayList.get(0).getPath());

        String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = new File(filePath, System.currentTimeMillis() + ".jpg");

        BitmapUtil.saveBitmapFile(bitmap, file);

        // Files of 100 KB or less are passed through uncompressed, and the filter skips empty
        // paths and GIFs. onSuccess receives either the compressed file or the passed-through one.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The post carries the video (arrayList's first entry), the compressed
                        // thumbnail as its cover, and no image list.
                        dynamicUtil.httpTopicPublish(EditUtil.getEditString(editMessage), themeId,
                                longitude, latitude, site,
                                arrayList.get(0), file, null,
                                new RequestCallBack() {
                                    @Override
                                    public void success(Object object) {
                                        // On success the user is flagged as having posted a
                                        // dynamic, and the screen closes.
                                        UserData.getInstance().setIsOneDynamic(1);
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    private void submitImageData() {
        // The list is copied, without its trailing placeholder, on the UI thread before the worker
        // thread starts.
        final List<File> allFile = getImageListPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() compresses on this background thread and returns the compressed
                    // files; the post is sent from the UI thread.
                    final List<File> compressFile = Luban.with(getActivity())
                            .load(allFile)
                            .ignoreBy(100)                                  // 忽略不压缩图片的大小
                            .setTargetDir(getPath())
                            .get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dynamicUtil.httpTopicPublish(EditUtil.getEditString(editMessage), themeId,
                                    longitude, latitude, site,
                                    null, null, compressFile,
                                    new RequestCallBack() {
                                        @Override
                                        public void success(Object object) {
                                            UserData.getInstance().setIsOneDynamic(1);
                                            finish();
                                        }
                                    });
                        }
                    });
                } catch (IOException e) {
                    // If compression throws, the stack trace is printed and no post is sent.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private String getPath() {
        // mkdirs creates only the folders that are missing; the same path is returned whether it
        // made them or they already existed.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = new File(filePath);
        if (file.mkdirs()) {
            return filePath;
        }
        return filePath;
    }

    /**
     * Adapter的最后一项是有+号的，去掉
     * @return
     */
    private List<File> getImageListPath() {
        List<File> allFile = new ArrayList<>();
        allFile.addAll(arrayList);
        if (!allFile.isEmpty()) {
            // The index comes from arrayList, which has the same size as the copy, so this drops
            // the last entry. With one image plus the placeholder, the result holds just that
            // image.
            allFile.remove(arrayList.size() - 1);
        }
        return allFile;
    }

    /**
     * 获取视频缩略图
     * @param path 视频路径
     * @return
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // setDataSource throws IllegalArgumentException for a path it cannot read, and
        // getFrameAtTime with no time argument returns null when no frame can be taken.
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // The first message slot carries the picked object. For a topic, the delete button is
        // shown even when that object is null.
        if (event.getId() == MessageEvent.MY_SELECT_TOPIC) {
            themeBean = (ThemeBean) event.getMessage()[0];
            if (themeBean != null) {
                tvAddTopic.setText(themeBean.getName());
                themeId = themeBean.getId();
            }
            ivTopicDel.setVisibility(View.VISIBLE);
        } else if (event.getId() == MessageEvent.MY_SELECT_ADDRESS) {
            poiItem = (PoiItem) event.getMessage()[0];
            if (poiItem != null) {
                tvAddress.setText(poiItem.getTitle());
                ivAddressDel.setVisibility(View.VISIBLE);
            }
        }
        // This check runs on every event, apart from the branches above. Ids 0 and 1 carry a File,
        // which is either added as an image before the placeholder or replaces the list as the
        // only video.
        if (event.getId() == IMAGE) {
            type = IMAGE;
            File file = (File) event.getMessage()[0];
            arrayList.add(arrayList.size() - 1, file);
            adapter.notifyDataSetChanged();
        } else if (event.getId() == VIDEO) {
            type = VIDEO;
            File file = (File) event.getMessage()[0];
            arrayList.clear();
            arrayList.add(arrayList.size(), file);
            adapter.notifyDataSetChanged();
        }
        // The base class still receives every event after this handling.
        super.onEventCallBack(event);
    }
}
