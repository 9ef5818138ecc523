package com.tnkfactory.ad.off

import androidx.fragment.app.FragmentActivity

/**
 * Handles the ad events of the offerwall views shown in the activity.
 */
class AdEventHandler(val activity: FragmentActivity)
