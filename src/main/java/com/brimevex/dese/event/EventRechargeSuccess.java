package com.brimevex.dese.event;

/**
 * 充值成功事件
 */

public class EventRechargeSuccess {
}
