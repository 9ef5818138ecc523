/*
 * Holds one shared PrintOut, built with the library's tag on first use.
 */
package com.zenrovel.adcash.platform.library

import com.zenrovel.adcash.platform.library.printout.PrintOut

object Settings {
    val printout : PrintOut by lazy { PrintOut("ADCASH:Platform:Library:Basement") }
}
