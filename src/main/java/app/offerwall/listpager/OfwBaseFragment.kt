/*
 * Base fragment type that combines BaseFragment with the OfwListPagerView contract.
 */
package app.offerwall.listpager

import base.BaseFragment

abstract class OfwBaseFragment : BaseFragment(), OfwListPagerView
