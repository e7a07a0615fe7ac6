/*
 * Stand-in for donkingliang's ImageSelector (com.donkingliang.imageselector.utils): a builder
 * that starts the picker screen (ImageSelectorActivity) for a result. The picked file paths come
 * back in the result Intent as the string list extra "select_result". Builder names as its
 * callers use them: a(boolean) single choice, b(boolean) camera entry.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    /** Result extra: ArrayList<String> of the picked image paths. */
    public static final String SELECT_RESULT = "select_result";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_SINGLE = "is_single";
    public static final String USE_CAMERA = "is_camera";
    public static final String SELECTED = "selected";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean isSingle;
        private boolean useCamera = true;
        private int maxSelectCount;
        private ArrayList<String> selected;

        private ImageSelectorBuilder() {
        }

        /** Single choice (true) or several (false). */
        public ImageSelectorBuilder a(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /** Whether the picker offers a camera entry. */
        public ImageSelectorBuilder b(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** Most images that may be picked; 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Paths shown as already picked when the picker opens. */
        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(MAX_SELECT_COUNT, maxSelectCount);
            intent.putExtra(IS_SINGLE, isSingle);
            intent.putExtra(USE_CAMERA, useCamera);
            intent.putStringArrayListExtra(SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
