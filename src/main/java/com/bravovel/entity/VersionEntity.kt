package com.bravovel.entity

/**
 * All fields are non-null, and isForced is an Int flag rather than a Boolean.
 */
data class VersionEntity(
    //版本name
    var versionName: String,
    //版本号
    var versionNo: String,
    //下载链接
    var downloadLink: String,
    //包大小
    var appSize: String,
    //是否强制更新
    var isForced: Int,
    //标题
    var title:String,
    var updateContent: String,
)
