/*
 * Holds what a star purchase needs: the coin price, an int hasStar flag and the star name, each
 * with a getter and setter.
 */
package com.brimevex.dese.bean;

/**
 * 星球购买需要信息
 */
public class ConstellationPayInfo {

    private int payCoin;
    private int hasStar;
    private String starName;

    public int getPayCoin() {
        return payCoin;
    }

    public void setPayCoin(int payCoin) {
        this.payCoin = payCoin;
    }

    public int getHasStar() {
        return hasStar;
    }

    public void setHasStar(int hasStar) {
        this.hasStar = hasStar;
    }

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }
}
