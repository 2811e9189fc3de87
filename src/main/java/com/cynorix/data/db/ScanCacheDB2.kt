package com.cynorix.data.db

import androidx.room.RoomDatabase

/**
 * 缓存扫描库2
 */
abstract class ScanCacheDB2 : RoomDatabase() {
}
