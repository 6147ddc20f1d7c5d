// Stand-in for ExoPlayer 2.8.4 (com.google.android.exoplayer2), not served here: only the members the app calls; it plays nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static final class Factory {
        /**
         * Ignores the meter.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {}
    }
}
