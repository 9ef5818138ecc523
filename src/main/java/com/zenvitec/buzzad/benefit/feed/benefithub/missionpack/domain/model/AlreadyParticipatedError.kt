package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model

/** The ad server answered 409: the mission pack or task was already completed and claimed. */
class AlreadyParticipatedError : Exception("Already participated")
