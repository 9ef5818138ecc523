/*
 * Groups the app's data, its channeling flag and its open pages.
 */
package com.zenrovel.pointhome.repository.settings

data class AppSettingData(val app: AppData = AppData(), val isChanneling: Boolean = false, val openPage: OpenPage = OpenPage())
