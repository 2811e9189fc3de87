package app.scan5

import android.database.Cursor
import android.provider.MediaStore
import app.clean.ScanController
import app.clean.scan.ScanType
import app.clean.util.CleanUtilsKt
import app.cleaner.scan.AppRegistry
import app.cleaner.scan.CacheType
import app.cleaner.scan.MediaExtensions
import app.cleaner.scan.ScanCallbacks
import app.scan.core.FileEntry
import app.scan.core.TypedScanResult

/**
 * Document scan body (thread "scan-document"): reads MediaStore file rows newest first, keeps the
 * paths with a document extension through the document reader, and always delivers one DOCUMENT
 * result (119), possibly empty.
 */
internal class AppConfig2(private val callback: ScanCallbacks, private val scanType: ScanType) : () -> Unit {

    override fun invoke() {
        val entries = ArrayList<FileEntry>()
        val context = ScanController.context
        var cursor: Cursor? = null
        try {
            val projection = arrayOf("_id", "_data", "_size", "mime_type", "date_modified", "date_added")
            cursor = context?.contentResolver?.query(
                MediaStore.Files.getContentUri("external"), projection, null, null, "date_added DESC"
            )
            while (cursor != null && cursor.moveToNext()) {
                val index = cursor.getColumnIndex("_data")
                val path = if (index >= 0) cursor.getString(index) ?: continue else continue
                val dot = path.lastIndexOf('.')
                if (dot < 0 || !MediaExtensions.DOCUMENT_EXTENSIONS.contains(path.substring(dot).lowercase())) continue
                AppRegistry.getDocumentReader().readCursor(cursor, path, CacheType.DOCUMENT)?.let { entries.add(it) }
            }
        } catch (e: Exception) {
        } finally {
            try { cursor?.close() } catch (e: Exception) {}
        }
        val result = TypedScanResult(119)
        result.setEntries(entries)
        result.totalSize = CleanUtilsKt.sumSize(entries)
        callback.onScanFinished(scanType, CacheType.DOCUMENT, result, null)
    }
}
