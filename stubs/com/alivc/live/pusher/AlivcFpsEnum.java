// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a capture frame rate.
package com.alivc.live.pusher;

public enum AlivcFpsEnum { FPS_20 }
