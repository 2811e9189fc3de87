package app.cleaner.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

/**
 * The result screen's views: the done page's title, status, close and share, and the permission
 * guide's back icon and action.
 */
public final class AppUtils implements ViewBinding {
    public final View rootView;
    public final TextView titleText;
    public final TextView statusText;
    public final ImageView closeButton;
    public final TextView shareButton;
    public final ImageView backIcon;
    public final TextView actionText;

    private AppUtils(View rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.shareButton = rootView.findViewById(R.id.shareButton);
        this.backIcon = rootView.findViewById(R.id.backIcon);
        this.actionText = rootView.findViewById(R.id.actionText);
    }

    public static AppUtils inflate(LayoutInflater inflater) {
        return new AppUtils(inflater.inflate(R.layout.activity_result, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
