package com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation

import javax.inject.Inject

/**
 * The lucky box's service, handed to the benefit hub and mission pack view models. The built
 * screens hold it without calling it; the lucky box entry and unit lookups come in with the
 * lucky box screens, which call them.
 */
class LuckyBoxService @Inject constructor()
