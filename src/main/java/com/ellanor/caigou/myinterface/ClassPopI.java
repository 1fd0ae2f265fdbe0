/*
 * Single-method callback that hands a chosen ClassBean to its implementer.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.ClassBean;

public interface ClassPopI {
    void selectClass(ClassBean bean);
}
