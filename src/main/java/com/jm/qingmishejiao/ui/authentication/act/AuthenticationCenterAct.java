/*
 * Shows the review status of five account verifications and opens the matching detail screen when
 * a row is tapped. On network setup it fetches a list of AuthenticBean and copies each entry's
 * state into the states array. setAuditType then paints the five status labels from slots 2 to 6.
 * The same list is kept so onViewClicked can pass the bean at the tapped row's slot. The list is
 * fetched again whenever an AUTHENTICATION_MSG event arrives, such as the one CarAuthenticationAct
 * posts after a successful upload.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.ColorUtil;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.AuthenticBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.authentication.util.AuthenticUtil;

import java.util.List;

public class AuthenticationCenterAct extends MyTitleBarActivity {

	AuthenticUtil authenticUtil;
	@BindView(R.id.tv_id_aut)
	TextView tvIdAut;
	@BindView(R.id.tv_edu_aut)
	TextView tvEduAut;
	@BindView(R.id.tv_ent_aut)
	TextView tvEntAut;
	@BindView(R.id.tv_car_aut)
	TextView tvCarAut;
	@BindView(R.id.tv_pro_aut)
	TextView tvProAut;

	/**
	 * Null until the first successful response, which is why hasBean checks it before any row
	 * opens a detail screen.
	 */
	List<AuthenticBean> authenticBeanList;

	String IN_AUDIT = "审核中";
	String AUDIT_PASS = "审核通过";
	String AUDIT_FAILED = "审核未通过";
	/**
	 * Review state per list position, shared by requestData and setAuditType; the array is reused
	 * across refreshes, so a slot the new list does not reach keeps its previous value.
	 */
	int[] states = new int[7];

	@Override
	public void initViewAndUtil() {
		authenticUtil = new AuthenticUtil(this);
	}

	@Override
	public void initNetLink() {
		requestData();
	}

	private void requestData() {
		authenticUtil.httpGetAccountAc(new RequestCallBack() {
			@Override
			public void success(Object o) {
				authenticBeanList = (List<AuthenticBean>) o;
				for (int i = 0; i < authenticBeanList.size(); i++) {
					if (authenticBeanList.get(i) != null) {
						AuthenticBean authenticBean = authenticBeanList.get(i);
						states[i] = authenticBean.getState();
					} else {
						// A null entry is stored as -1, which falls to setAuditType's default
						// branch and leaves that label unchanged.
						states[i] = -1;
					}
				}
				// Views must follow slot order 2 to 6: identity, education, car, enterprise,
				// property; swapping car and enterprise here would label the wrong rows.
				setAuditType(states, tvIdAut, tvEduAut, tvCarAut, tvEntAut, tvProAut);
			}
		});
	}

	/**
	 * 初始化头部数据
	 */

	@Override
	protected void initTitle() {
		setTitle(true, getString(R.string.title_authentication_center));
	}

	public static void actionStart(Context context) {
		IntentUtil.intentToActivity(context, AuthenticationCenterAct.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.ll_id_aut, R.id.ll_edu_aut, R.id.ll_ent_aut, R.id.ll_car_aut, R.id.ll_pro_aut})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_id_aut:
				if (hasBean(2)) {
					IDAuthenticationAct.actionStart(this, authenticBeanList.get(2));
				}
				break;
			case R.id.ll_edu_aut:
				if (hasBean(3)) {
					EduAuthenticaitonAct.actionStart(this, authenticBeanList.get(3));
				}
				break;
			case R.id.ll_ent_aut:
				if (hasBean(5)) {
					EntAuthenticationAct.actionStart(this, authenticBeanList.get(5));
				}
				break;
			case R.id.ll_car_aut:
				if (hasBean(4)) {
					CarAuthenticationAct.actionStart(this, authenticBeanList.get(4));
				}
				break;
			case R.id.ll_pro_aut:
				if (hasBean(6)) {
					HouseAuthenticationAct.actionStart(this, authenticBeanList.get(6));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * True only when the list has arrived and reaches the given slot, so taps before the response
	 * or on a short list do nothing.
	 */
	private boolean hasBean(int position) {
		return authenticBeanList != null && position < authenticBeanList.size();
	}

	/**
	 * 设置申请状态
	 */
	public void setAuditType(int[] states, TextView... textViews) {
		// Slots 0 and 1 are not shown on this screen, so slot i maps to textViews[i - 2]; for
		// example state 1 in slot 4 sets the third view, the car label, to AUDIT_PASS with
		// color04BE72.
		for (int i = 2; i < states.length; i++) {
			switch (states[i]) {
				//审核中
				case 0:
					textViews[i - 2].setText(IN_AUDIT);
					ColorUtil.setTextColor(textViews[i - 2], R.color.colorFFA072);
					break;
				//审核通过
				case 1:
					textViews[i - 2].setText(AUDIT_PASS);
					ColorUtil.setTextColor(textViews[i - 2], R.color.color04BE72);
					break;
				//审核失败
				case 2:
					textViews[i - 2].setText(AUDIT_FAILED);
					ColorUtil.setTextColor(textViews[i - 2], R.color.colorFF3A3A);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected int layoutResID() {
		return R.layout.activity_authentication_center;
	}

	@Override
	public void onEventCallBack(MessageEvent message) {
		super.onEventCallBack(message);
		//如果消息时认证更新信息，就重新请求一下数据
		if (MessageEvent.AUTHENTICATION_MSG == message.getId()) {
			requestData();
		}
	}
}
