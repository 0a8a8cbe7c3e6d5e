/*
 * Maps an integer effect code to a freshly built GPUImage filter. Most codes use the library's
 * default parameters, while code 11 sets a fixed exposure. Because every call builds a new
 * instance, a caller may change the returned filter's parameters without touching filters handed
 * out earlier.
 */
package com.yl.camera.utils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * The photo editor's filters by code (Activity_Photo.filter_type). Each call makes a new filter.
 */
public class GPUFilter {

    public static GPUImageFilter getGPUImageFilter(int code) {
        // Only the codes listed here get their own effect. Any other value, such as 42 or an
        // unknown number, falls through to the pass-through filter, so this method never returns
        // null.
        switch (code) {
            case 7:
                // This case and the following ones use the library's default constructor values,
                // and callers can tune them on the returned object.
                return new GPUImageBrightnessFilter();
            case 9:
                return new GPUImageContrastFilter();
            case 10:
                return new GPUImageSaturationFilter();
            case 11:
                // "bright": a little more exposure (0 would change nothing)
                return new GPUImageExposureFilter(0.3f);
            case 24:
                // "relief"
                return new GPUImageEmbossFilter();
            case 28:
                // "b_and_w"
                return new GPUImageGrayscaleFilter();
            case 34:
                return new GPUImageKuwaharaFilter();
            case 35:
                return new GPUImageLevelsFilter();
            case 50:
                return new GPUImageSketchFilter();
            default:
                // 42, "original": passes the picture through unchanged
                return new GPUImageFilter();
        }
    }
}
