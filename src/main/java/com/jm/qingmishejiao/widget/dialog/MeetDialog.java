/*
 * Renders one meetup into a bottom-anchored dialog: the publisher's profile, the requirements,
 * cost, distance and photos, and a live countdown. The constructor first fills the inflated item
 * view from the bean and only then builds the dialog around it, so the view is complete before it
 * can be shown. Tapping anywhere on the card passes the bean to the caller's listener. showDialog
 * and dismiss operate on the single dialog instance.
 */
package com.jm.qingmishejiao.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.MeetBean;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

public class MeetDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    View view;
    MeetBean meetBean;

    /**
     * Drives the countdown that initView starts when the remaining time is not -1.
     */
    ReciprocalUtil reciprocalUtil = new ReciprocalUtil();

    public MeetDialog(Context context, MeetBean meetBean, OnMeetClickListener meetClickListener) {
        super(context);
        this.meetBean = meetBean;
        initView(meetClickListener);
        initDialog();
    }

    /**
     * 初始化视图
     */
    private void initView(OnMeetClickListener meetClickListener) {
        view = View.inflate(getContext(), R.layout.item_meet, null);

        TextView tvMeetTitle = (TextView) view.findViewById(R.id.tv_meet_title);
        TextView tvMeetState = (TextView) view.findViewById(R.id.tv_meet_state);
        TextView tvMeetTime = (TextView) view.findViewById(R.id.tv_meet_time);
        TextView tvMeetReq = (TextView) view.findViewById(R.id.tv_meet_req);
        TextView tvMeetAddress = (TextView) view.findViewById(R.id.tv_meet_address);
        RelativeLayout rlImg = (RelativeLayout) view.findViewById(R.id.rl_img);
        ImageView ivMeetPhoto = (ImageView) view.findViewById(R.id.iv_meet_photo);
        TextView tvPhotoNum = (TextView) view.findViewById(R.id.tv_photo_num);
        TextView tvState = (TextView) view.findViewById(R.id.tv_state);
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
        ImageView ivVip = (ImageView) view.findViewById(R.id.iv_vip);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivCard = (ImageView) view.findViewById(R.id.iv_card);
        ImageView ivEdu = (ImageView) view.findViewById(R.id.iv_edu);
        ImageView ivHouse = (ImageView) view.findViewById(R.id.iv_house);
        ImageView ivCar = (ImageView) view.findViewById(R.id.iv_car);
        ImageView ivBusi = (ImageView) view.findViewById(R.id.iv_busi);
        TextView tvAge = (TextView) view.findViewById(R.id.tv_age);
        TextView tvCity = (TextView) view.findViewById(R.id.tv_city);
        TextView tvCost = (TextView) view.findViewById(R.id.tv_cost);
        TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);

        // With a null bean the inflated layout keeps its default contents. Because this return
        // comes before the click setup, the card also gets no click listener.
        if (meetBean == null) {
            return;
        }

        //聚会个人信息
        GlideUtil.loadImage(getContext(), meetBean.getAvatar(), ivHead);

        //vip
        if (meetBean.getIsMember() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
            // Grades 0, 1 and 2 each pick a badge. Any other grade keeps whatever image the layout
            // defines, and the badge stays visible.
            switch (meetBean.getGrade()) {
                case 0:
                    ivVip.setImageResource(R.drawable.home_icon_vip03_yk);
                    break;
                case 1:
                    ivVip.setImageResource(R.drawable.home_icon_vip01_nk);
                    break;
                case 2:
                    ivVip.setImageResource(R.drawable.home_icon_vip02_zs);
                    break;
            }
        }

        tvName.setText(meetBean.getNick());

        //实名认证等
        if (meetBean.getIdCard() != 0) {
            // Any non-zero flag counts as set. The same show/hide rule applies to the card,
            // education, house, car and enterprise badges below.
            ivCard.setVisibility(View.VISIBLE);
        } else {
            ivCard.setVisibility(View.GONE);
        }

        if (meetBean.getEducation() != 0) {
            ivEdu.setVisibility(View.VISIBLE);
        } else {
            ivEdu.setVisibility(View.GONE);
        }

        if (meetBean.getHouse() != 0) {
            ivHouse.setVisibility(View.VISIBLE);
        } else {
            ivHouse.setVisibility(View.GONE);
        }

        if (meetBean.getCar() != 0) {
            ivCar.setVisibility(View.VISIBLE);
        } else {
            ivCar.setVisibility(View.GONE);
        }

        if (meetBean.getEnterprise() != 0) {
            ivBusi.setVisibility(View.VISIBLE);
        } else {
            ivBusi.setVisibility(View.GONE);
        }

        // Sex 0 styles the age and city tags with the man icon, the first background and 37BDEE
        // text. Every other value gets the girl icon, the second background and FF3A3A text.
        if (meetBean.getSexMain() == 0) {
            tvAge.setText(String.valueOf(meetBean.getAge()));
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                    .getDrawable(R.drawable.dyna_icon_man), null, null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvAge, R.color.color37BDEE);

            tvCity.setText(meetBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg01);
            ColorUtil.setTextColor(tvCity, R.color.color37BDEE);
        } else {
            tvAge.setText(String.valueOf(meetBean.getAge()));
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                    .getDrawable(R.drawable.dyna_icon_girl), null, null, null);
            tvAge.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvAge, R.color.colorFF3A3A);

            tvCity.setText(meetBean.getShi());
            tvCity.setBackgroundResource(R.drawable.dyna_table_bg02);
            ColorUtil.setTextColor(tvCity, R.color.colorFF3A3A);
        }

        // Without photos, the genre label appears in tvMeetState. With photos, it moves to tvState
        // inside the photo block and tvMeetState is hidden.
        if (meetBean.getImgList().size() == 0) {
            tvMeetState.setText(meetBean.getGenre());
            tvMeetState.setVisibility(View.VISIBLE);
        } else {
            tvState.setText(meetBean.getGenre());
            tvMeetState.setVisibility(View.GONE);
        }


        // For the age range text, both bounds at -1 give "年龄不限". Otherwise both bounds are printed
        // as they are, so ageMin 18 and ageMax 30 give "18-30岁".
        String strNum;

        //需求
        if (meetBean.getAgeMin() == -1 && meetBean.getAgeMax() == -1) {
            strNum = "年龄不限";
        } else {
            strNum = meetBean.getAgeMin() + "-" + meetBean.getAgeMax() + "岁";
        }

        String sex = null;

        // Sex requirement codes: -1 means any, 0 male and 1 female.
        switch (meetBean.getSex()) {
            case -1:
                sex = "性别不限";
                break;
            case 0:
                sex = "男";
                break;
            case 1:
                sex = "女";
                break;
        }

        // For example, sex 1, num 3 and ages 18–30 produce "女|3人|18-30岁".
        tvMeetReq.setText(sex + "|" + meetBean.getNum() + "人" + "|" + strNum);

        tvMeetAddress.setText(meetBean.getSite());

        //倒计时
        long longTime = DateUtil.getSuplueTime(meetBean.getCreateTime(), meetBean.getApplyTime());
        // A result of -1 from getSuplueTime is treated as already ended. Any other value is cast
        // to int and counted down, with each tick showing text such as "42s" until onFinish writes
        // the ended text.
        if (longTime == -1) {
            tvMeetTime.setText("已结束");
        } else {
            reciprocalUtil.reciprocal((int) longTime, new ReciprocalUtil.OnGetCodeCallBack() {
                @Override
                public void onCode(int sec) {
                    tvMeetTime.setText(String.valueOf(sec) + "s");
                }

                @Override
                public void onFinish() {
                    tvMeetTime.setText("已结束");
                }

                @Override
                public void onStart() {
                }
            });
        }

        tvMeetTitle.setText(meetBean.getExplain());

        // Money codes 0–3 map to host pays, other side pays, free and AA. Other codes leave the
        // layout's default text.
        switch (meetBean.getMoney()) {
            case 0:
                tvCost.setText("我请客");
                break;
            case 1:
                tvCost.setText("对方请客");
                break;
            case 2:
                tvCost.setText("免费");
                break;
            case 3:
                tvCost.setText("AA");
                break;
        }

        // Formats the distance with two decimals and a km suffix, so 1.234 becomes "1.23km".
        tvDistance.setText(String.format("%.2f", meetBean.getDistance()) + "km");

        // The photo block shows only the first image, with a counter such as "1/3" for three
        // images. The following check hides the whole block when the list is empty.
        if (meetBean.getImgList().size() > 0) {
            rlImg.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(getContext(), meetBean.getImgList().get(0), ivMeetPhoto);
            tvPhotoNum.setText("1/" + meetBean.getImgList().size());
        }

        if (meetBean.getImgList().size() <= 0) {
            rlImg.setVisibility(View.GONE);
        }

        // The listener receives the bean itself. It is called without a null check, so the
        // listener given to the constructor must be non-null for taps to work.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetClickListener.meetCilck(meetBean);
            }
        });
    }

    private void initDialog() {
        // Built after initView so the dialog wraps the fully populated view.
        dialog = new MyCustomDialog.Builder(getContext())
                .view(view)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .isClickOutSide(true)
                .build();
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Dismisses the shared dialog. Because the instance is kept, it can be shown again with
     * showDialog.
     */
    public void dismiss(){
        dialog.dismiss();
    }

    public interface OnMeetClickListener {
        void meetCilck(Object meetBean);
    }

}
