/*
 * Shows a group invitation reached through a group code, then lets the user join. initData reads
 * the code from the extras that actionStart puts under the key "code". Setup sends a group-details
 * request with that code and fills the name, the avatar and the member count. The join button
 * sends a join request with the same code, and on success opens the RongIM group chat if the
 * details have already arrived.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.GroupDetailsBean;
import com.jm.qingmishejiao.ui.message.util.XPFansModuleUtil;
import com.jm.qingmishejiao.utils.GlideUtil;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

public class InviteGroupChatAct extends MyTitleBarActivity {
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.btn_join)
	Button btnJoin;

	private String code;
	private XPFansModuleUtil xpFansModuleUtil;
	/**
	 * Null until the details request succeeds; the join handler checks for this before opening the
	 * chat.
	 */
	private GroupDetailsBean groupDetailsBean;

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		// The key must match the one actionStart writes, or code stays null and both requests go
		// out without a group code.
		code = bundle.getString("code");
	}

	@Override
	public void initViewAndUtil() {
		xpFansModuleUtil = new XPFansModuleUtil(this);
		xpFansModuleUtil.httpGetGroupMessage(getSessionId(), code, new RequestCallBack() {
			@Override
			public void success(Object object) {
				// The group fields are read from the "data" object inside the response.
				JSONObject data = ((JSONObject) object).optJSONObject("data");
				groupDetailsBean = GsonUtil.gsonToBean(data, GroupDetailsBean.class);
				if (groupDetailsBean.getName() != null) {
					tvName.setText(groupDetailsBean.getName());
				}
				if (groupDetailsBean.getImage() != null) {
					GlideUtil.loadImageAppUrlGroup(InviteGroupChatAct.this, groupDetailsBean.getImage().toString(), ivHead);
				}
				// The member count always fills the text_total_x_people format, even when the name
				// or image is missing.
				tvCount.setText(String.format(getString(R.string.text_total_x_people), groupDetailsBean.getNum()));
			}
		});
	}

	@Override
	public void initNetLink() {
	}

	@Override
	protected void initTitle() {
		setTitle(true, getString(R.string.invitegroupchat_act_title));
	}

	@Override
	protected int layoutResID() {
		return R.layout.activity_invite_group_chat;
	}

	public static void actionStart(Context context, String code) {
		Bundle bundle = new Bundle();
		bundle.putString("code", code);
		IntentUtil.intentToActivity(context, InviteGroupChatAct.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.btn_join)
	public void onViewClicked() {
		xpFansModuleUtil.httpJoinGroup(getSessionId(), code, new RequestCallBack() {
			// Joining still shows the success toast if the details never loaded; only the chat
			// launch is skipped.
			@Override
			public void success(Object object) {
				showToast(R.string.toast_join_group_succeed);
				// The numeric group id is passed to RongIM as a string. The chat title adds the
				// member count, so a group named Hiking with 12 members opens as "Hiking(12)".
				if (groupDetailsBean != null)
					RongIM.getInstance().startGroupChat(InviteGroupChatAct.this,
							String.valueOf(groupDetailsBean.getId()),
							groupDetailsBean.getName() + "(" + groupDetailsBean.getNum() + ")");
			}
		});
	}
}
