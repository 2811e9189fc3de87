package app.cleaner.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

/**
 * The permission prompt's views.
 */
public final class HttpClient implements ViewBinding {
    public final View rootView;
    public final ImageView closeButton;
    public final TextView actionText;

    private HttpClient(View rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.actionText = rootView.findViewById(R.id.actionText);
    }

    public static HttpClient inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HttpClient(inflater.inflate(R.layout.activity_permission, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
