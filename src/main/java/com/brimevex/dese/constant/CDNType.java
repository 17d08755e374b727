package com.brimevex.dese.constant;

import android.content.Context;
import android.os.Bundle;

/**
 * CDN key of a live room and the screens opened for it; the implementation is CDNType$_CC.
 */
public interface CDNType {

    static String resolve(String cdnStr) {
        return CDNType$_CC.resolve(cdnStr);
    }

    static void jumpToCreateRoom(String action, Context context, Bundle bundle) {
        CDNType$_CC.jumpToCreateRoom(action, context, bundle);
    }

    static void jumpToAnchorLive(String action, Context context, Bundle bundle) {
        CDNType$_CC.jumpToAnchorLive(action, context, bundle);
    }

    static void switchToCreateRoom(String action, Context context, Bundle bundle) {
        CDNType$_CC.switchToCreateRoom(action, context, bundle);
    }
}
