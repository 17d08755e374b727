// Stand-in for NIM UIKit's SessionCustomization: how a chat screen looks (passed in the Intent as "customization").
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
    public int backgroundColor;
}
