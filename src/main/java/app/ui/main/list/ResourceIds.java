package app.ui.main.list;

import com.quavetia.qksjercts.R;

/**
 * Layouts of the main list screens: the permission choice dialog and the settings panel.
 */
public final class ResourceIds {
    // Rows of the permission suggestion lists (app.permission.ui.adapter) and of ItemAdapter.
    public static final int LAYOUT_ACTION = com.quavetia.qksjercts.R.layout.permission_action_row;
    public static final int LAYOUT_LAST_ITEM = com.quavetia.qksjercts.R.layout.permission_icon_row;
    public static final int LAYOUT_PERMISSION_ITEM = com.quavetia.qksjercts.R.layout.permission_item_row;
    public static final int ITEM_LAYOUT = com.quavetia.qksjercts.R.layout.action_progress_row;
    public static final int TITLE_RES_ID = R.layout.dialog_choice;
    public static final int PANEL_ITEM = R.layout.panel_item;
    public static final int checkableRowLayout = com.quavetia.qksjercts.R.layout.checkable_row;
    public static final int IMAGE_LIST_ITEM = com.quavetia.qksjercts.R.layout.image_list_item;
    public static final int ITEM_CHECKABLE = com.quavetia.qksjercts.R.layout.item_checkable;
    public static final int LAYOUT_LOTTIE_LIST = com.quavetia.qksjercts.R.layout.lottie_list;
    public static final int LAYOUT_RECYCLER_LIST = com.quavetia.qksjercts.R.layout.recycler_list;
    public static final int LAYOUT_RECYCLER_TEXT = com.quavetia.qksjercts.R.layout.recycler_text_binding2;
    public static final int LAYOUT_RELATIVE_IMAGES = com.quavetia.qksjercts.R.layout.relative_images;
    public static final int LAYOUT_SHIMMER_LIST = com.quavetia.qksjercts.R.layout.shimmer_list;
    public static final int layoutAccount = com.quavetia.qksjercts.R.layout.account_repository;
    public static final int layoutCacheEntry = com.quavetia.qksjercts.R.layout.cache_entry;
    public static final int layoutConstraint = com.quavetia.qksjercts.R.layout.constraint_row;
    public static final int layoutExp = com.quavetia.qksjercts.R.layout.exp_schema;
    public static final int layoutGrid = com.quavetia.qksjercts.R.layout.grid_row;
    public static final int layoutImageText = com.quavetia.qksjercts.R.layout.image_text_row;
    public static final int layoutList = com.quavetia.qksjercts.R.layout.app_config;
    public static final int layoutLottie = com.quavetia.qksjercts.R.layout.lottie_row;
    public static final int layoutLottieCard = com.quavetia.qksjercts.R.layout.app_utils;
    public static final int layoutRecycler = com.quavetia.qksjercts.R.layout.recycler_row;
    public static final int layoutRow = com.quavetia.qksjercts.R.layout.row;
    public static final int LIST_SECTION = com.quavetia.qksjercts.R.layout.list_section;
    public static final int RES_ID_2131427411 = 2131427411;
    public static final int RES_ID_2131427413 = 2131427413;
    public static final int RES_ID_2131427431 = 2131427431;
    public static final int RES_ID_BUTTON_RECYCLER = com.quavetia.qksjercts.R.layout.button_recycler;
    public static final int RES_ID_CHECK_BOX_ITEM = com.quavetia.qksjercts.R.layout.check_box_item;
    public static final int RES_ID_LOTTIE_RECYCLER = com.quavetia.qksjercts.R.layout.lottie_recycler;
    public static final int RES_ID_RECYCLER_TEXT = com.quavetia.qksjercts.R.layout.recycler_text;
    public static final int RES_ID_RELATIVE_RECYCLER = com.quavetia.qksjercts.R.layout.relative_recycler;
    public static final int RES_ID_SHIMMER_LAYOUT = com.quavetia.qksjercts.R.layout.shimmer_layout;
    public static final int SELECTABLE_LIST_ITEM = com.quavetia.qksjercts.R.layout.selectable_list_item;
    // Dialogs: the top message, the confirm and the delete-options dialogs.
    public static final int LAYOUT_DIALOG = com.quavetia.qksjercts.R.layout.dialog_message;
    public static final int layoutConfirmDialog = com.quavetia.qksjercts.R.layout.dialog_confirm;
    public static final int resLayoutOptions = com.quavetia.qksjercts.R.layout.dialog_options;
    // App icon placeholder of the cache detail rows (AppSelectAdapter).
    public static final int placeholder = com.quavetia.qksjercts.R.drawable.app_icon_placeholder;
    // PhotoSelectActivity's delete progress dialog.
    public static final int RES_ID_PROGRESS_DIALOG = com.quavetia.qksjercts.R.layout.dialog_progress;
}
