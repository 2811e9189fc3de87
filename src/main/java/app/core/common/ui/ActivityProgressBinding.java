package app.core.common.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.quavetia.qksjercts.R;

/**
 * The splash screen's views.
 */
public final class ActivityProgressBinding implements ViewBinding {
    public final View rootView;
    public final QMUIProgressBar progressBar;

    private ActivityProgressBinding(View rootView) {
        this.rootView = rootView;
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public static ActivityProgressBinding inflate(LayoutInflater inflater) {
        return new ActivityProgressBinding(inflater.inflate(R.layout.activity_progress, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
