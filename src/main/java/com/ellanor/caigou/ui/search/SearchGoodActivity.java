/*
 * Shows a list of goods that match a search keyword or filter ids passed in the launching Intent.
 * initData reads the extras, styles the title bar, builds a filter map and asks SearchPresenter
 * for the first page. The presenter answers through update() with a string tag, and update()
 * creates or refreshes the list adapters over the model's goods list. The handler given to the
 * adapters loads more pages (what 0), adds a SKU to the cart (what 1) or switches to the NotIn
 * listing (what 2). The ifNotIn flag decides which request later pages repeat, and it is pushed
 * into both adapters on every refresh.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodListAdapter;
import com.ellanor.caigou.adapter.GoodListAdapter2;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * @Description 搜索商品结果页面
 */
public class SearchGoodActivity extends BaseLangActivity<SearchPresenter> {

	@BindView(R.id.m_statusBar)
	View mStatusBar;
	@BindView(R.id.lang_tv_title)
	TextView lang_tv_title;
	@BindView(R.id.lv_search_good)
	ListView lv_search_good;
	@BindView(R.id.tv_search_total)
	TextView tv_search_total;
	@BindView(R.id.iv_good_type)
	ImageView iv_good_type;

	/**
	 * Two display modes share the model's list: goodListAdapter for list mode, and
	 * goodListAdapter2 for image-text mode, which is created only on the first toggle in
	 * clickShowType.
	 */
	private GoodListAdapter goodListAdapter;
	private GoodListAdapter2 goodListAdapter2;
	/**
	 * Filter values from the Intent. Each goes into the request map only when non-empty, and the
	 * handler reads them again for later pages.
	 */
	private String searchKey, brandId, categoryId,topCategory, ownCategory,shopId,themeId;
	/**
	 * Request code used when add-to-cart opens the login screen.
	 */
	private final int LOGIN_REQUEST = 100;

