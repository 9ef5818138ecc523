package tracker

/** Tracks the publisher's ad events; VellezoSdk.getAdTracker() gives none unless one is set. */
interface AdTracker
