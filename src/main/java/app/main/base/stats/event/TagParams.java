package app.main.base.stats.event;

import app.params.ReportParams;

/** A login report sent under its own tag. */
public class TagParams extends ReportParams {
    public String tag;

    public TagParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
