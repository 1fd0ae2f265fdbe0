/*
 * Collects app-wide constants: the server host, relative request paths, keys for stored values,
 * image size ratios, and two protocol page links. The request paths carry no host and begin with a
 * slash, so a full address needs HOST in front of them. The two protocol links already have HOST
 * in front of them. The string keys near the end are identifiers rather than addresses, and the
 * doubles are ratios between image sides. Apart from imageDir, which is not final and can be
 * reassigned, every field is a compile-time constant.
 */
package com.ellanor.caigou.util;

public class Constants {
	//线上接口地址
	public static final String HOST = "https://www.shop.example";

	/**图片存储文件夹名称*/
	public static  String imageDir = "caigou";

	//版本更新
	public static final String VERSION = "version";
	/**
	 * Like VERSION and TIME_TASK, this is a key, not a value; if its text changes, data stored
	 * under the old text is no longer found under the new one.
	 */
	public static final String USER_HEADIMG = "headImage";  //手机存储用户头像标识

	//缓存SD卡定时任务时间标签
	public static final String TIME_TASK = "SD_TIME_TASK";
	//	自改造类
	public static final String REQ_REGISTSHOP = "/shop/shop/addShop";  			// 提交入驻
	/**
	 * Paths in this group and the next are relative; each one needs HOST in front of it to make a
	 * full address.
	 */
	public static final String REQ_updateShopGoods = "/shop/goods/updateShopGoods";  //修改商品
	public static final String REQ_settlementModel = "/shop/user/settlementModel/getListPageByUserId";  //获取大账期 模板
	public static final String REQ_MINE_INFO = "/shop/user/getMyUserInfo";  //获取新的个人中心信息
	public static final String REQ_SHOPDETAILHOME = "/shop/shop/getShopIndex";  //店铺首页
	public static final String REQ_SHOPGOODSIMG = "/shop/shop/getShopGoodsImg";  //店铺首页》获取图片






	//       必改接口
    public static final String REQ_LOGIN = "/shop/user/loginByApp";  				//登录
	/**
	 * Registration takes two steps: ONE asks for a verification code, then TWO submits the user
	 * details, or REGBYAPP_SHOPTWO submits them for a shop.
	 */
	public static final String REQ_REGBYAPPONE = "/shop/user/registerByAppOne";  //注册换取验证码
	public static final String REQ_REGBYAPPTWO = "/shop/user/registerByAppTwo";  //注册提交信息
	public static final String REQ_REGBYAPP_SHOPTWO = "/shop/user/registerByAppShopTwo";  //店铺注册提交信息
	public static final String REQ_SENDSMS = "/shop/sms/sendSms";  					//换去验证码
	public static final String REQ_LOGINTHIRD = "/shop/user/loginWxByApp"; 		 //三方登录
	public static final String REQ_FORINDEX = "/shop/index/getData";  				//首页数据
	public static final String REQ_INDEXGOODS = "/shop/index/getIndexGoods";  				//热门推荐
	public static final String REQ_LOGINOUT = "/shop/user/loginOut";  				//退出登录
	/**
	 * Password recovery also runs in order: step one, then step two.
	 */
	public static final String REQ_FINDPWDONE = "/shop/user/findPasswordOne";  //找回密码--1
	public static final String REQ_FINDPWDTWO = "/shop/user/findPasswordTwo";  //找回密码--2
	public static final String REQ_UPDATEPASSWORD = "/shop/user/updatePassword";  	//修改密码
	public static final String REQ_USERDetail = "/shop/user/getMyDetail";  //个人基本信息
	public static final String REQ_USERINFO = "/shop/user/getUserInfo";  //个人信息
	public static final String REQ_updateMyDetail = "/shop/user/updateMyDetail"; //修改基本资料
	public static final String REQ_SHOPDETAIL = "/shop/shop/getShopDetail";  //我入驻的商铺详情
	/**
	 * Categories come in tiers: the first level, the second level as a whole, and the second level
	 * under one parent id.
	 */
	public static final String REQ_GETFIRSTCATEGORYLIST = "/shop/goods/category/getFirstCategoryList";  //商品分类 一级
	public static final String REQ_GETTWOCATEGORYLIST = "/shop/goods/category/getTwoCategoryList";  //商品分类 二级
	public static final String REQ_GETTWOCATEGORYLISTBYID = "/shop/goods/category/getTwoCategoryListByParentId";  //商品分类 次级目录//ParentId
	public static final String REQ_SHOPCATEGORYLIST = "/shop/goods/category/getShopCategoryList";  //商品分类 店铺自己
	public static final String REQ_PURCHDETAIL = "/shop/purchase/getDetail";  //公开采购详情
	public static final String REQ_PURCHASELIST = "/shop/purchase/getList";  //公开采购列表
	/**
	 * For a public purchase, goods are submitted here, then prices are quoted and later read back
	 * through the next two paths.
	 */
	public static final String REQ_insertShopPurchaseGoods = "/shop/purchase/insertShopPurchaseGoods";  //提交收购
	public static final String REQ_INSERPRICE = "/shop/purchase/inserPrice";  //提交报价
	public static final String REQ_SELECTPRICE = "/shop/purchase/selectPrice";  //查询报价
	public static final String REQ_SHOP_PROMISE = "/shop/sys/findShopShopPromise"; //开店承诺
	public static final String REQ_GOODDETIAL = "/shop/goods/getGoodsDetail"; //商品详情
	public static final String REQ_HOMEFIND = "/shop/shop/material/getList"; //首页发现
	public static final String REQ_SHOPTJ_GOODS = "/shop/shop/getShopGoods"; //店铺推荐商品
	public static final String REQ_SEARCH = "/shop/goods/getGoodsBySearch"; //搜索商品
	public static final String REQ_SEARCH_SHOP = "/shop/goods/getShopBySearch"; //搜索 》店铺
	public static final String REQ_SEARCH_BIG = "/shop/shop/getShopBigGoods";
	public static final String REQ_PAY_OFFLINE = "/shop/trade/pay/payForSystem";//线下支付
	public static final String REQ_GETPAY_TYPE = "/shop/trade/pay/settlePayInfo";//获取支付方式  结算
	public static final String REQ_ALLPUCCHEASE = "/shop/purchase/getAllPucchase"; //最新采购

