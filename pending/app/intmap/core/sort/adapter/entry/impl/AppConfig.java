/*
 * Binds ConfigItem entries to the creates counter of another view and to the index table looked up
 * from that counter. Each pick increments the counter and resolves the item's index, reorder goes
 * through Remapper.remap, and moves and drops keep the inherited behavior since they are not
 * overridden here.
 */
package app.intmap.core.sort.adapter.entry.impl;

import app.intmap.core.data.model.AppConfigView;
import app.intmap.core.data.model.ConfigItem;
import app.intmap.core.data.model.PayOutcome;
import app.intmap.core.data.model.io.SectionReader;
import app.intmap.core.sort.adapter.source.session.Session;
import app.intmap.core.sort.adapter.target.mapping.Remapper;
import app.intmap.core.sort.adapter.target.ops.Ops;

public class AppConfig
        extends AppConfigView<ConfigItem>
{
    public PayOutcome.Counter counter;
    public AppConfigView.IndexTable index;

    public AppConfig(
            final Session session,
            final AppConfigView outer,
            final AppConfigView other,
            final Ops ops
    )
    {
        super(session, outer, ops);
        this.counter = null;
        this.index = null;

        // If other is null both fields remain null and pick fails with NullPointerException, so
        // views that pick must be built with a non-null other.
        if (other != null)
        {
            this.counter = other.stats().creates;
            this.index = other.lookup(this.counter);
        }
    }

    @Override
    public PayOutcome.Counter counterOf(final AppConfigView view)
    {
        return view.stats().creates;
    }

    @Override
    public ConfigItem reorder(final Remapper remapper, final ConfigItem mNode)
    {
        return remapper.remap(mNode);
    }

    @Override
    public int pick(final ConfigItem mNode)
    {
        this.counter.count++;
        return this.index.indexOfItem(mNode);
    }

    @Override
    public ConfigItem create(final SectionReader reader)
    {
        return reader.item();
    }
}
