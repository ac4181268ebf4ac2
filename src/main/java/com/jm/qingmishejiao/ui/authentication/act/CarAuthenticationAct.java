/*
 * Lets the user submit a single car photo for verification, or view one already under review. The
 * AuthenticBean passed in by actionStart decides whether the screen is locked. States 0 and 1 show
 * the stored image and block both picking and submitting, while state 2 or no bean leaves the
 * screen open. A photo picked through the camera or gallery dialog comes back in onActivityResult
 * and is kept in img1 and previewed. The title's right button then uploads img1, posts
 * AUTHENTICATION_MSG so the center screen refetches, and closes this screen.
 */
package com.jm.qingmishejiao.ui.authentication.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.utils.PhotoUtil;
import com.jm.qingmishejiao.widget.dialog.SelectPhotoDialog;

import java.io.File;

public class CarAuthenticationAct extends MyTitleBarActivity {

	PhotoUtil photoUtil;
	AuthenticUtil authenticUtil;
	@BindView(R.id.iv_car)
	ImageView ivCar;
	@BindView(R.id.iv_check_state)
	ImageView ivCheckState;
	@BindView(R.id.tv_check_state)
	TextView tvCheckState;
	@BindView(R.id.ll_check_state)
	LinearLayout llCheckState;

	AuthenticBean authenticBean;
	/**
	 * Set only by onActivityResult, so a submit always needs a newly picked photo, even after a
	 * rejection.
	 */
	File img1;

	/**
	 * Shared gate for the photo row and the submit button; it starts true, so a missing bean
	 * leaves the screen editable.
	 */
	private boolean clickable = true;
	private SelectPhotoDialog dialog;

	@Override
	public void initViewAndUtil() {
		photoUtil = new PhotoUtil(this);
		authenticUtil = new AuthenticUtil(this);
		initDialog();
	}

	private void initDialog() {
		dialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
			@Override
			public void onCamera(View view) {
				photoUtil.takeCamera(true);
			}

			@Override
			public void onPhoto(View view) {
				photoUtil.choosePhoto(true);
			}

			@Override
			public void onCancel(View view) {
				dialog.close();
			}
		});
	}

	@Override
	protected void initData(Bundle extras) {
		super.initData(extras);
		// The key must match the one actionStart writes.
		authenticBean = extras.getParcelable("authenticBean");
		if (authenticBean != null) {
			//审核中
			if (authenticBean.getState() == 0) {
				//设置状态
				llCheckState.setVisibility(View.VISIBLE);
				ivCheckState.setImageResource(R.drawable.auth_icon_audit);
				tvCheckState.setText("审核中");
				//设置图片
				GlideUtil.loadImage(this, authenticBean.getImg1(), ivCar);
				//不可点击
				clickable = false;
				ColorUtil.setTextColor(getRightTextView(), R.color.color999999);

			} else if (authenticBean.getState() == 1) {
				//设置状态
				llCheckState.setVisibility(View.VISIBLE);
				ivCheckState.setImageResource(R.drawable.auth_icon_pass);
				tvCheckState.setText("审核通过");
				//设置图片
				GlideUtil.loadImage(this, authenticBean.getImg1(), ivCar);
				//不可点击
				clickable = false;
				ColorUtil.setTextColor(getRightTextView(), R.color.color999999);
			} else if (authenticBean.getState() == 2) {
				//审核失败
				llCheckState.setVisibility(View.VISIBLE);
				ivCheckState.setImageResource(R.drawable.auth_icon_nopass);
				tvCheckState.setText("审核未通过");

				//可点击上传
				clickable = true;
				// Unlike states 0 and 1, no stored image is loaded here, so a new photo must be
				// picked before submitting.
				ColorUtil.setTextColor(getRightTextView(), R.color.colorFD7883);
			}
		}
	}

	/**
	 * 初始化头部数据
	 */

	@Override
	protected void initTitle() {
		setTitle(true, getString(R.string.title_car_authentication), getString(R.string.title_right_complete));
		getRightLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A locked screen ignores the button without showing any message.
				if (!clickable) return;
				if (img1 != null) {
					// Only img1 is sent; the other two arguments are null.
					authenticUtil.httpAccountCar(img1, null, null, new RequestCallBack() {
						@Override
						public void success(Object o) {
							showToast("上传成功");
							// Posting before finish lets AuthenticationCenterAct's onEventCallBack
							// request fresh states, so its car label updates without a manual
							// refresh.
							postEvent(MessageEvent.AUTHENTICATION_MSG);
							finish();
						}
					});
				} else {
					showToast("请上传照片");
				}
			}
		});
	}

	public static void actionStart(Context context, AuthenticBean authenticBean) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("authenticBean", authenticBean);
		IntentUtil.intentToActivity(context, CarAuthenticationAct.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.ll_car)
	public void onViewClicked() {
		if (!clickable) {
			return;
		}
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// PhotoUtil handles the camera or gallery result; the file it returns replaces any earlier
		// pick and is shown at once in ivCar.
		photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
			@Override
			public void onSuccess(Bitmap bitmap, File file) {
				img1 = file;
				GlideUtil.loadImage(getActivity(), file, ivCar);
			}
		});
	}

	@Override
	protected int layoutResID() {
		return R.layout.activity_car_authentication;
	}

	/**
	 * Nothing is fetched here; all state comes from the bean in the extras.
	 */
	@Override
	public void initNetLink() {

	}
}
