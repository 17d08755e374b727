// Stand-in for SVGAPlayer's SVGARect: the view box of an animation.
package com.opensource.svgaplayer.utils;

public class SVGARect {

    private final double width, height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
