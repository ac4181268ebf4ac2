/*
 * Shows the user's basic profile and lets each field be edited. On start, initNetLink fires three
 * requests with no ordering between them: the profile itself (cached in mineInfoBean and painted
 * by fillView), the isSex/heightNum/avatarNum counters, and an update-state flag. Row clicks in
 * onViewClicked open per-field editor screens or confirm dialogs, some gated by those counters.
 * The editors report back through onEventCallBack, which patches the matching label and sometimes
 * the cached bean. Birthday is the one field saved from this screen directly, through the date
 * picker built in initDialog.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.widget.imageview.MyCircleImageView;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.bean.MineInfoBean;
import com.jm.qingmishejiao.bean.OccupationBean;
import com.jm.qingmishejiao.bean.WorkAreaBean;
import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.ui.main.util.MineUtil;
import com.jm.qingmishejiao.ui.mine.util.PowerDialogUtil;
import com.jm.qingmishejiao.ui.mine.util.UpdateInfoUtil;
import com.jm.qingmishejiao.utils.GlideUtil;
import com.jm.qingmishejiao.widget.dialog.SelectBirthdayDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息
 */

public class BasicInformationAct extends MyTitleBarActivity
{

	@BindView(R.id.iv_head)
	MyCircleImageView ivHead;
	@BindView(R.id.tv_nick)
	TextView tvNick;
	@BindView(R.id.tv_sex)
	TextView tvSex;
	@BindView(R.id.tv_birth)
	TextView tvBirth;
	@BindView(R.id.tv_age)
	TextView tvAge;
	@BindView(R.id.tv_constellation)
	TextView tvConstellation;
	@BindView(R.id.tv_height)
	TextView tvHeight;
	@BindView(R.id.tv_education)
	TextView tvEducation;
	@BindView(R.id.tv_hometown)
	TextView tvHometown;
	@BindView(R.id.tv_colleges)
	TextView tvColleges;
	@BindView(R.id.tv_work_area)
	TextView tvWorkArea;
	@BindView(R.id.tv_company)
	TextView tvCompany;
	@BindView(R.id.tv_occuaption)
	TextView tvOccuaption;
	@BindView(R.id.tv_mational)
	TextView tvMational;
	@BindView(R.id.tv_monologue)
	TextView tvMonologue;
	@BindView(R.id.tv_id)
	TextView tvId;

	/**
	 * These three start at 0 and change only when httpFindAvatarNumAndSex succeeds. A head or
	 * height click before that sees 0 and takes the single-button dialog branch.
	 */
	int isSex = 0;
	int heightNum = 0;
	int avatarNum = 0;

	boolean isUpdateWork = false;

	MineUtil mineUtil;
	/**
	 * Null until requestUserInfo succeeds. Several event branches dereference it, so they depend on
	 * that request having returned, and the nick, colleges and company clicks do nothing until then.
	 */
	MineInfoBean mineInfoBean;
	UpdateInfoUtil updateInfoUtil;
	SelectBirthdayDialog selectBirthdayDialog;
	PowerDialogUtil powerDialogUtil;


	@Override
	public void initViewAndUtil()
	{
		mineUtil = new MineUtil(this);
		updateInfoUtil = new UpdateInfoUtil(this);
		powerDialogUtil = new PowerDialogUtil(this);
		// The birthday dialog is created once here, so the ll_birth click relies on
		// initViewAndUtil having run before any click arrives.
		initDialog();
	}

	private void initDialog()
	{
		selectBirthdayDialog = new SelectBirthdayDialog(this, new OnTimeSelectListener()
		{
			@Override
			public void onTimeSelect(Date date, View v)
			{
				// The picked date is formatted as, for example, 2000-03-15 and sent to the server.
				// The labels change only inside success, so a failed update leaves the old
				// birthday and age on screen.
				String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
				updateInfoUtil.httpUpdateBirth(format, new RequestCallBack()
				{
					@Override
					public void success(Object extraInfo)
					{
						tvBirth.setText(format);
						// Age is computed locally from the picked Date rather than fetched again,
						// which keeps tvAge in step with the birthday just saved.
						tvAge.setText("" + DateUtil.getAge(date));
					}
				});

			}

		});
	}


