// Stand-in for ExoPlayer 2.8.4 (com.google.android.exoplayer2), not served here: only the members the app calls; it plays nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class ExtractorMediaSource {
    public static final class Factory {
        public Factory(DefaultDataSourceFactory dataSourceFactory) {}

        public ExtractorMediaSource createMediaSource(Uri uri) {
            // The uri is ignored.
            return new ExtractorMediaSource();
        }
    }
}
