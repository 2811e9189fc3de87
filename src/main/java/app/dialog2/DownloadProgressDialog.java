package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A plugin's download prompt: its icon and title, the download's progress and the install button. */
public class DownloadProgressDialog extends Dialog {
    public final ImageView iconView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final Button positiveButton;
    public String url;

    public DownloadProgressDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(activity);
        titleView = new TextView(activity);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        positiveButton = new Button(activity);
        content.addView(iconView);
        content.addView(titleView);
        content.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(positiveButton);
        setContentView(content);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** The button tells the listener and, when dismiss is set, closes the prompt. */
    public void setPositiveButton(String text, final boolean dismiss, final DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            if (dismiss) {
                dismiss();
            }
        });
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
