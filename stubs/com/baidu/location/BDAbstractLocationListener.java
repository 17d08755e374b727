package com.baidu.location;

// Stand-in for Baidu Location's listener base.
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
