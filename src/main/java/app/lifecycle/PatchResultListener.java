/*
 * Extends the base patch result listener so that each lifecycle callback first runs the base
 * behaviour and then logs a tag, a message and a detail value through AppConfig2. The patch-result
 * callback also reads the patch package's metadata. It deletes the patch file when loading
 * succeeded and then hands off to PatchUtils for a possible delayed process kill.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import common.startup.init.StartupInitializer;
import hotfix.sdk.core.runtime.reporter.BasePatchResultListener;

@SuppressLint("LongLogTag")
public final class PatchResultListener extends BasePatchResultListener {

    public PatchResultListener(Context context) {
        super(context);
    }

    @Override
    public final void onPatchException(File file, List<File> list, Throwable t) {
        super.onPatchException(file, list, t);
        // Only the exception message is logged, not the stack trace.
        AppConfig2.log(
                StartupInitializer.StringDecoder.decode(""),
                StartupInitializer.StringDecoder.decode(""),
                t.getMessage());
    }

    @Override
    public final void onReceiveIntent(Intent intent) {
        // Forwards to the base class unchanged; intents get no extra logging.
        super.onReceiveIntent(intent);
    }

    @Override
    public final void onPatchInfo(File file, SharePatchInfo sharePatchInfo, String str) {
        super.onPatchInfo(file, sharePatchInfo, str);
        AppConfig2.log(
                StartupInitializer.StringDecoder.decode(""),
                StartupInitializer.StringDecoder.decode(""),
                str);
    }

    @Override
    public final void onPatchResult(File patchFile, boolean loaded, long timeCost) {
        super.onPatchResult(patchFile, loaded, timeCost);

        // meta may be null, and in that case null is passed as the logged detail.
        Properties meta = PatchUtils.readPatchMeta(patchFile);
        AppConfig2.logMeta(
                loaded ? StartupInitializer.StringDecoder.decode("") : StartupInitializer.StringDecoder.decode(""),
                meta != null ? meta.toString() : null);

        // The file is deleted only after a successful load; after a failure this method leaves it
        // in place.
        if (loaded) {
            patchFile.delete();
        }

        // Called for both outcomes; the kill only happens when a patch is still pending.
        PatchUtils.killProcessDelayed();
    }

    @Override
    public final void onPatchFailure(File patchFile, File patchList, String message, int errorCode) {
        super.onPatchFailure(patchFile, patchList, message, errorCode);
        AppConfig2.log(
                StartupInitializer.StringDecoder.decode(""),
                StartupInitializer.StringDecoder.decode(""),
                String.valueOf(errorCode));
    }

    @Override
    public final void onLoadException(File file, Throwable t) {
        super.onLoadException(file, t);
        AppConfig2.log(
                StartupInitializer.StringDecoder.decode(""),
                StartupInitializer.StringDecoder.decode(""),
                t.getMessage());
    }

    @Override
    public final void onPatchStatus(File file, int status) {
        super.onPatchStatus(file, status);
        AppConfig2.log(
                StartupInitializer.StringDecoder.decode(""),
                StartupInitializer.StringDecoder.decode(""),
                String.valueOf(status));
    }

    @Override
    public final void onPatchDetail(File file, String detail, String id) {
        super.onPatchDetail(file, detail, id);
        // Logs the detail and the id joined by a decoded separator.
        AppConfig2.log(
                StartupInitializer.StringDecoder.decode(""),
                StartupInitializer.StringDecoder.decode(""),
                detail
                        + StartupInitializer.StringDecoder.decode("")
                        + id);
    }
}
