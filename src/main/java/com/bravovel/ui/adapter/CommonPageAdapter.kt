/*
 * Pages a fixed list of titled fragments in a ViewPager. Each time a page is instantiated, it gets
 * a fresh random id in its arguments, and the id is mapped to the position the page was built at.
 * getItemPosition compares that recorded position with the fragment's current index in fragments,
 * so after the list is reordered and notifyDataSetChanged runs, only pages that moved are rebuilt.
 * removeAllFragments detaches every listed fragment from the FragmentManager in one immediate
 * commit.
 */
package com.bravovel.ui.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import java.util.UUID

/**
 * 内容页Adapter
 */
class CommonPageAdapter(
    private val fragmentManager: FragmentManager,
    val fragments: ArrayList<Fragment>,
    val titles: ArrayList<String>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var transaction: FragmentTransaction? = null

    private val fragmentMap: MutableMap<Int, Fragment> = mutableMapOf()

    private val uuidToPosition = HashMap<Int, Int>()

    init {
        fragments.forEachIndexed { index, fragment ->
            fragmentMap[index] = fragment
        }
    }

    /**
     * 移出当前管理的Fragment
     */
    fun removeAllFragments() {
        // A transaction is created when none is pending and cleared once committed.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction()
        }
        transaction?.let { transaction ->
            repeat(fragments.size) { index ->
                transaction.remove(getItem(index))
            }
            // The removal runs synchronously and is not refused after the host has saved its
            // state.
            transaction.commitNowAllowingStateLoss()
            this@CommonPageAdapter.transaction = null
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * For example, a page built at position 2 whose fragment now sits at index 0 gets
     * POSITION_NONE, so the pager destroys and re-creates it, while one still at index 2 is kept.
     * An id with no recorded position also gives NONE, and fragments without the key fall back to
     * the default.
     */
    override fun getItemPosition(obj: Any): Int {
        val fragment = obj as Fragment
        fragment.arguments?.let { it ->
            if (it.containsKey("_uuid")) {
                val uuid = it.getInt("_uuid")
                uuidToPosition[uuid]?.let { position ->
                    return if (position == fragments.indexOf(fragment)) {
                        POSITION_UNCHANGED
                    } else {
                        POSITION_NONE
                    }
                }
                return POSITION_NONE
            }
        }
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = (super.instantiateItem(container, position) as Fragment)
        val uuid = UUID.randomUUID().hashCode()
        val arguments = fragment.arguments ?: Bundle()
        arguments.putInt("_uuid", uuid)
        fragment.arguments = arguments
        uuidToPosition[uuid] = position
        return fragment
    }
}
