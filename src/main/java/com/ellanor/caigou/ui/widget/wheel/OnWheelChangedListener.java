package com.ellanor.caigou.ui.widget.wheel;

/**
 * Wheel changed listener interface.
 * <p>
 * View can observe wheel changes and react to them via this interface.
 * <p>
 * You just need to implement this interface and add listener to the wheel. Then the wheel will notify this listener each time when its value is being changed.
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 *
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldValue
	 *            the old value of current item
	 * @param newValue
	 *            the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
