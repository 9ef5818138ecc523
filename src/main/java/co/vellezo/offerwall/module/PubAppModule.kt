package co.vellezo.offerwall.module

/**
 * A publisher app's module: VellezoSdk.setPubAppModule loads a subclass by name and runs its
 * no-argument constructor, which does the module's setup.
 */
abstract class PubAppModule
