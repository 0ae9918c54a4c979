package com.bravovel.entity

/**
 * One project (order). Main projects carry their merged sub-projects in mergeProducts.
 */
data class CategoryItem(
    var orderId: Int,
    var productId: Int,
    var productName: String,
    var mergeProducts: ArrayList<CategoryItem>?,
    var categoryModels: ArrayList<CategoryModel>,
)
