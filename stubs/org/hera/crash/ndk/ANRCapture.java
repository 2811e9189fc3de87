// Stand-in for the crash SDK's native ANR capture (org.hera.crash.ndk; private, its .so not served): no native library loads here.
package org.hera.crash.ndk;

/** The native SIGQUIT hook for old releases; without the library there is nothing to hook. */
public final class ANRCapture {
    public static void nativeInit() {
    }
}
