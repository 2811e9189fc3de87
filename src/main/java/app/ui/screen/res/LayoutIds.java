package app.ui.screen.res;

import com.quavetia.qksjercts.R;

public final class LayoutIds {
    public static final int constraintDetail = R.layout.constraint_detail;
    public static final int linearRecycler = R.layout.linear_recycler;
    public static final int nestedScroll = R.layout.nested_scroll;
    public static final int relativeSingleText = R.layout.relative_single_text;
    public static final int relativeTitle = R.layout.relative_title;
    public static final int relativeTwoText = R.layout.relative_two_text;
    public static final int roundFrame = R.layout.round_frame;
}
