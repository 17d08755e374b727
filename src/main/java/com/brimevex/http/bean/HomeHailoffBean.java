/*
 * Read-only holder for a home-page call order. It carries the type and liveType codes, the coin
 * price and the discounted price, the room's identity, name and image, and the related user. Every
 * getter returns its field as stored, with no defaults or conversion, so missing values stay null
 * or 0.
 */
package com.brimevex.http.bean;

/**
 * 首页呼叫下单Bean
 */
public class HomeHailoffBean {
    /**
     * type   1-语音,2-视频
     * liveType   1-语音聊天,2-视频聊天
     */
    private String type,liveType;
    private int coin,discountCoin;
    private String roomId,roomImage,roomName,userId;
    private UserBean user;

    public String getLiveType(){
        return liveType;
    }

    public String getType(){
        return type;
    }

    public int getCoin() {
        return coin;
    }

    public int getDiscountCoin(){
        return discountCoin;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUserId() {
        return userId;
    }

    public UserBean getUser() {
        return user;
    }
}
