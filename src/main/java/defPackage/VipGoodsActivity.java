/*
 * Shows a horizontal list of purchasable goods, lets the user pick one and a payment type, and
 * starts a purchase through VipViewModel. initViews wires the click listeners, styles the page
 * from AppConfig, subscribes to five LiveData streams of the view model and then asks it to load
 * the list. The list observer selects the first item in both selectedGoods and the adapter. A pay
 * tap goes through onPayClick, which may first show a privacy dialog, then onGoodsClick and
 * startPay, which either open a confirmation dialog or call buy directly. Close and back either
 * finish at once or open a guide dialog that can still lead to a purchase.
 */
package defPackage;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import trade.battery.matrices.paidguide.api.VipGoods;

import app.params.ExtraParams;
import app.params.ReportParams;
import app.params.ShareParams;
import app.ui2.BaseActivity;
import app.ui.helpers.ToastUtils;
import app.crash.util.StringDecoder;
import app.bridge.services.StringProvider;
import com.quavetia.qksjercts.R;
import app.paid.guide.ui.config.AppConfig;
import app.ui.binding3.ListBinding;
import app.ui.view.units.DpUtils;
import app.login.verify.ui.JVerifyHelper;
import app.iap.ui.PrivacyDialog;
import app.iap.ui.VipGoodsAdapter;
import app.iap.ui.VipGuideDialog;
import app.iap.ui.VipGuideDialog2;
import app.iap.ui.VipViewModel;

/**
 * VIP 商品列表 Activity
 *
 * 功能：
 * - 使用 ViewModelLazy 创建 ViewModel
 * - UI 监听 ViewModel 的 LiveData 状态变化
 */
public final class VipGoodsActivity extends BaseActivity<ListBinding> {

    /**
     * Resolves VipViewModel on the first getValue from this activity's own ViewModelStore and
     * default factory. The instance therefore outlives configuration changes and is shared by
     * anything else asking this store for the same class.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(VipViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    return VipGoodsActivity.this.getViewModelStore();
                }
            }, new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    return VipGoodsActivity.this.getDefaultViewModelProviderFactory();
                }
            });
    /**
     * Built once on the first getAdapter call. setupUi, onGoodsListChanged and onGoodsItemClick
     * all work on this same instance.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new Function0<VipGoodsAdapter>() {
        @Override
        public VipGoodsAdapter invoke() {
            return new VipGoodsAdapter(0, 1, null);
        }
    });
    /**
     * Currently chosen item; it stays null until a non-empty list arrives. Pay, report and
     * check-state logic all read it, and treat null as either a no-op or an empty goods id.
     */
    public VipGoods selectedGoods;
    /**
     * Read from the launching intent in initViews, defaulting to 0. onGoodsClick sends its extra
     * report only when this is 0 or 1.
     */
    public int switchValue;
    /**
     * Payment type passed through Integer.parseInt before each buy call, so every value stored
     * here must be a decimal integer string. onRadioChanged replaces it when the radio selection
     * changes.
     */
    public String payTypeCode = StringDecoder.decode("");

    /**
     * Does nothing until a goods item is selected. If the consent icon is not selected, the
     * privacy dialog opens and AgreeAndPayAction continues the purchase when it is invoked;
     * otherwise the purchase proceeds at once.
     */
    public final void onPayClick(final ListBinding binding, View view) {
        VipGoods goods = this.selectedGoods;
        if (goods == null) {
            return;
        }
        if (!binding.agreeIcon.isSelected()) {
            new PrivacyDialog(this, new AgreeAndPayAction(this, binding, goods)).show();
        } else {
            this.onGoodsClick(goods);
        }
    }

    /**
     * Only the two known radio ids change payTypeCode; any other checked id keeps the previous
     * value.
     */
    public final void onRadioChanged(RadioGroup group, int i) {
        if (i == R.id.payTypeFirst) {
            this.payTypeCode = StringDecoder.decode("");
            return;
        }
        if (i == R.id.payTypeSecond) {
            this.payTypeCode = StringDecoder.decode("");
        }
    }

    /**
     * Flips the consent state that onPayClick checks before paying.
     */
    public final void onAgreeToggle(ListBinding binding, View view) {
        ImageView view1 = binding.agreeIcon;
        view1.setSelected(!view1.isSelected());
    }

    /**
     * Opens the user agreement URL from StringProvider in WebActivity.
     */
    public final void onAgreementClick(View view) {
        WebActivity.Companion.start(this, StringProvider.LOOKUP.get().getUserAgreementUrl(this));
    }

