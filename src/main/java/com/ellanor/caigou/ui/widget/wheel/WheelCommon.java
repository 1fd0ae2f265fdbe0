/*
 * Shows a bottom-anchored dialog with one wheel of strings and reports the chosen string and its
 * index through a WheelCommonI callback. The constructor inflates and binds the layout, then fills
 * the wheel from titles. showDialog resets the wheel to the first item and stretches the window
 * across the screen. Confirm reads the wheel position, looks it up in titles and calls back;
 * cancel only closes the dialog. setData swaps both the wheel adapter and titles, so the two stay
 * the same array.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.caigou.R;

public class WheelCommon  {
	@BindView(R.id.wv_common)  WheelView wv_common;
	private Context context;
	private Dialog overdialog;

	private String []titles;
	private WheelCommonI wheelCommonI;
	public WheelCommon(Activity context, String []titles, WheelCommonI wheelCommonI) {
		this.context = context;
		this.wheelCommonI = wheelCommonI;
		this.titles = titles;
		// initView must run first, since ButterKnife.bind is what sets wv_common before initData
		// uses it.
		initView();
		initData();
	}

	public void initView()
	{
		View overdiaView = View.inflate(context,R.layout.dialog_select_common, null);
		ButterKnife.bind(this, overdiaView);
		overdialog = new Dialog(context, R.style.dialog_lhp);
		overdialog.getWindow().setWindowAnimations(R.style.mystyle);
		overdialog.setContentView(overdiaView);
		overdialog.setCanceledOnTouchOutside(false);
	}

	public void initData()
	{
		wv_common.setViewAdapter(new ArrayWheelAdapter<String>(context, titles));
		wv_common.setVisibleItems(7);
	}

	/***
	 * dialog 展示
	 */
	public void showDialog()
	{
		if(overdialog != null){
			// Each opening starts at index 0, whatever was picked last time.
			if(wv_common != null)
				wv_common.setCurrentItem(0);
			overdialog.show();
			Window win = overdialog .getWindow();
			// Window changes are made after show(), so the dialog is laid out full-width with no
			// decor padding at the screen bottom.
			win.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = win.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			win.setGravity(Gravity.BOTTOM);
			win.setAttributes(lp);
		}else{
			overdialog.show();
		}
	}

	@OnClick({R.id.btn_confirm,R.id.btn_cancel})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_cancel:
				overdialog.cancel();
				break;
			case R.id.btn_confirm:
				if(wheelCommonI != null)
				{
					int pCurrent = wv_common.getCurrentItem();
					// A position past the end of titles returns early, so neither the callback nor
					// cancel() runs and the dialog stays open.
					if(pCurrent >= titles.length)
					{
						return;
					}
					wheelCommonI.selectStr(titles[pCurrent],pCurrent);
				}
				overdialog.cancel();
				break;
		}
	}

	/**
	 * 设置需要选中的值
	 * @param strArr
	 */
	public void setData(String []strArr )
	{
		// A null or empty array is ignored, leaving the earlier adapter and titles in place.
		if(strArr != null && strArr.length > 0){
			wv_common.setViewAdapter(new ArrayWheelAdapter<String>(context, strArr));
			titles = strArr;
		}
	}
}
