package app.offerwall.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R

/** The brand list's last row; its button takes the list back to the top. */
class FooterViewHolder(view: View, private val onTopClick: (() -> Unit)?) : RecyclerView.ViewHolder(view) {
    fun bind() {
        itemView.findViewById<View?>(R.id.btn_top)?.setOnClickListener { onTopClick?.invoke() }
    }
}
