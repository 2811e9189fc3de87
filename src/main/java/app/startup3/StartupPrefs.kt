package app.startup3

/** Key of the stored level the Reporter service hands out. */
class StartupPrefs {
  companion object {
    fun valueKey(): String = "reporter_level"
  }
}
