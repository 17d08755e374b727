/*
 * Holds spelling forms of a name; all three start as empty strings, so search can call methods on
 * them.
 */
package com.brimevex.dese.widget.country;

public class CountrySortToken{
	public String simpleSpell; //拼音首字母
	public String wholeSpell;   //全拼
	public String chName;    //汉字

	public CountrySortToken() {
		simpleSpell = "";
		wholeSpell = "";
		chName = "";
	}
}
