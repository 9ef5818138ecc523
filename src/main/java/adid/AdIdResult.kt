package adid

/** The advertising id AdIdProvider read; empty when the device gives none. */
class AdIdResult(val adId: String)