    /**
     * Ignores null or empty lists. It selects the first element in both selectedGoods and adapter
     * position 0, so the stored choice and the highlighted row agree, then recomputes the check
     * layout. A list of exactly two items also gets the spacing decoration.
     */
    public final void onGoodsListChanged(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ExtraParams extra = new ExtraParams();
        extra.setTitle(StringDecoder.decode(""));
        extra.build().run();
        if (list.size() == 2) {
            this.binding.recyclerView.addItemDecoration(this.createItemDecoration());
        }
        this.selectedGoods = (VipGoods) CollectionsKt.first(list);
        this.getAdapter().setList(list);
        this.getAdapter().setSelectedPosition(0);
        this.updateCheckState();
    }

    /**
     * Observes the paying state. On true it shows a toast and finishes with RESULT_OK; false does
     * nothing.
     */
    public final void onToastRequested(Boolean b) {
        if (b) {
            ToastUtils.show$default(this, StringDecoder.decode(""), 0, 4, null);
            this.finishWithResult(true);
        }
    }

    /**
     * Observes buyState and ignores the Boolean value itself. It sends a report tagged with the
     * payment type label and the selected goods id, using an empty id when nothing is selected.
     */
    public final void onReportClick(Boolean b) {
        ReportParams report = new ReportParams();
        report.setPageName(StringDecoder.decode(""));
        report.setParam4(this.getTypeLabel());
        VipGoods goods = this.selectedGoods;
        String value = goods == null ? null : goods.getGoodsId();
        if (value == null) {
            value = "";
        }
        report.setParam7(value);
        report.build().run();
    }

    /**
     * Observes the loading state and shows a toast only on true.
     */
    public final void onProgressChanged(Boolean b) {
        if (b) {
            ToastUtils.show$default(this, StringDecoder.decode(""), 0, 4, null);
        }
    }

    /**
     * Observes userIdState and builds the same report as onReportClick. The received string is
     * added as extra, or an empty string when it is null.
     */
    public final void onErrorMessage(String s) {
        ReportParams report = new ReportParams();
        report.setPageName(StringDecoder.decode(""));
        report.setParam4(this.getTypeLabel());
        VipGoods goods = this.selectedGoods;
        String value = goods == null ? null : goods.getGoodsId();
        if (value == null) {
            value = "";
        }
        report.setParam7(value);
        if (s == null) {
            s = "";
        }
        report.setExtra(s);
        report.build().run();
    }

    /**
     * Logs the tap, then finishes with RESULT_OK when the auth check passes. Otherwise it shows
     * the guide dialog, which can still end the page itself.
     */
    public final void onCloseClick(View view) {
        ShareParams share = new ShareParams();
        share.setAction(StringDecoder.decode(""));
        share.setSource(StringDecoder.decode(""));
        share.setFlag(this.getTypeLabel());
        share.build().run();
        if (JVerifyHelper.INSTANCE.isAuthValid()) {
            this.finishWithResult(true);
        } else {
            this.showGuideDialog();
        }
    }

    /**
     * Reads the tapped item by position. An item that is not VipGoods sets selectedGoods to null,
     * which makes onPayClick a no-op until another item is chosen. The highlight moves only when
     * the adapter is a VipGoodsAdapter.
     */
    public final void onGoodsItemClick(BaseQuickAdapter adapter, View view, int i) {
        Object item = adapter.getData().get(i);
        VipGoods goods = null;
        if (item instanceof VipGoods) {
            goods = (VipGoods) item;
        }
        this.selectedGoods = goods;
        ShareParams share = new ShareParams();
        share.setAction(StringDecoder.decode(""));
        share.setSource(StringDecoder.decode(""));
        share.setFlag(this.getTypeLabel());
        share.build().run();
        if (adapter instanceof VipGoodsAdapter) {
            ((VipGoodsAdapter) adapter).setSelectedPosition(i);
        }
        this.updateCheckState();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK and runs the same path as onCloseClick. The method
        // returns true for every key, so no key reaches the default handling and back never closes
        // the page by itself.
        if (i == 4) {
            ShareParams share = new ShareParams();
            share.setAction(StringDecoder.decode(""));
            share.setSource(StringDecoder.decode(""));
            share.setFlag(this.getTypeLabel());
            share.build().run();
            if (JVerifyHelper.INSTANCE.isAuthValid()) {
                this.finishWithResult(true);
            } else {
                this.showGuideDialog();
            }
        }
        return true;
    }

