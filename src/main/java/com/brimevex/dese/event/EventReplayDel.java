package com.brimevex.dese.event;

/**
 * 直播回放删除事件
 */

public class EventReplayDel {
}
