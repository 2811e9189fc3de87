/*
 * Renders each ScanItem as a tile whose image Glide loads from the item's path, center-cropped and
 * then given 4 dp corners converted to pixels by dpToPx. The moreView overlay is shown only on the
 * last tile, and only when the list holds five or more items. LeveledDir never passes more than
 * five, so the overlay lands on the fifth tile.
 */
package app.shelf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.clean.junk.ScanItem;

import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.binding5.RelativeImagesBinding;

/** Thumbnail row: center-cropped, rounded tiles; the last tile shows an overlay when there are at least 5 items. */
public final class ThumbnailRowAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {

    public Context context;

    public ThumbnailRowAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup viewGroup, int i) {
        RelativeImagesBinding binding = RelativeImagesBinding.inflate(getLayoutInflater(), viewGroup, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<ViewBinding> viewHolder, int i) {
        RelativeImagesBinding binding = (RelativeImagesBinding) viewHolder.getBinding();
        RequestManager rm = Glide.with(getContext());
        ScanItem f = getItem(i);
        // A null item passes a null path to Glide.
        rm.load(f != null ? f.getPath() : null)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 4))))
                .into(binding.imageView);
        // Both branches set visibility because recycled holders keep their old state. With 3 items
        // no overlay shows; with 5 items only position 4 shows it.
        if (i == getItems().size() - 1 && getItems().size() >= 5) {
            binding.moreView.setVisibility(View.VISIBLE);
        } else {
            binding.moreView.setVisibility(View.GONE);
        }
    }

    public final int dpToPx(Context c, float dp) {
        float density = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 4 dp at density
        // 2.625 gives 10.5 + 0.5 = 11.
        return (int) (dp * density + 0.5f);
    }
}
