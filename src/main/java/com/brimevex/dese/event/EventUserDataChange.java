package com.brimevex.dese.event;

/**
 * 用户信息改变事件
 */

public class EventUserDataChange {
}
