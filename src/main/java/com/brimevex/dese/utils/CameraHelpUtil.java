/*
 * Wraps the legacy Camera API around one held Camera field. openCamera first drops any camera
 * already held, then opens the first camera facing the requested way, rotates its preview to suit
 * the display and starts it on the holder. getCamera returns null when nothing is open, and
 * release must be called to free the device.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机预览: opens the camera facing the given way, turns the preview upright for the activity's
 * rotation and shows it on the holder.
 */
@SuppressWarnings("deprecation")
public class CameraHelpUtil {
    private Camera camera;

    public void openCamera(Context context, int facing, SurfaceHolder holder) {
        // Releasing first means this helper holds at most one camera at a time.
        release();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != facing) continue;
            try {
                camera = Camera.open(i);
                camera.setDisplayOrientation(displayOrientation(context, info));
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                release();
            }
            // Returns after the first matching camera whether or not it opened; on failure the
            // field has already been reset to null. If no camera faces the requested way, nothing
            // is opened.
            return;
        }
    }

    private static int displayOrientation(Context context, Camera.CameraInfo info) {
        int rotation = context instanceof Activity ? ((Activity) context).getWindowManager().getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        // The Surface.ROTATION_* constants are 0 to 3, so this gives 0, 90, 180 or 270 degrees; a
        // context that is not an Activity counts as unrotated.
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so the angle is inverted; for example, sensor 270
            // with the display at 90 gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For the back camera, sensor 90 with the display at 0 gives 90; adding 360 keeps the
        // result non-negative before the modulo.
        return (info.orientation - degrees + 360) % 360;
    }

    public Camera getCamera() {
        return camera;
    }

    public void release() {
        if (camera != null) {
            // The preview is stopped before the camera is released, and the field is cleared so a
            // second call does nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
