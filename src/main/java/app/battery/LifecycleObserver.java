package app.battery;

import kotlin.jvm.internal.Intrinsics;

/**
 * The same comparison of Md5Hash.value with the constant decides both tags, so they always switch
 * together.
 */
public final class LifecycleObserver extends DeviceInfo implements AppInfoProvider {

    /** "bir" when Md5Hash.value matches the expected digest, otherwise "ib". */
    @Override
    public String getFirstTag() {
        return Intrinsics.areEqual(Md5Hash.value, "36cd38f49b9afa08222c0dc9ebfe35eb") ? "bir" : "ib";
    }
    /** "rty" when Md5Hash.value matches the expected digest, otherwise "ng". */
    @Override
    public String getSecondTag() {
        return Intrinsics.areEqual(Md5Hash.value, "36cd38f49b9afa08222c0dc9ebfe35eb") ? "rty" : "ng";
    }
}
