/*
 * Decides whether the user may speak by combining a user-level flag and a system-level flag; each
 * has an expiry time, and a negative value means the mute has no end.
 */
package com.brimevex.dese.bean;

public class LiveCheckCanSpeakBean {

    private boolean canSpeak;
    private long expireTime;
    private long nowTime;
    private boolean systemCanSpeak;
    private long systemExpireTime;

    /**
     * Speaking needs both flags to be true; either mute alone blocks it.
     */
    public boolean isCanSpeak(){
        return canSpeak && systemCanSpeak;
    }
    public boolean isCanSpeakByUser(){
        return canSpeak;
    }

    public boolean isCanSpeakBySys(){
        return systemCanSpeak;
    }

    public boolean isForeverShutUpByUser(){
        return expireTime < 0;
    }

    public boolean isForeverShutUpBySys(){
        return systemExpireTime < 0;
    }

    /**
     * Difference between expireTime and nowTime from the same data, e.g. 65000 - 5000 = 60000; a
     * negative expireTime gives a negative result.
     */
    public long getCanSpeakMillisByUser(){
        return expireTime - nowTime;
    }

    public long getCanSpeakMillisBySys(){
        return systemExpireTime - nowTime;
    }
}