	/**
	 * Shop favourites sit under /shop/shop, while goods favourites sit under /shop/goods. Both
	 * delete paths end in deleteCollect, so only the prefix tells them apart.
	 */
	public static final String REQ_SHOPCOOLECT = "/shop/shop/getList"; //收藏链表
	public static final String REQ_DELETECOLLECT = "/shop/shop/deleteCollect";  //删除收藏
	public static final String REQ_ADDCOLLECT = "/shop/shop/addCollect";  //添加收藏
	public static final String REQ_DELETEGOODCOLLECT = "/shop/goods/deleteCollect";  //商品删除收藏
	public static final String REQ_GETGOODSCOLLECT = "/shop/goods/getGoodsCollectList";  //商品收藏链表
	public static final String REQ_GOODCOLLECT = "/shop/goods/addCollect";  //商品收藏
	public static final String REQ_BUYUSERINFO = "/shop/user/getBuyUserInfo";  //会员买家信息
	public static final String REQ_APPLY_RANDOM = "/shop/user/applyRandom";  //买家信息--随机数
	/**
	 * These cart paths sit under /shop/car; REQ_ADD_CAR and REQ_CAR_LIST below sit under
	 * /shop/trade/car, a separate path.
	 */
	public static final String REQ_INSERTSHOPCAR = "/shop/car/insertShopCar";  //加入购物车
	public static final String REQ_SHOPCAR = "/shop/car/getShopCar";    //用户购物车
	public static final String REQ_ADD_Message = "/shop/sys/addMessage";    //意见反馈
	/**
	 * REQ_UPDATEPURCHASE and REQ_UPDATESHOPPUR hold the same path, so a request built from either
	 * name goes to the same address.
	 */
	public static final String REQ_UPDATEPURCHASE = "/shop/purchase/updateShopPurchaseGoods";    //修改采购商品 结束竞价
	public static final String REQ_UPDATESHOPPUR = "/shop/purchase/updateShopPurchaseGoods";
	public static final String REQ_ADD_CAR = "/shop/trade/car/add";
	public static final String REQ_CAR_LIST = "/shop/trade/car/getListByUserId";
	public static final String REQ_CANUSER_COUPON = "/shop/user/coupon/getCanUserCoupon";
	public static final String REQ_COUPON_GET = "/shop/user/coupon/add";       //领取优惠券
	/**
	 * Address list, add, update and delete all share the /shop/user/adr prefix.
	 */
	public static final String REQ_ADDR_LIST = "/shop/user/adr/findList";
	public static final String REQ_ADD_ADDR ="/shop/user/adr/add";
	public static final String REQ_UPDATE_ADDR ="/shop/user/adr/update";
	public static final String REQ_DELETE_ADDR ="/shop/user/adr/delete";
	public static final String REQ_MY_invoice = "/shop/user/invoice/getListPageByUserId";       //我的 发票
	public static final String REQ_ADD_INVOICE = "/shop/user/invoice/add";       //添加发票抬头
	public static final String REQ_EDIT_INVOICE = "/shop/user/invoice/update";       //修改发票抬头
	public static final String REQ_DELETE_FP = "/shop/user/invoice/delete";       //删除发票
	public static final String REQ_ADD_USERBANK = "/shop/trade/pay/addUserBank";       //添加用户银行卡账户
	public static final String REQ_EDIT_USERBANK = "/shop/trade/pay/updateUserBank";       //更新用户银行卡账户
	public static final String REQ_CREATE_ORDER = "/shop/trade/order/create";       //生成订单
	public static final String REQ_COUPON_LIST = "/shop/user/coupon/getListPageByUserIdAndStatus";       //优惠券列表
	public static final String REQ_ORDER_LIST = "/shop/trade/order/getListByPage";       //我的订单 列表
	public static final String REQ_STATUS_COUNT = "/shop/trade/order/findStatusCount";       //我的订单 数量
	/**
	 * Deleting and cancelling an order go through /shop/trade/pay, not /shop/trade/order.
	 */
	public static final String REQ_DEL_ORDER = "/shop/trade/pay/payForDelete";       //删除订单
	public static final String REQ_CANCEL_ORDER = "/shop/trade/pay/payForCancle";       //取消订单、
	public static final String REQ_ORDER_DETAIL = "/shop/trade/order/getTradeDetail";       //订单 详情
	public static final String REQ_ORDER_REFUND = "/shop/trade/refund/add";       //申请退款
	public static final String REQ_ORDER_DELAY = "/shop/trade/delay/add";       //申请延期
	public static final String REQ_ORDER_DISPUTE = "/shop/trade/pay/payForDispute";       //申请拒收 拒收提交
	public static final String REQ_ZD_ORDERLIST = "/shop/trade/settle/findList";       //结算 订单 列表
	public static final String REQ_ORDERZ_DETAIL = "/shop/trade/settle/getDetail";       //结算 订单 详情
	public static final String REQ_TAKE_ORDER = "/shop/trade/pay/payForTake";       //去提货
	public static final String REQ_PAY_COUPON = "/shop/trade/pay/toPayCoupon";       //在线支付网银支付接口
	public static final String REQ_CORESYSTEM = "/shop/sys/getCoreSystem";       //公共配置接口--支付金额
	public static final String REQ_PAY_ZORDER = "/shop/trade/pay/payForSettle";       //结算支付
	public static final String REQ_PAYFOR_INVOICE = "/shop/trade/pay/payForInvoice";       //申请开发票
	public static final String REQ_CART_BATCH_COLLECT = "/shop/goods/addBatchCollect";       //加入批量收藏
	public static final String REQ_CART_BATCH_DELETE = "/shop/trade/car/deleteBatch";       //删购物车
	public static final String REQ_USER_BANK = "/shop/trade/pay/getUserBank";       //请求用户银行卡
	public static final String REQ_DISPUTE_LIST = "/shop/trade/dispute/findList";       //争议列表
	public static final String REQ_DISPUTE_ADD = "/shop/trade/dispute/add";       //添加争议
	public static final String REQ_SellerUserInfo = "/shop/user/getSellerUserInfo";  //会员卖家信息
	public static final String REQ_PAY_INFO = "/shop/trade/pay/getPayInfo";  //支付信息
	/**
	 * The confirm screen after an order uses getTradeInfo first and getTradeInfoTwo as the second
	 * request; updateTrade then submits the completed details.
	 */
	public static final String REQ_TRADE_INFO = "/shop/trade/order/getTradeInfo";  //提交订单后确认界面
	public static final String REQ_TRADE_INFO_TWO = "/shop/trade/order/getTradeInfoTwo";  //第二次请求
	public static final String REQ_UPDATE_TRADE = "/shop/trade/order/updateTrade";  //确认完善
	public static final String REQ_SHOP_COUPON = "/shop/index/getShopCoupon";  //首页优惠活动
	/**
	 * Despite the UP_ prefix, this is another relative request path, under /shop/upload.
	 */
	public static final String UP_MINE_HEADIMG = "/shop/upload/uploadFile";  //上传文件

