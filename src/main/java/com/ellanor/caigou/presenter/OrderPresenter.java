/*
 * Sends order-related HTTP requests through CGHttpUtil, stores the parsed replies in the
 * OrderModel, then calls model.notifyData with a key matching the method name so observers can
 * tell which request finished. The two paged list loaders share pageIndex, pageSeq and haveMore. A
 * fresh load resets the page and bumps the sequence, and any reply carrying an older sequence is
 * dropped. Because the counters are shared, one presenter tracks the paging of only one list at a
 * time. Every empty, error and fail callback is empty, so only a success changes the model or
 * notifies.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.BaseLangUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.LiuyanBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderCountBean;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BaseLangPresenter<OrderModel> {

    public OrderPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> vmCls) {
        super(activity, vmCls);
    }
    /**
     * Next page number to request. It is reset to 1 on a fresh load and advanced only after an
     * accepted success reply, so a failed request leaves it on the same page for the next try.
     */
    private int pageIndex=1;
    /**列表刷新序号: a fresh load drops the replies of the requests sent before it*/
    private int pageSeq=0;
    /**
     * Whether another page can be requested. A load-more clears it until its reply sets it again,
     * so a caller that checks it before scrolling cannot start a second load-more meanwhile. If
     * that reply fails or is dropped, it stays false.
     */
    public boolean haveMore=true;

    /**
     * Nothing to set up; model is inherited from BaseLangPresenter and used directly by every
     * request below.
     */
    public void initModel() {

    }

    /**
     * Requests one page of orders. tradeStatus is sent only when positive and disputeStatus only
     * when non-empty. Example: a fresh call sends pageNum 1 and moves pageSeq from 2 to 3. A
     * success carrying seq 3 clears the list, appends the rows and moves pageIndex to 2, so the
     * next load-more asks for page 2.
     */
    public void reqOrderList(String disputeStatus,int tradeStatus,boolean isLoadMore){
        if (!isLoadMore){
            pageIndex=1;
            // Replies of earlier requests still in flight now fail the seq check in success.
            pageSeq++;
        }else {
            // Paging stays blocked until this reply sets haveMore from hasNextPage; a fresh load
            // in this method leaves haveMore as it was.
            haveMore=false;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("pageNum",pageIndex);
        // Captured after the reset, so the callback compares against the sequence this request
        // belongs to.
        final int seq=pageSeq;
        if (tradeStatus>0){
            map.put("tradeStatus",tradeStatus);
        }
        if (!BaseLangUtil.isEmpty(disputeStatus)){
            map.put("disputeStatus",disputeStatus);
        }

        // The anonymous TypeToken subclass keeps the full generic type BasePage<OrderBean> for
        // Gson, which a plain class literal would erase.
        Type type=new TypeToken<BasePage<OrderBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/trade/order/getListByPage", map, type, new LangHttpInterface<BasePage<OrderBean>>() {
            @Override
            public void success(BasePage<OrderBean> resp) {
                // Load-more calls do not bump pageSeq, so the replies to a fresh load and to its
                // load-mores all pass this check.
                if (seq!=pageSeq){
                    return;
                }
                // Creates the list on first use so the clear and addAll below never run on null.
                if (model.getOrderBeanList()==null){
                    model.setOrderBeanList(new ArrayList<>());
                }
                // pageIndex is still 1 only for the first reply of a fresh load. Old rows are
                // therefore cleared when the new page arrives, not when the request goes out, and
                // stay visible meanwhile.
                if (pageIndex==1){
                    model.getOrderBeanList().clear();
                }
                // A reply with a null list adds no rows but still advances the page and notifies.
                if (resp.getList()!=null){
                    model.getOrderBeanList().addAll(resp.getList());
                }
                haveMore=resp.isHasNextPage();
                pageIndex++;
                model.notifyData("reqOrderList");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Uses the same paging scheme as reqOrderList for /shop/trade/settle/findList, but the reply
     * is a bare list with no next-page flag. haveMore is therefore taken from whether the page
     * came back non-empty: a page of 10 rows keeps it true and an empty page turns it false. A
     * last page that has rows still needs one more empty request before paging stops.
     */
    public void reqZDOrderList(int orderType,boolean isLoadMore){
        if (!isLoadMore){
            pageIndex=1;
            pageSeq++;
            // Unlike reqOrderList, a fresh load here turns paging back on.
            haveMore=true;
        }else {
            haveMore=false;
        }
        Map<String,Object> map= new HashMap<>();
        map.put("pageNum",pageIndex);
        final int seq=pageSeq;
        map.put("type",orderType);
        Type type=new TypeToken<List<OrderZQBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/trade/settle/findList", map, type, new LangHttpInterface<List<OrderZQBean>>() {
            @Override
            public void success(List<OrderZQBean> resp) {
                if (seq!=pageSeq){
                    return;
                }
                if (model.getOrderZQBeanList()==null){
                    model.setOrderZQBeanList(new ArrayList<>());
                }
                if (pageIndex==1){
                    model.getOrderZQBeanList().clear();
                }
                // A null reply counts the same as an empty one.
                if (resp!=null&& resp.size()>0){
                    model.getOrderZQBeanList().addAll(resp);
                    haveMore=true;
                }else {
                    haveMore=false;
                }
                // Advances even after an empty page, so a forced load-more would ask for the page
                // after it.
                pageIndex++;
                model.notifyData("reqZDOrderList");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });

    }

    /**
     * Sends tradeId as dataId together with the type. The string reply is ignored, and success
     * only triggers the notification.
     */
    public void reqPayForInvoice(String tradeId,int type){
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",tradeId);
        map.put("type",type);
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/payForInvoice", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqPayForInvoice");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });

    }
    //订单详情
    public void reqTradeDetail(String tradeId){
        // The reply replaces the model's single OrderBean; the list fields are left untouched.
        Map<String,Object> map= new HashMap<>();
        map.put("tradeId",tradeId);
        CGHttpUtil.getHttp(activity, "/shop/trade/order/getTradeDetail", map, OrderBean.class, new LangHttpInterface<OrderBean>() {
            @Override
            public void success(OrderBean resp) {
                model.setOrderBean(resp);
                model.notifyData("reqTradeDetail");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
    //自动订单详情
    public void reqTradeZDetail(String tradeId){
        // The reply is a list of orders and replaces the same order list that reqOrderList pages
        // into. A later load-more of reqOrderList with pageIndex above 1 would append onto these
        // rows.
        Map<String,Object> map= new HashMap<>();
        map.put("id",tradeId);
        Type type=new TypeToken<List<OrderBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/trade/settle/getDetail", map, type, new LangHttpInterface<List<OrderBean>>() {
            @Override
            public void success(List<OrderBean> resp) {
                model.setOrderBeanList(resp);
                model.notifyData("reqTradeZDetail");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Remark and image URL are always put into the map, even when null. disputeType is sent only
     * when positive, so 0 or below means none is sent.
     */
    public void reqDispude(String tradeId,int type,String disputeRemark,String disputeImgUrl,int disputeType){
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",tradeId);
        map.put("type",type);
        map.put("disputeRemark",disputeRemark);
        map.put("disputeImgUrl",disputeImgUrl);
        if (disputeType>0){
            map.put("disputeType",disputeType);
        }
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/payForDispute", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                // Storing tradeId before notifying lets the observer read which order the dispute
                // was filed for.
                model.setTradeId(tradeId);
                model.notifyData("reqDispude");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Sends only dataId. Success changes nothing in the model and only notifies.
     */
    public void reqDelOrder(String tradeId){
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",tradeId);
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/payForDelete", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqDelOrder");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Same shape as reqDelOrder against the cancel endpoint; only the notification key differs.
     */
    public void reqCancelOrder(String tradeId){
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",tradeId);
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/payForCancle", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqCancelOrder");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Same shape as reqDelOrder against the take endpoint.
     */
    public void reqForTakeOrder(String tradeId){
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",tradeId);
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/payForTake", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqForTakeOrder");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * The reply replaces the model's LiuyanBean list for this dataId and order type.
     */
    public void reqDisputeList(String dataId,int orderType){
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",dataId);
        map.put("type",orderType);
        Type type=new TypeToken<List<LiuyanBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/trade/dispute/findList", map,type, new LangHttpInterface<List<LiuyanBean>>() {
            @Override
            public void success(List<LiuyanBean> resp) {
                model.setLiuyanBeanList(resp);
                model.notifyData("reqDisputeList");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
    //type, dataId,remark,imgUrl,disputeType
    public void reqAddDispute(String dataId,int orderType,String remark,String imgUrl,int disputeType){
        // Same parameter rules as reqDispude, but under the remark and imgUrl keys, and success
        // stores no id in the model.
        Map<String,Object> map= new HashMap<>();
        map.put("dataId",dataId);
        map.put("type",orderType);
        map.put("remark",remark);
        map.put("imgUrl",imgUrl);
        if (disputeType>0){
            map.put("disputeType",disputeType);
        }
        CGHttpUtil.getHttp(activity, "/shop/trade/dispute/add", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqAddDispute");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
    //退款
    //tradeId, remark，imgUrl，refundType
    public void reqRefundOrder(String dataId,String remark,String imgUrl,int refundType){
        // The dataId argument goes out under the key tradeId. refundType is sent even when zero or
        // negative, unlike disputeType.
        Map<String,Object> map= new HashMap<>();
        map.put("tradeId",dataId);
        map.put("remark",remark);
        map.put("imgUrl",imgUrl);
        map.put("refundType",refundType);
        CGHttpUtil.getHttp(activity, "/shop/trade/refund/add", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqRefundOrder");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
    //延期
    public void reqDelayOrder(String dataId,String remark,int delayType){
        // dataId is also sent as tradeId here, and delayType is always included.
        Map<String,Object> map= new HashMap<>();
        map.put("tradeId",dataId);
        map.put("remark",remark);
        map.put("delayType",delayType);
        CGHttpUtil.getHttp(activity, "/shop/trade/delay/add", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqDelayOrder");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * The only request in this presenter sent with postHttp. count is passed on as the string the
     * caller supplied.
     */
    public void reqAddCar(String goodId,String skuId,String count){
        Map<String,Object> map= new HashMap<>();
        map.put("id",goodId);
        map.put("skuId",skuId);
        map.put("count",count);
        CGHttpUtil.postHttp(activity, "/shop/trade/car/add", map,String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String resp) {
                model.notifyData("reqAddCar");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
    //订单状态统计
    public void reqStatusCount(){
        // No parameters are needed; the reply replaces the model's OrderCountBean.
        Map<String,Object> map= new HashMap<>();
        CGHttpUtil.getHttp(activity, "/shop/trade/order/findStatusCount", map,OrderCountBean.class, new LangHttpInterface<OrderCountBean>() {
            @Override
            public void success(OrderCountBean resp) {
                model.setOrderCountBean(resp);
                model.notifyData("reqStatusCount");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
    /**
     * @param serverUrl  服务器方法
     * @param isUpHeadImg 是否上传头像
     * @param type 类型
     */
    public void uploadImage(BaseLangActivity context, File file, String serverUrl, boolean isUpHeadImg, String type){

        // The caller's context is used for the upload, not the presenter's activity. Only success
        // is handled: the returned string becomes the model's uploaded image URL before the
        // uploadImage notification.
        CGHttpUtil.upImage(context, file, serverUrl, isUpHeadImg, type, new LangImageUpInterface() {
            @Override
            public void success(String resp) {
                model.setUpImgUrl(resp);
                model.notifyData("uploadImage");
            }
        });
    }
}
