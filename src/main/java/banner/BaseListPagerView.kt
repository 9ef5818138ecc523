/*
 * Base type combining BaseFragment with the ListPagerView contract.
 */
package banner

import base.BaseFragment

abstract class BaseListPagerView : BaseFragment(), ListPagerView
