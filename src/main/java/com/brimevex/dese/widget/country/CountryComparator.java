/*
 * Orders country entries by index letter: "@" comes before every other letter, "#" after every
 * other letter, the rest sort alphabetically, and equal letters tie.
 */
package com.brimevex.dese.widget.country;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> {

	@Override
	public int compare(CountrySortModel o1, CountrySortModel o2) {
		if (o1.sortLetters.equals(o2.sortLetters)) {
			return 0;
		} else if (o1.sortLetters.equals("@")
				|| o2.sortLetters.equals("#")) {
			return -1;
		} else if (o1.sortLetters.equals("#")
				|| o2.sortLetters.equals("@")) {
			return 1;
		} else {
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}

}
