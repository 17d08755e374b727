package com.faceunity;

// Stand-in for FaceUnity's FURenderer (Nama beauty renderer): there is no engine and no licence is ever
// taken as valid (authpack is not read), so no effect is applied: every frame passes through unchanged.

import android.content.Context;
import android.hardware.Camera;

public class FURenderer implements OnFUControlListener {

    private FURenderer() {
    }

    public static void initFURenderer(Context context) {
    }

    public static int getCameraOrientation(boolean front) {
        return getCameraOrientation(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /** The sensor orientation of the first camera facing that way; 270 (front) / 90 (back) when there is none. */
    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) return info.orientation;
        }
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }

    public void onSurfaceCreated() {
    }

    public void refonSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void loadItems() {
    }

    public void destroyItems() {
    }

    public void setUseTexAsync(boolean useTexAsync) {
    }

    public void onCameraChanged(boolean front, int orientation) {
    }

    public void onCameraChanged(int cameraFacing, int orientation) {
    }

    public int onDrawFrameSingleInput(int texId, int width, int height) {
        return texId;
    }

    public int onDrawFrameSingleInputTex(int texId, int width, int height) {
        return texId;
    }

    public int onDrawFrameDoubleInput(int texId, int width, int height) {
        return texId;
    }

    /** The preview buffer is left untouched. */
    public boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestamp) {
        return false;
    }

    public static class Builder {
        public Builder(Context context, String userId) {
        }

        public Builder setInputTextureType(int type) {
            return this;
        }

        public Builder setInputImageOrientation(int orientation) {
            return this;
        }

        public Builder isAliRTCSdk(boolean aliRtc) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
