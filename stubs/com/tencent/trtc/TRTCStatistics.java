// Stand-in for the Tencent TRTC SDK: statistics report.
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCStatistics {
    public ArrayList<TRTCLocalStatistics> localArray;

    public static class TRTCLocalStatistics {
        public int streamType;
        public int videoBitrate;
    }
}
