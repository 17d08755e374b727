/*
 * Holds one image of a work. The constructor fills only the thumbnail URL, so getSourceUrl returns
 * null for beans it creates.
 */
package com.brimevex.http.bean.product;

public class ProductImageBean {

    private String imageId;
    private String imageUrl;
    private String thumbnailView;
    private String productionId;

    public ProductImageBean(String imageUrl) {
        this.thumbnailView = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailView;
    }

    public String getSourceUrl() {
        return imageUrl;
    }


}
