/*
 * Callback that hands the implementer a single GoodBean to take as the selection.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.GoodBean;

public interface TjspI {
    void setSelectGood(GoodBean goodBean);
}
