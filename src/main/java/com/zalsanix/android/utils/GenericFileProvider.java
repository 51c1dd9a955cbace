/*
 * Subclasses the support library FileProvider, adding no behaviour of its own.
 */
package com.zalsanix.android.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
