package com.quavetia.qksjercts;

import com.tencent.tinker.loader.app.TinkerApplication;

import entry.marker.ApplicationEntryMarker;

@ApplicationEntryMarker
final
public class TinkerApplicationImpl extends TinkerApplication {
    public TinkerApplicationImpl() {
        // Class names are passed as strings, so renaming or moving either class breaks startup
        // without a compile error.
        super(15,
                "com.quavetia.qksjercts.TinkerApplicationLikeImpl",
                "com.tencent.tinker.loader.TinkerLoader",
                false,
                false);
    }
}