    @Override
    public ListBinding inflateBinding(LayoutInflater inflater) {
        ListBinding inflate = ListBinding.inflate(inflater);
        return inflate;
    }

    @Override
    public void initViews(final ListBinding binding, Bundle bundle) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        // switchValue decides which report onGoodsClick sends.
        this.switchValue = this.getIntent().getIntExtra(StringDecoder.decode(""), 0);
        binding.skipText.setText(this.getResources().getString(R.string.titleRes));
        binding.titleText.setText(AppConfig.INSTANCE.getTitle());
        binding.titleText.setOnClickListener(given0 -> onPayClick(binding, given0));
        binding.closeButton.setOnClickListener(given0 -> onCloseClick(given0));
        binding.radioGroup.setOnCheckedChangeListener((given0, given1) -> onRadioChanged(given0, given1));
        binding.skipText.setOnClickListener(given0 -> onAgreementClick(given0));
        // This selection is overridden by the autoRenew step below, so the config value decides
        // the starting consent state even when the icon is hidden.
        binding.agreeIcon.setSelected(true);
        binding.agreeIcon.setOnClickListener(given0 -> onAgreeToggle(binding, given0));
        AppConfig appConfig = AppConfig.INSTANCE;
        // Value 8 is View.GONE. With VIP disabled, the consent icon, the type label and the
        // agreement text are removed.
        if (!appConfig.isVipEnabled()) {
            binding.agreeIcon.setVisibility(8);
            binding.typeLabel.setVisibility(8);
            binding.skipText.setVisibility(8);
        }
        boolean autoRenew = appConfig.isAutoRenew();
        binding.agreeIcon.setSelected(autoRenew);
        // setupUi attaches the adapter to the RecyclerView before observeViewModel and loadGoods
        // can deliver a list into it.
        this.setupUi();
        this.observeViewModel();
        this.loadGoods();
        ExtraParams extra = new ExtraParams();
        extra.setTitle(StringDecoder.decode(""));
        extra.build().run();
    }

    /**
     * Shows VipGuideDialog for the goods. Its first callback buys with a fixed decoded code when z
     * is true, or with the chosen payTypeCode otherwise; its second callback does nothing.
     * Integer.parseInt throws NumberFormatException if the chosen string is not numeric.
     */
    public final void handleGoods(final boolean z, final VipGoods vipGoods) {
        new VipGuideDialog(this, vipGoods, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                VipViewModel viewModel = VipGoodsActivity.this.getViewModel();
                String s;
                if (z) {
                    s = StringDecoder.decode("V1I=");
                } else {
                    s = VipGoodsActivity.this.payTypeCode;
                }
                viewModel.buy(VipGoodsActivity.this, Integer.parseInt(s), vipGoods.getGoodsId());
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }).show();
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_SP, so both labels take the configured size in sp; for
     * example, a size of 12 gives 12sp. The type label's text is then replaced by getMaxPages.
     */
    public final void applyTextSizes() {
        int cacheSize = AppConfig.INSTANCE.getCacheSize();
        this.binding.typeLabel.setTextSize(1, (float) cacheSize);
        this.binding.skipText.setTextSize(1, (float) cacheSize);
        this.binding.typeLabel.setText(String.valueOf(AppConfig.INSTANCE.getMaxPages()));
    }

    /**
     * Returns a decoded label chosen by comparing payTypeCode with a decoded code. This label tags
     * every share and report event.
     */
    public final String getTypeLabel() {
        return StringDecoder.decode(Intrinsics.areEqual(this.payTypeCode, StringDecoder.decode("")) ? "" : "");
    }

    /**
     * Sets RESULT_OK (-1) only when z is true. With false the caller gets whatever result was set
     * before, which by default is RESULT_CANCELED.
     */
    public final void finishWithResult(boolean z) {
        if (z) {
            setResult(-1);
        }
        finish();
    }

    /**
     * Spacing for the two-item layout: position 0 gets a 20dp right offset and position 1 a 20dp
     * left offset, which makes a 40dp gap between them. Any other position, including NO_POSITION,
     * keeps the base offsets.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition != 0) {
                    if (childAdapterPosition != 1) {
                        return;
                    }
                    rect.left = DpUtils.dpToPx(20);
                } else {
                    rect.right = DpUtils.dpToPx(20);
                }
            }
        };
    }

    public final void loadGoods() {
        this.getViewModel().loadGoodsList();
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks run only while the page is
     * at least started and stop when it is destroyed.
     */
    public final void observeViewModel() {
        this.getViewModel().getGoodsListState().observe(this, given0 -> onGoodsListChanged(given0));
        this.getViewModel().getPayingState().observe(this, given0 -> onToastRequested(given0));
        this.getViewModel().getLoadingState().observe(this, given0 -> onProgressChanged(given0));
        this.getViewModel().getUserIdState().observe(this, given0 -> onErrorMessage(given0));
        this.getViewModel().getBuyState().observe(this, given0 -> onReportClick(given0));
    }

    /**
     * When the config flag reads 1, the confirmation dialog comes first. Otherwise buy is called
     * at once with a fixed decoded payment code rather than payTypeCode. Null goods, or a null
     * goods id on the direct path, make this a no-op.
     */
    public final void startPay(boolean z, VipGoods goods) {
        if (AppConfig.INSTANCE.getInt(StringDecoder.decode(""), 0) == 1) {
            if (goods != null) {
                this.handleGoods(z, goods);
            }
        } else if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                this.getViewModel().buy(this, Integer.parseInt(StringDecoder.decode("")), goodsId);
            }
        }
    }

    public final VipViewModel getViewModel() {
        return (VipViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The selected id, or an empty string when nothing is selected, is looked up in the view
     * model. If it is found, layoutCheck is hidden (8 is GONE) and secondRadio is forced checked.
     * Otherwise layoutCheck is shown (0 is VISIBLE).
     */
    public final void updateCheckState() {
        VipViewModel vipViewModel = this.getViewModel();
        VipGoods vipGoods = this.selectedGoods;
        String value = vipGoods == null ? null : vipGoods.getGoodsId();
        if (value == null) {
            value = "";
        }
        if (vipViewModel.isInGoodsList(value)) {
            this.binding.layoutCheck.setVisibility(8);
            this.binding.secondRadio.setChecked(true);
        } else {
            this.binding.layoutCheck.setVisibility(0);
        }
    }

    /**
     * Goods found by isInGoodsList go through startPay, which may show the confirmation dialog.
     * All other goods are bought directly with payTypeCode.
     */
    public final void onGoodsClick(VipGoods vipGoods) {
        boolean isVip = this.getViewModel().isInGoodsList(vipGoods.getGoodsId());
        if (isVip) {
            this.startPay(isVip, vipGoods);
        } else {
            this.getViewModel().buy(this, Integer.parseInt(this.payTypeCode), vipGoods.getGoodsId());
        }
        // The share event is sent after either purchase path. One report follows when switchValue
        // is 0 or 1, and none for any other value.
        ShareParams share = new ShareParams();
        share.setAction(StringDecoder.decode(""));
        share.setSource(StringDecoder.decode(""));
        share.setFlag(this.getTypeLabel());
        share.build().run();
        int i = this.switchValue;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            ReportParams report = new ReportParams();
            report.setPageName(StringDecoder.decode(""));
            report.setParam7(StringDecoder.decode(""));
            report.setParam4(this.getTypeLabel());
            report.build().run();
            return;
        }
        ReportParams report2 = new ReportParams();
        report2.setPageName(StringDecoder.decode(""));
        report2.setParam7(StringDecoder.decode(""));
        report2.setParam4(this.getTypeLabel());
        report2.build().run();
    }

    public final VipGoodsAdapter getAdapter() {
        return (VipGoodsAdapter) this.adapterLazy.getValue();
    }

    public final void setupUi() {
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        int color2 = ContextCompat.getColor(this, R.color.colorAccent);
        int color3 = ContextCompat.getColor(this, R.color.colorSurface);
        int color4 = ContextCompat.getColor(this, R.color.colorSelected);
        String typeKey = AppConfig.INSTANCE.getTypeKey();
        // 按主题类型切换头图
        switch (typeKey.hashCode()) {
            case 50:
                if (typeKey.equals(StringDecoder.decode(""))) {
                    this.binding.iconView.setImageResource(R.drawable.vip_header_first);
                    break;
                }
                break;
            case 51:
                if (typeKey.equals(StringDecoder.decode(""))) {
                    this.binding.iconView.setImageResource(R.drawable.vip_header_second);
                    break;
                }
                break;
            case 52:
                if (typeKey.equals(StringDecoder.decode(""))) {
                    this.binding.iconView.setImageResource(R.drawable.vip_header_third);
                    break;
                }
                break;
            case 53:
                if (typeKey.equals(StringDecoder.decode(""))) {
                    this.binding.iconView.setImageResource(R.drawable.vip_header_fourth);
                    break;
                }
                break;
        }
        // Every typeKey except one decoded key gets the alternate theme: page background, text
        // colors, radio drawables and highlighted adapter rows.
        if (!Intrinsics.areEqual(typeKey, StringDecoder.decode(""))) {
            this.binding.backgroundView.setBackgroundResource(R.drawable.vip_page_background);
            this.binding.titleTextView.setTextColor(color);
            this.binding.subtitleText.setTextColor(color2);
            this.binding.secondRadio.setTextColor(color);
            this.binding.layoutCheck.setTextColor(color);
            this.binding.background.setBackgroundColor(color3);
            this.binding.secondRadio.setButtonDrawable(R.drawable.vip_radio_button);
            this.binding.layoutCheck.setButtonDrawable(R.drawable.vip_radio_button);
            this.binding.typeLabel.setTextColor(color4);
            this.binding.skipText.setTextColor(color4);
            this.getAdapter().setHighlighted(true);
        }
        // Runs after the theme colors are set, so the sizes and text it writes to the labels are
        // not overwritten here.
        this.applyTextSizes();
        RecyclerView recyclerView = this.binding.recyclerView;
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().setOnItemClickListener((given0, given1, given2) -> onGoodsItemClick(given0, given1, given2));
    }

    /**
     * Without a default goods from the view model, the page finishes without setting a result.
     * Otherwise VipGuideDialog2 offers to pay for that goods or to close through
     * finishWithResult(false).
     */
    public final void showGuideDialog() {
        VipGoods currentGoods = this.getViewModel().findDefaultGoods();
        if (currentGoods == null) {
            this.finish();
            return;
        }
        VipGuideDialog2 dialog = new VipGuideDialog2(this, currentGoods, new GuidePayAction(this, currentGoods), new GuideCloseAction(this));
        dialog.show();
    }

    /**
     * Invoked from the privacy dialog. It selects the consent icon, then continues to onGoodsClick
     * with the goods captured when the dialog opened, which may differ from the current selection.
     */
    public static final class AgreeAndPayAction extends Lambda implements Function0 {
        public final ListBinding binding;
        public final VipGoods goods;
        public final VipGoodsActivity self;

        public AgreeAndPayAction(final VipGoodsActivity vipGoodsActivity, final ListBinding listBinding, final VipGoods vipGoods) {
            super(0);
            this.self = vipGoodsActivity;
            this.binding = listBinding;
            this.goods = vipGoods;
        }

        @Override
        public Object invoke() {
            this.onInvoke();
            return Unit.INSTANCE;
        }

        public final void onInvoke() {
            this.binding.agreeIcon.setSelected(true);
            this.self.onGoodsClick(this.goods);
        }
    }

    /**
     * Pay callback of the guide dialog. It rechecks whether the goods is in the view model's list,
     * marks consent, and passes both the result and the goods to startPay.
     */
    public static final class GuidePayAction extends Lambda implements Function0 {
        public final VipGoods goods;
        public final VipGoodsActivity self;

        public GuidePayAction(final VipGoodsActivity vipGoodsActivity, final VipGoods vipGoods) {
            super(0);
            this.self = vipGoodsActivity;
            this.goods = vipGoods;
        }

        @Override
        public Object invoke() {
            this.onInvoke();
            return Unit.INSTANCE;
        }

        public final void onInvoke() {
            boolean isVip = this.self.getViewModel().isInGoodsList(this.goods.getGoodsId());
            this.self.binding.agreeIcon.setSelected(true);
            this.self.startPay(isVip, this.goods);
        }
    }

    /**
     * Close callback of the guide dialog. It finishes the page without RESULT_OK.
     */
    public static final class GuideCloseAction extends Lambda implements Function0 {
        public final VipGoodsActivity self;

        public GuideCloseAction(final VipGoodsActivity vipGoodsActivity) {
            super(0);
            this.self = vipGoodsActivity;
        }

        @Override
        public Object invoke() {
            this.onInvoke();
            return Unit.INSTANCE;
        }

        public final void onInvoke() {
            this.self.finishWithResult(false);
        }
    }
}
