package com.faceunity;

// Stand-in for FaceUnity's beauty-panel control interface, which FURenderer implements.
public interface OnFUControlListener {
}
