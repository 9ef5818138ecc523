package com.zenvitec.buzzad.benefit.core.unit.model

/** A unit's benefit settings, handed to the feed's blenders. */
class BenefitSettings
