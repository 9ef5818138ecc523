package com.zenvitec.entrypoint.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenvitec.buzzbenefit.ImageOrLottieView
import com.zenvitec.entrypoint.domain.model.EntryPointItem

/**
 * The banner's pages: the items repeat so the pager can roll on either way; page p shows item
 * p % getRealCount(). A tapped page opens its item's page through the controller.
 */
class InfiniteBannerAdapter(private val context: Context) : PagerAdapter() {
    private var items: List<EntryPointItem> = emptyList()
    private var entryPointController: EntryPointController? = null
    private var entryPointSession: EntryPointSession? = null

    fun setItems(items: List<EntryPointItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setEntryPointController(controller: EntryPointController?) {
        entryPointController = controller
    }

    fun setEntryPointSession(session: EntryPointSession) {
        entryPointSession = session
    }

    fun getRealCount(): Int = items.size

    override fun getCount(): Int = if (items.size <= 1) items.size else items.size * REPEAT

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position % items.size]
        val view = ImageOrLottieView(context).apply {
            setUrl(item.imageUrl, android.R.drawable.ic_menu_gallery)
            setOnClickListener {
                entryPointSession?.trackExternalEntryClick(item)
                entryPointController?.handleClick(context, item)
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private companion object {
        // Twice the banner's starting multiplier, so the middle page leaves as many pages on each side.
        const val REPEAT = 200
    }
}
