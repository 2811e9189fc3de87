package app.clean.util

import app.scan.core.FileEntry

/** The first entry of each name, in list order. */
fun List<FileEntry>.dedupe(): ArrayList<FileEntry> = distinctBy { it.name }.toCollection(ArrayList())

@JvmName("dedupeList")
fun dedupe(items: List<FileEntry>): ArrayList<FileEntry> = items.dedupe()
