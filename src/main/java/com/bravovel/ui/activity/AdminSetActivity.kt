/*
 * Edits one administrator record passed in through the intent, showing its project name, phone and
 * user name, plus two pairs of radio-style labels for access level and status. Clicking a label
 * changes a field of the AdminItem in place and redraws the radio icons, while typing in either
 * input re-checks whether saving is allowed. Save sends the current values through the view model,
 * and the activity closes once saveResultFlow emits true. initView fills the lateinit fields that
 * every click handler reads.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityAdminSetBinding
import com.bravovel.entity.AdminItem
import com.bravovel.ui.viewmodel.AdminSetViewModel
import com.xz.common.ext.addTextChanged
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.ext.setStartDrawable
import kotlinx.coroutines.launch

class AdminSetActivity :
    MyBaseToolbarActivity<AdminSetViewModel, ActivityAdminSetBinding>() {
    override fun getToolbar(): Toolbar? = mBinding.toolbar.toolbar

    private lateinit var projectName: String
    /**
     * A value of 2 selects the system administrator title; any other value, including the default
     * 1 used when the extra is absent, selects the project administrator title.
     */
    private var adminType: Int = 1
    /**
     * Mutated in place by the label handlers and read on save, where its orderId, readWrite and
     * status are sent.
     */
    private lateinit var adminItem: AdminItem
    override fun initObserver() {
        lifecycleScope.launch {
            // Collects only while the activity is at least started, cancelling when it stops and
            // starting again when it returns.
            this@AdminSetActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.saveResultFlow.collect { isSuccess ->
                        if (isSuccess) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        this.intent.getStringExtra(KEY_PROJECT_NAME)?.let {
            projectName = it
        } ?: run {
            finish()
        }
        adminType = this.intent.getIntExtra(KEY_TYPE, 1)
        this.intent.getParcelableExtra<AdminItem>(KEY_OBJ)?.let {
            adminItem = it
        } ?: run {
            finish()
        }
        mBinding.toolbar.titleText.setText(if (adminType == 2) R.string.system_administrator else R.string.project_administrator)


        // Registered before the inputs are prefilled below, so the save button's enabled state
        // follows both fields through updateSaveButton.
        mBinding.accountAcet.addTextChanged { updateSaveButton() }
        mBinding.nameAcet.addTextChanged { updateSaveButton() }

        mBinding.sixthLabel.text = projectName
        mBinding.accountAcet.setText(adminItem.phone)
        mBinding.nameAcet.setText(adminItem.userName)
        updateReadWrite(adminItem.readWrite)
        updateStatus(adminItem.status)

        // readWrite: 2 = manage, 1 = view only
        mBinding.manageActv.setOnClickListenerWithDebounce {
            // Re-clicking the already selected option returns early and skips the redraw.
            if (adminItem.readWrite == 2) return@setOnClickListenerWithDebounce
            adminItem.readWrite = 2
            updateReadWrite(adminItem.readWrite)
        }
        mBinding.viewActv.setOnClickListenerWithDebounce {
            if (adminItem.readWrite == 1) return@setOnClickListenerWithDebounce
            adminItem.readWrite = 1
            updateReadWrite(adminItem.readWrite)
        }
        // status: 1 = normal, 2 = disabled
        mBinding.normalActv.setOnClickListenerWithDebounce {
            if (adminItem.status == 1) return@setOnClickListenerWithDebounce
            adminItem.status = 1
            updateStatus(adminItem.status)
        }
        mBinding.disableActv.setOnClickListenerWithDebounce {
            if (adminItem.status == 2) return@setOnClickListenerWithDebounce
            adminItem.status = 2
            updateStatus(adminItem.status)
        }
        mBinding.saveButton.setOnClickListenerWithDebounce {
            // Name and phone are read from the inputs at click time rather than from adminItem,
            // whose userName and phone are never updated by edits.
            viewModel.setOrganManager(adminItem.orderId,mBinding.nameAcet.text.toString(),mBinding.accountAcet.text.toString(),adminItem.readWrite,adminItem.status)
        }
    }

    private fun updateSaveButton() {
        // Null text counts as length 0. For example, an account of 3 characters with an empty name
        // gives 3 > 0 && 0 > 0, so the button is disabled.
        mBinding.saveButton.isEnabled = (mBinding.accountAcet.text?.length ?: 0) > 0 && (mBinding.nameAcet.text?.length ?: 0) > 0
    }

    /**
     * Any value other than 2 is drawn as view-only selected.
     */
    private fun updateReadWrite(readWrite: Int) {
        if (readWrite == 2) {
            mBinding.manageActv.setStartDrawable(R.mipmap.icon_radio_sel)
            mBinding.viewActv.setStartDrawable(R.mipmap.icon_radio_nor)
        } else {
            mBinding.manageActv.setStartDrawable(R.mipmap.icon_radio_nor)
            mBinding.viewActv.setStartDrawable(R.mipmap.icon_radio_sel)
        }
    }

    /**
     * Any value other than 1 is drawn as disabled selected.
     */
    private fun updateStatus(status: Int) {
        if (status == 1) {
            mBinding.normalActv.setStartDrawable(R.mipmap.icon_radio_sel)
            mBinding.disableActv.setStartDrawable(R.mipmap.icon_radio_nor)
        } else {
            mBinding.normalActv.setStartDrawable(R.mipmap.icon_radio_nor)
            mBinding.disableActv.setStartDrawable(R.mipmap.icon_radio_sel)
        }
    }

    companion object {
        /**
         * Callers must put the project name, type and AdminItem under these keys.
         */
        const val KEY_PROJECT_NAME = "extra_project_name"
        const val KEY_TYPE = "extra_type"
        const val KEY_OBJ = "extra_obj"
    }
}

// The binding names these views after their layout ids.
private val ActivityAdminSetBinding.accountAcet get() = valueInput
private val ActivityAdminSetBinding.nameAcet get() = nameInput
/**
 * Renaming a layout id only requires changing these getters, not the activity code.
 */
private val ActivityAdminSetBinding.manageActv get() = thirdLabel
private val ActivityAdminSetBinding.normalActv get() = fourthLabel
private val ActivityAdminSetBinding.viewActv get() = fifthLabel
private val ActivityAdminSetBinding.disableActv get() = seventhLabel
