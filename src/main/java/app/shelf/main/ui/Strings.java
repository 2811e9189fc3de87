package app.shelf.main.ui;

import com.quavetia.qksjercts.R;

/** Section-card texts of the photo group list (app.shelf.adapter.LeveledDir): group titles by code and the file count. */
public final class Strings {
    public static final int cat_junk_type_1036 = R.string.cat_junk_type_1036;
    public static final int cat_junk_type_1037 = R.string.cat_junk_type_1037;
    public static final int cat_junk_apks = R.string.cat_junk_apks;
    public static final int cat_junk_count = R.string.cat_junk_count;
}
