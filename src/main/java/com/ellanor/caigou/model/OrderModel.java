/*
 * Holds order data for a view model: lists and single items of OrderBean and OrderZQBean, a trade
 * id, a LiuyanBean list, an upload image URL and an OrderCountBean. Every field starts null and is
 * set and read through its own setter and getter, with no checks, copies or links between fields.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.LiuyanBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderCountBean;
import com.ellanor.caigou.model.api.OrderZQBean;

import java.util.List;

//UI界面合成类
public class OrderModel extends BaseLangViewModel {

    private List<OrderBean> orderBeanList;

    private List<OrderZQBean> orderZQBeanList;

    /**
     * Kept apart from orderBeanList; setting it does not add it to the list or look it up there,
     * and the list setter does not change it.
     */
    private OrderBean orderBean;

    private OrderZQBean orderZQBean;

    /**
     * Stored as given, with no check that it matches orderBean or orderZQBean.
     */
    private String tradeId;

    private List<LiuyanBean> liuyanBeanList;

    private String upImgUrl;

    /**
     * Replaced as a whole by its setter; no count here is computed from the order lists.
     */
    private OrderCountBean orderCountBean;

    public OrderCountBean getOrderCountBean() {
        return orderCountBean;
    }

    public void setOrderCountBean(OrderCountBean orderCountBean) {
        this.orderCountBean = orderCountBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public List<LiuyanBean> getLiuyanBeanList() {
        return liuyanBeanList;
    }

    public void setLiuyanBeanList(List<LiuyanBean> liuyanBeanList) {
        this.liuyanBeanList = liuyanBeanList;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public OrderZQBean getOrderZQBean() {
        return orderZQBean;
    }

    public void setOrderZQBean(OrderZQBean orderZQBean) {
        this.orderZQBean = orderZQBean;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public List<OrderZQBean> getOrderZQBeanList() {
        return orderZQBeanList;
    }

    public void setOrderZQBeanList(List<OrderZQBean> orderZQBeanList) {
        this.orderZQBeanList = orderZQBeanList;
    }

    public List<OrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void setOrderBeanList(List<OrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }
}
