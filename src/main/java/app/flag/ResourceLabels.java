/*
 * Supplies the four StringProvider values from a singleton, each read from a string resource
 * through the given context. The name and description come from resources ending in _url, the two
 * URLs from resources qs and zq.
 */
package app.flag;

import android.content.Context;

import com.quavetia.qksjercts.R;

import app.bridge.services.StringProvider;

public final class ResourceLabels implements StringProvider {

    public static final ResourceLabels INSTANCE = new ResourceLabels();

    @Override
    public String getDescription(Context context) {
        // Looked up on every call, so the text follows the passed context's current configuration,
        // such as its locale.
        String value = context.getString(R.string.home_description_url);
        return value;
    }

    @Override
    public String getName(Context context) {
        String value = context.getString(R.string.home_name_url);
        return value;
    }

    @Override
    public String getPrivacyUrl(Context context) {
        String value = context.getString(R.string.qs);
        return value;
    }

    @Override
    public String getUserAgreementUrl(Context context) {
        String value = context.getString(R.string.zq);
        return value;
    }
}
