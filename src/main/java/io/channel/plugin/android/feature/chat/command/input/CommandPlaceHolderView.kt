/*
 * Shows a text field that never keeps typed text and serves only as a prompt for command input.
 * Any character entered is cleared at once and pushed through a subject, whose throttled
 * subscriber shows a toast. Focus, delete-key and Done actions are forwarded to callbacks that the
 * owner assigns. setState changes only the hint text, chosen by the command's parameter situation.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo

import com.zoyi.channel.plugin.android.R
import com.zoyi.channel.plugin.android.databinding.ChViewChatCommandPlaceholderBinding
import com.zoyi.channel.plugin.android.util.ResUtils
import com.zoyi.rx.subjects.PublishSubject

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.toast.Toast

import java.util.concurrent.TimeUnit

class CommandPlaceHolderView : BaseView<ChViewChatCommandPlaceholderBinding> {

    /**
     * Carries one event per discarded typing attempt; it holds no buffer, so only the throttled
     * subscriber set up in init ever sees these events.
     */
    private val subject = PublishSubject.create<Unit>()

    var onBackspacePressListener: (() -> Unit)? = null
    var onDoneClick: (() -> Unit)? = null
    var onPlaceholderFocusedListener: (() -> Unit)? = null

    constructor(
        context: Context
    ): super(context)

    init {
        binding.chEditCommandPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the text on the next line fires this watcher again with an empty
                // editable, and this early return stops that second pass; a null editable also
                // counts as empty here.
                if (editable?.isEmpty() != false) return

                binding.chEditCommandPlaceholder.setText("")
                subject.onNext(Unit)
            }
        })

        binding.chEditCommandPlaceholder.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onPlaceholderFocusedListener?.invoke()
        }

        binding.chEditCommandPlaceholder.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                onBackspacePressListener?.invoke()
                // Returning true consumes the key, so the field does not also run its own delete
                // handling.
                true
            } else {
                false
            }
        }

        binding.chEditCommandPlaceholder.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDoneClick?.invoke()
                true
            } else {
                false
            }
        }

        subject
            .throttleFirst(3000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Typing into the placeholder is discarded; tell the user at most once every 3 seconds.
                val message = ResUtils.getString(context, "ch.command_input.toast.typing_attempt")
                val toastImage = Toast.Image(
                    R.drawable.ch_icon_arrow_hook_left_up,
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)
                )
                Toast.show(context, message, toastImage)
            }
            .bind(this)
    }

    fun requestPlaceholderFocus() {
        binding.chEditCommandPlaceholder.requestFocus()
    }

    /**
     * Maps each placeholder type to a localized hint key; because the when is used as an
     * expression, it must cover every type, so a new type fails to compile here until it gets a
     * key.
     */
    fun setState(state: CommandPlaceholderType) {
        binding.chEditCommandPlaceholder.hint = ResUtils.getString(
            context,
            when (state) {
                CommandPlaceholderType.ExistRequired -> "ch.command_input.placeholder.add_required_parameters"
                CommandPlaceholderType.ExistParameter -> "ch.command_input.placeholder.add_optional_parameters"
                CommandPlaceholderType.ExecuteDirectly -> "ch.command_input.placeholder.execute_with_button"
            }
        )
    }

    override fun initBinding(): ChViewChatCommandPlaceholderBinding {
        // Passing true attaches the inflated layout directly to this view.
        return ChViewChatCommandPlaceholderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
