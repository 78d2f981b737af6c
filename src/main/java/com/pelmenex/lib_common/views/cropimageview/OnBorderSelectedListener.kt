package com.pelmenex.lib_common.views.cropimageview

/**
 * Events of the selection box of MyChooseImageView: the box dragged, a touch in or out of it, a tap
 * inside it. Each method does nothing unless overridden.
 */
interface OnBorderSelectedListener {
    /** The box the user dragged, in view coordinates. */
    fun onBorderSelect(left: Float, top: Float, right: Float, bottom: Float) {}

    /** Whether the touch is inside the box. */
    fun onBorderStatu(isInBorder: Boolean) {}

    /** A single tap inside the box. */
    fun onSingleTapIn() {}
}