	/**
	 * From here the strings are keys and names, not request paths, so HOST is never put in front
	 * of them.
	 */
	public static final String ISLOGIN = "islogin"; //登录标志位
	public static final String SEARCH_HISTORY = "searchHistory"; //搜索历史
	public static final String KEFU_PHONE = "KEFU_PHONE"; //客服电话
	public static final String GAVE_SERVICE = "GAVE_SERVICE";
	public static final String RYTOKEN = "RongYunToken";

	//图片宽高比
	public static final double BANNER_SIZE = 0.4;
	/**
	 * From the 875*250 note: 250 / 875 = 0.2857142857142857, the exact value stored here.
	 */
	public static final double BANNER_SIZE2 = 0.2857142857142857;   //875*250
	public static final double GOOD_BANNER_SIZE = 0.5626666666666666;
	public static final double SHOP_HOME_BANNER = 0.5;//店铺首页
	public static final double SHOP_BANNER_TOP = 0.576;//店铺首页banner
	public static final double SHOP_BANNER_BOTTOM = 0.248;//行市切换banner





	//协议相关：
	public static final String PRIVACY_PROTOCOL = HOST+"/static/protocol/hide.html?title=隐私政策";//隐私政策
	/**
	 * Joins HOST to a static page path with the page title passed as a query parameter. Because
	 * both parts are constants, the whole link is fixed when the class is compiled.
	 */
	public static final String REGISTER_PROTOCOL = HOST+"/static/protocol/user.html?title=用户协议";//用户协议

	/**
	 * 推送
	 */
	public static final String PUSHCLINETID = "pushClientId";
}
