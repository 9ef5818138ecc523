package com.tnkfactory.ad.rwd.data.view

/** A curation of the TNK ad list: a titled group of ads (crt_title: its title). */
class AdListCuration(val crt_title: String)
