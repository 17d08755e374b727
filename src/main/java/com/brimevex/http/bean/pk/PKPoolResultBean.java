/*
 * Carries the pool room id returned when joining the PK matching pool; getPKPoolId reads it back
 * for leaving the pool.
 */
package com.brimevex.http.bean.pk;

/**
 * 加入PK匹配池返回结果，用于退出PK匹配池
 */

public class PKPoolResultBean {

    private int isInPool;
    private String pkRoomId;

    public String getPKPoolId() {
        return pkRoomId;
    }
}
