package com.brimevex.dese.event;

/**
 * VIP升级事件
 */

public class EventVipUp {
}
