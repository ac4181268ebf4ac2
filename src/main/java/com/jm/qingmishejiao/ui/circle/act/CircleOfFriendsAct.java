/*
 * Shows the user's friend-circle page: nick, avatar and wall image at the top, follow and fan
 * counts, and an unread-message badge. Below them sits a two-page ViewPager of CircleOfFriendsFgm
 * instances, page 0 hot and page 1 friend, whose underline indicators are kept in step with the
 * current page. The title's right button opens a dialog for posting text, recording, or choosing
 * images. Chosen media come back through onActivityResult and are handed on to ReleasePreviewAct.
 * EventBus messages adjust the follow count and replace the wall image.
 */
package com.jm.qingmishejiao.ui.circle.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.api.widget.SingleLineDialog;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.widget.adapter.viewpageradapter.BaseFragmentPagerAdapter;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.circle.util.CircleOfFriendsUtil;
import com.jm.qingmishejiao.ui.common.act.MyFansAct;
import com.jm.qingmishejiao.ui.common.act.MyFollowAct;
import com.jm.qingmishejiao.ui.mine.act.MsgAct;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;
import com.jm.qingmishejiao.ui.mine.act.SetBgAct;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.utils.matisse.MyMatisseUtil;
import com.jm.qingmishejiao.widget.dialog.ReleaseDynamicsDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 朋友圈
 */
