/*
 * Sends account-area requests through CGHttpUtil, stores each successful reply in the shared
 * MineModel, and then calls model.notifyData with the method's own name so the listening view can
 * tell which reply arrived. Seven paged lists share one page counter, one sequence number and the
 * public haveMore flag. A fresh load resets the counter to 1 and bumps the sequence, while a
 * load-more sends the current counter. Each paged success callback drops replies whose captured
 * sequence is stale, clears its list on page 1, appends the rows and advances the counter. The
 * remaining methods are single requests: profile, category, address and system fetches replace a
 * model field, while add, edit, delete, logout and upload calls only notify.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.BaseLangUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every callback writes through the inherited model field, typed as MineModel by the generic
 * argument, so the getters and setters used below come from that class.
 */
public class MinePresenter extends BaseLangPresenter<MineModel> {

    /**
     * Next page number to request, shared by every paged list here. A fresh load of any list sets
     * it to 1 and each successful page reply adds 1, so each list must start with a fresh load
     * before it is paged.
     */
    private int pageIndex = 1;
    /**列表刷新序号: a fresh load drops the replies of the requests sent before it*/
    private int pageSeq = 0;
    /**是否还有更多数据*/
    public boolean haveMore = true;

    public MinePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    /**
     * Fragment variant: the hosting fragment goes to the base presenter along with its activity,
     * and the requests below still pass the inherited activity field to CGHttpUtil.
     */
    public MinePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    /**
     * Left empty: nothing here creates or fills the model, and the success callbacks only read and
     * write through the inherited model field.
     */
    @Override
    public void initModel() {
    }

