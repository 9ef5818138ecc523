/*
 * Keys used in user event value maps, such as page_name.
 */
package com.zenvitec.booster.internal.feature.userevent

object UserEventValueKey {
    const val TARGET = "target"
    const val PAGE_NAME = "page_name"
}
