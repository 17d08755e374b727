// Stand-in for the Alibaba Cloud live pusher's custom texture filter hook (implemented by the app).
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {
    void customFilterCreate();

    int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra);

    void customFilterDestroy();

    void customFilterSwitch(boolean on);

    void customFilterUpdateParam(float v, float v1, float v2, float v3, float v4, float v5, float v6);
}
