// Stand-in (stubs/): replaces the desugar runtime helper ThrowableExtension (added by the Android
// build's desugarer, not a served library); forwards to Throwable's own method.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
