// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar
import java.util.Date

/** A date; month and day count from 1. */
class DateEntity(val year: Int, val month: Int, val day: Int) {
    companion object {
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)

        fun today(): DateEntity = Calendar.getInstance().let {
            DateEntity(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
        }

        /** Today's month and day, [years] years from now. */
        fun yearOnFuture(years: Int) = today().let { DateEntity(it.year + years, it.month, it.day) }
    }
}

class TimeEntity(val hour: Int, val minute: Int, val second: Int) {
    companion object {
        fun target(hour: Int, minute: Int, second: Int) = TimeEntity(hour, minute, second)

        fun target(date: Date): TimeEntity = Calendar.getInstance().apply { time = date }.let {
            TimeEntity(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE), it.get(Calendar.SECOND))
        }

        fun now() = target(Date())
    }
}

/** A date and a time; a new one holds the current moment. */
class DatimeEntity {
    var date: DateEntity = DateEntity.today()
    var time: TimeEntity = TimeEntity.now()

    companion object {
        fun now() = DatimeEntity()

        /** This moment, [years] years from now. */
        fun yearOnFuture(years: Int) = DatimeEntity().apply { date = DateEntity.yearOnFuture(years) }
    }
}
