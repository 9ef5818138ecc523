/*
 * Pairs a manifest permission string with its grant outcome.
 */
package com.zenvitec.permission

data class PermissionResult(
    val permission: String,
    val grantStatus: GrantStatus,
)
