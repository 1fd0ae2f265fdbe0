// Stand-in for the desugar runtime's ThrowableExtension (injected by the Android build tools,
// served by no registry).
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
