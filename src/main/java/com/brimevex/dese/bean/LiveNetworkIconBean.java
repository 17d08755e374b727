package com.brimevex.dese.bean;

import android.text.TextPaint;

/**
 * An icon loaded from a URL and drawn inline with text, scaled to the given height.
 */
public class LiveNetworkIconBean {

    private String url;
    private float height;
    private TextPaint textPaint;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(TextPaint textPaint) {
        this.textPaint = textPaint;
    }
}
