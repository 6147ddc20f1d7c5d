// Stand-in for ExoPlayer 2.8.4 (com.google.android.exoplayer2), not served here: only the members the app calls; it plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        // Ignores both arguments, which ExoPlayer uses to build the player.
        return new SimpleExoPlayer();
    }
}
