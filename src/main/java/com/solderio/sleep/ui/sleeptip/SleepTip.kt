package com.solderio.sleep.ui.sleeptip

/**
 * Model to represent a sleep tip
 */
data class SleepTip(val title: String, val desc: String)
