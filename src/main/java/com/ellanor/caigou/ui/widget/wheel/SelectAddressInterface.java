package com.ellanor.caigou.ui.widget.wheel;

public interface SelectAddressInterface {
	/**
	 *
	 * @param provinceName 省
	 * @param cityName 市
	 * @param conutyName 区或县
	 */
	void setResult(String provinceName,String cityName,String conutyName);
	void setAreaString(String areaNumber);
}
