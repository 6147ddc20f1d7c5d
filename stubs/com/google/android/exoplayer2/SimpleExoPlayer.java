// Stand-in for ExoPlayer 2.8.4 (com.google.android.exoplayer2), not served here: only the members the app calls; it plays nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class SimpleExoPlayer {
    private boolean playWhenReady;

    /**
     * Loads nothing; ExoPlayer starts buffering the source here.
     */
    public void prepare(ExtractorMediaSource mediaSource) {}

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void release() {}
}
