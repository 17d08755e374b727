/*
 * Receives network changes: either a connection with its NetworkType, or a disconnection.
 */
package com.brimevex.dese.widget;

/**
 * 网络状态变化监听, registered through NetStateChangeReceiver.registerObserver.
 */
public interface NetStateChangeObserver {

    void onNetConnected(NetworkType networkType);

    void onNetDisconnected();
}
