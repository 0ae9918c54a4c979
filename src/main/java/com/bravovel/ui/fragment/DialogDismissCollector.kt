/*
 * Reacts to add-order results. A true value dismisses the set-project-info and select-main-project
 * dialogs and drops the fragment's references to them, while false leaves both open.
 */
package com.bravovel.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class DialogDismissCollector(private val fragment: IntelligentFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 处理对话框消失逻辑
        dismissDialogs(value)
    }

    /**
     * 处理对话框消失逻辑
     */
    private fun dismissDialogs(value: Boolean) {
        if (value) {
            // 添加成功后关闭对应对话框
            fragment.setProjectInfoDialog?.dismiss()
            fragment.setProjectInfoDialog = null
            fragment.selectMainProjectDialog?.dismiss()
            fragment.selectMainProjectDialog = null
        }
    }

}
