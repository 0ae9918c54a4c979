/*
 * Mirrors a ViewPager's page order in right-to-left layouts by wrapping the caller's adapter in
 * ReversingAdapter and each page listener in ReversingListener, both of which map positions
 * through convert. The public getters and setters convert too, so outside code sees only logical
 * positions while the base ViewPager works in displayed ones. The wrapper adapter relays the
 * caller's adapter's data changes only while its observer is registered. It registers when
 * created, unregisters on detach or on an adapter swap, and on re-attach registers again and
 * refreshes, since changes made while detached went unseen.
 */
package com.xz.common.view.viewpager

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.IdentityHashMap

/**
 * ViewPager that, in a right-to-left layout, shows its pages in mirrored order (page 0 at the
 * right) while callers keep using logical positions: currentItem, the adapter and the page
 * listeners all speak in the adapter's own order.
 */
open class RtlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Maps each caller's listener to the wrapper the base class holds, so
     * removeOnPageChangeListener can find that wrapper.
     */
    private val listeners = HashMap<OnPageChangeListener, OnPageChangeListener>()

    /** Taken from the configuration once: the view's own direction resolves only when attached, and the order must not change. */
    protected val isRtl: Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private fun convert(position: Int): Int {
        val count = adapter?.count ?: 0
        // The mapping is its own inverse: with 5 pages, displayed 0 is logical 4 and logical 4 is
        // displayed 0. With no adapter or zero pages a position passes through unchanged.
        return if (isRtl && count > 0) count - 1 - position else position
    }

    /**
     * Unregisters the old wrapper's observer before wrapping the new adapter, so the dropped
     * wrapper stops relaying the old adapter's changes.
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        (super.getAdapter() as? ReversingAdapter)?.observe(false)
        super.setAdapter(adapter?.let { ReversingAdapter(it) })
        // The base pager starts at displayed 0, which in RTL is the last logical page. Asking for
        // logical 0 moves it to the rightmost displayed page, so the first page shows.
        if (adapter != null && isRtl) setCurrentItem(0, false)
    }

    /**
     * Returns the caller's adapter rather than the wrapper, so ReversingAdapter never leaks out.
     */
    override fun getAdapter(): PagerAdapter? = (super.getAdapter() as? ReversingAdapter)?.delegate

    /**
     * observe(true) returns true only when the observer was dropped on detach. The delegate may
     * then have changed unseen, so a refresh is forced.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (super.getAdapter() as? ReversingAdapter)?.let { if (it.observe(true)) it.notifyDataSetChanged() }
    }

    override fun onDetachedFromWindow() {
        (super.getAdapter() as? ReversingAdapter)?.observe(false)
        super.onDetachedFromWindow()
    }

    /**
     * The base class reports the displayed index, and converting it gives the logical one.
     */
    override fun getCurrentItem(): Int = convert(super.getCurrentItem())

    override fun setCurrentItem(item: Int) = super.setCurrentItem(convert(item))

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) = super.setCurrentItem(convert(item), smoothScroll)

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapper = ReversingListener(listener)
        listeners[listener] = wrapper
        super.addOnPageChangeListener(wrapper)
    }

    /**
     * A listener that was never added has no wrapper, so nothing is removed.
     */
    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        listeners.remove(listener)?.let { super.removeOnPageChangeListener(it) }
    }

    private inner class ReversingListener(private val listener: OnPageChangeListener) : OnPageChangeListener {
        /**
         * In RTL, base position p with offset f means displayed pages p and p+1 are on screen.
         * Logically that is page convert(p+1) at offset 1-f, with the pixel offset taken from the
         * width the same way. With 5 pages, displayed 1 at 0.25 becomes logical 2 at 0.75. At zero
         * offset p+1 may not exist (convert would give -1 on the last page), so p itself is
         * reported.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (!isRtl) return listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Mirrored: the page to the left of "position" is the logical next one.
            if (positionOffset == 0f) listener.onPageScrolled(convert(position), 0f, 0)
            else listener.onPageScrolled(convert(position + 1), 1f - positionOffset, width - positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) = listener.onPageSelected(convert(position))

        override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
    }

    /** Shows the delegate's pages in reverse order when right-to-left. */
    private inner class ReversingAdapter(val delegate: PagerAdapter) : PagerAdapter() {
        /**
         * Passes the delegate's change notices on through this wrapper, which is the adapter the
         * base pager listens to.
         */
        private val observer = object : DataSetObserver() {
            override fun onChanged() = notifyDataSetChanged()
        }
        private var observing = false
        /**
         * Keyed by object identity, this keeps the logical position each page was created for.
         * Destroying a page and getItemPosition then use that position even after the count
         * changes and convert would give another.
         */
        private val positions = IdentityHashMap<Any, Int>()

        init {
            observe(true)
        }

        /** Returns true if the registration state changed. */
        fun observe(on: Boolean): Boolean {
            // A repeated call with the same state does nothing, so the observer is never
            // registered twice.
            if (on == observing) return false
            observing = on
            if (on) delegate.registerDataSetObserver(observer) else delegate.unregisterDataSetObserver(observer)
            return true
        }

        override fun getCount() = delegate.count
        override fun isViewFromObject(view: View, obj: Any) = delegate.isViewFromObject(view, obj)
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val logical = convert(position)
            return delegate.instantiateItem(container, logical).also { positions[it] = logical }
        }
        /**
         * The recorded logical position comes first, since convert(position) depends on the
         * current count. Objects that were never recorded fall back to convert.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = delegate.destroyItem(container, positions.remove(obj) ?: convert(position), obj)
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) = delegate.setPrimaryItem(container, convert(position), obj)
        override fun startUpdate(container: ViewGroup) = delegate.startUpdate(container)
        override fun finishUpdate(container: ViewGroup) = delegate.finishUpdate(container)
        override fun getPageTitle(position: Int) = delegate.getPageTitle(convert(position))
        override fun getPageWidth(position: Int) = delegate.getPageWidth(convert(position))
        /**
         * POSITION_NONE passes through, so the page is destroyed. A concrete position is recorded
         * and converted. POSITION_UNCHANGED becomes the recorded position converted under the
         * current count, because in RTL a count change moves every displayed index: logical 0 of 3
         * sits at displayed 2, but at displayed 3 once a fourth page is added. An unrecorded
         * object keeps UNCHANGED.
         */
        override fun getItemPosition(obj: Any): Int {
            val p = delegate.getItemPosition(obj)
            if (p == POSITION_NONE) return p
            val logical = if (p == POSITION_UNCHANGED) positions[obj] ?: return p else p
            positions[obj] = logical
            return convert(logical)
        }
        /**
         * Saved state is the delegate's own and passes through untouched.
         */
        override fun saveState() = delegate.saveState()
        override fun restoreState(state: android.os.Parcelable?, loader: ClassLoader?) = delegate.restoreState(state, loader)
    }
}
