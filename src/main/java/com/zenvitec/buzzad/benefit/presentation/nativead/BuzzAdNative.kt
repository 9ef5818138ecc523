package com.zenvitec.buzzad.benefit.presentation.nativead

/**
 * Loads the native ads of one unit.
 */
class BuzzAdNative(val unitId: String)
