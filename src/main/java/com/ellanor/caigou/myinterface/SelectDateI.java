/*
 * Callback that delivers a chosen date already formatted as a string.
 */
package com.ellanor.caigou.myinterface;

public interface SelectDateI {
    void selectDate(String dateStr);
}
