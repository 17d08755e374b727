/*
 * Holds an anchor's standing in the honour PK period: whether the period has started, the rank,
 * the PK value, and counts of wins, losses and draws, all exposed through getters only.
 */
package com.brimevex.http.bean.pk;

/**
 * An anchor's result in the honour PK period. rank 0 means not ranked.
 */
public class PKHonorWinBean {

    private boolean honorStart;
    private int rank;
    private int pkValue;
    private int winCount;
    private int loseCount;
    private int drawCount;

    public boolean isHonorStart() {
        return honorStart;
    }

    public int getRank() {
        return rank;
    }

    public int getPKValue() {
        return pkValue;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getDrawCount() {
        return drawCount;
    }
}
