/*
 * Backs a tabbed pager with two parallel lists. addFragment appends a fragment and its title
 * together, so the same index yields both getItem's fragment and getPageTitle's text.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.zalvefen.ui.BaseFragment

class TabPagerAdapter(fm: androidx.fragment.app.FragmentManager) : FragmentPagerAdapter(fm) {

    val fragmentList: ArrayList<Fragment> = ArrayList()
    val titleList: ArrayList<String> = ArrayList()

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence = titleList[position]

    fun addFragment(fragment: BaseFragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
}
