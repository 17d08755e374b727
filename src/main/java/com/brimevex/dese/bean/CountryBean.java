/*
 * Holds a country's Chinese and English names, dialing code, region code and first letter, exposed
 * through getters only.
 */
package com.brimevex.dese.bean;

/**
 * 国家公告信息对象
 */
public class CountryBean {
	private String nameCn;
	private String nameEn;
	private String phoneCode;  //  电话代码 86
	private String countryCode;  // 地区简码 CN
	private String firstChar;  // 首字母

	public String getNameCn() {
		return nameCn;
	}

	public String getNameEn() {
		return nameEn;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getFirstChar() {
		return firstChar;
	}
}
