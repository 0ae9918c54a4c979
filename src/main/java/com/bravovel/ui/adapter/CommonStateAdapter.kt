/*
 * Feeds a ViewPager2 from fragments, which must be assigned before the pager first asks for the
 * item count; createFragment hands back the listed instance for each position.
 */
package com.bravovel.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 内容页Adapter
 */
class CommonStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    lateinit var fragments: List<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
