package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.main.list.base.BaseAdapter;
import app.crash.util.StringDecoder;

public final class PhotoSelectActivity$3 implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode("Cg4YEAAA"));
    }
}
