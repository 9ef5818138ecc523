package com.zenvitec.exoplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The ad video's playback controls (view_ad_exo_playback_control): play, pause, replay and the reward progress. */
public class ControllerView extends FrameLayout {

    public ControllerView(Context context) {
        this(context, null);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
