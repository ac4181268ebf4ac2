/*
 * Collects a new user's profile (avatar, nickname, sex, birthday with age, work area, occupation
 * and a short monologue) and submits it in one request. Each row either opens a dialog in place
 * (avatar source, birthday) or starts another screen, whose choice returns through onEventCallBack
 * as a MessageEvent that fills both the row's label and the matching field. The labels are watched
 * so the title bar's right button submits only when all of them are filled. On a successful submit
 * the user goes to the main screen and this one closes, while the back control asks to log out
 * instead.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.utils.TextViewUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.OccupationBean;
import com.jm.qingmishejiao.bean.WorkAreaBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.config.change.DataConfig;
import com.jm.qingmishejiao.ui.login.util.PerfectInfoUtil;
import com.jm.qingmishejiao.ui.setting.util.XPSettingUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintSelectDialog;
import com.jm.qingmishejiao.widget.dialog.SelectBirthdayDialog;
import com.jm.qingmishejiao.widget.dialog.SelectItemDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/****
 *
 *完善信息页面
 */
public class PerfectInformationAct extends MyTitleBarActivity {

    /**
     * Tapping the avatar opens headDialog; a picked photo is shown here by onActivityResult.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_date_birth)
    TextView tvDateBirth;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_word_area)
    TextView tvWordArea;
    @BindView(R.id.ll_work_area)
    LinearLayout llWorkArea;
    @BindView(R.id.tv_occoupation)
    TextView tvOccoupation;
    @BindView(R.id.ll_occoupation)
    LinearLayout llOccoupation;
    @BindView(R.id.edit_monologue)
    EditText editMonologue;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_nick)
    TextView tvNick;

    /**
     * Made visible, together with ivPhoto, once an avatar file has been picked.
     */
    @BindView(R.id.tv_checking)
    TextView tvChecking;

    PhotoUtil photoUtil;
    PublicHintSelectDialog headDialog;

    PublicHintSelectDialog logoutDilaog;
    SelectItemDialog selectItemDialog;
    SelectBirthdayDialog selectBirthdayDialog;
    /**
     * Stays null until onActivityResult delivers a file, so a submit before that passes null.
     */
    File avatar;//头像文件
    String nick;//昵称
    /**
     * -1 until an ALTER_SEX event arrives; then 0 when the text is 男 and 1 for any other text.
     */
    int sex = -1;//性别
    String birth;//生日
    /**
     * Each of the three ids stays -1 until an ALTER_WORK_AREA event carries all three beans
     * non-null.
     */
    int shengId = -1;//省id
    int shiId = -1;//市id
    int quId = -1;//区id
    /**
     * Both stay -1 unless an ALTER_WORK_AREA_LOCATON event supplies coordinates; they are sent
     * as-is either way.
     */
    double longitude = -1;
    double latitude = -1;
    String soliloquy;//内心独白
    /**
     * -1 until a non-null OccupationBean arrives in an ALTER_OCCOUPATION event.
     */
    int occupationId = -1;//职业id
    /**
     * Written only by the text watcher's callbacks and read by the right title button before
     * submitting.
     */
    boolean clickable;//是否可以点击
    private WorkAreaBean provinceBean;//工作地点——省
    private WorkAreaBean cityBean;//工作地点——市

    private WorkAreaBean areaBean;//工作地点——区
    PerfectInfoUtil perfectInfoUtil;

