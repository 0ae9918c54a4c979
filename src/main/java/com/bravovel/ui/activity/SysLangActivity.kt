/*
 * Language picker offering "cn" and "fa". currentLang starts from the stored preference and
 * changes only locally when either row is tapped, which also moves the checkbox icon. Nothing is
 * saved until the toolbar's complete action. That action stores the choice, reapplies the locale
 * to the application context and returns RESULT_OK. When the choice equals the stored language, it
 * does nothing and the screen stays open.
 */
package com.bravovel.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivitySysLangBinding
import com.bravovel.manager.LocaleHelper
import com.bravovel.manager.UserPrefs
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setEndDrawable
import com.xz.common.ext.setOnClickListenerWithDebounce
import util.ColorUtils

class SysLangActivity : MyBaseToolbarActivity<EmptyViewModel, ActivitySysLangBinding>() {

    /**
     * 当前语言选择
     */
    private lateinit var currentLang: String

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    @SuppressLint("RtlHardcoded")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        currentLang = UserPrefs.getLang()
        mBinding.toolbar.titleText.setText(R.string.lang_setting)
        mBinding.toolbar.actionText.apply {
            setText(R.string.complete)
            setTextColor(ColorUtils.getColor(this@SysLangActivity, R.color.color_F96B39))
            visibility = View.VISIBLE
            setOnClickListenerWithDebounce {
                // Comparing with the stored value, not the starting one, means that switching away
                // and back leaves complete inert.
                if(currentLang != UserPrefs.getLang()) {
                    UserPrefs.setLang(currentLang)
                    // Passes the activity's current configuration together with the application
                    // context.
                    LocaleHelper.applyLocaleOnConfigChange(mContext.applicationContext, resources.configuration)
                    // The caller receives RESULT_OK with an empty Intent only when the language
                    // really changed.
                    setResult(RESULT_OK, Intent())
                    finish()
                }

            }
        }
        // Any stored value other than "fa" shows the Chinese row as checked. For example, stored
        // "en" checks Chinese while currentLang stays "en", and only tapping Chinese turns it into
        // "cn".
        if(currentLang == "fa") {
            highlightPersian()
        } else {
            highlightChinese()
        }

        mBinding.chineseActv.setOnClickListenerWithDebounce {
            // The guard skips redrawing the icons when this row is already selected.
            if(currentLang != "cn") {
                currentLang = "cn"
                highlightChinese()
            }
        }
        mBinding.persianActv.setOnClickListenerWithDebounce {
            if(currentLang != "fa") {
                currentLang = "fa"
                highlightPersian()
            }
        }
    }

    /**
     * Both helpers set both icons, so exactly one row shows the checked box.
     */
    private fun highlightChinese() {
        mBinding.chineseActv.setEndDrawable(R.mipmap.base_checkbox_on)
        mBinding.persianActv.setEndDrawable(R.mipmap.base_checkbox_off)
    }

    private fun highlightPersian() {
        mBinding.chineseActv.setEndDrawable(R.mipmap.base_checkbox_off)
        mBinding.persianActv.setEndDrawable(R.mipmap.base_checkbox_on)
    }
}

// The binding names the two options after their layout ids.
private val ActivitySysLangBinding.chineseActv get() = textView1
/**
 * The second row, textView2, is the Persian option; both aliases are private to this file.
 */
private val ActivitySysLangBinding.persianActv get() = textView2
