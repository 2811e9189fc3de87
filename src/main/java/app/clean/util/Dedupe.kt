package app.clean.util

import app.scan.core.FileEntry

/** The first entry of each name, in list order. */
fun List<FileEntry>.dedupe(): ArrayList<FileEntry> = distinctBy { it.name }.toCollection(ArrayList())
