package com.nbt.oss.barista.tabs

/**
 * One tab of an ANTabBar: the label it shows and the slug it stands for.
 */
class ANTabBarItem(val title: String, val slug: String)
