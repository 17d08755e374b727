// Stand-in for the webrtc VideoFrame of the vendors' RTC SDKs: only the texture buffer the app's capture callback edits.
package org.webrtc;

public class VideoFrame {
    public interface TextureBuffer {
        enum Type { OES, RGB }

        int getWidth();

        int getHeight();

        int getTextureId();

        void setTextureId(int textureId);

        void setType(Type type);
    }
}
