package constant

/** Field values the server uses, with the labels the screens show for them. */
object ApiField {

    /** Trigger/alarm operators: 2 is "=", 1 is ">=", 0 is "<=". The first one is the only one for on/off (Bit) values. */
    val OPERATOR_VALUE_LIST: List<Int> = listOf(2, 1, 0)

    /** Labels of [OPERATOR_VALUE_LIST], in the same order. */
    val OPERATOR_NAME_LIST: ArrayList<String> = arrayListOf("=", "≥", "≤")

    /** Alarm frequency: 1 only once, 2 once an hour, 3 once a day (the labels of R.array.alarm_frequency, same order). */
    val FREQUENCY_VALUE_LIST: List<Int> = listOf(1, 2, 3)
}
