/*
 * Callback with a single method to run when an animation ends.
 */
package com.brimevex.dese.callback;

public interface OnTruthDareCallBack {

    void OnAnimEndCallBack();
}
