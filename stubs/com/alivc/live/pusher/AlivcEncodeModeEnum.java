// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), an encoder mode.
package com.alivc.live.pusher;

public enum AlivcEncodeModeEnum { Encode_MODE_HARD, Encode_MODE_SOFT }
