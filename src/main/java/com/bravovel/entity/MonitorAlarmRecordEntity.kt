/*
 * Holds MonitorAlarmRecordItem values plus a count Int that is set separately from list size.
 */
package com.bravovel.entity

import java.util.ArrayList

data class MonitorAlarmRecordEntity (
    var list: ArrayList<MonitorAlarmRecordItem>,
    var count:Int
    )
