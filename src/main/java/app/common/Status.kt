/*
 * The three states that a Resource can report.
 */
package app.common

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
