package com.pelmenex.device_module.device_setting.newdial.model

/**
 * A dial's outline: square or round.
 */
enum class Shape {
    SQUARE, CIRCULAR
}
