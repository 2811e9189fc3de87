/*
 * Binds ConfigValue entries to the values counter of another view and to an index table looked up
 * from that counter, and each pick counts once while resolving a node's index through the table.
 * Moves become Ops relocate calls keyed on positions, drops pivot on the source index, and create
 * reads the next value from a SectionReader.
 */
package app.intmap.core.sort.adapter.entry.impl;

import app.intmap.core.data.model.AppConfigView;
import app.intmap.core.data.model.ConfigValue;
import app.intmap.core.data.model.PayOutcome;
import app.intmap.core.data.model.io.SectionReader;
import app.intmap.core.sort.adapter.source.session.Session;
import app.intmap.core.sort.adapter.target.mapping.Remapper;
import app.intmap.core.sort.adapter.target.ops.Ops;

public class AccountRepository
        extends AppConfigView<ConfigValue>
{
    public PayOutcome.Counter counter;
    public AppConfigView.IndexTable index;

    public AccountRepository(
            final Session session,
            final AppConfigView outer,
            final AppConfigView other,
            final Ops ops
    )
    {
        super(session, outer, ops);
        this.counter = null;
        this.index = null;

        // Without another view, counter and index stay null, so pick would throw
        // NullPointerException; any view that picks must be built with a non-null other.
        if (other != null)
        {
            this.counter = other.stats().values;
            this.index = other.lookup(this.counter);
        }
    }

    @Override
    public PayOutcome.Counter counterOf(final AppConfigView view)
    {
        return view.stats().values;
    }

    @Override
    public ConfigValue reorder(final Remapper remapper, final ConfigValue mNode)
    {
        return remapper.reorder(mNode);
    }

    @Override
    public int pick(final ConfigValue mNode)
    {
        this.counter.count++;
        return this.index.indexOfValue(mNode);
    }

    @Override
    public void onMove(
            final Ops ops,
            final int oldIndex,
            final int oldPosition, final int newIndex,
            final int newPosition
    )
    {
        // Only positions are compared: a move from index 2 to 4 at an unchanged position 7 issues
        // no relocate, while position 7 to 9 issues relocate(7, 9).
        if (oldPosition != newPosition)
        {
            ops.relocate(oldPosition, newPosition);
        }
    }

    @Override
    public void drop(final Ops ops, final int resIdx, final int srcCIdx)
    {
        ops.pivot(srcCIdx);
    }

    @Override
    public ConfigValue create(final SectionReader reader)
    {
        return reader.value();
    }
}
