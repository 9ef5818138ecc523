package offerwall.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Clicks on the holder's item view report the holder's adapter position at click time; a click
 * while the holder has no position is dropped.
 */
fun RecyclerView.ViewHolder.setItemViewOnClickListener(onClick: (position: Int) -> Unit) {
    itemView.setOnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onClick(position)
    }
}
