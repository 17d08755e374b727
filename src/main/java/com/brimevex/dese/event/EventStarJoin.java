package com.brimevex.dese.event;

/**
 * 加入明星事件
 */

public class EventStarJoin {
}
