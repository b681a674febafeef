package app.weather.widget

/** Settings of the app-list widgets read at run time. */
object AppConstants {
    /** How much the widgets log: 0 logs nothing. */
    @JvmField
    var logLevel = 0
}
