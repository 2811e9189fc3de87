/*
 * Binds ParamsHolder entries to the pending counter of another view and to an index table looked
 * up from that counter, and each pick counts once while resolving the holder's index. Moves are
 * keyed on indices and become Ops exchange calls, drops select the result index rather than the
 * source index, and create reads params from a SectionReader.
 */
package app.intmap.core.sort.adapter.entry.impl;

import app.intmap.core.data.model.AppConfigView;
import app.intmap.core.data.model.ParamsHolder;
import app.intmap.core.data.model.PayOutcome;
import app.intmap.core.data.model.io.SectionReader;
import app.intmap.core.sort.adapter.source.session.Session;
import app.intmap.core.sort.adapter.target.mapping.Remapper;
import app.intmap.core.sort.adapter.target.ops.Ops;

public class AppUtils
        extends AppConfigView<ParamsHolder>
{
    public PayOutcome.Counter counter;
    public AppConfigView.IndexTable index;

    public AppUtils(
            final Session session,
            final AppConfigView outer,
            final AppConfigView other,
            final Ops ops
    )
    {
        super(session, outer, ops);
        this.counter = null;
        this.index = null;

        // A null other leaves counter and index null, so pick then throws NullPointerException.
        if (other != null)
        {
            this.counter = other.stats().pending;
            this.index = other.lookup(this.counter);
        }
    }

    @Override
    public PayOutcome.Counter counterOf(final AppConfigView view)
    {
        return view.stats().pending;
    }

    @Override
    public ParamsHolder reorder(final Remapper remapper, final ParamsHolder mNode)
    {
        return remapper.get(mNode);
    }

    @Override
    public int pick(final ParamsHolder mNode)
    {
        this.counter.count++;
        return this.index.indexOfParams(mNode);
    }

    @Override
    public void onMove(
            final Ops ops,
            final int oldIndex,
            final int oldPosition, final int newIndex,
            final int newPosition
    )
    {
        // Positions are ignored: index 3 to 3 with position 1 to 6 issues no exchange, while index
        // 3 to 5 issues exchange(3, 5).
        if (oldIndex != newIndex)
        {
            ops.exchange(oldIndex, newIndex);
        }
    }

    @Override
    public ParamsHolder create(final SectionReader reader)
    {
        return reader.params();
    }

    @Override
    public void drop(final Ops ops, final int resIdx, final int srcCIdx)
    {
        ops.select(resIdx);
    }
}
