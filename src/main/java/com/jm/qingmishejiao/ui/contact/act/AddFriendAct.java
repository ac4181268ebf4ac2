/*
 * Searches for a user to add as a friend. Text typed into the search box goes through
 * EditUtil.searchDelayed, which calls back with the text. An empty text hides the result row, and
 * any other text is looked up through AddFriendUtil.requestUserByNo. A found user is stored in
 * addFriendInfoBean and shown as an avatar-and-name row. Tapping that row opens AddFriendInfoAct
 * with the stored bean.
 */
package com.jm.qingmishejiao.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AddFriendInfoBean;
import com.jm.qingmishejiao.ui.contact.util.AddFriendUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

public class AddFriendAct extends MyTitleBarActivity {


    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    /**
     * Created in initViewAndUtil; the search callback uses it for every non-empty text.
     */
    private AddFriendUtil addFriendUtil;
    /**
     * Last user returned by a search. It stays set when the box is cleared and the row hidden, so
     * it holds the most recent result rather than what is on screen.
     */
    private AddFriendInfoBean addFriendInfoBean;

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initViewAndUtil() {
        addFriendUtil = new AddFriendUtil(getActivity());
        // Starts hidden so the result row appears only once a search returns a user.
        llUserInfo.setVisibility(View.GONE);
        initEdit();
    }

    private void initEdit() {

        EditUtil.searchDelayed(editSearch, new EditUtil.SearchDelayedCallBack() {
            @Override
            public void searchDelayed(String text) {
                // Clearing the box hides the row without sending a request.
                if (TextUtils.isEmpty(text)) {
                    llUserInfo.setVisibility(View.GONE);
                } else {
                    addFriendUtil.requestUserByNo(text, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            // The callback's object is cast to AddFriendInfoBean, so AddFriendUtil
                            // must deliver that type. A null result is still stored, and
                            // showUserInfoView then leaves the row as it was.
                            addFriendInfoBean = (AddFriendInfoBean) object;
                            showUserInfoView(addFriendInfoBean);
                        }
                    });
                }
            }
        });
    }

    private void showUserInfoView(AddFriendInfoBean bean) {
        // A null bean leaves the row's visibility unchanged, so an earlier result can stay
        // visible.
        if (bean == null) {
            return;
        }

        llUserInfo.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(getActivity(), bean.getAvatar(), ivHead);
        tvName.setText(bean.getNick());
    }

    @Override
    protected void initTitle() {
        setTitle(true, "添加好友");
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AddFriendAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initNetLink() {

    }

    @OnClick(R.id.ll_user_info)
    public void onViewClicked() {

        // A tap before any search has returned a user does nothing.
        if (addFriendInfoBean != null) {
            AddFriendInfoAct.actionStart(getActivity(), addFriendInfoBean);
        }

    }
}
