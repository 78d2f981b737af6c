package net.bravevel.app.interf;

/**
 * A page that reloads when its tab is chosen again.
 */
public interface OnTabReselectListener {
    void onTabReselect();
}
