/*
 * Binds HashUtils entries to two counters of another view, total used as hits and created used as
 * misses, each with its own index table. A pick resolves the entry's index in the hits table,
 * discards that same index from the misses table and counts once in both, so the two counters
 * always rise together. Moves become index-keyed moveItem calls, drops remove the result index,
 * and create takes the next entry from a SectionReader.
 */
package app.intmap.core.sort.adapter.entry.impl;

import app.intmap.core.data.model.AppConfigView;
import app.intmap.core.data.model.HashUtils;
import app.intmap.core.data.model.PayOutcome;
import app.intmap.core.data.model.io.SectionReader;
import app.intmap.core.sort.adapter.source.session.Session;
import app.intmap.core.sort.adapter.target.ops.Ops;

public class CacheEntry
        extends AppConfigView<HashUtils>
{
    public PayOutcome.Counter hits;
    public PayOutcome.Counter misses;
    public AppConfigView.IndexTable hitsLookup;
    public AppConfigView.IndexTable missesLookup;

    public CacheEntry(
            final Session session,
            final AppConfigView outer,
            final AppConfigView other,
            final Ops ops
    )
    {
        super(session, outer, ops);
        this.hits = null;
        this.misses = null;
        this.hitsLookup = null;
        this.missesLookup = null;

        if (other != null)
        {
            this.hits = other.stats().total;
            this.misses = other.stats().created;
            this.hitsLookup = other.lookup(this.hits);
            this.missesLookup = other.lookup(this.misses);
        }
    }

    /**
     * Only the hits counter (total) is reported, even though pick also advances misses.
     */
    @Override
    public PayOutcome.Counter counterOf(final AppConfigView view)
    {
        return view.stats().total;
    }

    @Override
    public HashUtils create(final SectionReader reader)
    {
        return reader.next();
    }

    @Override
    public int pick(final HashUtils mNode)
    {
        // The index taken from the first table is passed on to the second one.
        final int idx = this.hitsLookup.indexOf(mNode);
        this.missesLookup.discard(idx);
        this.hits.count++;
        this.misses.count++;
        return idx;
    }

    @Override
    public void onMove(
            final Ops ops,
            final int oldIndex,
            final int oldPosition, final int newIndex,
            final int newPosition
    )
    {
        // Positions are ignored; an unchanged index means no moveItem call.
        if (oldIndex != newIndex)
        {
            ops.moveItem(oldIndex, newIndex);
        }
    }

    @Override
    public void drop(final Ops ops, final int resIdx, final int srcCIdx)
    {
        ops.removeAt(resIdx);
    }
}
