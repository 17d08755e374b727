/*
 * Holds a prop-use notice with an image, a popup effect, an SVGA animation path and a prop id. The
 * inherited name field serves as both the content text and the prop name.
 */
package com.brimevex.im.attach;

public class ServerPropAttach extends ServerAttach {

    /**
     * 使用道具图片
     */
    private String imgPath;
    /**
     * 弹出效果
     */
    private int popEffect;

    private String filePath;//svga path
    private int hot;
    private String propId;

    public String getImgPath() {
        return imgPath;
    }

    public int getPopEffect() {
        return popEffect;
    }

    /**
     * Only a popEffect of 1 shows the GIF; 0 and any other value do not.
     */
    public boolean isShowGif() {
        return popEffect == 1;
    }

    @Override
    public String getContent() {
        return name;
    }


    public String getPropId() {
        return propId;
    }

    public String getPropName() {
        return name;
    }

    public String getSvgaUrl() {
        return filePath;
    }

}
