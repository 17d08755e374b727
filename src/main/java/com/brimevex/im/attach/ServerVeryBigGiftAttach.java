/*
 * Holds a very big gift notice whose content text is the gift name.
 */
package com.brimevex.im.attach;

public class ServerVeryBigGiftAttach extends ServerAttach {
    private String giftName;

    @Override
    public String getContent() {
        return giftName;
    }

    public String getGiftName() {
        return giftName;
    }
}
