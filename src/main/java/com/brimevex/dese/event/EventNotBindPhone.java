package com.brimevex.dese.event;

/**
 * 未绑定手机号事件
 */

public class EventNotBindPhone {
}
