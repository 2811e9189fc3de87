package app.cache9;

import android.content.Context;
import android.text.TextUtils;
import app.codec.plugin.BaseSource;
import app.cache.throttle.SyncThrottle;
import app.cache.throttle.SyncThrottle.TaskEvent;
import app.cache.throttle.UsageHelper;
import app.core.AppEnv;
import app.install.state.CacheManager;
import app.metrics.ApiClient;
import app.metrics.Outcome;
import app.metrics.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Throttled sync task that, on first run and when the app environment is enabled, sends one update
 * request and reports the outcome.
 */
public final class RemoteConfigLoader extends SyncThrottle {

    public RemoteConfigLoader(Context context) {
        super(context);
    }

    @Override
    public boolean shouldSync() {
        return true;
    }

    @Override
    public String getName() {
        // Name lookup order: the source's own name, then the stored "nHBqphb" setting, then the
        // source's fallback name, else the empty string.
        BaseSource source = UsageHelper.getSource();
        if (source != null) {
            String sourceName = source.getSourceName();
            if (!TextUtils.isEmpty(sourceName)) {
                return sourceName;
            }
        }
        String configured = AppSettingsLauncher.getString("nHBqphb", null);
        if (!TextUtils.isEmpty(configured)) {
            return configured;
        }
        if (source != null) {
            String fallback = source.getFallbackName();
            if (!TextUtils.isEmpty(fallback)) {
                return fallback;
            }
        }
        return "";
    }

    @Override
    public long getInterval() {
        // The default is 10 * 60 * 1000 = 600000 ms (ten minutes), overridable by the "asit"
        // setting.
        return Settings2.getLong(getContext(), "asit", 10 * 60 * 1000);
    }

    @Override
    public String getTag() {
        return "aclst";
    }

    @Override
    public void onTask(TaskEvent event) {
        // Does nothing unless this is the first run and the environment is enabled.
        if (!CacheManager.isFirstRun()) return;
        if (!AppEnv.isEnabled()) return;

        Context app = getContext();
        UpdateRequest request = new UpdateRequest(app, this);
        AuthFlagParser responseParser = new AuthFlagParser(app);

        new ApiClient<>(app, request, responseParser).enqueue(new ResponseListener<Integer>() {
            @Override
            public void onResponse(Outcome<Integer> result) {
                // Success needs code 0 and a non-negative value; anything else is reported as
                // version -1.
                if (result.code == 0 && Intrinsics.compare(result.value, 0) >= 0) {
                    EventReporter.logCacheResult(event, result.value, responseParser.flag);
                    refreshConfig(RemoteConfigLoader.this);
                } else {
                    fallback();
                }
                // The loading flag is reset on every path: success, rejected result or error.
                clearLoadingFlag(RemoteConfigLoader.this);
            }

            @Override
            public void onError(Exception e) {
                fallback();
                clearLoadingFlag(RemoteConfigLoader.this);
            }

            private void fallback() {
                EventReporter.logCacheResult(event, -1, responseParser.flag);
            }
        });
    }

    public static final void refreshConfig(RemoteConfigLoader loader) {
        loader.fetch();
    }

    public static final void clearLoadingFlag(RemoteConfigLoader loader) {
        loader.loading = false;
    }
}
