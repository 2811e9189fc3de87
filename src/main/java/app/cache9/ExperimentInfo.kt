package app.cache9

import java.util.Objects

/**
 * One A/B experiment: feature, layer and variant ids, its tags, its start mode (1 = starts when
 * fetched) and the time it ends (ms). Two entries are the same experiment when the ids match.
 */
class ExperimentInfo(
  val fid: String, val lid: String, val vid: String,
  var tags: Set<String>, val mode: Int, var timestamp: Long
) {
  var isActive = false
  var needsReport = false

  /** Whether the experiment still runs: its end time is not reached. */
  fun isValid(): Boolean = System.currentTimeMillis() < timestamp

  override fun equals(other: Any?): Boolean =
    other is ExperimentInfo && fid == other.fid && lid == other.lid && vid == other.vid

  override fun hashCode(): Int = Objects.hash(fid, lid, vid)
}
