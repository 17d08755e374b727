package com.baidu.mapapi;

// Stand-in for Baidu Map's coordinate type.
public enum CoordType {BD09LL, GCJ02}
