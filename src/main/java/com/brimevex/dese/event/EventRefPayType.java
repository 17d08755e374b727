package com.brimevex.dese.event;

/**
 * 刷新支付方式
 */

public class EventRefPayType {
}
