/*
 * Reads the messages and the config from intent extras and finishes at once if either is missing.
 * It then steps through the list with index: show draws messages[index], and showNext moves on or
 * finishes after the last one. The config is kept so that openPage can resolve a message's pageId
 * into a page.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.page.presentation.PageLookup
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.R


/**
 * Shows the fetched in-app messages one at a time: a tap on one opens its page, close shows the
 * next, and "not today" skips messages for the rest of the day.
 */
internal class InAppMessageActivity : AppCompatActivity() {
    private lateinit var messages: List<InAppMessage>
    private lateinit var config: BuzzBoosterConfig
    /**
     * Position of the shown message. It stays inside messages whenever show runs, because showNext
     * finishes instead of showing past the end.
     */
    private var index = 0

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed extra becomes an empty list, which the next check turns into
        // finish().
        messages = intent.getSerializableExtra(EXTRA_MESSAGES) as? ArrayList<InAppMessage> ?: arrayListOf()
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as? BuzzBoosterConfig
        if (messages.isEmpty() || config == null) {
            finish()
            return
        }
        this.config = config
        setContentView(R.layout.bst_activity_in_app_message)
        findViewById<ImageView>(R.id.bst_in_app_message_image)!!.setOnClickListener { openPage() }
        findViewById<Button>(R.id.bst_in_app_message_close)!!.setOnClickListener { showNext() }
        findViewById<Button>(R.id.bst_in_app_message_skip_today)!!.setOnClickListener {
            // Stores today's date and closes all remaining messages at once, unlike close, which
            // only moves on.
            SkipInAppMessageService(this).skipToday()
            finish()
        }
        show()
    }

    private fun show() {
        val message = messages[index]
        ImageLoader.load(findViewById<ImageView>(R.id.bst_in_app_message_image)!!, message.imageUrl)
        findViewById<TextView>(R.id.bst_in_app_message_title)!!.apply {
            text = message.title
            visibility = if (message.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun showNext() {
        // Example with 2 messages: the first close makes index 1 and shows it; the second makes
        // index 2 and finishes.
        index++
        if (index < messages.size) show() else finish()
    }

    private fun openPage() {
        // A null pageId or a failed lookup returns without finishing, so the tap leaves the
        // message on screen.
        val page = messages[index].pageId?.let { PageLookup(it)(config) } ?: return
        val booster = BuzzBooster.getInstance()
        // Builds its own FetchBuzzBoosterConfig from the singleton's api and app key. finish runs
        // after openPage returns.
        PageNavigator(FetchBuzzBoosterConfig(booster.api, booster.config.appKey)).openPage(this, page)
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGES = "in_app_messages"
        private const val EXTRA_CONFIG = "buzz_booster_config"

        fun startActivity(context: Context, inAppMessages: ArrayList<InAppMessage>, config: BuzzBoosterConfig) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it. An ArrayList is needed
            // because the list travels as a Serializable extra.
            context.startActivity(
                Intent(context, InAppMessageActivity::class.java)
                    .putExtra(EXTRA_MESSAGES, inAppMessages)
                    .putExtra(EXTRA_CONFIG, config)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
