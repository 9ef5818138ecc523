package com.tnkfactory.ad.basic

/** An ad row: its title, what to do and the points it pays; a tap on it runs onItemClick. */
class TnkAdListItemNormal : TnkAdListBasicItem()
