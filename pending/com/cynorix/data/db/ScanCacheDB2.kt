package com.cynorix.data.db

import core.database.ScanDatabaseBase

/**
 * 缓存扫描库2
 */
abstract class ScanCacheDB2 : ScanDatabaseBase() {
}
