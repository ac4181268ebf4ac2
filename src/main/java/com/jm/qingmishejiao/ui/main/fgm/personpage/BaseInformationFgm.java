/*
 * Shows a user's basic profile and their partner requirements as read-only text. initData reads
 * the account id from the argument bundle and initViewAndUtil creates the PersonalHomeUtil;
 * initNetLink needs both to request the profile, so those two must run before it. The response is
 * kept in mainUserInfoBean, and fillView copies its fields into the TextViews that onCreateView
 * binds and onDestroyView clears. A field that is null, or a number that is 0, leaves its view's
 * current text in place.
 */
package com.jm.qingmishejiao.ui.main.fgm.personpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.api.util.RequestCallBack;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarFragment;
import com.jm.qingmishejiao.bean.AccountFriendconditionBean;
import com.jm.qingmishejiao.bean.MainUserInfoBean;
import com.jm.qingmishejiao.ui.mine.util.PersonalHomeUtil;
import com.jm.qingmishejiao.widget.dialog.PublicHintDialog;

/**
 * 基本资料
 */
public class BaseInformationFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_colleges)
    TextView tvColleges;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_work_area)
    TextView tvWorkArea;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_occoupation)
    TextView tvOccoupation;
    @BindView(R.id.tv_motional)
    TextView tvMotional;
    @BindView(R.id.tv_height_request)
    TextView tvHeightRequest;
    @BindView(R.id.tv_age_request)
    TextView tvAgeRequest;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_word_area_request)
    TextView tvWordAreaRequest;
    @BindView(R.id.tv_occoupation_request)
    TextView tvOccoupationRequest;
    @BindView(R.id.tv_hometown_request)
    TextView tvHometownRequest;
    @BindView(R.id.tv_constellation_request)
    TextView tvConstellationRequest;
    @BindView(R.id.tv_motional_request)
    TextView tvMotionalRequest;
    Unbinder unbinder;

    private long accountId;//用户id

    MainUserInfoBean mainUserInfoBean;

    PersonalHomeUtil personalHomeUtil;
    PublicHintDialog hintDialg;

    @Override
    public void initViewAndUtil(View view) {
        personalHomeUtil = new PersonalHomeUtil(getContext());

        hintDialg();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getLong returns 0 when the "accountId" key is missing, and a null bundle would
        // throw here, so the fragment must be given arguments that hold this key.
        accountId = bundle.getLong("accountId");
    }

    @Override
    public void initNetLink() {
        // Only success is handled here, so when no result arrives nothing is filled and every view
        // keeps its layout text.
        personalHomeUtil.httpGetMainInfo(accountId, new RequestCallBack() {
            @Override
            public void success(Object object) {
                // fillView writes into the bound TextViews, so it is skipped once they are unbound.
                mainUserInfoBean = (MainUserInfoBean) object;
                if (tvId == null){
                    return;
                }
                fillView();
            }
        });
    }

    /**
     * Returns early while no response has been stored. Each profile field is written only when
     * present. If the bean has no friend condition, the method returns before that section, and
     * all nine requirement views stay untouched.
     */
    private void fillView(){
        if (mainUserInfoBean == null){
            return;
        }


        tvId.setText(String.valueOf(mainUserInfoBean.getAccountId()));         //ID
        if (mainUserInfoBean.getCreateTime() != null){
            // Keeps the first 10 characters as the shown registration day. The string must be at
            // least 10 characters long, or substring throws StringIndexOutOfBoundsException.
            tvRegisterTime.setText(mainUserInfoBean.getCreateTime().substring(0,10));      //注册时间
        }
        if (mainUserInfoBean.getConstellation() != null){
            tvConstellation.setText(mainUserInfoBean.getConstellation());         //星座
        }
        // A height of 0 counts as unset; for example, 175 is shown as "175cm".
        if (mainUserInfoBean.getHeight() != 0){
            tvHeight.setText(mainUserInfoBean.getHeight() + "cm");                //身高
        }
        if (mainUserInfoBean.getSchool() != null){
            tvColleges.setText(mainUserInfoBean.getSchool());                    //院校
        }
        // The three parts are joined with "-" only when none is null. If any part is missing, the
        // view keeps its old text instead of showing a partial place.
        if (mainUserInfoBean.getHomeSheng() != null && mainUserInfoBean.getHomeShi() != null && mainUserInfoBean.getHomeQu() != null){
            tvHometown.setText(mainUserInfoBean.getHomeSheng() + "-" + mainUserInfoBean.getHomeShi() + "-" + mainUserInfoBean.getHomeQu());                 //家乡
        }
        if (mainUserInfoBean.getSheng() != null && mainUserInfoBean.getShi() != null && mainUserInfoBean.getQu() != null){
            tvWorkArea.setText(mainUserInfoBean.getSheng() + "-" + mainUserInfoBean.getShi() + "-" + mainUserInfoBean.getQu());                     // 工作地区
        }
        if (mainUserInfoBean.getWorkUnit() != null){
            tvCompany.setText(mainUserInfoBean.getWorkUnit());                        //单位
        }
        if (mainUserInfoBean.getOccupation() != null){
            tvOccoupation.setText(mainUserInfoBean.getOccupation());                    //职业
        }
        if (mainUserInfoBean.getEmotionalState() != null){
            tvMotional.setText(mainUserInfoBean.getEmotionalState());                //情感状态
        }
        AccountFriendconditionBean accountFriendcondition = mainUserInfoBean.getAccountFriendcondition();

        if (accountFriendcondition == null){
            return;
        }

        // Both bounds must be non-zero. A minimum of 160 and a maximum of 180 give "160-180cm".
        // The text always puts the minimum first, whichever value is larger.
        if (accountFriendcondition.getHeightMax() != 0 && accountFriendcondition.getHeightMin() != 0){
            tvHeightRequest.setText(accountFriendcondition.getHeightMin() + "-" + accountFriendcondition.getHeightMax() + "cm");                 //身高要求
        }
        if (accountFriendcondition.getAgeMin() != 0 && accountFriendcondition.getAgeMax() != 0){
            tvAgeRequest.setText(accountFriendcondition.getAgeMin() + "-" + accountFriendcondition.getAgeMax() + "岁");             //年龄要求
        }
        // -1 means no preference and 0 maps to 男. Every other value, including any unexpected
        // code, shows 女.
        if (accountFriendcondition.getSex() == -1){
            tvObject.setText("不限");                   //对象
        }else if (accountFriendcondition.getSex() == 0){
            tvObject.setText("男");                   //对象
        }else{
            tvObject.setText("女");                   //对象
        }

        int educationId = accountFriendcondition.getEducationId();
        // -1 shows 不限 and codes 1 to 6 map to fixed education labels. Any other code matches no
        // case, so the view keeps its current text.
        if (educationId != -1){
            switch (educationId){
                case 1:
                    tvEducation.setText("高中及以下");                 //教育程度
                    break;
                case 2:
                    tvEducation.setText("高中以上");
                    break;

                case 3:
                    tvEducation.setText("中专以上");
                    break;

                case 4:
                    tvEducation.setText("大专以上");
                    break;

                case 5:
                    tvEducation.setText("本科以上");
                    break;

                case 6:
                    tvEducation.setText("硕士以上");
                    break;
            }

        }else{
            tvEducation.setText("不限");
        }

        if (accountFriendcondition.getFriendSheng() != null && accountFriendcondition.getFriendShi() != null && accountFriendcondition.getFriendQu() != null){
            tvWordAreaRequest.setText(accountFriendcondition.getFriendSheng() + "-" + accountFriendcondition.getFriendShi() + "-" + accountFriendcondition.getFriendQu());       //工作地区要求
        }
        if (accountFriendcondition.getFriendHomeSheng() != null && accountFriendcondition.getFriendHomeShi() != null && accountFriendcondition.getFriendHomeQu() != null){
            tvHometownRequest.setText(accountFriendcondition.getFriendHomeSheng() + "-" + accountFriendcondition.getFriendHomeShi() + "-" + accountFriendcondition.getFriendHomeQu());                 //家乡要求
        }
        if (accountFriendcondition.getOccupation() != null){
            tvOccoupationRequest.setText(accountFriendcondition.getOccupation());             //职业要求
        }

        if (accountFriendcondition.getConstellation() != null){
            tvConstellationRequest.setText(accountFriendcondition.getConstellation());            //星座要求
        }

        // Follows the same pattern as education: -1 shows 不限, codes 1 to 4 are mapped, and
        // anything else leaves the view's current text.
        int emotionalState = accountFriendcondition.getEmotionalState();
        if (emotionalState != -1){
            switch (emotionalState){
                case 1:
                    tvMotionalRequest.setText("保密");              //情感状态要求
                    break;
                case 2:
                    tvMotionalRequest.setText("单身");
                    break;

                case 3:
                    tvMotionalRequest.setText("离异");
                    break;

                case 4:
                    tvMotionalRequest.setText("已婚");
                    break;
            }
        }else{
            tvMotionalRequest.setText("不限");
        }


    }

    /**
     * Creates the dialog once per initViewAndUtil call and sets its fixed message.
     */
    private void hintDialg(){
        hintDialg = new PublicHintDialog(getContext());
        hintDialg.setContent("您今日的打招呼次数已用完！");
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView, which inflates layoutResID(). The returned
        // Unbinder is kept so that onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound TextView to null, which the tvId check in the network
        // callback relies on. Calling unbind a second time on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int layoutResID() {
        // The base class inflates this layout, and it must contain every id bound with @BindView
        // above.
        return R.layout.fragment_base_information;
    }
}
