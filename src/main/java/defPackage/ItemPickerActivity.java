/*
 * Shows the items of one group, picked from PageListActivity's entry list by an index passed in
 * the launch intent, in a selectable list. A header check box and title select or clear every row.
 * A container appears only while something is selected; tapping it passes the selected items to an
 * HttpClient subclass whose onResult removes the selected rows, reports RESULT_OK and closes the
 * screen. Companion.start is the launch path that supplies both extras and the request code.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.view.clicks.ViewClicksKt;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.crash.util.StringDecoder;
import app.ui2.BaseActivity;
import app.ui.main.list.HttpClient;
import app.ui.binding5.SelectableListItemBinding;
import app.ui.list.SelectionAdapter;

public final class ItemPickerActivity extends BaseActivity<SelectableListItemBinding> {
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned once in initViews; the click handlers read it through getSelectionAdapter and skip
     * their work while it is still null.
     */
    public SelectionAdapter selectionAdapter;

    /**
     * Static accessor the nested listener classes use to reach the adapter of their enclosing
     * activity.
     */
    public static final SelectionAdapter getSelectionAdapter(ItemPickerActivity activity) {
        return activity.selectionAdapter;
    }

    @Override // app.ui2.BaseActivity
    public SelectableListItemBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.get(""));
        // Builds the view binding from the generated layout class; the non-null check guards the
        // value crossing from Kotlin-typed code.
        SelectableListItemBinding inflate = SelectableListItemBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.get(""));
        return inflate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * index selects the group in PageListActivity's entries and str becomes the subtitle; both
         * travel as intent extras that initViews reads back under the same keys.
         */
        public final void start(Activity activity, int index, String str) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.get(""));
            Intrinsics.checkNotNullParameter(str, StringDecoder.get(""));
            Intent intent = new Intent(activity, ItemPickerActivity.class);
            intent.putExtra(StringDecoder.get(""), index);
            intent.putExtra(StringDecoder.get(""), str);
            // Request code 10000 lets the caller's onActivityResult recognise this screen's
            // answer, which is RESULT_OK only after a confirmed removal.
            activity.startActivityForResult(intent, 10000);
        }
    }

    @Override // app.ui2.BaseActivity
    public void initViews(final SelectableListItemBinding selectableListItemBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(selectableListItemBinding, StringDecoder.get(""));
        selectableListItemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Shows or hides the container depending on whether anything is selected
        final class VisibilityListener extends Lambda implements Function1 {
            VisibilityListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The Boolean is unboxed here, so a null argument would throw a
                // NullPointerException.
                onChanged((Boolean) o);
                return Unit.INSTANCE;
            }

            /**
             * GONE rather than INVISIBLE, so the hidden container also gives up its space in the
             * layout.
             */
            public final void onChanged(boolean visible) {
                selectableListItemBinding.container.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        // Mirrors the adapter's "all selected" state on the check box
        final class CheckedListener extends Lambda implements Function1 {
            CheckedListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onChanged((Boolean) o);
                return Unit.INSTANCE;
            }

            public final void onChanged(boolean checked) {
                selectableListItemBinding.checkBox.setChecked(checked);
            }
        }

        // The two callbacks let the adapter push selection changes back into the header, keeping
        // the container and check box in step without polling.
        selectionAdapter = new SelectionAdapter(this, new VisibilityListener(), new CheckedListener());
        // Start unchecked so the header matches an adapter that has no selection yet.
        selectableListItemBinding.checkBox.setChecked(false);
        // The adapter must exist before the click handlers below can use it, and before items are
        // loaded at the end of this method.
        selectableListItemBinding.recyclerView.setAdapter(selectionAdapter);
        CheckBox checkBox = selectableListItemBinding.checkBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, StringDecoder.get(""));
        final class CheckBoxClickListener extends Lambda implements Function1 {
            CheckBoxClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.get(""));
                SelectionAdapter adapter = ItemPickerActivity.getSelectionAdapter(ItemPickerActivity.this);
                if (adapter != null) {
                    // Passes the box's checked state as read at click time, so the adapter applies
                    // select-all or clear-all to match what the box shows.
                    adapter.selectAll(selectableListItemBinding.checkBox.isChecked());
                }
            }
        }
        // In the Kotlin default-argument convention, mask 1 marks the first optional argument as
        // omitted, so the 0L is ignored and throttleClick's default interval applies.
        ViewClicksKt.throttleClick$default(checkBox, 0L, new CheckBoxClickListener(), 1, null);
        TextView textView = selectableListItemBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, StringDecoder.get(""));
        final class TitleClickListener extends Lambda implements Function1 {
            TitleClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.get(""));
                SelectionAdapter adapter = ItemPickerActivity.getSelectionAdapter(ItemPickerActivity.this);
                if (adapter != null) {
                    // The title does not toggle the box; it only reapplies the box's current state
                    // to every row.
                    adapter.selectAll(selectableListItemBinding.checkBox.isChecked());
                }
            }
        }
        ViewClicksKt.throttleClick$default(textView, 0L, new TitleClickListener(), 1, null);
        ImageView imageView = selectableListItemBinding.backButton;
        Intrinsics.checkNotNullExpressionValue(imageView, StringDecoder.get(""));
        final class BackClickListener extends Lambda implements Function1 {
            BackClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.get(""));
                // Closes without calling setResult, so the caller receives the default canceled
                // result.
                ItemPickerActivity.this.finish();
            }
        }
        ViewClicksKt.throttleClick$default(imageView, 0L, new BackClickListener(), 1, null);
        RelativeLayout relativeLayout = selectableListItemBinding.container;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, StringDecoder.get(""));
        final class ContainerClickListener extends Lambda implements Function1 {
            ContainerClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.get(""));
                SelectionAdapter adapter = ItemPickerActivity.getSelectionAdapter(ItemPickerActivity.this);
                if (adapter != null) {
                    ArrayList<ScanItem> selectedItems = adapter.getSelectedItems();
                    // With no selection list nothing happens, and the screen stays open.
                    if (selectedItems != null) {
                        // Removes the selected rows once the action is confirmed
                        new HttpClient(selectedItems) {
                            @Override
                            public void onResult(long j) {
                                Iterator it;
                                SelectionAdapter currentAdapter = ItemPickerActivity.getSelectionAdapter(ItemPickerActivity.this);
                                if (currentAdapter != null) {
                                    // Keys come from the adapter's current selection, not from the
                                    // selectedItems list captured when the click happened.
                                    it = currentAdapter.selectedKeys();
                                } else {
                                    it = null;
                                }
                                if (it != null) {
                                    while (it.hasNext()) {
                                        int intValue = ((Number) it.next()).intValue();
                                        // The adapter is looked up again on each pass rather than
                                        // reused from currentAdapter.
                                        SelectionAdapter targetAdapter = ItemPickerActivity.getSelectionAdapter(ItemPickerActivity.this);
                                        if (targetAdapter != null) {
                                            targetAdapter.removeItem(intValue);
                                        }
                                    }
                                }
                                // -1 is Activity.RESULT_OK, which the launcher sees under request
                                // code 10000 before this screen closes.
                                ItemPickerActivity.this.setResult(-1);
                                ItemPickerActivity.this.finish();
                            }
                        };
                    }
                }
            }
        }
        ViewClicksKt.throttleClick$default(relativeLayout, 0L, new ContainerClickListener(), 1, null);
        // A missing extra defaults to 0, which selects the first group.
        int intExtra = getIntent().getIntExtra(StringDecoder.get(""), 0);
        String stringExtra = getIntent().getStringExtra(StringDecoder.get(""));
        SelectionAdapter selectionAdapter2 = selectionAdapter;
        if (selectionAdapter2 != null) {
            // The index is not range-checked, so a value outside the entry list throws, and the
            // element is cast to JunkGroup.
            ArrayList<ScanItem> items = ((JunkGroup) PageListActivity.Companion.getEntries().get(intExtra)).getItems();
            if (items == null) {
                // A group with no list gets an empty one, so the adapter is never given null.
                items = new ArrayList();
            }
            selectionAdapter2.setItems(items);
        }
        // The subtitle shows the string passed to start; a missing extra leaves it blank.
        selectableListItemBinding.subtitle.setText(stringExtra);
    }
}
