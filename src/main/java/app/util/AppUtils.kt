package app.util

import java.util.concurrent.TimeUnit

/**
 * A -1 timestamp means unset and never counts; otherwise elapsed whole days must stay below the
 * interval.
 */
fun Long.isWithinDays(configInterval: Long) : Boolean {
    return if (this == -1L) {
        false
    } else configInterval > TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - this)
}

fun String?.nullToEmpty() = this?.ifEmpty { "" } ?: ""


fun Int.codePointToString(): String {
    val c = Character.toChars(this)
    return String(c)
}
