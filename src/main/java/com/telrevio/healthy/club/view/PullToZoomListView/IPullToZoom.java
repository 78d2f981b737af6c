package com.telrevio.healthy.club.view.PullToZoomListView;

import android.content.res.TypedArray;
import android.view.View;

/**
 *
 * Pull To Zoom Layout's API.
 *
 *
 * @param <T>
 *            PullRootView
 */
public interface IPullToZoom<T extends View> {

    /**
     * This mended that if pull root view can't pull down more, then we could
     * zoom the header view.
     *
     * @return Weather we could zoom or not
     */
    boolean isPullToZoomEnabled();

    /**
     * Get the Header View object in this Layout, whatever this view will be
     * added to the header container in the future, but this also add some
     * limitation that the header view must can be Zoom.
     *
     * @return The Header View oboject
     */
    View getHeaderView();

    /**
     * This mended that header view will pull down as the same ratio
     * at the same time, until both of them reach the top, and then
     * will start to Zoom.
     *
     * @return Weather we could pull the header parallax.
     */
    boolean isParallax();

    /**
     * After we refresh the data, should we hide the header view
     * or not.
     *
     * @return Weather should we hide the header view or not.
     */
    boolean isHideHeader();

    /**
     * Get the Base Root Pull View object in this Layout,
     * whatever this view will be added to the container
     * in the future.
     *
     * @return The Root View oboject
     */
    T getPullRootView();

    /**
     * This is mended that if you support the method isPullToZoomEnabled.
     *
     * @return Return true means that we are Zooming only.
     */
    boolean isZooming();

    /**
     * You must override this method to fetch all your attributes that you
     * are interested.
     *
     * @param arg
     *            The attributes
     */
    void handleStyledAttributes(TypedArray arg);

    /**
     * This provide a view object to handle the zooming style.
     *
     * @return The view will be replaced when zooming.
     */
    View getZoomView();
}
