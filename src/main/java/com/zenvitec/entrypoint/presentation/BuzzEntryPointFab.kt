/*
 * Places a floating entry-point button into a caller's view group, fills its message bubble and
 * tooltip from the controller's target item, and plays a timed animation sequence. show stores the
 * parent weakly, lets the session manage itself, picks the target item, registers this object as a
 * lifecycle observer, inflates the layout unless it is already attached, then binds content. hide
 * unregisters, cancels the animations and detaches the root. Every animation step runs inside one
 * Main-dispatched job, which resetAnimations cancels before a new sequence starts. A click reports
 * to the session, hands off to the controller and then asks it to prepare the next item.
 */
package com.zenvitec.entrypoint.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvitec.buzzad.benefit.R
import com.zenvitec.buzzbenefit.ImageOrLottieView
import com.zenvitec.entrypoint.BuzzEntryPointType
import com.zenvitec.entrypoint.domain.model.EntryPointGroup
import com.zenvitec.entrypoint.domain.model.EntryPointItem
import com.zenvitec.entrypoint.domain.model.FabData
import com.zenvitec.lib.BuzzLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BuzzEntryPointFab(
    entryPointGroup: EntryPointGroup
) : DefaultLifecycleObserver {

    /**
     * Supplies the item to display, handles clicks, and moves to the next item through
     * prepareNextItem.
     */
    private val controller = EntryPointController(entryPointGroup)
    private val session = EntryPointSession(BuzzEntryPointType.FAB)

    /**
     * The launched coroutine touches views, so it must run on the main thread; SupervisorJob keeps
     * the scope usable for later launches even if a child fails.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * These lateinit views are assigned by findViews after inflation, so they must not be read
     * before the first successful attachTo.
     */
    private lateinit var layoutFabRoot: View
    private lateinit var buttonFab: View
    private lateinit var imageViewFab: ImageOrLottieView
    private lateinit var layoutFabTooltip: View
    private lateinit var fabTooltipText: TextView
    private lateinit var fabTooltipAnchor: View
    private lateinit var layoutFabText: View
    private lateinit var textFabMessage: TextView

    /**
     * Holds the current animation sequence so that resetAnimations can cancel it.
     */
    private var tooltipAnimationJob: Job? = null
    /**
     * The parent is held weakly so the FAB does not keep it alive; onResume reads it to show the
     * FAB again.
     */
    private var viewGroupRef: WeakReference<ViewGroup>? = null

    /**
     * Adds the FAB to the given parent view, fills it with the current target item
     * and starts its animations.
     */
    fun show(lifecycleOwner: LifecycleOwner, viewGroup: ViewGroup) {
        // The parent is stored before the target lookup, so it is kept even when nothing is shown.
        viewGroupRef = WeakReference(viewGroup)

        val context = viewGroup.context
        session.manageSession(context, viewGroup)

        // With no target item, show returns before binding or attaching, and a FAB that is already
        // attached stays as it is.
        val targetEntryPoint = findTargetItem() ?: return

        // Adding an observer that is already registered has no effect, so repeated show calls
        // register it once. Bound before attaching, so a replayed onResume finds nothing attached.
        bind(lifecycleOwner)

        attachTo(viewGroup)
        // This runs on every show, even when attachTo skips inflation, so a repeated show applies
        // the content again and restarts the animations.
        setupContent(targetEntryPoint)

        BuzzLog.d("BuzzEntryPointFab", "BuzzEntryPointFab show completed")
    }

    /**
     * Stops the animations, hides the FAB and releases the parent view reference.
     */
    fun hide() {
        // This guard makes hide a no-op on a FAB that was never shown or is already removed, and
        // it keeps the lateinit views from being read uninitialized.
        if (!isAttached()) {
            BuzzLog.d("BuzzEntryPointFab", "BuzzEntryPointFab already removed")
            return
        }

        (layoutFabRoot.context as? LifecycleOwner)?.let { owner ->
            unbind(owner)
        }

        // Cancels both the coroutine and the view animators, so no pending fade or bounce touches
        // the detached views.
        resetAnimations()

        // Once the root is removed its parent becomes null, isAttached turns false, and the next
        // show inflates a fresh layout.
        layoutFabRoot.visibility = View.GONE
        (layoutFabRoot.parent as? ViewGroup)?.removeView(layoutFabRoot)

        // Clearing this means a later onResume finds no parent and shows nothing.
        viewGroupRef?.clear()
        viewGroupRef = null

        BuzzLog.d("BuzzEntryPointFab", "BuzzEntryPointFab hide")
    }

    private fun findTargetItem(): EntryPointItem? {
        val targetItem = controller.getTargetEntryPointItem()
        if (targetItem == null) {
            BuzzLog.d("BuzzEntryPointFab", "Unable to show: BuzzEntryPointFab targetEntryPoint is null")
            return null
        }
        return targetItem
    }

    /**
     * Skipping when already attached stops repeated show calls from stacking a second layout into
     * the parent.
     */
    private fun attachTo(viewGroup: ViewGroup) {
        if (isAttached()) {
            BuzzLog.d("BuzzEntryPointFab", "BuzzEntryPointFab already added")
            return
        }

        // With a non-null parent, View.inflate adds the layout to that parent and returns the
        // parent, so the FAB's root is the parent's last child.
        View.inflate(
            viewGroup.context,
            R.layout.buzz_entry_point_fab_default,
            viewGroup,
        )
        layoutFabRoot = viewGroup.getChildAt(viewGroup.childCount - 1)

        // Rebinds every view field to the newly inflated layout.
        findViews()
    }


    /**
     * Each !! throws a NullPointerException if the layout lacks that id.
     */
    private fun findViews() {
        buttonFab = layoutFabRoot.findViewById<View>(R.id.buttonFab)!!
        imageViewFab = layoutFabRoot.findViewById<ImageOrLottieView>(R.id.imageViewFab)!!
        layoutFabTooltip = layoutFabRoot.findViewById<View>(R.id.layoutFabTooltip)!!
        fabTooltipText = layoutFabRoot.findViewById<TextView>(R.id.fabTooltipText)!!
        fabTooltipAnchor = layoutFabRoot.findViewById<View>(R.id.fabTooltipAnchor)!!
        layoutFabText = layoutFabRoot.findViewById<View>(R.id.layoutFabText)!!
        textFabMessage = layoutFabRoot.findViewById<TextView>(R.id.textFabMessage)!!
    }

    private fun setupContent(entryPoint: EntryPointItem) {
        BuzzLog.d("BuzzEntryPointFab", "Setting up FAB content with data: message=${entryPoint.convertToFabData()?.message}, tooltip=${entryPoint.convertToFabData()?.tooltip}")

        // If convertToFabData returns null, nothing is bound: no click listeners, no image, no
        // animations and no view tracking.
        entryPoint.convertToFabData()?.let { fabData ->
            applyMessage(fabData)
            applyTooltip(fabData)
            bindClickListeners(entryPoint)
            loadImage(entryPoint)
            startAnimations()
            session.trackExternalEntryView(entryPoint)
        }
    }

    /**
     * With no message, textFabMessage keeps its current text; a null text becomes the empty
     * string, which makes startAnimations skip the bubble.
     */
    private fun applyMessage(fabData: FabData) {
        fabData.message?.let { message ->
            textFabMessage.text = message.text ?: ""

            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few colour names, and it throws
            // IllegalArgumentException for anything else; nothing here catches it.
            message.textColor?.let { color ->
                textFabMessage.setTextColor(Color.parseColor(color))
            }

            // Tinting the background keeps the layout's drawable shape and changes only its
            // colour.
            message.backgroundColor?.let { color ->
                ViewCompat.setBackgroundTintList(
                    layoutFabText,
                    ColorStateList.valueOf(Color.parseColor(color)),
                )
            }
        }
    }

    private fun applyTooltip(fabData: FabData) {
        fabData.tooltip?.let { tooltip ->
            fabTooltipText.text = tooltip.text ?: ""

            tooltip.textColor?.let { color ->
                fabTooltipText.setTextColor(Color.parseColor(color))
            }

            // The same tint is applied to the text and to the anchor so the tooltip body and its
            // pointer match.
            tooltip.backgroundColor?.let { color ->
                val colorStateList = ColorStateList.valueOf(Color.parseColor(color))
                ViewCompat.setBackgroundTintList(fabTooltipText, colorStateList)
                ViewCompat.setBackgroundTintList(fabTooltipAnchor, colorStateList)
            }
        }
    }

    /**
     * The listeners capture this entryPoint, and the next setupContent replaces them.
     */
    private fun bindClickListeners(entryPoint: EntryPointItem) {
        buttonFab.setOnClickListener { onButtonClick(entryPoint, it) }
        textFabMessage.setOnClickListener { onMessageClick(entryPoint, it) }
    }

    private fun loadImage(entryPoint: EntryPointItem) {
        imageViewFab.setUrl(
            entryPoint.imageUrl,
            R.drawable.buzz_entry_point_fab_empty,
        )
    }

    /**
     * Slides the message bubble in and out (if there is a message),
     * then fades the tooltip in and bounces it three times.
     */
    private fun startAnimations() {
        // Resetting first keeps an earlier job or in-flight animator from racing the new sequence.
        resetAnimations()

        // The tooltip starts fully transparent until fadeInTooltip runs.
        layoutFabTooltip.alpha = 0f
        layoutFabTooltip.visibility = View.VISIBLE
        layoutFabTooltip.translationX = 0f


        layoutFabText.alpha = 0f
        layoutFabText.visibility = View.VISIBLE
        // The bubble starts 100 px to the right, so animateTextIn slides it left to 0.
        layoutFabText.translationX = 100f

        tooltipAnimationJob =
            scope.launch {
                // Timeline with a message: 500 ms wait, 300 ms slide in, 3000 ms hold, 300 ms
                // slide out, so the tooltip fades in at 4100 ms and the last bounce ends at 7200
                // ms; without a message it ends at 3600 ms.
                delay(500)

                // This checks whatever text the view holds at that point, which applyMessage may
                // or may not have set.
                if (!textFabMessage.text.isNullOrEmpty()) {
                    animateTextIn()
                    delay(3000)
                    animateTextOut()
                }

                fadeInTooltip()
                // Each bounce takes 1000 ms, so three bounces take 3000 ms.
                repeat(3) {
                    bounceView(layoutFabTooltip)
                }
            }
    }

    /**
     * Cancels the running animation job and view animations and resets
     * the tooltip and message bubble to their initial state.
     */
    private fun resetAnimations() {
        // Cancelling stops the sequence at its next delay, but animators that already started keep
        // running, which is why animate().cancel() follows.
        tooltipAnimationJob?.cancel()
        tooltipAnimationJob = null

        layoutFabTooltip.animate().cancel()
        layoutFabTooltip.alpha = 0f
        // translationY is reset because bounceView moves the tooltip vertically.
        layoutFabTooltip.translationY = 0f

        layoutFabText.animate().cancel()
        layoutFabText.alpha = 0f
        layoutFabText.translationX = 0f
        layoutFabText.visibility = View.GONE

        BuzzLog.d("BuzzEntryPointFab", "All animations stopped and states reset")
    }

    /**
     * The delay equals the duration, so the next step starts once the slide ends; the overshoot of
     * 3.0 carries the bubble past 0 before it settles.
     */
    private suspend fun animateTextIn() {
        layoutFabText
            .animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(OvershootInterpolator(3.0f))
            .start()

        delay(300)
    }

    /**
     * withEndAction does not run if the animator is cancelled; in that case resetAnimations sets
     * the view to GONE itself.
     */
    private suspend fun animateTextOut() {
        layoutFabText
            .animate()
            .translationX(100f)
            .alpha(0f)
            .setDuration(300)
            .withEndAction { hideText() }
            .start()

        delay(300)
    }

    private suspend fun fadeInTooltip() {
        layoutFabTooltip
            .animate()
            .alpha(1f)
            .setDuration(100)
            .start()

        delay(100)
    }

    private suspend fun hideTooltipAnimation() {
        layoutFabTooltip
            .animate()
            .alpha(0f)
            .setDuration(100)
            .start()

        delay(100)
    }

    /**
     * One bounce lasts 1000 ms: it rises 10 px over 100 ms, holds for 300 ms, drops back over 100
     * ms, then waits 500 ms.
     */
    private suspend fun bounceView(view: View) {
        view.animate()
            .translationY(-10f)
            .setInterpolator(LinearInterpolator())
            .setDuration(100)
            .start()

        delay(400)

        view.animate()
            .translationY(0f)
            .setInterpolator(LinearInterpolator())
            .setDuration(100)
            .start()

        delay(600)
    }

    private fun hideText() {
        layoutFabText.visibility = View.GONE
    }

    /**
     * The initialization check must come first, because reading an uninitialized lateinit throws.
     */
    private fun isAttached(): Boolean = ::layoutFabRoot.isInitialized && layoutFabRoot.parent != null

    fun bind(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun unbind(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }


    /**
     * Shows the FAB again in its previous parent view when it is still attached.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewGroupRef?.get()?.let { viewGroup ->
            if (isAttached()) {
                // Shows the controller's current target again, which may be a different item after
                // a click called prepareNextItem, and restarts the animations; the bind inside
                // show changes nothing because the observer is already registered.
                show(owner, viewGroup)
            }
        }
    }

    /**
     * The click is tracked before handing off, and the next item is prepared afterwards; the
     * displayed item stays until show runs again.
     */
    private fun onButtonClick(entryPoint: EntryPointItem, view: View) {
        session.trackExternalEntryClick(entryPoint)
        controller.handleClick(buttonFab.context, entryPoint)
        controller.prepareNextItem()
    }

    /**
     * This does the same as onButtonClick, using the message view's context.
     */
    private fun onMessageClick(entryPoint: EntryPointItem, view: View) {
        session.trackExternalEntryClick(entryPoint)
        controller.handleClick(textFabMessage.context, entryPoint)
        controller.prepareNextItem()
    }

    companion object
}
