/*
 * Backs a RecyclerView list of commands, creating holders that render each command and reporting
 * taps through the constructor callback; item diffing goes to CommandDiffUtil through the base
 * adapter.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.zoyi.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding

import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.model.api.Command

class CommandOverlayAdapter(
    private val onCommandClick: (Command) -> Unit
): BaseListAdapter<Command, CommandOverlayItemViewHolder>(diffUtil = CommandDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandOverlayItemViewHolder {
        return CommandOverlayItemViewHolder(
            ChViewCommandOverlayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time because holders get reused; NO_POSITION, seen
                // while an item is being removed, is skipped so getItem never receives -1.
                holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onCommandClick.invoke(getItem(it)) }
            }
        }
    }

    override fun onBindViewHolder(holder: CommandOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
