/*
 * Callback for a tap on a bottom bar item, given the item's position.
 */
package com.ellanor.caigou.myinterface;

public interface MainI {
    void clickBottomItem(int position);
}
