package com.pelmenex.my_module.useractivity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each countdown tick on the timer and, once it reaches zero, swaps the timer for the register button.
 */
class GetbackPwdActivityV2StartTimerMapCollector(private val downstream: FlowCollector<Unit>,
        private val mapFlow: GetbackPwdActivityV2StartTimerMap) : FlowCollector<Int> {
    /**
     * Zero is the final tick. It hides the timer instead of showing "0", and the register button
     * appears in its place.
     */
    override suspend fun emit(value: Int) {
        if (value != 0) {
            mapFlow.owner.binding.tvTimer.text = value.toString()

        } else {
            mapFlow.owner.binding.tvTimer.visibility = View.INVISIBLE
            mapFlow.owner.binding.ivRegister.visibility = View.VISIBLE
        }
        // Runs for every value, including zero, so downstream receives exactly one Unit per
        // countdown tick.
        downstream.emit(Unit)
    }
}
