/*
 * Lists the kinds of settings rows, each with its own integer code from 1 to 7.
 */
package app.settings

enum class RowType(val type: Int) {
    RATE(1), CONTACT_US(2), SHARE(3), APP_PROMOTION(4), BE_PREMIUM(5), ZEN(6), NIGHT_LIGHT(7);
}
