/*
 * Builds a fixed list of ten sleep tips from string resources once, when the ViewModel is created,
 * and publishes it through tips for the activity to observe. Each tip pairs a title string with
 * its matching _desc string. Because the value is set in init, an observer that registers later
 * still receives it, since LiveData hands new observers its latest value. The order of the add
 * calls is the page order in the pager, so position 0 is the first tip added.
 */
package com.solderio.sleep.ui.sleeptip

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nts.relaxco.R

/**
 * ViewModel for the [SleepTipActivity]
 */
class SleepTipViewModel(private val context: Context) : ViewModel() {

    /**
     * [MutableLiveData] for all the sleep tips
     */
    val tips: MutableLiveData<ArrayList<SleepTip>> = MutableLiveData()

    /**
     * Strings are resolved once here and stored as plain text, so they will not follow a later
     * configuration change unless the ViewModel is recreated.
     */
    init {
        val tipsList: ArrayList<SleepTip> = ArrayList<SleepTip>()
        // This tip becomes page 0.
        tipsList.add(
            SleepTip(
                context.getString(R.string.swaddle),
                context.getString(R.string.swaddle_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.dreamfeed),
                context.getString(R.string.dreamfeed_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.limit_the_length_of_naps),
                context.getString(R.string.limit_the_length_of_naps_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.use_white_noise),
                context.getString(R.string.use_white_noise_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.follow_the_eat),
                context.getString(R.string.follow_the_eat_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.use_a_pre_nap),
                context.getString(R.string.use_a_pre_nap_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.change_your_baby),
                context.getString(R.string.change_your_baby_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.understand_how),
                context.getString(R.string.understand_how_desc)
            )
        )

        tipsList.add(
            SleepTip(
                context.getString(R.string.do_not_rush),
                context.getString(R.string.do_not_rush_desc)
            )
        )

        // Tenth and last tip, at index 9.
        tipsList.add(
            SleepTip(
                context.getString(R.string.lay_the_baby),
                context.getString(R.string.lay_the_baby_desc)
            )
        )
        // setValue stores the list at once, so it is already present when the activity starts
        // observing; unlike postValue it must run on the main thread.
        tips.setValue(tipsList)
    }
}
