/*
 * Binds ResultItem entries to the permission row layout. bindView shows the title and subtitle
 * and, for codes 12 and 13, picks which of the grant and deny buttons is visible from the location
 * or dark-mode state. onViewCreated wires both buttons once per holder. Either button passes the
 * holder's current item to the subclass's onResult, so the subclass tells actions apart by the
 * item's code, not by which button was pressed.
 */
package app.permission.ui.adapter;

import static app.crash.util.StringDecoder.decode;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.main.list.ResourceIds;
import app.core.core.feature.ViewIds;
import app.ui.dialog2.CachedViewHolder;
import app.ui.dialog2.LayoutAdapter;
import app.quicksettings.DeviceState;
import app.permission.ui.ResultItem;

public abstract class PermissionItemHolder extends LayoutAdapter<ResultItem> {
    public PermissionItemHolder() {
        super(ResourceIds.LAYOUT_PERMISSION_ITEM);
    }

    /**
     * The item is read at click time, so a recycled row reports its current item. A holder without
     * an item ignores the tap.
     */
    public static final void onPrimaryClick(CachedViewHolder cachedViewHolder, PermissionItemHolder permissionItemHolder, View view) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        Intrinsics.checkNotNullParameter(permissionItemHolder, decode(""));
        ResultItem resultItem = (ResultItem) cachedViewHolder.getItem();
        if (resultItem != null) {
            permissionItemHolder.onResult(resultItem);
        }
    }

    /**
     * Behaves the same as onPrimaryClick, so both buttons reach onResult with the same item.
     */
    public static final void onSecondaryClick(CachedViewHolder cachedViewHolder, PermissionItemHolder permissionItemHolder, View view) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        Intrinsics.checkNotNullParameter(permissionItemHolder, decode(""));
        ResultItem resultItem = (ResultItem) cachedViewHolder.getItem();
        if (resultItem != null) {
            permissionItemHolder.onResult(resultItem);
        }
    }

    public abstract void onResult(ResultItem resultItem);

    @Override
    public void onViewCreated(CachedViewHolder<ResultItem> cachedViewHolder) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        // The listeners are set once per created view rather than on every bind.
        super.onViewCreated(cachedViewHolder);
        ((TextView) cachedViewHolder.getView(ViewIds.grantButton)).setOnClickListener(view -> onPrimaryClick(cachedViewHolder, this, view));
        ((TextView) cachedViewHolder.getView(ViewIds.denyButton)).setOnClickListener(view -> onSecondaryClick(cachedViewHolder, this, view));
    }

    @Override
    public void bindView(CachedViewHolder<ResultItem> cachedViewHolder, ResultItem resultItem) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        Intrinsics.checkNotNullParameter(resultItem, decode(""));
        TextView titleView = (TextView) cachedViewHolder.getView(ViewIds.titleView);
        TextView descriptionView = (TextView) cachedViewHolder.getView(ViewIds.descriptionView);
        View grantButton = (TextView) cachedViewHolder.getView(ViewIds.grantButton);
        View denyButton = (TextView) cachedViewHolder.getView(ViewIds.denyButton);
        titleView.setText(resultItem.getTitle());
        // Any code other than 12 or 13 leaves both buttons as they were, so a recycled row keeps
        // the previous item's button visibility.
        descriptionView.setText(resultItem.getSubtitle());
        // Codes 12 and 13 show one of the two buttons depending on their state check
        if (resultItem.getCode() == 12) {
            // With location enabled, deny gets 8 (GONE) and grant gets 0 (VISIBLE). With location
            // disabled it is the reverse.
            denyButton.setVisibility(DeviceState.isLocationEnabled(cachedViewHolder.getContext()) ? 8 : 0);
            grantButton.setVisibility(!DeviceState.isLocationEnabled(cachedViewHolder.getContext()) ? 8 : 0);
        }
        if (resultItem.getCode() == 13) {
            // With dark mode on, deny is shown and grant hidden; with it off, grant is shown. This
            // is the opposite pairing to code 12's enabled case.
            denyButton.setVisibility(!DeviceState.isDarkMode(cachedViewHolder.getContext()) ? 8 : 0);
            grantButton.setVisibility(!DeviceState.isDarkMode(cachedViewHolder.getContext()) ? 0 : 8);
        }
    }
}