public class CircleOfFriendsAct extends MyTitleBarActivity {
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_unread_msg_num)
    TextView tvUnreadMsgNum;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_follow_count)
    LinearLayout llFollowCount;
    @BindView(R.id.ll_fans_count)
    LinearLayout llFansCount;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.view_friend)
    View viewFriend;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;


    private PermissionTools permissionTools;
    private CircleOfFriendsUtil circleOfFriendsUtil;
    private Fragment friendFgm;
    private Fragment hotFgm;
    private List<Fragment> fragmentList;
    private BaseFragmentPagerAdapter adapter;
    /**
     * Current wall image path, set from the server in fillView or from an ALTER_BG event, and
     * passed to SetBgAct when the cover is changed.
     */
    private String imgUrl;
    private PhotoUtil photoUtil;
    private SingleLineDialog singleLineDialog;
    private ReleaseDynamicsDialog releaseDynamicsDialog;
    MyMatisseUtil myMatisseUtil;

    /**
     * Request code under which Matisse returns chosen images; onActivityResult routes on it.
     */
    private int REQUEST_CODE_CHOOSE_IMAGE = 2;
    private int REQUEST_CODE_CHOOSE_VIDEO = 3;

    @Override
    public void initViewAndUtil() {
        permissionTools = new PermissionTools(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        myMatisseUtil = new MyMatisseUtil(this);
        fragmentList = new ArrayList<>();
        // Order matters: fillView uses the circleOfFriendsUtil created above, and initFragment
        // must fill fragmentList before initViewPager hands the list to the adapter.
        fillView();
        initFragment();
        initViewPager();

        circleOfFriendsUtil.httpTopicReadNum(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The badge shows whenever the server's data.num is non-zero, so 3 shows it and 0
                // hides it.
                int num = ((JSONObject) obj).optJSONObject("data").optInt("num");
                if (num != 0){
                    tvUnreadMsgNum.setVisibility(View.VISIBLE);
                }else {
                    tvUnreadMsgNum.setVisibility(View.GONE);
                }
            }
        });

        initMyFollowMyFansCount();
    }

    /**
     * Sets both counters from data.myFocus and data.focusMe. onEventBusListener later parses
     * tvFollowCount's text as an int, so it relies on this method having written a number there.
     */
    private void initMyFollowMyFansCount() {
        circleOfFriendsUtil.httpFollowCount(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject jsonObject = ((JSONObject) obj).optJSONObject("data");
                int followCount = jsonObject.optInt("myFocus");
                int fansCount = jsonObject.optInt("focusMe");
                tvFollowCount.setText(String.valueOf(followCount));
                tvFansCount.setText(String.valueOf(fansCount));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        /**关注状态变化时刷新关注数*/
        if (messageEvent.getId() == MessageEvent.MY_REFRESH_FOLLOW) {
            // Element 1 of the message is the new follow state. State 0 lowers the shown count by
            // one but not below zero, so "5" becomes "4" and "0" stays "0". States 1 and 2 each
            // raise it by one, and other values leave it unchanged. The count is adjusted locally
            // rather than requested again.
            long index = (long) messageEvent.getMessage()[0];
            int state = (int) messageEvent.getMessage()[1];
            int followCount = Integer.parseInt(String.valueOf(tvFollowCount.getText()));
            if(state == 0){//取消关注
                if (followCount > 0) {
                    tvFollowCount.setText(String.valueOf(followCount - 1));
                }
            }else if (state == 1) {
                tvFollowCount.setText(String.valueOf(followCount + 1));
            } else if (state == 2) {
                tvFollowCount.setText(String.valueOf(followCount + 1));
            }
        }

        /**刷新topic列表时重新获取关注数/粉丝数*/
        if(messageEvent.getId() == MessageEvent.REFRESH_TOPIC_LIST){
            // A topic-list refresh reloads both counts from the server, replacing any local
            // adjustment made above.
            initMyFollowMyFansCount();
        }
    }

    private void initViewPager() {
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // The indicator is synced on scroll-state changes rather than in onPageSelected,
                // reading getCurrentItem each time.
                if (viewPager.getCurrentItem() == 0) {
                    showHotView();
                } else if (viewPager.getCurrentItem() == 1) {
                    showFriendView();
                }
            }
        });
        // The page opens on the friend page, index 1.
        showFriendView();
    }

    private void initFragment() {
        hotFgm = new CircleOfFriendsFgm();
        Bundle bundle0 = new Bundle();
        // The two fragments differ only in the "type" argument: 543 for the page at index 0 and 65
        // for the page at index 1.
        bundle0.putInt("type", 543);
        hotFgm.setArguments(bundle0);

        friendFgm = new CircleOfFriendsFgm();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 65);
        friendFgm.setArguments(bundle1);
        // The hot fragment is page 0 and the friends fragment is page 1 in the list the adapter gets.
        fragmentList.add(hotFgm);
        fragmentList.add(friendFgm);
    }

    private void fillView() {
        tvName.setText(UserData.getInstance().getNick());
        GlideUtil.loadImage(getActivity(), UserData.getInstance().getAvatar(), ivHead);
        circleOfFriendsUtil.requestWallImg(new RequestCallBack() {
            @Override
            public void success(Object obj) {
                imgUrl = (String) obj;
                // An empty path, or the literal text "null" from the server, falls back to a fixed
                // default image path.
                if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("null")) {
                    imgUrl = "/upload/moren.png";
                }
                GlideUtil.loadImageAppUrlBG(getActivity(), imgUrl, ivBg);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "朋友圈", R.drawable.pyq_nav_ic);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReleaseDynamicsDialog();
            }
        });
    }

    private void showReleaseDynamicsDialog(){
        // The dialog and its listener are built on the first tap and reused on later taps.
        if (releaseDynamicsDialog == null){
            releaseDynamicsDialog = new ReleaseDynamicsDialog(getActivity());
            releaseDynamicsDialog.setReleaseDynamicsListener(new ReleaseDynamicsDialog.ReleaseDynamicsListener() {
                @Override
                public void text() {
                    // The text option opens the preview in mode 0 with no media.
                    ReleasePreviewAct.actionStart(getActivity(), 0);
                }

                @Override
                public void takePhoto() {
                    // Recording starts only once both microphone and camera permissions are
                    // granted; cancelling does nothing.
                    permissionTools.requestPermissionDefault(new PermissionTools.PermissionCallBack() {
                        @Override
                        public void onSuccess() {
                            RecordingAct.actionStart(getActivity(), 0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA);
                }

                @Override
                public void choosePhoto() {
                    // The selection comes back to onActivityResult under
                    // REQUEST_CODE_CHOOSE_IMAGE.
                    myMatisseUtil.openMatisse(9, MimeType.ofImage(), REQUEST_CODE_CHOOSE_IMAGE);
                }
            });
        }
        releaseDynamicsDialog.show();
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, CircleOfFriendsAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_circle_of_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    @OnClick({R.id.iv_msg, R.id.iv_bg, R.id.iv_head, R.id.ll_follow_count, R.id.ll_fans_count, R.id.ll_friend, R.id.ll_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                MsgAct.actionStart(getActivity());
                // Opening messages hides the badge locally and also posts UNREAD_GONE.
                tvUnreadMsgNum.setVisibility(View.GONE);
                postEvent(MessageEvent.UNREAD_GONE);
                break;
            case R.id.iv_bg:
                showChangeCoverDialog();
                break;
            case R.id.iv_head:
                MyPhotoAct.actionStart(this);
                break;
            case R.id.ll_follow_count:
                MyFollowAct.actionStart(this);
                break;
            case R.id.ll_fans_count:
                MyFansAct.actionStart(this);
                break;
            case R.id.ll_hot:
                showHotView();
                break;
            case R.id.ll_friend:
                showFriendView();
                break;
        }
    }

    private void showFriendView() {
        viewHot.setVisibility(View.INVISIBLE);
        viewFriend.setVisibility(View.VISIBLE);
        // setCurrentItem is called only when the page differs. This method also runs from the
        // pager's own scroll callback, where the page is already current.
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }
    }

    private void showHotView() {
        viewHot.setVisibility(View.VISIBLE);
        viewFriend.setVisibility(View.INVISIBLE);
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }

    private void showChangeCoverDialog() {
        // Built once and reused on later taps.
        if (singleLineDialog == null) {
            singleLineDialog = new SingleLineDialog();
            singleLineDialog.initDialog(getActivity(), "更换我的封面");
            singleLineDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object obj) {
                    // The callback object is dismissed only if it is a Dialog; SetBgAct then opens
                    // with the current imgUrl.
                    if (obj instanceof Dialog) {
                        ((Dialog) obj).dismiss();
                    }
                    SetBgAct.actionStart(getActivity(), imgUrl);
                }
            });
        }
        singleLineDialog.show();
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        if (messageEvent.getId() == MessageEvent.ALTER_BG) {
            // ALTER_BG carries the new path as element 0 and replaces imgUrl, so a later cover
            // change starts from it. It is loaded with loadImage, not the loadImageAppUrlBG used
            // in fillView.
            imgUrl = (String) messageEvent.getMessage()[0];
            GlideUtil.loadImage(getActivity(), imgUrl, ivBg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            // Each Uri is converted to a file path in selection order, and the list opens the
            // preview in mode 1. A null Intent, as when the picker returns nothing, is ignored.
            if (data != null) {
                List<Uri> uris = Matisse.obtainResult(data);
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    paths.add(FileUtil.getRealFilePathFromUri(this, uri));
                }
                ReleasePreviewAct.actionStart(getActivity(), 1, paths);
            }
        }else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {

        }
        else {
            // Any other request code goes to PhotoUtil. On success the bitmap is rescaled by
            // matrixBitmap with 1500 and written to a new cache file named from the current time
            // in milliseconds plus ".jpg". That file opens the preview in mode 1, and the file
            // PhotoUtil supplied is not reused.
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    bitmap = BitmapUtil.matrixBitmap(bitmap, 1500);
                    file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap,file);
                    ReleasePreviewAct.actionStart(getActivity(), 1, file);
                }
            });
        }
    }
}
