package com.tnkfactory.ad.off.data

/** A CPS search keyword users search often, with its rank (0 is the first). */
class CpsFavoriteKeywardVo(val id: Int, val keyword: String, val rank: Int)
