// Stand-in for the ManPlus ad SDK's banner view (com.mmc, an ad SDK not served here): a plain layout the ad is shown in.
package com.mmc.man.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdManView extends RelativeLayout {

    public AdManView(Context context) {
        super(context);
    }
}
