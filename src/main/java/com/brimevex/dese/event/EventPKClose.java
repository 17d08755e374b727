package com.brimevex.dese.event;

/**
 * PK结束事件
 */

public class EventPKClose {
}
