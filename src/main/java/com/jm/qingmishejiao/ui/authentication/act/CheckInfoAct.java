/*
 * Collects a name and ID number for identity verification, or shows the ones already under review.
 * Two edit fields feed a fill watcher that toggles clickable and the tint of the title's right
 * button. The AuthenticBean from the extras can override this. For states 0 and 1 it locks the
 * fields and fills them with the stored values, and for state 2 it marks a rejection. When the
 * screen is unlocked, the right button hands the entered name and number to UploadIDAct and closes
 * this screen.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AuthenticBean;

public class CheckInfoAct extends MyTitleBarActivity {

	@BindView(R.id.iv_check_state)
	ImageView ivCheckState;
	@BindView(R.id.tv_check_state)
	TextView tvCheckState;
	@BindView(R.id.edit_name)
	EditText editName;
	@BindView(R.id.edit_id)
	EditText editID;

	AuthenticBean authenticBean = null;

	/**
	 * Written both by the fill watcher and by initData; the last writer decides whether the right
	 * button responds.
	 */
	private boolean clickable = true;
	@BindView(R.id.ll_check_state)
	LinearLayout llCheckState;
	@BindView(R.id.tv_explain)
	TextView tvExplain;

	@Override
	public void initViewAndUtil() {
		if (clickable) {
			initEdit();
		}

	}

	private void initEdit() {
		EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
			@Override
			public void haveNull(EditText editText) {
				// Any empty field greys out the right button and blocks submitting until allFill
				// reports both fields filled.
				ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
				clickable = false;
			}

			@Override
			public void allFill() {
				clickable = true;
				ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
			}
		}, editName, editID);
	}

	@Override
	protected void initData(Bundle extras) {
		authenticBean = extras.getParcelable("authenticBean");
		if (authenticBean != null) {
			//审核中
			if (authenticBean.getState() == 0) {
				//设置状态
				llCheckState.setVisibility(View.VISIBLE);
				ivCheckState.setImageResource(R.drawable.auth_icon_audit);
				tvCheckState.setText("审核中");
				//不可编辑
				editID.setFocusable(false);
				editName.setFocusable(false);
				clickable = false;
				//获取已经认证号回显
				editName.setText(authenticBean.getName());
				editID.setText(authenticBean.getNumber());

				//设置取消编辑状态
				editID.setCompoundDrawables(null, null, null, null);
				editName.setCompoundDrawables(null, null, null, null);
			} else if (authenticBean.getState() == 1) {
				//审核通过
				//设置状态
				llCheckState.setVisibility(View.VISIBLE);
				ivCheckState.setImageResource(R.drawable.auth_icon_pass);
				tvCheckState.setText("审核通过");

				//不可编辑
				editID.setFocusable(false);
				editName.setFocusable(false);
				clickable = false;

				//获取已经认证号回显
				editName.setText(authenticBean.getName());
				editID.setText(authenticBean.getNumber());

				//设置取消编辑状态
				editID.setCompoundDrawables(null, null, null, null);
				editName.setCompoundDrawables(null, null, null, null);

			} else if (authenticBean.getState() == 2) {
				//审核失败
				llCheckState.setVisibility(View.VISIBLE);
				ivCheckState.setImageResource(R.drawable.auth_icon_nopass);
				tvCheckState.setText("审核未通过");

				//可点击上传
				clickable = true;
			}
		}
		// Unlike the car screen, the base initData runs after the fields are set.
		super.initData(extras);
	}

	/**
	 * 初始化头部数据
	 */

	@Override
	protected void initTitle() {
		setTitle(true, getString(R.string.title_id_authentication), getString(R.string.title_right_complete));
		getRightLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickable) {
					// The entered name and number go to UploadIDAct with a null last argument, and
					// this screen finishes so back navigation skips it.
					UploadIDAct.actionStart(getActivity(), EditUtil.getEditString(editName), EditUtil.getEditString(editID), null);
					finish();
				}
			}
		});
	}

	public static void actionStart(Context context, AuthenticBean authenticBean) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("authenticBean", authenticBean);
		IntentUtil.intentToActivity(context, CheckInfoAct.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int layoutResID() {
		return R.layout.activity_check_info;
	}

	@Override
	public void initNetLink() {

	}
}
