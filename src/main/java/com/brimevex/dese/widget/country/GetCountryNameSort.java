/*
 * Works out the index letter for a name or sort key, and filters a country list by a search key. A
 * key starting with a digit, "/" or "+" is matched against stripped numbers and names; any other
 * key is matched case-insensitively against names, sort keys and both spellings.
 */
package com.brimevex.dese.widget.country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 获取ListView对应的首字母
 */
public class GetCountryNameSort {
    CharacterParserUtil characterParser;

    public GetCountryNameSort() {
        super();
        characterParser = CharacterParserUtil.getInstance();
        chReg = "[\\u4E00-\\u9FA5]+";
    }

    String chReg;// 正则表达式，用于判断是否含有中文
    public String getSortLetter(String name) {
        String letter = "#";
        if (name == null) {
            return letter;
        }

        // 汉字转换成拼音
        String pinyin = characterParser.getSelling(name);
        String sortString = pinyin.substring(0, 1).toUpperCase(
                Locale.CHINESE);

        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE);
        }
        return letter;
    }
    public String getSortLetterBySortKey(String sortKey) {
        // A null or blank sort key gives null rather than "#".
        if (sortKey == null || "".equals(sortKey.trim())) {
            return null;
        }
        String letter = "#";
        String str = sortKey.trim().substring(0, 1).toUpperCase(
                Locale.CHINESE);
        if (str.matches("[A-Z]")) {
            letter = str.toUpperCase(Locale.CHINESE);
        }
        return letter;
    }

    public List<CountrySortModel> search(String key,List<CountrySortModel> countryList) {
        List<CountrySortModel> result = new ArrayList<CountrySortModel>();
        //判断搜索的是否是数字
		if (key.matches("^([0-9]|[/+]).*")) {
			// Strips the key's separators in the same way CountryModel does, so "+1 242" matches a
			// stored "+1242".
			String resultNumber = key.replaceAll("\\-|\\s", "");
			for (CountrySortModel sortModel : countryList) {
				String name = sortModel.countryName;
				if (null == name) {
					continue;
				}
				String number = sortModel.simpleCountryNumber;
				if (null == number) {
					continue;
				}
				if (sortModel.simpleCountryNumber.contains(resultNumber) ||
						sortModel.countryName.contains(key)) {
					// contains falls back to identity, because CountryModel does not override
					// equals; so only the very same object is skipped when it appears twice.
					if (!result.contains(sortModel)) {
						result.add(sortModel);
					}
				}
			}
		} else {
			for (CountrySortModel sortModel : countryList) {
				String number = sortModel.countryNumber;
				if (null == number) {
					continue;
				}
				String name = sortModel.countryName;
				if (null == name) {
					continue;
				}
				// Compares lower-cased text; spaces are removed from the sort key before it is
				// searched, but not from the key itself.
				if (name.toLowerCase(Locale.CHINESE).contains(
						key.toLowerCase(Locale.CHINESE))
						//汉字搜索
						|| sortModel.countrySortKey.toLowerCase(
						Locale.CHINESE).replace(" ", "").contains(
						key.toLowerCase(Locale.CHINESE))
						//简拼
						|| sortModel.sortToken.simpleSpell
						.toLowerCase(Locale.CHINESE).contains(
								key.toLowerCase(Locale.CHINESE))
						|| sortModel.sortToken.wholeSpell.toLowerCase(Locale.CHINESE)
                        .contains(key.toLowerCase(Locale.CHINESE))) {
					if (!result.contains(sortModel)) {
						result.add(sortModel);
					}
				}
			}
		}

		// Matches keep the order of the input list; an empty list is returned when nothing
		// matches.
		return result;
    }
}
