/*
 * Callback that delivers a GoodSkuBean together with a separate SKU value string.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.GoodSkuBean;

public interface SkuDialogI {
    void sureSkuClick(GoodSkuBean findBean, String skuValue);
}
