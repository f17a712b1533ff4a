/*
 * Gives each subclass fragment a preferences object and ad settings, both set up in onCreate.
 */
package app.zalvefen.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calvafen.stocktrading.adsSettings.AdsPref

/**
 * Base of the three tab fragments: the fragment counterpart of BaseStockActivity, holding the
 * "MyAppPreferences" object and the ad settings.
 */
open class BaseFragment : Fragment() {
    lateinit var appPreferences: SharedPreferences
    var adsPref: AdsPref? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws before the fragment is attached, which is why this happens in
        // onCreate; appPreferences is lateinit, so reading it earlier throws.
        appPreferences = requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
        adsPref = AdsPref(requireContext())
    }
}
