// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelpicker.contract

fun interface OnTimeSelectedListener {
    fun onTimeSelected(hour: Int, minute: Int, second: Int)
}

fun interface OnDatimeSelectedListener {
    fun onDatimeSelected(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int)
}
