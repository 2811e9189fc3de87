// Stand-in for the MSA OAID SDK (not served): this device offers no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** Answers "manufacturer not supported" (1008611), after which the SDK calls no listener. */
    public static int InitSdk(Context context, boolean logging, IIdentifierListener listener) {
        return 1008611;
    }
}
