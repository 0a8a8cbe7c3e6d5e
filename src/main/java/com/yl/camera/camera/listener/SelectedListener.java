package com.yl.camera.camera.listener;

/**
 * Told which filter of the strip was chosen.
 */
public interface SelectedListener {
    /**
     * position is the index of the chosen filter in the strip.
     */
    void onFilterSelected(int position);
}
