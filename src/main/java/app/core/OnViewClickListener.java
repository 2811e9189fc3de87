package app.core;

import android.view.View;

/**
 * A click listener whose handler is onViewClick.
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    public abstract void onViewClick(View v);

    @Override
    public final void onClick(View v) {
        onViewClick(v);
    }
}
