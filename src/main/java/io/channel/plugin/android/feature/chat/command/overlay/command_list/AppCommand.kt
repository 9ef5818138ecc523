/*
 * Holds an App and a Command together as one value, with data-class equality and copy.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.model.api.App
import io.channel.plugin.android.model.api.Command

data class AppCommand(
    val app: App,
    val command: Command,
)
