package com.faceunity.control;

// Stand-in for FaceUnity's beauty control panel: an empty panel with no sliders or buttons, so it
// reports no changes, closes or camera switches of its own.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brimevex.http.bean.FaceBeautyBean;
import com.faceunity.OnFUControlListener;

public class BeautyControlView extends FrameLayout {

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFUControlListener(OnFUControlListener listener) {
    }

    public void setiOnFuClickListenerClose(IOnFuClickListenerClose listener) {
    }

    public void setiSaveFaceBeauty(ISaveFaceBeauty listener) {
    }

    public void onResume() {
    }

    public void recoveryFaceSkin(FaceBeautyBean params) {
    }

    public void recoveryFaceShape(FaceBeautyBean params) {
    }

    public interface IOnFuClickListenerClose {
        void onClose();

        void switchCamera();
    }

    public interface ISaveFaceBeauty {
        void onSaveFaceBeauty(String module, Object value);

        void onRecovery(int index);
    }
}
