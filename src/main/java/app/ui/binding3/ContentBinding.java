package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

import defPackage.AnimatedNumberTextView;
import defPackage.CircleProgressView;

/**
 * Binding of the memory-clean screen: the spinner, the progress ring and number, the stage texts,
 * the countdown and the start and close buttons.
 */
public final class ContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView spinnerView;
    public final ImageView spinnerRing;
    public final FrameLayout progressLayout;
    public final CircleProgressView progressBar;
    public final AnimatedNumberTextView progressView;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView countdownText;
    public final TextView startButton;
    public final TextView closeButton;

    public ContentBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.spinnerView = root.findViewById(R.id.mc_spinner);
        this.spinnerRing = root.findViewById(R.id.mc_spinner_ring);
        this.progressLayout = root.findViewById(R.id.mc_progress_layout);
        this.progressBar = root.findViewById(R.id.mc_progress_bar);
        this.progressView = root.findViewById(R.id.mc_progress_number);
        this.priceText = root.findViewById(R.id.mc_title);
        this.statusText = root.findViewById(R.id.mc_status);
        this.subtitleText = root.findViewById(R.id.mc_subtitle);
        this.countdownText = root.findViewById(R.id.mc_countdown);
        this.startButton = root.findViewById(R.id.mc_start);
        this.closeButton = root.findViewById(R.id.mc_close);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return new ContentBinding(inflater.inflate(R.layout.memory_clean, null, false));
    }
}
