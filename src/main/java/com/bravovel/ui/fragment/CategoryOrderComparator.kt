/*
 * Orders CategoryModel values by ascending sort; applyCategoryModels uses it.
 */
package com.bravovel.ui.fragment

import com.bravovel.entity.CategoryModel

/**
 * 按 sort 字段升序比较分类
 */
class CategoryOrderComparator : Comparator<CategoryModel> {
    override fun compare(o1: CategoryModel, o2: CategoryModel): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
