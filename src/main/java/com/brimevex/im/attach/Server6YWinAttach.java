/*
 * Server win message naming the winning user, jackpot name and page URL, an image URL and the
 * prize coin code.
 */
package com.brimevex.im.attach;

public class Server6YWinAttach extends ServerAttach {

    private String userId;
    private String jackpotName;
    private String jackpotUrl;
    private String imgUrl;
    private String prizeCodeCoin;

    public String getUserId() {
        return userId;
    }

    public String getJackpotName() {
        return jackpotName;
    }

    /**
     * Returns jackpotUrl under the name page URL.
     */
    public String getPageUrl() {
        return jackpotUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrizeCodeCoin() {
        return prizeCodeCoin;
    }
}
