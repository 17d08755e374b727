/*
 * Plain data for one country entry: its name, dialing number, sort key, code and an optional
 * picture. A copy of the number without separators is also kept for number searches.
 */
package com.brimevex.dese.widget.country;

import android.graphics.drawable.Drawable;

/**
 * 国家对象实体类
 */
public class CountryModel {
	/**
	 * 国家名字
	 */
	public String countryName;
	/**
	 * 国家号码
	 */
	public String countryNumber;

	/**
	 * 简化过的国家号码（就是删除"-"符号和空格 ）
	 */
	public String simpleCountryNumber;

	/**
	 * 国家排序关键字
	 */
	public String countrySortKey;

	/**
	 * 头像（没有时为NULL）
	 */
	public Drawable contactPhoto;

	public String countryCode;

	public CountryModel(String countryName, String countryNumber,
			String countrySortKey, String countryCode) {
		this.countryName = countryName;
		this.countryNumber = countryNumber;
		this.countrySortKey = countrySortKey;
		this.countryCode = countryCode;
		if (null != countryNumber) {
			// Removes every dash and whitespace character, so "+1 242" becomes "+1242"; the field
			// stays null when no number is given.
			this.simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
		}
	}
}
