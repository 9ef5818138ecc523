package vellezo.offerwall

/** An ad placement; VellezoSdk.getPlacement() gives none until one is loaded. */
class Placement
