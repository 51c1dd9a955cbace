// Stand-in (stubs/): part of the replacement for linchaolong ImagePicker/CropImage, which is not
// served. Only the option enums the app names.
package com.linchaolong.android.imagepicker.cropper;

/**
 * This is a plain class here, not a view as in the library.
 */
public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
