// Stand-in for SVGAPlayer's SVGADynamicEntity: replacement texts and images by sprite name; the stand-in renders none, so it holds none.
package com.opensource.svgaplayer;

public class SVGADynamicEntity {

    public void clearDynamicObjects() {
    }
}
