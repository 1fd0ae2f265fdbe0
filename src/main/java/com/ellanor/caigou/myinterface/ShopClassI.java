/*
 * Callback that hands the implementer a parent ClassBean and a child ClassBean in one call.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.ClassBean;

public interface ShopClassI {
    void select(ClassBean parentBean, ClassBean childClass);
}
