/*
 * Shows a grid of overview entries and three tappable labels that open other screens. newInstance
 * stores a category id that initView reads back. initView also sets up the list and click
 * handlers. Each onResume asks the view model to load, and initObserver collects the view model's
 * flow while the view is at least STARTED. Each emitted entity shows the two labels and replaces
 * the adapter's list, while a network error of type 4 hides them.
 */
package com.bravovel.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.base.MyBaseFragment
import com.bravovel.databinding.FragmentOverviewBinding
import com.bravovel.entity.OverviewEntity
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.UserSession
import com.bravovel.network.NetworkManager
import com.bravovel.ui.adapter.OverviewDataAdapter
import com.bravovel.ui.viewmodel.OverviewViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.recyclerview.GridItemDecoration
import config.UrlConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.ColorUtils

class OverviewFragment : MyBaseFragment<OverviewViewModel, FragmentOverviewBinding>() {
    private var categoryId = -1
    /**
     * The collector reads this, so it must be assigned in initView before the flow first emits.
     */
    private lateinit var overviewDataAdapter: OverviewDataAdapter
    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // updates never reach a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.overviewFlow.collect(OverviewEntityCollector(this@OverviewFragment))
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without arguments categoryId stays -1; with arguments lacking the key, getInt yields 0.
        arguments?.let {
            categoryId = it.getInt("extra_category_id")
        }
        overviewDataAdapter = OverviewDataAdapter()
        mBinding.apply {
            overviewRecycler.apply {
                disableChangeAnimation()
                // Dividers are 15dp between rows and 7.5dp between columns, with none on the outer
                // edges.
                val gridItemDecoration = GridItemDecoration.Builder(context)
                    .setDividerHeight(ColorUtils.dpToPx(15))
                    .setDividerWidth(ColorUtils.dpToPx(7.5f))
                    .setDividerColorRes(com.xz.common.R.color.bg_gray)
                    .setIncludeEdge(false)
                    .build()
                addItemDecoration(gridItemDecoration)
                adapter = overviewDataAdapter
            }
            firstLabelText.setOnClickListenerWithDebounce {
                // The URL is built at tap time, so the counts and token are whatever they are at
                // that moment.
                ActivityNavigator.openFullWeb(mContext,
                    NetworkManager.buildUrlWithParams(UrlConfig.endpoint.url(), mapOf(
                    "orderId" to NetworkManager.instance.unreadCount.toString(),
                    "productId" to NetworkManager.instance.pendingCount.toString(),
                    "token" to UserSession.getUserToken()
                )))
            }
            secondLabelText.setOnClickListenerWithDebounce {
                ActivityNavigator.openCameraList(mContext)
            }
            countText.setOnClickListenerWithDebounce {
                ActivityNavigator.openDeviceBasicParams(mContext)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from any of the opened
        // screens.
        requestData()
    }

    class OverviewEntityCollector(private val fragment: OverviewFragment): FlowCollector<OverviewEntity> {
        override suspend fun emit(value: OverviewEntity) {
            // The labels reappear on each successful emission, undoing a type-4 error's hiding.
            fragment.mBinding.apply {
                firstLabelText.visibility = View.VISIBLE
                secondLabelText.visibility = View.VISIBLE
            }.let { fragment.overviewDataAdapter.setList(value.list) }
        }

    }

    override fun requestData() {
        viewModel.getOverview()
    }

    override fun showNetError(msg: String?, errorType: Int?) {
        super.showNetError(msg, errorType)
        // Only error type 4 hides the labels; other types get just the base handling.
        errorType?.let {
            when(errorType){
                4 -> {
                    mBinding.apply {
                        firstLabelText.visibility = View.GONE
                        secondLabelText.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The id goes under the same key initView reads.
         */
        fun newInstance(categoryId: Int): OverviewFragment {
            return OverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_category_id", categoryId)
                }
            }
        }
    }

}
