/*
 * Read-only holder of three strings; no code here assigns them, so each getter returns null unless
 * they are filled from outside.
 */
package com.brimevex.dese.bean;

/**
 * One definition (format) of a VR video.
 */
public class DefintionPickBean {

    private String roomId;
    private String format;
    private String bitRate;

    public String getRoomId() {
        return roomId;
    }

    public String getFormat() {
        return format;
    }

    public String getBitRate() {
        return bitRate;
    }
}
