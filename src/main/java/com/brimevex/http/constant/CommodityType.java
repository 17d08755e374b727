package com.brimevex.http.constant;

/**
 * Commodity type codes; the implementation is CommodityType$_CC.
 */
public interface CommodityType {

    static int resolve(String typeStr) {
        return CommodityType$_CC.resolve(typeStr);
    }
}
