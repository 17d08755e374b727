// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), a preview display mode.
package com.alivc.live.pusher;

public enum AlivcPreviewDisplayMode { ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL }
