/*
 * Callbacks for a popup being shown, being dismissed, and being confirmed with a selected string.
 */
package com.ellanor.caigou.myinterface;

public interface PopI {
    void showPop();

    void dissPop();

    void clickOk(String selectStr);
}
