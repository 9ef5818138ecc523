package com.zenvitec.buzzad.benefit.feed.benefithub.scroll

/** How far the benefit hub's app bar is scrolled away: fully shown, fully hidden, or in between. */
enum class AppBarCollapseState { EXPANDED, COLLAPSED, IDLE }
