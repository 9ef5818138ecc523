package app.offerwall.listpager

import offerwall.base.BaseFragment

/**
 * Subclasses must supply the presenter and every OfwListPagerView callback.
 */
abstract class OfwBaseFragment : BaseFragment(), OfwListPagerView
