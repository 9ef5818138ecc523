/*
 * Hosts a weather widget fragment in a container view and removes itself when its background is
 * tapped. The child is placed by tag through the activity's fragment manager, and that same tag
 * lets onDestroy find and remove it again. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zenvitec.buzzscreen.sdk.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.buzzscreen.sdk.R
import com.zenvitec.buzzscreen.sdk.databinding.FragmentWeatherWidgetContainerBinding

class WeatherWidgetContainerFragment : Fragment() {

    private var binding: FragmentWeatherWidgetContainerBinding? = null
    private val fragmentTag: String = "WeatherFragmentTag"

    private fun getBinding(): FragmentWeatherWidgetContainerBinding {
        // Throws if used outside the view lifecycle, since binding is null before onCreateView and
        // after onDestroyView.
        return binding!!
    }

    fun insertNestedFragment(childFragment: Fragment) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.widgetContainer, childFragment, fragmentTag)
            ?.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeatherWidgetContainerBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = activity
        if (activity != null && activity.supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            activity.supportFragmentManager.findFragmentByTag(fragmentTag)
                ?.let { fragment ->
                    activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            background.setOnClickListener {
                removeFragment(this@WeatherWidgetContainerFragment, it)
            }
        }
    }

    private fun removeFragment(fragment: WeatherWidgetContainerFragment, view: View) {
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.remove(fragment)
            ?.commit()
    }

    companion object {
        @JvmStatic
        fun newInstance() = WeatherWidgetContainerFragment()
    }
}
