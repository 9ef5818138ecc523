package com.nbt.oss.barista.tabs

/** One tag of an ANTagListView: the text it shows and the tag slug it stands for. */
class ANTagItem(val text: String, val slug: String)
