/*
 * Callback with separate methods for a permission request that succeeds or fails.
 */
package com.brimevex.dese.callback;

public interface AndroidPermissionsCallBack {
    void applySuccess();
    void applyFail();
}
