/*
 * Updates the requester's session on page events from UrlActionClient. For popup types that show a
 * close button, the button is hidden when a page finishes and shown when it is shown. For embedded
 * offer walls, loaded is set to true on finish and false on show. onPageStarted does nothing.
 */
package kr.veltefen.naswallkit.obfuscated

import android.view.View

class PageLoadHandler(val webView: OfferWebView) {

    fun onPageStarted(client: UrlActionClient) {

    }

    fun onPageFinished(client: UrlActionClient) {
        val requester = webView.listener
        val adContainerSession = requester.session
        if (adContainerSession.type.showsCloseButton()) {
            adContainerSession.closeButton.setVisibility(View.GONE)
        } else {
            if (adContainerSession.type in listOf(PopupType.EMBED_OFFER_WALL))
                adContainerSession.loaded = true;
        }
    }

    fun onPageShown(client: UrlActionClient) {
        val requester = webView.listener
        val adContainerSession = requester.session
        if (adContainerSession.type.showsCloseButton()) {
            adContainerSession.closeButton.setVisibility(View.VISIBLE)
        } else {
            if (adContainerSession.type in listOf(PopupType.EMBED_OFFER_WALL))
                adContainerSession.loaded = false;
        }
    }
}
