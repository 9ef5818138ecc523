package com.zenvitec.booster.internal.feature.notification.presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the booster's screens, which a notification may open (ActivityNavigator marks such a
 * start with the "isBuzzBoosterNotificationEntry" extra).
 */
abstract class NotificationEntryActivity : AppCompatActivity()
