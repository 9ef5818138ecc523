package com.zenvitec.buzzcore.model.creative

/** A creative served through an ad network's SDK; network names that network. */
class CreativeSdk(val network: String)
