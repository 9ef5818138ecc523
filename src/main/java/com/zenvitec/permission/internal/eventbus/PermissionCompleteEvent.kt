package com.zenvitec.permission.internal.eventbus

import com.zenvitec.lib.rxbus.RxEvent
import com.zenvitec.permission.PermissionResult

/** Posted by the permission screens once the user has answered. */
data class PermissionCompleteEvent(val permissionResultList: List<PermissionResult>) : RxEvent()
