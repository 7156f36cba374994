package app.common

/**
 * Distinguishes the three states a Resource can report.
 */
enum class Status2 {
    SUCCESS,
    ERROR,
    LOADING
}
