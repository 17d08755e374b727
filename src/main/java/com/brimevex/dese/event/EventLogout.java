package com.brimevex.dese.event;

/**
 * 退出登录事件
 */

public class EventLogout {
}
