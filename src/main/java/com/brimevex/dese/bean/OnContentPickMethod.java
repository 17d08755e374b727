package com.brimevex.dese.bean;

import java.io.File;

/**
 * 1.图片选择
 * 2.语音录制
 * 3.视频录制
 */
public interface OnContentPickMethod {
    /**
     * 图片选择
     */
    void onImagePick();

    /**
     * 录制语音
     *
     * @param file 语音文件
     */
    void onVoicePick(File file, int duration);

    /**
     * 录制视频
     */
    void onVideoPick();
}
