/*
 * Holds one ArrayList of CartBean for a view model; the field starts null, and the setter keeps
 * the given list instance without copying it.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CartBean;

import java.util.ArrayList;

public class CartModel extends BaseLangViewModel {
    private ArrayList<CartBean> cartBeanList;

    public ArrayList<CartBean> getCartBeanList() {
        return cartBeanList;
    }

    public void setCartBeanList(ArrayList<CartBean> cartBeanList) {
        this.cartBeanList = cartBeanList;
    }
}
