/*
 * Wraps a single OfferWebView reference that is fixed at construction.
 */
package kr.veltefen.naswallkit.obfuscated;

public final class CallbackHolder {
    public final OfferWebView lifecycle;

    public CallbackHolder(OfferWebView lifecycle) {
        this.lifecycle = lifecycle;
    }
}
