/*
 * Lists scan items that have files and a positive size, and lets the user open an item's files. On
 * view creation it filters the items from PageLoaderActivity.companion.getScanItemsAlt() and puts
 * the same entries into the adapter and into the shared static cachedItems. A row click looks the
 * item up in cachedItems by adapter position, so both lists must keep the same order. onDestroy
 * empties cachedItems, so it only holds data while the screen exists.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.BaseActivity;
import app.params.ExtraParams;
import app.crash.util.StringDecoder;
import app.ui.list.FileListAdapter;
import app.core.core.ui.databinding.ActivityCacheListBinding;
import app.ui.main.list.base.BaseAdapter;
import app.clean.junk.ScanItem;
import shared.window.bars.ext.EdgeToEdge;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class CacheListActivity extends BaseActivity<ActivityCacheListBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * 存储过滤后的条目
     */
    public static final ArrayList<ScanItem> cachedItems = new ArrayList<>();
    public String extraType;
    public FileListAdapter adapter;

    /**
     * Static helper used by the close button's click listener.
     */
    public static final void close(CacheListActivity activity, View view) {
        activity.finish();
    }

    public static final ArrayList<ScanItem> accessCachedItems() {
        return cachedItems;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared list so the scanned items are not held after the screen closes.
        cachedItems.clear();
    }

    @Override
    public void onViewCreated(ActivityCacheListBinding binding, Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        EdgeToEdge.applyInsets(this);
        // 关闭按钮
        ViewGroup.LayoutParams params = binding.closeButton.getLayoutParams();
        // The cast only happens for margin-based layout params; with any other type the top margin
        // stays unchanged.
        ViewGroup.MarginLayoutParams headParams = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        if (headParams != null) {
            // Pushes the close button below the status bar, since edge-to-edge lets content draw
            // under it.
            headParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        }
        binding.closeButton.setOnClickListener(v -> close(this, v));
        // 初始化RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 初始化适配器
        adapter = new FileListAdapter(this);
        // 设置点击事件
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // 如果集合里没有该位置的数据则返回
                if (companion.getCachedItems().size() <= position) {
                    return;
                }
                // 获取条目数据
                ScanItem model = companion.getCachedItems().get(position);
                ArrayList<ScanItem> filesList = model.getFiles();
                // 判断是否有子文件
                boolean hasFiles = (filesList != null ? filesList.size() : 0) > 0;
                // 有子文件时打开对应页面
                if (hasFiles) {
                    // Opens only for items with at least one child file; the position passed is
                    // the index into cachedItems.
                    ItemListFragment.companion.start(CacheListActivity.this, position);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        final ArrayList<ScanItem> allCachedItems = new ArrayList<>();
        // 获取文件
        final Iterable<ScanItem> saverInfos = PageLoaderActivity.companion.getScanItemsAlt();
        for (final ScanItem item : saverInfos) {
            final Collection<ScanItem> files = item.getFiles();
            // 过滤空文件夹
            if (files == null || files.isEmpty() || item.getSize() <= 0) {
                continue;
            }
            allCachedItems.add(item);
        }
        // Clearing before addAll replaces the old contents, so reopening the screen does not
        // append duplicates.
        cachedItems.clear();
        cachedItems.addAll(allCachedItems);
        BaseAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // The adapter gets the same elements in the same order as cachedItems, so click
            // positions match indexes there.
            listAdapter.setItems(allCachedItems);
        }
        Collection<ScanItem> peek = listAdapter != null ? listAdapter.getItems() : null;
        // Treated as empty when the adapter has no items, for example when every scanned item was
        // filtered out.
        boolean listEmpty = peek == null || peek.isEmpty();
        TextView emptyView = binding.emptyView;
        emptyView.setVisibility(listEmpty ? View.VISIBLE : View.GONE);
        // 提取数据
        extraType = this.getIntent().getStringExtra(StringDecoder.decode(""));
        ExtraParams extraParams = new ExtraParams();
        extraParams.setKey(StringDecoder.decode(""));
        extraParams.setTag(StringDecoder.decode(""));
        // The params carry the extra type read above before the loader is started.
        extraParams.setType(extraType);
        extraParams.getLoader().load();
    }

    @Override
    public ActivityCacheListBinding inflate(LayoutInflater inflater) {
        ActivityCacheListBinding binding = ActivityCacheListBinding.inflate(inflater);
        return binding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<ScanItem> getCachedItems() {
            return CacheListActivity.accessCachedItems();
        }

        /**
         * Starts the screen with no extras, so extraType is null in that case.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, CacheListActivity.class);
            context.startActivity(intent);
        }
    }
}