    /**
     * Loads one page of collected shops into collectShopBeanList. A fresh load here does not set
     * haveMore back to true, so haveMore keeps whatever the last reply left until this reply
     * arrives.
     */
    public void reqShopCollectList(boolean loadingMore) {
        if(!loadingMore){
            pageIndex = 1;
            // Bumping the sequence makes every reply still pending from an earlier request stale,
            // because those callbacks captured the old value.
            pageSeq++;
        }else{
            // A load-more makes haveMore read false while the request is in flight; only a
            // successful reply sets it again.
            haveMore = false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        // Captured after any bump so the callback can compare it with pageSeq when the reply
        // lands. A load-more keeps the current value, so its reply counts unless a fresh load
        // starts before it arrives.
        final int seq = pageSeq;

        // TypeToken's anonymous subclass keeps the generic argument BasePage<CollectShopBean> at
        // runtime, which a plain Class object cannot carry, so the parser can build both the page
        // and its element type.
        Type type = new TypeToken<BasePage<CollectShopBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/shop/getList", params, type, new LangHttpInterface<BasePage<CollectShopBean>>() {

            @Override
            public void success(BasePage<CollectShopBean> response) {
                // Example: a load-more is sent with seq 4, then a pull-to-refresh raises pageSeq
                // to 5. The load-more reply arrives carrying 4 and is ignored, so its page 2 is
                // never appended to the refreshed list.
                if (seq != pageSeq) {
                    return;
                }
                // Creates the list lazily so the clear and addAll below never see null.
                if (model.getCollectShopBeanList() == null){
                    model.setCollectShopBeanList(new ArrayList<CollectShopBean>());
                }
                // Tested against the shared counter at reply time. After a fresh load it is still
                // 1, so the old rows are cleared; after the first success it is 2, so later pages
                // append.
                if (pageIndex == 1) {
                    model.getCollectShopBeanList().clear();
                }

                // A null list adds nothing, but page 1 has already cleared the rows, so an empty
                // first page leaves an empty list.
                if (response.getList() != null){
                    model.getCollectShopBeanList().addAll(response.getList());
                }

                // The server's flag replaces the false set for a load-more. The counter then moves
                // on, so after page 1 succeeds the next load-more sends pageNum 2.
                haveMore = response.isHasNextPage();
                pageIndex++;
                // The tag is the method name; the view listening to the model tells replies apart
                // by it.
                model.notifyData("reqShopCollectList");
            }

            // Error, fail and empty leave the model, pageIndex and haveMore untouched, so after a
            // failed load-more haveMore stays false until a later request succeeds.
            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });
    }

    /**
     * Collected goods, paged the same way as reqShopCollectList, with stype sent as the type
     * parameter. Because pageIndex and pageSeq are shared, a fresh load here also makes pending
     * replies of every other list here stale.
     */
    public void reqGoodCollectList(boolean loadingMore,int stype) {
        if(!loadingMore){
            pageIndex = 1;
            pageSeq++;
        }else{
            haveMore = false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        final int seq = pageSeq;
        params.put("type" ,stype);

        Type type = new TypeToken<BasePage<CollectGoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/goods/getGoodsCollectList", params, type, new LangHttpInterface<BasePage<CollectGoodBean>>() {

            @Override
            public void success(BasePage<CollectGoodBean> response) {
                // Drops the reply if a fresh load of this list or any other list here started
                // after the request was sent.
                if (seq != pageSeq) {
                    return;
                }
                if (model.getCollectGoodBeanList() == null){
                    model.setCollectGoodBeanList(new ArrayList<CollectGoodBean>());
                }
                // Uses the same page-1 test as the shop list: the clear happens only while the
                // shared counter still reads 1.
                if (pageIndex == 1) {
                    model.getCollectGoodBeanList().clear();
                }

                if (response.getList() != null){
                    model.getCollectGoodBeanList().addAll(response.getList());
                }

                // Only a successful reply restores haveMore and advances the counter; failed
                // replies leave both as they were.
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqGoodCollectList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });
    }

    /**
     * Removes a shop collection by id with a GET request. The reply text is ignored, and
     * collectShopBeanList still holds the removed row until the list is reloaded.
     */
    public void reqDeleteCollect(String shopId){
        Map<String,Object> params = new HashMap<>();
        params.put("id",shopId);
        CGHttpUtil.getHttp(activity,"/shop/shop/deleteCollect",params,String.class,new LangHttpInterface<String>(){

            @Override
            public void success(String response) {
                model.notifyData("reqDeleteCollect");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * 删除商品收藏
     */
    public void reqDeleteGoodCollect(String goodId,int type) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",goodId);
        // The type goes along with the id, and both are sent by POST, unlike the shop delete
        // above, which uses GET.
        params.put("type",type);
        CGHttpUtil.postHttp(activity, "/shop/goods/deleteCollect", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqDeleteGoodCollect");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Purchase list filtered by isSelle and an optional status. Unlike the two collection lists, a
     * fresh load here sets haveMore back to true before the request goes out.
     */
    public void reqPurchaseList(boolean loadingMore, String flag, boolean isSelle) {
        if(!loadingMore){
            pageIndex = 1;
            pageSeq++;
            // Reset so the flag reads true while the first page is loading; the reply then
            // overwrites it with the server's value.
            haveMore = true;
        }else{
            haveMore = false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        final int seq = pageSeq;
        // isSelle is always sent. status is added only when flag is non-empty, so a null or empty
        // flag omits the parameter entirely.
        params.put("isSelle",isSelle);
        if(!BaseLangUtil.isEmpty(flag)){
            params.put("status",flag);
        }

        Type type = new TypeToken<BasePage<CaigouBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/purchase/getList", params, type, new LangHttpInterface<BasePage<CaigouBean>>() {

            @Override
            public void success(BasePage<CaigouBean> response) {
                if (seq != pageSeq) {
                    return;
                }
                if (model.getCaigouBeanList() == null){
                    model.setCaigouBeanList(new ArrayList<CaigouBean>());
                }
                if (pageIndex == 1) {
                    model.getCaigouBeanList().clear();
                }

                if (response.getList() != null){
                    model.getCaigouBeanList().addAll(response.getList());
                }

                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqPurchaseList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });
    }

    /**
     * Writes into the same caigouBeanList as reqPurchaseList. The shared pageSeq keeps a late
     * reply from one of the two methods from landing after the other's fresh load.
     */
    public void reqAllPurchaseList(boolean loadingMore, String state, String isPrice, String keyword) {
        if(!loadingMore){
            pageIndex = 1;
            pageSeq++;
            haveMore = true;
        }else{
            haveMore = false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        final int seq = pageSeq;
        if(!BaseLangUtil.isEmpty(state)){
            // Maps the string to a boolean: exactly "true" sends true, any other non-empty text
            // such as "false" or "1" sends false, and a null or empty state omits isSelle.
            if("true".equals(state)){
                params.put("isSelle",true);
            }else {
                params.put("isSelle",false);
            }
        }
        if(!BaseLangUtil.isEmpty(isPrice)){
            // isPrice follows the same rule as state: "true" sends true, other non-empty text
            // sends false, and an empty value leaves the key out.
            if("true".equals(isPrice)){
                params.put("isPrice",true);
            }else {
                params.put("isPrice",false);
            }
        }
        // The keyword is sent under the key name only when it is non-empty.
        if(!BaseLangUtil.isEmpty(keyword)){
            params.put("name",keyword);
        }

        Type type = new TypeToken<BasePage<CaigouBean>>(){}.getType();
        // The success path matches reqPurchaseList: stale sequence dropped, clear on page 1,
        // append, then advance the counter.
        CGHttpUtil.getHttp(activity, "/shop/purchase/getAllPucchase", params, type, new LangHttpInterface<BasePage<CaigouBean>>() {

            @Override
            public void success(BasePage<CaigouBean> response) {
                if (seq != pageSeq) {
                    return;
                }
                if (model.getCaigouBeanList() == null){
                    model.setCaigouBeanList(new ArrayList<CaigouBean>());
                }
                if (pageIndex == 1) {
                    model.getCaigouBeanList().clear();
                }

                if (response.getList() != null){
                    model.getCaigouBeanList().addAll(response.getList());
                }

                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqAllPurchaseList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });

    }

    /**
     * Posts only the purchase id. caigouBeanList is not touched here, so a purchase list already
     * on screen changes only after it is reloaded.
     */
    public void reqUpdatePurchase(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        CGHttpUtil.postHttp(activity, "/shop/purchase/updateShopPurchaseGoods", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqUpdatePurchase");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * reqBuyUserInfo, reqUserDetail and reqUserInfo all store their reply in the same userBean
     * field, so the model holds whichever reply arrives last. Their distinct tags tell the view
     * which endpoint filled it.
     */
    public void reqBuyUserInfo() {
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/shop/user/getBuyUserInfo", params, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean response) {
                model.setUserBean(response);
                model.notifyData("reqBuyUserInfo");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Same storage as reqBuyUserInfo, but fetched from the getMyDetail endpoint and tagged
     * reqUserDetail.
     */
    public void reqUserDetail() {
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/shop/user/getMyDetail", params, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean response) {
                model.setUserBean(response);
                model.notifyData("reqUserDetail");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Keeps only two parts of the seller reply, the shop id and the first announcement; the rest
     * of the bean is not stored in the model.
     */
    public void reqSellerUserInfo() {
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/shop/user/getSellerUserInfo", params, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean response) {
                model.setShopId(response.getShopId());
                // A null or empty announcement list leaves the previous announcement in the model
                // unchanged. A list of three stores only the entry at index 0.
                if(response.getShopAnnouncement() != null && response.getShopAnnouncement().size() > 0){
                    model.setShopAnnouncement(response.getShopAnnouncement().get(0));
                }
                model.notifyData("reqSellerUserInfo");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Sends the caller-built map as the request body; this method adds no keys, so the caller
     * decides every field that is updated.
     */
    public void reqEditUserInfo(Map<String, Object> params) {
        CGHttpUtil.postHttp(activity, "/shop/user/updateMyDetail", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqEditUserInfo");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Only notifies on success; no user data in the model is cleared here.
     */
    public void reqLoginOut() {
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/shop/user/loginOut", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqLoginOut");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Replaces the whole category list with the parsed reply rather than merging, so any earlier
     * list is dropped.
     */
    public void reqFirstCategoryList() {
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<ClassBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, "/shop/goods/category/getFirstCategoryList", params, type, new LangHttpInterface<List<ClassBean>>() {
            @Override
            public void success(List<ClassBean> response) {
                model.setClassBeanList(response);
                model.notifyData("reqFirstCategoryList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * parentId is the only parameter. The reply is a single ClassBrandBean object, not a list, and
     * it replaces the one stored before.
     */
    public void reqTwoCategoryList(String parentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        CGHttpUtil.postHttp(activity, "/shop/goods/category/getTwoCategoryList", params, ClassBrandBean.class, new LangHttpInterface<ClassBrandBean>() {
            @Override
            public void success(ClassBrandBean response) {
                model.setClassBrandBean(response);
                model.notifyData("reqTwoCategoryList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * code is the only parameter, and the reply list replaces coreSystemBeanList outright.
     */
    public void reqCoreSystem(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        Type type = new TypeToken<List<CoreSystemBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, "/shop/sys/getCoreSystem", params, type, new LangHttpInterface<List<CoreSystemBean>>() {
            @Override
            public void success(List<CoreSystemBean> response) {
                model.setCoreSystemBeanList(response);
                model.notifyData("reqCoreSystem");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * All three passwords are sent as given; this method does not compare the two new ones before
     * posting.
     */
    public void reqUpdatePassword(String oldPassword, String newPasswordOne, String newPasswordTwo) {
        Map<String, Object> param = new HashMap<>();
        param.put("oldPassword", oldPassword);
        param.put("newPasswordOne", newPasswordOne);
        param.put("newPasswordTwo", newPasswordTwo);
        CGHttpUtil.postHttp(activity, "/shop/user/updatePassword", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqUpdatePassword");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Posts an empty parameter map and replaces addrBeanList with the parsed reply.
     */
    public void reqAddrList() {
        Map<String, Object> param = new HashMap<>();
        Type type = new TypeToken<List<AddrBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, "/shop/user/adr/findList", param, type, new LangHttpInterface<List<AddrBean>>() {
            @Override
            public void success(List<AddrBean> response) {
                model.setAddrBeanList(response);
                model.notifyData("reqAddrList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Parameter names differ from the keys sent: phone goes as mobile and the three codes go as
     * province, city and area. flag is sent as a boolean.
     */
    public void reqSaveAddr(String address, String personName, String phone, String provinceCode, String cityCode, String areaCode, boolean flag) {
        Map<String, Object> param = new HashMap<>();
        param.put("address", address);
        param.put("personName", personName);
        param.put("mobile", phone);
        param.put("province", provinceCode);
        param.put("city", cityCode);
        param.put("area", areaCode);
        param.put("flag", flag);
        CGHttpUtil.postHttp(activity, "/shop/user/adr/add", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqSaveAddr");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Same keys as reqSaveAddr plus id, posted to the update endpoint instead of add.
     */
    public void reqEditAddr(String id, String address, String personName, String phone, String provinceCode, String cityCode, String areaCode, boolean flag) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("address", address);
        param.put("personName", personName);
        param.put("mobile", phone);
        param.put("province", provinceCode);
        param.put("city", cityCode);
        param.put("area", areaCode);
        param.put("flag", flag);
        CGHttpUtil.postHttp(activity, "/shop/user/adr/update", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqEditAddr");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Paged invoice list using the shared counter and sequence, with the same haveMore reset as
     * the purchase lists.
     */
    public void reqInvoiceList(boolean loadingMore) {
        if(!loadingMore){
            pageIndex = 1;
            pageSeq++;
            haveMore = true;
        }else{
            haveMore = false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        final int seq = pageSeq;
        Type type = new TypeToken<BasePage<FapiaoBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/user/invoice/getListPageByUserId", params, type, new LangHttpInterface<BasePage<FapiaoBean>>() {

            @Override
            public void success(BasePage<FapiaoBean> response) {
                // Stale replies are dropped here too, so a pending page from any other list cannot
                // land after this fresh load.
                if (seq != pageSeq) {
                    return;
                }
                if (model.getFapiaoBeanList() == null){
                    model.setFapiaoBeanList(new ArrayList<FapiaoBean>());
                }
                if (pageIndex == 1) {
                    model.getFapiaoBeanList().clear();
                }

                if (response.getList() != null){
                    model.getFapiaoBeanList().addAll(response.getList());
                }

                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqInvoiceList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });
    }

    /**
     * Maps arguments to server keys: invoiceTitle goes as taxPayerName, invoiceNum as
     * taxPayerNumber, bank as bankName, account as bankAccount, phone as reserveMobile and site as
     * registerAddress. isDefault is sent as a boolean.
     */
    public void reqAddInvoice(String invoiceTitle, String invoiceNum, String bank, String account, String phone, String site, boolean isDefault) {
        Map<String, Object> params = new HashMap<>();
        params.put("taxPayerName", invoiceTitle);
        params.put("taxPayerNumber", invoiceNum);
        params.put("bankName", bank);
        params.put("bankAccount", account);
        params.put("reserveMobile", phone);
        params.put("registerAddress", site);
        params.put("isDefault", isDefault);
        CGHttpUtil.postHttp(activity, "/shop/user/invoice/add", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqAddInvoice");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Same key mapping as reqAddInvoice plus id, posted to the update endpoint.
     */
    public void reqEditInvoice(String id, String invoiceTitle, String invoiceNum, String bank, String account, String phone, String site, boolean isDefault) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("taxPayerName", invoiceTitle);
        params.put("taxPayerNumber", invoiceNum);
        params.put("bankName", bank);
        params.put("bankAccount", account);
        params.put("reserveMobile", phone);
        params.put("registerAddress", site);
        params.put("isDefault", isDefault);
        CGHttpUtil.postHttp(activity, "/shop/user/invoice/update", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqEditInvoice");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Paged list stored in mineZqBeanList, with the same reset, stale-reply and append rules as
     * the other paged lists.
     */
    public void reqSettlementModelList(boolean loadingMore) {
        if(!loadingMore){
            pageIndex = 1;
            pageSeq++;
            haveMore = true;
        }else{
            haveMore = false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        final int seq = pageSeq;
        Type type = new TypeToken<BasePage<MineZqBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/user/settlementModel/getListPageByUserId", params, type, new LangHttpInterface<BasePage<MineZqBean>>() {

            @Override
            public void success(BasePage<MineZqBean> response) {
                if (seq != pageSeq) {
                    return;
                }
                if (model.getMineZqBeanList() == null){
                    model.setMineZqBeanList(new ArrayList<MineZqBean>());
                }
                if (pageIndex == 1) {
                    model.getMineZqBeanList().clear();
                }

                if (response.getList() != null){
                    model.getMineZqBeanList().addAll(response.getList());
                }

                // As in the other lists, the server's hasNextPage decides whether a further
                // load-more makes sense.
                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSettlementModelList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });
    }

    /**
     * Paged coupon list. Only pageNum is sent, and the paging rules match the invoice list.
     */
    public void reqCouponList(boolean loadingMore) {
        if(!loadingMore){
            pageIndex = 1;
            pageSeq++;
            haveMore = true;
        }else{
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIndex);
        final int seq = pageSeq;
        Type type = new TypeToken<BasePage<CouponBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/user/coupon/getListPageByUserIdAndStatus", params, type, new LangHttpInterface<BasePage<CouponBean>>() {

            @Override
            public void success(BasePage<CouponBean> response) {
                if (seq != pageSeq) {
                    return;
                }
                if (model.getCouponBeanList() == null){
                    model.setCouponBeanList(new ArrayList<CouponBean>());
                }
                // Page 1 replaces the coupons shown so far; later pages append to couponBeanList.
                if (pageIndex == 1) {
                    model.getCouponBeanList().clear();
                }

                if (response.getList() != null){
                    model.getCouponBeanList().addAll(response.getList());
                }

                haveMore = response.isHasNextPage();
                pageIndex++;
                model.notifyData("reqCouponList");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }

        });
    }

    /**
     * Fills the same userBean as reqBuyUserInfo and reqUserDetail, tagged reqUserInfo.
     */
    public void reqUserInfo() {
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/shop/user/getMyUserInfo", params, UserBean.class, new LangHttpInterface<UserBean>() {
            @Override
            public void success(UserBean response) {
                model.setUserBean(response);
                model.notifyData("reqUserInfo");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Deletes an invoice by id. fapiaoBeanList is not changed here, so the removed invoice stays
     * in it until the list is reloaded.
     */
    public void reqDelFp(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        CGHttpUtil.postHttp(activity, "/shop/user/invoice/delete", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqDelFp");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Deletes an address by id. addrBeanList keeps the removed entry until reqAddrList runs again.
     */
    public void reqDelAddr(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        CGHttpUtil.postHttp(activity, "/shop/user/adr/delete", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqDelAddr");
            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Takes its own activity argument, which shadows the inherited field, so the upload runs
     * against the activity the caller passes. file, serverUrl, isUpHeadImg and type go straight to
     * CGHttpUtil.upImage.
     */
    public void uploadImage(BaseLangActivity activity, File file, String serverUrl, boolean isUpHeadImg, String type){
        CGHttpUtil.upImage(activity,file,serverUrl,isUpHeadImg,type,new LangImageUpInterface(){

            // The only callback this interface is given. The response text is not stored, so the
            // model receives the notify with no new data.
            @Override
            public void success(String resp) {
                model.notifyData("uploadImage");
            }
        });
    }
}
