package com.pelmenex.sport_module.util

import kotlin.math.roundToInt

/**
 * Sport helpers: the step sensitivity level that suits a step feedback.
 */
object SportUtil {
    /**
     * The step sensitivity level (0 to 4) that brings the band's count to the real one, from the
     * ratio of the band's steps to the real steps and the level now. Each level counts about a
     * tenth more steps than the one below it; a ratio that is no number keeps the level.
     */
    fun getStepFeedbackLevel(ratio: Float, nowLevel: Int): Int {
        if (ratio.isNaN() || ratio.isInfinite()) {
            return nowLevel
        }
        return (nowLevel + ((1 - ratio) / 0.1f).roundToInt()).coerceIn(0, 4)
    }
}
