/*
 * Shows a group's announcement read-only. Its data is the GroupDetailsBean passed as a parcelable
 * under "groupDetailsBean", which supplies the avatar, name, creation time and notice text.
 * actionStart writes the bean, and initData reads it and immediately calls findView to fill the
 * four bound views. This screen makes no network calls.
 */
package com.jm.qingmishejiao.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.utils.GlideUtil;

/**
 * 查看群公告
 */
public class CheckGroupAnnouncementAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private GroupDetailsBean groupDetailsBean;

    @Override
    public void initViewAndUtil() {
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // Null when the launching bundle lacks the key, which findView then treats as nothing to
        // show.
        groupDetailsBean = bundle.getParcelable("groupDetailsBean");

        findView();

    }

    /**
     * 填充数据
     */
    private void findView() {
        // Without a bean the views keep their layout defaults instead of failing on a null
        // dereference.
        if (groupDetailsBean == null) {
            return;
        }
        // Loads the bean's image value into the circular avatar view through GlideUtil.
        GlideUtil.loadImage(this, groupDetailsBean.getImage(), ivHead);
        tvName.setText(groupDetailsBean.getName());
        tvTime.setText(groupDetailsBean.getCreateTime());
        tvContent.setText(groupDetailsBean.getNotice());

    }

    @Override
    protected void initTitle() {
        setTitle(R.drawable.icon_back_pink, "群公告");
    }

    @Override
    public void initNetLink() {

    }


    public static void actionStart(Context context, GroupDetailsBean groupDetailsBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("groupDetailsBean", groupDetailsBean);
        IntentUtil.intentToActivity(context, CheckGroupAnnouncementAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_check_group_announcement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
