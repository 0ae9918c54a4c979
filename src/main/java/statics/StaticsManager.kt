package statics

/** Static web pages the app opens. */
object StaticsManager {

    /** The weekly report page; the caller adds weeklyReportId and orderId. */
    const val Statics_WeeklyNewsReports = "https://h5.devicecloud.example/weekly/index.html"
}
