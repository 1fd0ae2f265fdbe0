/*
 * Receives the string chosen in the WheelCommon dialog and its index.
 */
package com.ellanor.caigou.ui.widget.wheel;

public interface WheelCommonI {
	public void selectStr(String name, int position);
}
