// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), an AAC profile.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum { AAC_LC }
