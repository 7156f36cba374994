/*
 * Pairs a settings row kind with its title, message and icon resource ids.
 */
package app.settings

data class SettingsItem(val rowType: RowType, val titleResId: Int, val messageResId: Int, val iconResId: Int)
