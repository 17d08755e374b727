package com.brimevex.dese.event;

/**
 * 提现事件
 */

public class EventPickMoney {
}
