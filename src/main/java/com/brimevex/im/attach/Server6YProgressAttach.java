/*
 * Server progress message giving the current egg count, the maximum egg count and an egg image
 * URL.
 */
package com.brimevex.im.attach;

public class Server6YProgressAttach extends ServerAttach {

    private int eggNum;
    private int eggMaxNum;
    private String eggUrl;

    public int getEggNum() {
        return eggNum;
    }

    public int getEggMaxNum() {
        return eggMaxNum;
    }

    public String getEggUrl() {
        return eggUrl;
    }
}
