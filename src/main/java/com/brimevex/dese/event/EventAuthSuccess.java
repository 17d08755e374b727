package com.brimevex.dese.event;

/**
 * 实名认证成功事件
 */

public class EventAuthSuccess {
}
