/*
 * Callbacks for a selection popup: one passes a status, the other a chosen string.
 */
package com.ellanor.caigou.myinterface;

public interface SelectPopI {
    void clickSelect(String status);

    void clickSelectStr(String str);
}
