/*
 * Fills one command row: the name with a leading slash, so "help" shows as "/help", and the
 * description unchanged.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import com.zoyi.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding

import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.model.api.Command

class CommandOverlayItemViewHolder(
    binding: ChViewCommandOverlayItemBinding,
): BaseViewHolder<ChViewCommandOverlayItemBinding>(binding) {

    fun bind(command: Command) {
        binding.chTextCommandOverlayItemName.text = buildString {
            append("/")
            append(command.name)
        }
        binding.chTextCommandOverlayItemDescription.text = command.description
    }
}
