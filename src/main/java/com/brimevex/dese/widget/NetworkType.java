/*
 * The kinds of connection that can be reported, including no network.
 */
package com.brimevex.dese.widget;

/**
 * 网络类型
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
