package com.brimevex.dese.event;

/**
 * 刷新购物车
 */

public class EventRefShopCar {
}