	@Override
	public void initNetLink()
	{

		// The three requests below are independent, and whichever returns first updates its own
		// fields. Nothing here waits for the profile before reading the counters.
		mineUtil.requestUserInfo(new RequestCallBack()
		{
			@Override
			public void success(Object extraInfo)
			{
				// The bean is cached before painting so later clicks and events can read the nick,
				// school and work unit and write changes back into it.
				mineInfoBean = (MineInfoBean) extraInfo;
				fillView(mineInfoBean);
			}
		});

		requestFindAvatarNumAndSex();

		updateInfoUtil.httpGetUpdateState(new RequestCallBack()
		{
			@Override
			public void success(Object extraInfo)
			{

				isUpdateWork = ((boolean) extraInfo);

			}
		});
	}

	private void requestFindAvatarNumAndSex()
	{
		updateInfoUtil.httpFindAvatarNumAndSex(new RequestCallBack()
		{
			@Override
			public void success(Object extraInfo)
			{
				JSONObject extraInfo1 = (JSONObject) extraInfo;
				try
				{
					// All three keys are read in one try block. If isSex or heightNum is missing,
					// getInt throws, the stack trace is printed, and the keys after it keep their
					// earlier values.
					isSex = extraInfo1.getInt("isSex");
					heightNum = extraInfo1.getInt("heightNum");
					avatarNum = extraInfo1.getInt("avatarNum");

				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * 填充view
	 */
	private void fillView(MineInfoBean mineInfoBean)
	{
		// A null result leaves every label at its layout default.
		if (mineInfoBean == null)
			return;
		//头像
		GlideUtil.loadImage(this, mineInfoBean.getAvatar(), ivHead);
		tvId.setText(String.valueOf(mineInfoBean.getAccountId()));
		//昵称
		tvNick.setText(mineInfoBean.getNick());
		//性别
		if (mineInfoBean.getSex() == 0)
		{
			// Sex code 0 shows 男. Every other value, including any code besides 0 and 1, shows 女.
			tvSex.setText("男");
		} else
		{
			tvSex.setText("女");
		}
		//生日
		if (mineInfoBean.getBirth() != null)
		{
			// Only the first 10 characters are kept, so 1995-06-01 00:00:00 becomes 1995-06-01. A
			// non-null string shorter than 10 characters throws StringIndexOutOfBoundsException.
			tvBirth.setText(mineInfoBean.getBirth().substring(0, 10));
		}
		//年龄
		tvAge.setText(mineInfoBean.getAge());
		//星座
		tvConstellation.setText(mineInfoBean.getConstellation());
		//教育程度
		tvEducation.setText(mineInfoBean.getEducation());
		//身高
		if (mineInfoBean.getHeight() != 0)
		{
			// A height of 0 is treated as not set and leaves the label untouched.
			tvHeight.setText(String.valueOf(mineInfoBean.getHeight()));
		}

		//家乡
		if (mineInfoBean.getHomeSheng() != null && mineInfoBean.getHomeShi() != null && mineInfoBean.getHomeQu() != null)
		{
			// The hometown label is set only when province, city and district are all present,
			// joined with "-", as in A-B-C. Otherwise the label keeps its layout default.
			tvHometown.setText(mineInfoBean.getHomeSheng() + "-" + mineInfoBean.getHomeShi() + "-" + mineInfoBean.getHomeQu());
		}
		//毕业院校
		tvColleges.setText(mineInfoBean.getSchool());
		//工作所在地
		if (mineInfoBean.getSheng() != null && mineInfoBean.getShi() != null && mineInfoBean.getQu() != null)
		{
			// The work area follows the same all-three-present rule and "-" joining as the
			// hometown.
			tvWorkArea.setText(mineInfoBean.getSheng() + "-" + mineInfoBean.getShi() + "-" + mineInfoBean.getQu());
		}
		//工作单位
		tvCompany.setText(mineInfoBean.getWorkUnit());
		//职业
		tvOccuaption.setText(mineInfoBean.getOccupation());

		//情感状态
		tvMational.setText(mineInfoBean.getEmotionalState());
		//内心独白
		tvMonologue.setText(mineInfoBean.getSoliloquy());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Binds the annotated fields and the onViewClicked handler to this activity's views. The
		// views must exist by now, or the required lookups throw.
		ButterKnife.bind(this);
	}

	@Override
	protected void initTitle()
	{
		setTitle(true, getResources().getString(R.string.text_basic_data));
	}


	public static void actionStart(Context context)
	{
		// Opens this screen from any Context through IntentUtil. No extras are passed, because
		// everything is loaded in initNetLink.
		IntentUtil.intentToActivity(context, BasicInformationAct.class);
	}


	/**
	 * One handler serves every listed row. ll_sex and ll_age are bound, but their cases do
	 * nothing, so sex and age cannot be edited from here.
	 */
	@OnClick({R.id.ll_nick, R.id.ll_sex, R.id.ll_birth, R.id.ll_age, R.id.ll_constellation, R.id.ll_heigh, R.id.ll_education, R.id.ll_hometown, R.id.ll_colleges, R.id.ll_work_area, R.id.ll_company, R.id.ll_occuaption, R.id.ll_motional, R.id.ll_head, R.id.tv_monologue})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.ll_nick:
				//修改昵称
				if (mineInfoBean != null)
					AlterNameAct.actionStart(getActivity(), mineInfoBean.getNick(), AlterNameAct.NORMAL);
				break;
			case R.id.ll_sex://性别不可以被修改


				break;
			case R.id.ll_birth:

			selectBirthdayDialog.showDialog();
			break;
			case R.id.ll_age://年龄不可被修改


				break;
			case R.id.ll_constellation://星座
				SetConstellationAct.actionStart(BasicInformationAct.this, SetConstellationAct.BASIC);
				break;
			case R.id.ll_heigh:
				// A nonzero heightNum shows a yes/no warning that height can be set once, and
				// opens SetHeightAct only on yes. When heightNum is 0, a single-button message is
				// shown instead.
				if (heightNum != 0)
				{
					powerDialogUtil.showToButtonDialog("身高只能设置一次，请谨慎操作！", new PowerDialogUtil.PowerYesOrNoListener()
					{
						@Override
						public void isPower(boolean isTrue)
						{
							if (isTrue)
							{
								SetHeightAct.actionStart(getActivity());
							}
						}
					});
				} else
				{
					powerDialogUtil.showSingleButtonDialog("您已设置身高，无法修改！");
				}
				break;
			case R.id.ll_education://最高学历
				SetEducationAct.actionStart(this, SetEducationAct.Basic);
				break;
			case R.id.ll_hometown://家乡
				// The same WorkAreaAct serves two rows. Argument 1 is used here for hometown and 0
				// for the work-area row.
				WorkAreaAct.actionStart(this, 1, WorkAreaAct.BAISC);
				break;
			case R.id.ll_colleges://学院
				if (mineInfoBean != null)
					UniversityAct.actionStart(this, mineInfoBean.getSchool(), UniversityAct.college);
				break;
			case R.id.ll_work_area://所在工作地区
			{
				// The work-area row always asks for confirmation and checks no counter, unlike the
				// height and head rows.
				powerDialogUtil.showToButtonDialog("三个月修改一次工作地区请谨慎操作", new PowerDialogUtil.PowerYesOrNoListener()
				{
					@Override
					public void isPower(boolean isTrue)
					{
						if (isTrue)
						{
							WorkAreaAct.actionStart(getActivity(), 0, WorkAreaAct.BAISC);
						}
					}
				});
			}
			break;
			case R.id.ll_company://单位名称
				if (mineInfoBean != null)
					UniversityAct.actionStart(this, mineInfoBean.getWorkUnit(), UniversityAct.workarea);
				break;
			case R.id.ll_occuaption://职业
				OccupationAct.actionStart(this, OccupationAct.BASIC);
				break;
			case R.id.ll_motional://情感状态
				MotionalAct.actionStart(this, 0);
				break;
			case R.id.ll_head://修改头像
				// A nonzero avatarNum shows a yes/no notice and opens AlterHeadAct only on yes.
				// When avatarNum is 0, the limit-reached message is shown.
				if (avatarNum != 0)
				{
					powerDialogUtil.showToButtonDialog("非会员用户每月只能修改一次头像，需要提交后台审核，审核通过之前您将使用当前头像！", new PowerDialogUtil.PowerYesOrNoListener()
					{
						@Override
						public void isPower(boolean isTrue)
						{
							if (isTrue)
							{
								AlterHeadAct.actionStart(getActivity());
							}
						}
					});
				} else
				{
					powerDialogUtil.showSingleButtonDialog("修改头像次数已达上限");
				}

				break;
			case R.id.tv_monologue://内心独白
				// The editor is seeded from the label's current text, so it starts from any
				// soliloquy already updated through ALTER_SOLILOQUY rather than from the cached
				// bean.
				InnerMonologueAct.actionStart(this, tvMonologue.getText().toString());//跳转到修改自己的内心独白
				break;
		}
	}


	@Override
	public void onEventCallBack(MessageEvent event)
	{
		// Each branch reads event.getMessage() by position. Index 0 holds the new value, and the
		// two area events carry province, city and district at indexes 0, 1 and 2.
		if (event.getId() == MessageEvent.ALTER_NICK)
		{
			//修改昵称
			tvNick.setText(event.getMessage()[0].toString());
		} else if (event.getId() == MessageEvent.SELECTOR_CONSTELLATION)
		{
			//修改星座
			tvConstellation.setText(event.getMessage()[0].toString());
		} else if (event.getId() == MessageEvent.SETTING_HEIGHT)
		{
			//修改身高
			tvHeight.setText(event.getMessage()[0].toString());
			// After a height change, the counters are fetched again so that the next height-row
			// click uses the server's updated heightNum.
			requestFindAvatarNumAndSex();

		} else if (event.getId() == MessageEvent.EDUCATION_REQUIREMENT)
		{
			tvEducation.setText(event.getMessage()[0].toString());
			// Education is also written into the cached bean, once that bean has loaded.
			if (mineInfoBean != null)
				mineInfoBean.setEducation(event.getMessage()[0].toString());

		} else if (event.getId() == MessageEvent.ALTER_WORK_AREA)
		{
			WorkAreaBean provinceBean = (WorkAreaBean) event.getMessage()[0];
			WorkAreaBean cityBean = (WorkAreaBean) event.getMessage()[1];
			WorkAreaBean countyBean = (WorkAreaBean) event.getMessage()[2];
			// If any of the three parts is null, the work-area label keeps its previous text.
			if (provinceBean != null && cityBean != null && countyBean != null)
			{
				tvWorkArea.setText(provinceBean.getName() + "-" + cityBean.getName() + "-" + countyBean.getName());
			}

		} else if (event.getId() == MessageEvent.ALTER_WORK_AREA_LOCATON)
		{
			tvWorkArea.setText(event.getMessage()[0].toString());

		} else if (event.getId() == MessageEvent.SELECT_HOMETWON)
		{
			WorkAreaBean provinceBean = (WorkAreaBean) event.getMessage()[0];
			WorkAreaBean cityBean = (WorkAreaBean) event.getMessage()[1];
			WorkAreaBean countyBean = (WorkAreaBean) event.getMessage()[2];
			if (provinceBean != null && cityBean != null && countyBean != null)
			{
				tvHometown.setText(provinceBean.getName() + "-" + cityBean.getName() + "-" + countyBean.getName());
			}
		} else if (event.getId() == MessageEvent.SELECT_HOMETWON_LOCAITON)
		{
			tvHometown.setText(event.getMessage()[0].toString());

		} else if (event.getId() == MessageEvent.SELECTOR_SCHOOL)
		{
			//院校
			tvColleges.setText(event.getMessage()[0].toString());
		} else if (event.getId() == MessageEvent.SELECTOR_COMPANY)
		{

			//修改工作单位
			tvCompany.setText(event.getMessage()[0].toString());
			// Keeping the cached work unit current means the next ll_company click passes the new
			// name to UniversityAct.
			mineInfoBean.setWorkUnit(event.getMessage()[0].toString());

		} else if (event.getId() == MessageEvent.ALTER_OCCOUPATION)
		{
			//修改职业
			OccupationBean occupationBean = (OccupationBean) event.getMessage()[0];
			tvOccuaption.setText(occupationBean.getName());
			if (mineInfoBean != null)
				mineInfoBean.setOccupation(occupationBean.getName());

		} else if (event.getId() == MessageEvent.MEET_MOTIONAL)
		{
			//修改情感状态
			tvMational.setText(event.getMessage()[0].toString());
		} else if (event.getId() == MessageEvent.ALTER_SOLILOQUY)
		{
			//修改内心独白
			tvMonologue.setText(event.getMessage()[0].toString());
		} else if (event.getId() == MessageEvent.ALTER_AVATAR)
		{
			//修改头像
			String avatar = (String) event.getMessage()[0];
			// The new avatar path goes into the bean and is loaded into ivHead straight away,
			// without a profile reload.
			if (mineInfoBean != null)
				mineInfoBean.setAvatar(avatar);
			GlideUtil.loadImage(this, avatar, ivHead);
		}
		// Base-class handling runs after the branches above, for every event id.
		super.onEventCallBack(event);
	}

	@Override
	protected int layoutResID()
	{
		// Supplies the layout whose ids the view binding looks up. A missing id there makes
		// binding throw.
		return R.layout.activity_basic_information;
	}
}
