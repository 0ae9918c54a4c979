package com.bravovel.entity

/**
 * 首页展示-分类（项目列表）
 */
data class CategoryEntity(
    var list: ArrayList<CategoryItem>,
)
