/*
 * Callbacks that receive the NasWallContainerView that raised them, for readiness,
 * lifecycle-observer registration, text messages, NasWallError failures and dismissal.
 */
package kr.veltefen.naswallkit.obfuscated;

import androidx.lifecycle.DefaultLifecycleObserver;

import kr.veltefen.naswallkit.define.NasWallError;

public interface AdEventListener {
    void onReady(NasWallContainerView container);
    void addLifecycleObserver(NasWallContainerView container, DefaultLifecycleObserver observer);
    void onMessage(NasWallContainerView container, String message);
    void onFailure(NasWallContainerView container, NasWallError error);
    void onDismissed(NasWallContainerView container);
}
