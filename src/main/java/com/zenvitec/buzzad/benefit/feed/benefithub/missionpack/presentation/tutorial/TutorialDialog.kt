/*
 * Shows the tutorial pages in a full-screen dialog that uses a bottom-sheet style, paged
 * horizontally with indicator dots. showTutorial must be called to display it. It shows the
 * dialog, which runs onCreate for window setup, then stretches the window and finally inflates and
 * wires the content. Tapping the content root or outside the dialog dismisses it.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.tutorial

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedDialogTutorialBinding
import com.zenvitec.buzzresource.components.CirclePagerIndicatorDecoration

internal class TutorialDialog(private val context: Context) : Dialog(context, R.style.bst_bottom_sheet_dialog_style) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        window?.setBackgroundDrawableResource(R.color.zenvitec_transparent_color)
        window?.setWindowAnimations(R.style.bst_bottom_sheet_dialog_animation)
        window?.setDimAmount(0.3f)
    }

    fun showTutorial() {
        // show() runs first so that onCreate has applied the window setup before the attributes
        // are copied and the content is set.
        super.show()
        val lp = WindowManager.LayoutParams()
        // Copying the current attributes changes only width and height, so the animation and dim
        // amount set in onCreate are kept.
        lp.copyFrom(window?.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        // Each call inflates a fresh layout and adapter, replacing any earlier content.
        ZenvitecFeedDialogTutorialBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
            setupRecyclerView(binding)
        }
    }

    private fun setupRecyclerView(binding: ZenvitecFeedDialogTutorialBinding) {
        // A tap anywhere on the root closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }

        val adapter = TutorialAdapter()
        // Positions 0 to 2 match the three view types the adapter builds layouts for.
        adapter.submitList(
            listOf(
                TutorialItem(0),
                TutorialItem(1),
                TutorialItem(2),
            ),
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            CirclePagerIndicatorDecoration(
                ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_text_supportive),
                ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_border_default),
            ),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // PagerSnapHelper makes each scroll settle on a single page, so the horizontal list
        // behaves like a pager.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }
}
