// Stand-in for NIM's Observer: receives the events an SDK observe* call registers it for.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
