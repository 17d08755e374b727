/*
 * Holds the answer after a chat message is sent: the seconds left until settlement, and a flag
 * where only the value 1 asks to show a fraud warning.
 */
package com.brimevex.http.bean;

/**
 *
 * 发送信息后，标记已付费(hasPay：1)的会话
 *
 */
public class ChatPayResultBean {

    private int countdown; //还有多少秒结算
    private int fraudWarning;       //为1时需要显示警告

    public int getCountdown() {
        return countdown;
    }

    public boolean needShowWarning() {
        return fraudWarning == 1;
    }
}
