// Stand-in for Tinker's patch-info record (the served 1.9.14 loader does not fit the app, see README): the old and new patch versions.
package com.tencent.tinker.loader.shareutil;

public class SharePatchInfo {
    public String oldVersion;
    public String newVersion;
}
