/*
 * Wraps a row view for the list without binding any data.
 */
package app.offerwall.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
