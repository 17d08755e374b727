package com.baidu.mapapi.search.geocode;

// Stand-in for Baidu's forward geocoding result.

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
