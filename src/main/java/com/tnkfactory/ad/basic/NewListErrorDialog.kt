/*
 * Shows the error's message in a navigator dialog whose closing callback does nothing.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkError

suspend fun TnkEmbedNewList.newListErrorDialog(e: TnkError) {
    tnkContext.navi.showDialog(mContext, e.message) {}
}