    XPSettingUtil xpSettingUtil;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Builds the helpers first because the dialog and title listeners set up afterwards call
     * photoUtil, xpSettingUtil and perfectInfoUtil when clicked.
     */
    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        perfectInfoUtil = new PerfectInfoUtil(this);
        xpSettingUtil = new XPSettingUtil(this);
        // Ties the monologue field to the tvWordNum counter label, with 15 as the length argument
        // and the text_word_num string as its format.
        EditUtil.setMaxLength(editMonologue, tvWordNum, 15, getString(R.string.text_word_num), null);
        initDialog();
        initTextView();
    }

    /***
     * 监听textview改变
     */
    private void initTextView() {
        // haveNull and allFill both recolour the right title text and set clickable, so the grey
        // or pink colour always matches whether submitting is allowed. The monologue EditText is
        // watched along with the six labels.
        TextViewUtil.checkTextViewState(new TextViewUtil.TextStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                clickable = false;
                ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
            }

            @Override
            public void allFill() {
                clickable = true;
                ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
            }
        }, tvNick, tvSex, tvDateBirth, tvAge, tvWordArea, tvOccoupation, editMonologue);
    }

    /****
     * 初始化dialog
     */
    private void initDialog() {
        // Confirming the avatar hint opens selectItemDialog to choose a photo source; cancelling
        // does nothing more.
        headDialog = new PublicHintSelectDialog(this, new
                PublicHintSelectDialog.OnPublicHintSelectListener() {
                    @Override
                    public void onRight(View view) {
                        selectItemDialog.show();
                    }

                    @Override
                    public void onLeft(View view) {
                    }
                });
        headDialog.setLeftContent(getResources().getString(R.string.dialog_cancel));
        headDialog.setRightContent(getResources().getString(R.string.dialog_comfirm));
        headDialog.setContent(getResources().getString(R.string.dialog_head_information));
        // Shown by the back control: cancel dismisses it, confirm sends a logout request with the
        // current session id.
        logoutDilaog = new PublicHintSelectDialog(this, new
                PublicHintSelectDialog.OnPublicHintSelectListener() {
                    @Override
                    public void onLeft(View view) {
                        logoutDilaog.getDialog().dismiss();
                    }

                    @Override
                    public void onRight(View view) {
                        //退出登录
                        xpSettingUtil.HttpLogout(getSessionId());
                    }
                });
        logoutDilaog.setContent(getString(R.string.dialog_sign_out));
        logoutDilaog.setLeftContent(getResources().getString(R.string.dialog_cancel));
        logoutDilaog.setRightContent(getResources().getString(R.string.dialog_comfirm));
        selectItemDialog = new SelectItemDialog(this);
        // Option one takes a camera photo and option two picks from the gallery; either way the
        // result comes back through onActivityResult, and the dialog is dismissed right after the
        // call.
        selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
            @Override
            public void one(Dialog dialog) {
                photoUtil.takeCamera(true);
                dialog.dismiss();
            }

            @Override
            public void two(Dialog dialog) {
                photoUtil.choosePhoto(true);
                dialog.dismiss();
            }
        });
        // Keeps two formats of the same date: a date-only label for display and a date-time string
        // in birth for the request. For a Date at midnight on 1995-03-08 the label shows
        // 1995-03-08 and birth holds 1995-03-08 00:00:00.
        selectBirthdayDialog = new SelectBirthdayDialog(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                birth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                tvDateBirth.setText(time);
                // The age label is derived from the chosen date, so the user never fills tvAge
                // directly; it updates whenever a birthday is picked.
                tvAge.setText(String.valueOf(DateUtil.getAge(date)));
            }
        });

    }

    /**
     * Starts the right text grey, the same colour haveNull sets, because nothing is filled yet.
     * The left control is replaced so going back asks to log out rather than closing the screen.
     */
    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.title_perfect_information),
                getResources().getString(R.string.title_right_complete));
        ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
        getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDilaog.getDialog().show();


            }
        });
        getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without every watched field filled the request is not sent and only a toast asks
                // for complete information.
                if (clickable) {
                    httpUpdateInfo();
                } else {
                    showToast("请填写完整信息");
                }
            }
        });
    }

    /***
     * 完善信息
     */
    private void httpUpdateInfo() {
        // Sends the current fields, including any -1 or null left unchosen; the monologue is read
        // from the EditText at this moment. On success it moves to the main screen and then
        // finishes, so this screen is not left on the back stack.
        perfectInfoUtil.httpUpdateInfo(avatar, nick, sex, birth, shengId, shiId, quId, longitude, latitude, occupationId, editMonologue.getText().toString(), new RequestCallBack() {
            @Override
            public void success(Object o) {
                DataConfig.turnToMain(getActivity());
                finish();
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    /**
     * 启动页
     *
     * @param context
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, PerfectInformationAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_perfect_information;
    }

    /**
     * ll_age is routed here too, but it has no case and falls to default, so tapping it does
     * nothing.
     */
    @OnClick({R.id.iv_head, R.id.ll_nick, R.id.ll_sex, R.id.ll_birthday, R.id.ll_age, R.id.ll_work_area, R.id.ll_occoupation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                headDialog.getDialog().show();
                break;
            case R.id.ll_nick:
                // Opens the name editor with an empty current name in PERFECT mode; the new name
                // returns as an ALTER_NICK event.
                AlterNameAct.actionStart(this, "", AlterNameAct.PERFECT);
                break;
            case R.id.ll_sex:
                AlterSexAct.actionStart(this);
                break;
            case R.id.ll_birthday:
                selectBirthdayDialog.showDialog();
                break;
            case R.id.ll_work_area:
                // Opens the work-area picker; its result returns as ALTER_WORK_AREA or
                // ALTER_WORK_AREA_LOCATON.
                WorkAreaAct.actionStart(this, 3);
                break;
            case R.id.ll_occoupation:
                OccupationAct.actionStart(this, OccupationAct.Perfect);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to photoUtil, which calls onSuccess only for a photo it
        // handled; the file is kept for the submit.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                GlideUtil.loadImage(getActivity(), file, ivHead);
                avatar = file;

                tvChecking.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // The event kinds are checked one after another in separate ifs, and each kind reads its
        // own positions of getMessage().
        if (event.getId() == MessageEvent.ALTER_SEX) {
            tvSex.setText(event.getMessage()[0].toString());
            if (event.getMessage()[0].toString().equals("男")) {
                sex = 0;
            } else
                sex = 1;
        }
        if (event.getId() == MessageEvent.ALTER_NICK) {
            nick = event.getMessage()[0].toString();
            tvNick.setText(nick);
        }
        if (event.getId() == MessageEvent.ALTER_WORK_AREA) {
            provinceBean = (WorkAreaBean) event.getMessage()[0];
            cityBean = (WorkAreaBean) event.getMessage()[1];
            areaBean = (WorkAreaBean) event.getMessage()[2];
            // The beans are replaced even when one is null, but the label and the ids change only
            // when all three are present.
            if (provinceBean != null && cityBean != null && areaBean != null) {
                tvWordArea.setText(provinceBean.getName() + "-" + cityBean.getName() + "-" + areaBean.getName());
                shengId = provinceBean.getId();
                shiId = cityBean.getId();
                quId = areaBean.getId();
            }
        }
        /***
         * 根据定位设置
         */
        if (event.getId() == MessageEvent.ALTER_WORK_AREA_LOCATON) {
            tvWordArea.setText(event.getMessage()[0].toString());
            // Positions 1 and 2 must hold Double values; they are unboxed into longitude and
            // latitude.
            longitude = (Double) event.getMessage()[1];
            latitude = (Double) event.getMessage()[2];
        }
        if (event.getId() == MessageEvent.ALTER_OCCOUPATION) {
            OccupationBean occupationBean = (OccupationBean) event.getMessage()[0];
            // A null bean leaves the previous occupation id and label unchanged.
            if (occupationBean != null) {
                occupationId = occupationBean.getId();
                tvOccoupation.setText(occupationBean.getName());
            }
        }
    }
}
