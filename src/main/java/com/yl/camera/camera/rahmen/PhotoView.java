package com.yl.camera.camera.rahmen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One tile of the puzzle canvas: its photo fills the tile, cropped around the centre.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super reads the XML attributes, so it overrides any scaleType given there.
        setScaleType(ScaleType.CENTER_CROP);
    }
}
