// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), the pusher's state.
package com.alivc.live.pusher;

public enum AlivcLivePushStats { IDLE, INIT, PREVIEWED, PUSHED, PAUSED, ERROR }
