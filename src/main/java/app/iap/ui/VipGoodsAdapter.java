/*
 * Binds a list of VipGoods into purchase option cards for a RecyclerView, styling each card by
 * whether it is the selected position and whether the adapter is in highlighted mode. The two
 * setters change shared adapter state and then call notifyDataSetChanged, so every visible card is
 * rebound through convert. For each item, convert picks a background, fills the name and price
 * texts, and falls back to empty text for missing extra fields. It then lays out trial items
 * (isTrial() == 1) with only name and price, and restores the full layout for other items, because
 * holders are reused across rows.
 */
package app.iap.ui;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.quavetia.qksjercts.R;
import app.crash.util.StringDecoder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;

public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {

    /**
     * Adapter position of the chosen card, compared with getAdapterPosition() in convert; it is 0
     * when the default constructor is used.
     */
    public int selectedPosition;
    /**
     * When true, convert applies the alternate colours and backgrounds to every card.
     */
    public boolean highlighted;

    public VipGoodsAdapter() {
        // Mask 1 marks the first argument as defaulted, so this ends with selectedPosition 0.
        this(0, 1, null);
    }

    public VipGoodsAdapter(int selectedPosition) {
        // Uses the card layout for each row; the null list with mask 2 leaves the data argument to
        // BaseQuickAdapter's default.
        super(R.layout.LayoutDialog, null, 2, null);
        this.selectedPosition = selectedPosition;
    }

    public VipGoodsAdapter(int i, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces i with 0; for example, mask 1 with i 5 gives selectedPosition 0,
        // while mask 0 keeps 5.
        this((mask & 1) != 0 ? 0 : i);
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int i) {
        // Every row is rebound because both the previously selected card and the newly selected
        // card change background.
        selectedPosition = i;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipGoods vipGoods) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, StringDecoder.decode(""));
        // After these checks the card gets one of four backgrounds: selected and highlighted gives
        // bgSelectedHighlight, selected only gives titleId, highlighted only gives bgHighlight,
        // and anything else gives bgNormal. For example, row 2 with selectedPosition 2 and
        // highlighted false gets titleId.
        Intrinsics.checkParameterIsNotNull(vipGoods, StringDecoder.decode(""));
        ((ConstraintLayout) baseViewHolder.getView(R.id.drawableFlag)).setBackgroundResource(selectedPosition == baseViewHolder.getAdapterPosition() ? highlighted ? R.drawable.bgSelectedHighlight : R.drawable.titleId : highlighted ? R.drawable.bgHighlight : R.drawable.bgNormal);
        // Highlighted mode only recolours the tag, original price, everyPrice and name views;
        // their text is set the same way in both modes below.
        if (highlighted) {
            TextView tagText = (TextView) baseViewHolder.getView(R.id.tagView);
            tagText.setBackgroundResource(R.drawable.tagBg);
            tagText.setTextColor(ContextCompat.getColor(tagText.getContext(), R.color.colorTag));
            TextView originalPriceText = (TextView) baseViewHolder.getView(R.id.originalPriceView);
            originalPriceText.setTextColor(ContextCompat.getColor(originalPriceText.getContext(), R.color.colorAccent));
            TextView everyPriceText = (TextView) baseViewHolder.getView(R.id.everyPriceView);
            everyPriceText.setTextColor(ContextCompat.getColor(everyPriceText.getContext(), R.color.colorSecondary));
            everyPriceText.setBackgroundResource(R.drawable.everyPriceBg);
            TextView goodsNameText = (TextView) baseViewHolder.getView(R.id.goodsNameView);
            goodsNameText.setTextColor(ContextCompat.getColor(goodsNameText.getContext(), R.color.colorSecondary));
        }
        ((TextView) baseViewHolder.getView(R.id.goodsNameView)).setText(vipGoods.getGoodsName());
        ((TextView) baseViewHolder.getView(R.id.priceView)).setText(vipGoods.getPrice());
        ((TextView) baseViewHolder.getView(R.id.originalPriceView)).setText(vipGoods.getOriPrice());
        TextView everyPriceText = (TextView) baseViewHolder.getView(R.id.everyPriceView);
        GoodsExtra extra = vipGoods.getExtra();
        String str = "";
        // A missing extra or a null everyPrice is shown as empty text instead of passing null to
        // setText.
        String everyPrice = extra != null ? extra.getEveryPrice() : null;
        if (everyPrice == null) {
            everyPrice = str;
        }
        everyPriceText.setText(everyPrice);
        TextView tagText = (TextView) baseViewHolder.getView(R.id.tagView);
        GoodsExtra tagExtra = vipGoods.getExtra();
        // str is still the empty literal here, since the branch above only reassigned everyPrice,
        // so a missing extra or tag leaves the tag view empty.
        if (tagExtra != null) {
            String tag = tagExtra.getTag();
            if (tag != null) {
                str = tag;
            }
        }
        tagText.setText(str);
        TextPaint paint = ((TextView) baseViewHolder.getView(R.id.originalPriceView)).getPaint();
        if (paint != null) {
            // The flags are set on every bind, 16 or 0, so a reused view does not keep the
            // strike-through from an earlier row.
            GoodsExtra lineExtra = vipGoods.getExtra();
            // 16 draws a strike-through line over the original price
            paint.setFlags(Intrinsics.areEqual(lineExtra != null ? lineExtra.getUnderLine() : null, StringDecoder.decode("")) ? 16 : 0);
        }
        ConstraintLayout.LayoutParams constraintParams = null;
        if (vipGoods.isTrial() == 1) {
            // Trial goods show only name and price
            ViewGroup.LayoutParams layoutParams = ((TextView) baseViewHolder.getView(R.id.priceView)).getLayoutParams();
            // constraintParams is still null at this point, so params that are not
            // ConstraintLayout params leave trialParams null and every guarded assignment below is
            // skipped.
            ConstraintLayout.LayoutParams trialParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : constraintParams;
            if (trialParams != null) {
                // 0 is ConstraintLayout's PARENT_ID, so the price is tied to all four parent edges
                // and centred, and horizontalBias 0.7 then shifts it toward the end side.
                trialParams.startToStart = 0;
            }
            if (trialParams != null) {
                trialParams.endToEnd = 0;
            }
            if (trialParams != null) {
                trialParams.topToTop = 0;
            }
            if (trialParams != null) {
                trialParams.bottomToBottom = 0;
            }
            if (trialParams != null) {
                trialParams.horizontalBias = 0.7f;
            }
            ((TextView) baseViewHolder.getView(R.id.tagView)).setVisibility(View.GONE);
            ((TextView) baseViewHolder.getView(R.id.originalPriceView)).setVisibility(View.GONE);
            ((TextView) baseViewHolder.getView(R.id.everyPriceView)).setVisibility(View.GONE);
            // Returning here skips the visibility restore and the below-name constraint that
            // regular items get.
            return;
        }
        ((TextView) baseViewHolder.getView(R.id.tagView)).setVisibility(View.VISIBLE);
        ((TextView) baseViewHolder.getView(R.id.originalPriceView)).setVisibility(View.VISIBLE);
        ((TextView) baseViewHolder.getView(R.id.everyPriceView)).setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams priceLayoutParams = ((TextView) baseViewHolder.getView(R.id.priceView)).getLayoutParams();
        if (priceLayoutParams instanceof ConstraintLayout.LayoutParams) {
            constraintParams = (ConstraintLayout.LayoutParams) priceLayoutParams;
        }
        ConstraintLayout.LayoutParams priceParams = constraintParams;
        if (priceParams != null) {
            // Places the price under the goods name for regular items.
            priceParams.topToBottom = R.id.goodsNameView;
        }
    }
}
