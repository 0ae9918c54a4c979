package com.bravovel.entity

/**
 * unit is a numeric code, and unitDesc holds its text.
 */
data class DeviceConfigItem(
    var componentCode: Int,//	int	数据编码
    var componentCodeType: String,//	String	数据编码类型
    var configName: String,//	String	配置名称
    var configValue: String,//	String	默认值
    var unit: Int,//	int	单位
    var unitDesc: String,//	String	单位描述
    var sort: Int// 排序

) {}
