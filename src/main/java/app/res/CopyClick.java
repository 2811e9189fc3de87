/*
 * Click handler for the dialog's detail view. invoke casts its argument to a View and passes it to
 * onClick, which takes the captured dialog's context and copies the second entry of the captured
 * two-item list to the clipboard through LeveledDir.copy; invoke then returns Unit.
 */
package app.res;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CopyClick extends Lambda implements Function1 {
    public final LeveledDir this$0;
    public final List<String> $leveled;
    public final Dialog $dialog;

    public CopyClick(LeveledDir leveledDir, Dialog dialog, List<String> leveled) {
        super(1);
        this.this$0 = leveledDir;
        this.$dialog = dialog;
        this.$leveled = leveled;
    }

    @Override
    public Object invoke(Object view) {
        this.onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View $this$onClick) {
        Intrinsics.checkNotNullParameter($this$onClick, StringDecoder.decode("CxU="));
        LeveledDir leveledDir = this.this$0;
        Context context = this.$dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("AQ4aAAAKDQ=="));
        // Index 1 is the value half of the split text, or the second default, so this copies what
        // the value view shows, not the label.
        LeveledDir.copy(leveledDir, context, (String) this.$leveled.get(1));
    }
}