	/**
	 * isSearch starts from the Intent extra, is forced true when a search key is present, and is
	 * passed to both adapter constructors. isHotGood switches every load to reqIndexGoods.
	 */
	private boolean isSearch = true, isFromSearchShop = false,isHotGood;
	private boolean showType = true; //true 列表模式
	/**
	 * Stays false for the normal search, becomes true after message 2, and then makes load-more
	 * call reqSearchGoodNotIn.
	 */
	private boolean ifNotIn;

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_good;
	}

	@Override
	public void initView() {

		initLoading();

		// Hide the status-bar spacer by default. On KitKat and later the status bar is made
		// translucent, so the spacer is shown at the status bar's height to keep the content below
		// it.
		mStatusBar.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtils.translateStatusBar(this);
			mStatusBar.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
			params.height = StatusBarUtils.getStatusHeight(this);
			mStatusBar.setLayoutParams(params);
			mStatusBar.setBackgroundResource(R.color.colorMain);
			StatusBarUtils.setTextColorStatusBar(this, false);
		}
	}

	@Override
	public void initPresenter() {
		presenter = new SearchPresenter(this, SearchModel.class);
	}

	@Override
	public void initData() {
		// Stays "" only when there is no Intent. getStringExtra returns null when the extra is
		// absent.
		String title="";
		Intent intent = getIntent();
		if(intent!=null){
			isSearch  = intent.getBooleanExtra("isSearch", true);
			isFromSearchShop  = intent.getBooleanExtra("isFromSearchShop", false);
			searchKey = intent.getStringExtra("searchKey");
			brandId = intent.getStringExtra("brandId");
			categoryId = intent.getStringExtra("categoryId");
			ownCategory = intent.getStringExtra("ownCategory");
			topCategory = intent.getStringExtra("topCategory");
			shopId = intent.getStringExtra("shopId");
			themeId = intent.getStringExtra("themeId");
			title = intent.getStringExtra("title");
			isHotGood = intent.getBooleanExtra("isHotGood",false);
		}

		// Tests isSearch from the extra, before it may be forced true further down. An Intent with
		// isSearch=false and a searchKey therefore gets the centred title style, while the
		// adapters still receive isSearch=true.
		if(isSearch){//如果是搜素页面过来
			iv_good_type.setVisibility(View.GONE);
			lang_tv_title.setBackgroundResource(R.mipmap.bg_search);
			lang_tv_title.setTextColor(getResources().getColor(R.color.colorBlackText));
			lang_tv_title.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			if(!BaseLangUtil.isEmpty(searchKey)){
				lang_tv_title.setText(searchKey);
			}
			lang_tv_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					goBack();
				}
			});
		}else{
			iv_good_type.setVisibility(View.VISIBLE);
			lang_tv_title.setText(title);
			lang_tv_title.setTextColor(getResources().getColor(R.color.lang_colorWhite));
			lang_tv_title.setBackgroundColor(getResources().getColor(R.color.lang_colortransparent));
			lang_tv_title.setGravity(Gravity.CENTER);
		}

		// The wait dialog goes up before either request is sent.
		showWaitDialog();
		// Only non-empty filters are sent, and categoryId goes under the key "threeCategory". For
		// example, searchKey "tea" with brandId "7" gives {name=tea, brandId=7}.
		Map<String, Object> params = new HashMap<>();
		if(!BaseLangUtil.isEmpty(searchKey)){
			params.put("name", searchKey);
			isSearch = true; //有搜索词 一定要按综合搜索
		}
		if(!BaseLangUtil.isEmpty(brandId)){
			params.put("brandId", brandId);
		}
		if(!BaseLangUtil.isEmpty(categoryId)){
			params.put("threeCategory", categoryId);
		}
		if(!BaseLangUtil.isEmpty(topCategory)){
			params.put("topCategory", topCategory);
		}
		if(!BaseLangUtil.isEmpty(shopId)){
			params.put("shopId", shopId);
		}
		if(!BaseLangUtil.isEmpty(ownCategory)){
			params.put("ownCategory", ownCategory);
		}
		if(!BaseLangUtil.isEmpty(themeId)){
			params.put("themeId", themeId);
		}
		// Hot goods ignore the filter map entirely.
		if(isHotGood){
			presenter.reqIndexGoods(false);
		}else{
			// Reset so the first page is the normal listing and later pages follow reqSearchGood.
			ifNotIn = false;
			presenter.reqSearchGood(params, false);
		}
	}

	/**
	 * Looks up the tapped row through goodListAdapter and opens the detail page with that good's
	 * id.
	 */
	@OnItemClick(R.id.lv_search_good)
	public void clickGoodItem(int position){
		GoodBean goodBean = goodListAdapter.getItem(position);

		Intent intent = new Intent(this, GoodDetailActivity.class);
		intent.putExtra("goodId", goodBean.getId());
		ActivityUtil.getInstance().start(this, intent);
	}

	@Override
	public void update(Observable o, Object arg) {
		// The presenter's tag string selects the branch. Tags not matched below are ignored.
		if("reqSearchGood".equals(arg)){
			tv_search_total.setText("共"+presenter.model.getTotal()+"个结果");
			List<GoodBean> goodBeanList = ((SearchModel)presenter.model).getGoodBeanList();
			// The first response builds and attaches the list adapter. Later responses reuse it
			// and only refresh it.
			if(goodListAdapter == null){
				goodListAdapter = new GoodListAdapter(this, goodBeanList, handler, isSearch);
				goodListAdapter.setIfNotIn(ifNotIn);
				goodListAdapter.setTotleNum(presenter.model.getTotal());
				lv_search_good.setAdapter(goodListAdapter);
			}else{
				goodListAdapter.setIfNotIn(ifNotIn);
				goodListAdapter.notifyDataSetChanged();
			}

			// The image-text adapter exists only after a toggle. It is refreshed too, so it stays
			// in step with the current results.
			if(goodListAdapter2 != null){
				goodListAdapter2.setTotleNum(presenter.model.getTotal());
				goodListAdapter2.setIfNotIn(ifNotIn);
				goodListAdapter2.notifyDataSetChanged();
			}
		}else if("reqAddCar".equals(arg)){
			ToastUtil.show(this, "已添加购物车");
		}else if("reqIndexGoods".equals(arg)){
			List<GoodBean> goodBeanList = ((SearchModel)presenter.model).getGoodBeanList();
			if(goodListAdapter == null){
				goodListAdapter = new GoodListAdapter(this, goodBeanList, handler, isSearch);
				goodListAdapter.setIfNotIn(ifNotIn);
				lv_search_good.setAdapter(goodListAdapter);
			}else{
				goodListAdapter.setIfNotIn(ifNotIn);
				goodListAdapter.notifyDataSetChanged();
			}

			if(goodListAdapter2 != null){
				goodListAdapter2.setIfNotIn(ifNotIn);
				goodListAdapter2.notifyDataSetChanged();
			}
		} else if ("reqSearchGoodNotIn".equals(arg)) {
			List<GoodBean> goodBeanList = ((SearchModel)presenter.model).getGoodBeanList();
			List<GoodBean> goodNotInBeanList = ((SearchModel)presenter.model).getNotInGoodBeanList();
			// The NotIn results are appended in place onto the model's main list. For example, 8
			// normal goods plus 5 NotIn goods give 13 rows.
			goodBeanList.addAll(goodNotInBeanList);
			if(goodListAdapter == null){
				goodListAdapter = new GoodListAdapter(this, goodBeanList, handler, isSearch);
				goodListAdapter.setIfNotIn(ifNotIn);
				lv_search_good.setAdapter(goodListAdapter);
			}else{
				goodListAdapter.setIfNotIn(ifNotIn);
				goodListAdapter.notifyDataSetChanged();
			}

			if(goodListAdapter2 != null){
				goodListAdapter2.setIfNotIn(ifNotIn);
				goodListAdapter2.notifyDataSetChanged();
			}
		}
	}

	//展示类型
	@OnClick(R.id.iv_good_type)
	public void clickShowType(){
		// Toggling does nothing while there are no goods, so the mode and the icon do not change.
		List<GoodBean> goodBeanList = ((SearchModel)presenter.model).getGoodBeanList();
		if(goodBeanList == null || goodBeanList.size() == 0){
			return;
		}
		// Flips the mode and reattaches the matching adapter. An adapter that does not exist yet
		// is built over the model's current list.
		showType = !showType;
		if(showType){ //列表
			if(goodListAdapter == null){
				goodListAdapter = new GoodListAdapter(this, goodBeanList, handler, isSearch);
			}
			goodListAdapter.setIfNotIn(ifNotIn);
			lv_search_good.setAdapter(goodListAdapter);
			iv_good_type.setImageResource(R.mipmap.icon_type_lie);
		}else{ //图文
			if(goodListAdapter2 == null){
				goodListAdapter2 = new GoodListAdapter2(this, goodBeanList, handler, isSearch);
			}
			goodListAdapter2.setTotleNum(presenter.model.getTotal());
			goodListAdapter2.setIfNotIn(ifNotIn);
			lv_search_good.setAdapter(goodListAdapter2);
			iv_good_type.setImageResource(R.mipmap.icon_type_tu);
		}
	}


	@OnClick(R.id.lang_ll_back)
	public void clickBack(){
		goBack();
	}

	/**
	 * Callback channel handed to both adapters. msg.what picks the action.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 0: //加载更多
					// Further pages are requested only while the presenter reports haveMore. The
					// filter map is rebuilt exactly as in initData.
					if(((SearchPresenter) presenter).haveMore){
						Map<String, Object> params = new HashMap<>();
						if(!BaseLangUtil.isEmpty(searchKey)){
							params.put("name", searchKey);
						}
						if(!BaseLangUtil.isEmpty(brandId)){
							params.put("brandId", brandId);
						}
						if(!BaseLangUtil.isEmpty(categoryId)){
							params.put("threeCategory", categoryId);
						}
						if(!BaseLangUtil.isEmpty(topCategory)){
							params.put("topCategory", topCategory);
						}
						if(!BaseLangUtil.isEmpty(shopId)){
							params.put("shopId", shopId);
						}
						if(!BaseLangUtil.isEmpty(ownCategory)){
							params.put("ownCategory", ownCategory);
						}
						if(!BaseLangUtil.isEmpty(themeId)){
							params.put("themeId", themeId);
						}
						// Passes true for a follow-up page, where initData passes false for the
						// first load.
						if(isHotGood){
							presenter.reqIndexGoods(true);
						}else{
							if (ifNotIn) {
								presenter.reqSearchGoodNotIn(params, true);
							} else {
								presenter.reqSearchGood(params, true);
							}
						}
					}
					break;
				case 1: //加入购物车
					// A guest is sent to login for a result and the add is dropped, so the user
					// must tap again after logging in.
					if(!CGUtil.isLogin(SearchGoodActivity.this)){
						Intent intent = new Intent(SearchGoodActivity.this, LoginActivity.class);
						intent.putExtra("activityBack",true);
						ActivityUtil.getInstance().startResult(SearchGoodActivity.this, intent, LOGIN_REQUEST);
						return;
					}
					// msg.obj must be a GoodSkuBean. It adds quantity "1" of that SKU to the cart.
					GoodSkuBean goodBean = (GoodSkuBean) msg.obj;
					if(goodBean == null){
						return;
					}
					showWaitDialog();
					presenter.reqAddCar(goodBean.getGoodsId(), goodBean.getId(), "1");
					break;
				case 2: // 加载 NotIn 商品列表
					// Not gated by haveMore. The flag is set before the request so that update and
					// later pages use the NotIn path. false marks the first NotIn page.
					Map<String, Object> params = new HashMap<>();
					if(!BaseLangUtil.isEmpty(searchKey)){
						params.put("name", searchKey);
					}
					if(!BaseLangUtil.isEmpty(brandId)){
						params.put("brandId", brandId);
					}
					if(!BaseLangUtil.isEmpty(categoryId)){
						params.put("threeCategory", categoryId);
					}
					if(!BaseLangUtil.isEmpty(topCategory)){
						params.put("topCategory", topCategory);
					}
					if(!BaseLangUtil.isEmpty(shopId)){
						params.put("shopId", shopId);
					}
					if(!BaseLangUtil.isEmpty(ownCategory)){
						params.put("ownCategory", ownCategory);
					}
					if(!BaseLangUtil.isEmpty(themeId)){
						params.put("themeId", themeId);
					}
					ifNotIn = true;
					presenter.reqSearchGoodNotIn(params, false);
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Builds ten default-constructed GoodBean items.
	 */
	public List<GoodBean> getGoodBeanList(){
		List<GoodBean> goodBeanList = new ArrayList<>();
		for(int i=0;i<10;i++){
			GoodBean goodBean = new GoodBean();
			goodBeanList.add(goodBean);
		}
		return goodBeanList;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
