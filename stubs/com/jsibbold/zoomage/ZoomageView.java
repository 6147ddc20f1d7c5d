// Stand-in for Zoomage 1.2.0 (com.jsibbold.zoomage), not served here: only the members the app calls.
package com.jsibbold.zoomage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView: no pinch zoom.
 */
public class ZoomageView extends ImageView {
    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
