package com.brimevex.dese.event;

/**
 * 解锁手势密码事件
 */

public class EventGestureLock {
}
