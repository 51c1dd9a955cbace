/*
 * Exposes the attribute index array of SkyRoundCornerLayout from R under a class of its own, so
 * the custom views can reach it here.
 */
package com.zalsanix.android;

/**
 * Resource ids the custom views read, kept apart from the generated R.
 */
public final class ResourceIds {

    /**
     * Never instantiated; the class has only static members.
     */
    private ResourceIds() {
    }

    public static final class Styleable {

        /**
         * Attributes of RoundedCornerLayout, by index: 0 rcl_bottom_corners, 1
         * rcl_bottom_left_corner, 2 rcl_bottom_right_corner, 3 rcl_radius, 4 rcl_top_corners, 5
         * rcl_top_left_corner, 6 rcl_top_right_corner.
         */
        public static final int[] SkyRoundCornerLayout = R.styleable.SkyRoundCornerLayout;

        private Styleable() {
        }
    }
}
