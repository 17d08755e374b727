/*
 * Holds like and dislike counts and a reaction status code, exposed through read-only getters.
 */
package com.brimevex.http.bean.product;

public class ProductLikeResultBean {

    private int likeCount;
    private int dislikeCount;
    private String statusCode;

    public int getLikeCount() {
        return likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
