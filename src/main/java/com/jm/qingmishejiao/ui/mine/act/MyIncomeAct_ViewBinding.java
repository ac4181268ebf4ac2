/*
 * Fills the three view fields of MyIncomeAct from the layout by id and clears them again in
 * unbind. There are no click handlers to attach. A missing or wrongly typed view makes the lookup
 * throw, naming the field.
 */
package com.jm.qingmishejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.qingmishejiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIncomeAct_ViewBinding implements Unbinder {
	private MyIncomeAct target;

	@UiThread
	public MyIncomeAct_ViewBinding(MyIncomeAct target) {
		// Searches from the window's decor view when no root is given.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyIncomeAct_ViewBinding(MyIncomeAct target, View source) {
		this.target = target;

		target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyIncomeAct target = this.target;
		// Unbinding twice throws instead of silently passing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivNull = null;
		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
