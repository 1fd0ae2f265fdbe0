/*
 * Argument-free callback that the implementer receives when its OK action fires.
 */
package com.ellanor.caigou.myinterface;

public interface DialogI {
    void clickOk();
}
