// Stands in for the missing com.pelmenex.lib_common.views.cropimageview.OnBorderSelectedListener, written from its
// callers (MyChooseImageView, ChooseColorFragment); each caller overrides the events it listens to.
package com.pelmenex.lib_common.views.cropimageview

interface OnBorderSelectedListener {
    /** The box the user dragged, in view coordinates. */
    fun onBorderSelect(left: Float, top: Float, right: Float, bottom: Float) {}

    /** Whether the touch is inside the box. */
    fun onBorderStatu(isInBorder: Boolean) {}

    /** A single tap inside the box. */
    fun onSingleTapIn() {}
}
