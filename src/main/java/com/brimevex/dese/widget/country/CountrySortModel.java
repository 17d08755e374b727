/*
 * Adds to a country entry the index letter that CountryComparator orders by, and a spelling token
 * whose fields start empty.
 */
package com.brimevex.dese.widget.country;

public class CountrySortModel extends CountryModel {
	public CountrySortToken sortToken;//汉字转换成拼音 类
	public String sortLetters;  //显示数据Index
	
	public CountrySortModel(String countryName, String countryNumber,
			String countrySortKey, String countryCode) {
		super(countryName, countryNumber, countrySortKey, countryCode);
		this.sortToken = new CountrySortToken();
	}
}
