package com.brimevex.dese.event;

/**
 * 微信支付成功事件
 */

public class EventWXPaySuccess {
}
