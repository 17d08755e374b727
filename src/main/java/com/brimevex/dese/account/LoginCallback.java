/*
 * Reports login progress: start, success with its login type, or failure message.
 */
package com.brimevex.dese.account;

public interface LoginCallback {
    void onStart();

    void onSuccess(String type);

    void onFail(String msg);
}
