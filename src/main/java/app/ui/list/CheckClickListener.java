/*
 * Handles a click on one row's checkbox: the checkbox's current checked state decides whether the
 * row position is added to or removed from the adapter's shared selection, and the adapter's two
 * Boolean callbacks are then told the outcome.
 */
package app.ui.list;

import android.util.SparseArray;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding5.RowBinding;

public final  class CheckClickListener extends Lambda implements Function1 {
    public final SelectionAdapter this$0;

    public final int $position;
    public final RowBinding $binder;

    public CheckClickListener( RowBinding p_binder, SelectionAdapter $receiver, int p_position) {
        super(1);
        this$0 = $receiver;
        $position = p_position;
        $binder = p_binder;
    }

    @Override
    public Object invoke(Object view) {
        this.decode((View) view);
        return Unit.INSTANCE;
    }


    public final void decode(View it) {
        if ($binder.checkBox.isChecked()) {
            SparseArray selectedRows = this$0.selected;
            int row = $position;
            selectedRows.put(row, row);
        } else {
            this$0.selected.remove($position);
        }

        // With 5 items and 2 selected, onSelectionChanged gets false and onAllSelectedChanged gets
        // true; an empty list also lands in the else branch, since isNoneSelected needs items, and
        // both callbacks get true.
        if (this$0.isNoneSelected()) {
            this$0.getOnAllSelectedChanged().invoke(Boolean.FALSE);
            this$0.getOnSelectionChanged().invoke(Boolean.FALSE);
        } else {
            if (this$0.isAllSelected()) {
                this$0.getOnSelectionChanged().invoke(Boolean.TRUE);
            } else {
                this$0.getOnSelectionChanged().invoke(Boolean.FALSE);
            }
            this$0.getOnAllSelectedChanged().invoke(Boolean.TRUE);
        }
    }
}
