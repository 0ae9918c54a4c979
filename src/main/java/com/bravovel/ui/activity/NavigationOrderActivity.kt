/*
 * Lets the user save a new order for a list of categories passed in through the intent. The list
 * goes into an adapter for display; on save each item's sort field is set from its list position
 * and the view model stores the list. A collector on the view model's sort result finishes the
 * screen once a save succeeds.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityNavigationOrderBinding
import com.bravovel.entity.CategoryModel
import com.bravovel.ui.adapter.NavigationOrderAdapter
import com.bravovel.ui.viewmodel.NavigationOrderViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch
import util.ColorUtils

class NavigationOrderActivity : MyBaseToolbarActivity<NavigationOrderViewModel, ActivityNavigationOrderBinding>() {
    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar
    /**
     * Set from the "extra_list" parcelable list; initView returns early without it, so later code
     * can read it safely.
     */
    private lateinit var list: ArrayList<CategoryModel>
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent.extras?.apply {
            getParcelableArrayList<CategoryModel>("extra_list")?.let {
                list = it
            } ?: return finish()
        } ?: return finish()

        mBinding.toolbar.apply {
            titleText.setText(R.string.app_sort)
            actionText.apply {
                setText(R.string.app_monitor_alarm_save_set)
                setTextColor(ColorUtils.getColor(this@NavigationOrderActivity, R.color.lightTextColor))
                visibility = View.VISIBLE
                setOnClickListenerWithDebounce {
                    //保存设置
                    list.forEachIndexed { index, model ->
                        model.sort = index + 1
                    }
                    viewModel.saveCategorySort(list)
                }
            }
        }


        adapter = NavigationOrderAdapter()
        // The adapter is handed this same list reference, so the order written on save is the
        // order this list holds when the button is clicked.
        adapter.setNewInstance(list)
        mBinding.recyclerView.apply {
            this@NavigationOrderActivity.adapter.onAttachedToRecyclerView(this)
            disableChangeAnimation()
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@NavigationOrderActivity)
                    .color(ColorUtils.getColor(this@NavigationOrderActivity, R.color.dividerGray))
                    .margin(ColorUtils.dp(16), 0)
                    .size(ColorUtils.dp(0.5f))
                    .showLastDivider()
                    .build()
            )
            adapter = this@NavigationOrderActivity.adapter
        }
    }

    override fun initObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it stops when stopped
            // and starts again on restart.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sortResult.collect(OrderUpdateCollector(this@NavigationOrderActivity))
            }
        }
    }

    /**
     * Assigned early in initView, before the RecyclerView setup that reads it.
     */
    private lateinit var adapter: NavigationOrderAdapter
}
