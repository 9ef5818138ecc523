package com.ralnezo.sdk.generated.callback;

import android.view.View;

/** A binding that handles the clicks of its views, told apart by source id. */
public interface BindingClickHandler {
    void _internalCallbackOnClick(int sourceId, View view);
}
