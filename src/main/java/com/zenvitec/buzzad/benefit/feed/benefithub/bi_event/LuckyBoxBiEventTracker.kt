package com.zenvitec.buzzad.benefit.feed.benefithub.bi_event

/** The lucky box's BI events, for its unit. */
class LuckyBoxBiEventTracker(private val unitId: String)
