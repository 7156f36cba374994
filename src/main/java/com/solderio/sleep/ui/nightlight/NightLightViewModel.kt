/*
 * Builds a fixed palette of five night-light colors and publishes it through colors only when
 * loadColors runs; that call assigns value directly, so it must run on the main thread.
 */
package com.solderio.sleep.ui.nightlight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nts.relaxco.R

class NightLightViewModel : ViewModel() {

    private val mutableColors = MutableLiveData<ArrayList<Color>>()
    val colors: MutableLiveData<ArrayList<Color>> = mutableColors

    fun loadColors() {
        val list = arrayListOf(
            Color(0, R.color.light_blue),
            Color(1, R.color.light_orange, true),
            Color(2, R.color.light_green),
            Color(3, R.color.light_ocean),
            Color(4, R.color.light_yellow)
        )

        mutableColors.value = list
    }

    /**
     * isSelected is a var so a row's selection can change in place; loadColors starts with only id
     * 1 selected.
     */
    data class Color(
        val id: Int,
        val colorResId: Int,
        var isSelected: Boolean = false
    )
}
