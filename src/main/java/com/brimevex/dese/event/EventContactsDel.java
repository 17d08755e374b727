package com.brimevex.dese.event;

/**
 * 联系人删除事件
 */

public class EventContactsDel {
}
