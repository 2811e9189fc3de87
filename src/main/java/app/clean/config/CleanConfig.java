/*
 * Holds the clean module's thresholds and scan settings as one value built through the nested
 * Builder. Builder fields start at defaults, and setters change some of them and return the
 * builder for chaining. build() then copies every current value into a new CleanConfig through the
 * Builder's getters. Because all values are primitives, later changes to the builder do not reach
 * configs already built. The large-file size is converted to megabytes on the way in, whatever
 * unit the caller passes.
 */
package app.clean.config;

import kotlin.NoWhenBranchMatchedException;

public final class CleanConfig {
    /**
     * Whole megabytes: setLargeFileSize converts other units before storing, and the Builder
     * default is 10.
     */
    public final long largeFileSize; // 大文件尺寸阈值(M)
    public final long invalidMediaFileSize; // 无效媒体文件大小阈值
    public final long recentFileMs; // 近期文件时间范围(ms)
    public final long fullScanTimeout; // 扫描超时时间

    /**
     * Not final, unlike most fields here, so it can be reassigned after build; getScanFileLevel
     * returns whatever value it holds now.
     */
    public int scanFileLevel; // 文件信息扫描层级
    public final int deepScanFileLevel;// 文件深度扫描层级
    public final int fileStatLevel; // 文件缓存信息统计层级
    public final long imageLowResolutionSize; // 低分辨率图片大小

    public final int ruleUpdateIntervalTimeOfDay; // 规则更新间隔
    public final int ruleDescUpdateIntervalTimeOfDay;// 规则描述更新间隔

    /**
     * Also not final, and it has no getter, so callers read and write the public field.
     */
    public boolean isScanSuspiciousRule; // 是否扫描可疑规则 默认 false

    public final long dataCacheTime; // 数据新鲜度
    public final long memoryJunkSize; // 内存垃圾大小

    /**
     * Copies each of the thirteen settings from the builder's getters; a null builder throws
     * NullPointerException on the first getter call.
     */
    public CleanConfig(Builder builder) {
        largeFileSize = builder.getLargeFileSize();
        invalidMediaFileSize = builder.getInvalidMediaFileSize();
        recentFileMs = builder.getRecentFileMs();
        fullScanTimeout = builder.getFullScanTimeout();
        scanFileLevel = builder.getScanFileLevel();
        deepScanFileLevel = builder.getDeepScanFileLevel();
        fileStatLevel = builder.getFileStatLevel();
        imageLowResolutionSize = builder.getImageLowResolutionSize();
        ruleUpdateIntervalTimeOfDay = builder.getRuleUpdateIntervalTimeOfDay();
        ruleDescUpdateIntervalTimeOfDay = builder.getRuleDescUpdateIntervalTimeOfDay();
        isScanSuspiciousRule = builder.isScanSuspiciousRule();
        dataCacheTime = builder.getDataCacheTime();
        memoryJunkSize = builder.getMemoryJunkSize();
    }

    @Override
    public String toString() {
        // Lists each field on its own line as name=value, starting with a line break.
        return "\nlargeFileSize=" + largeFileSize + ",\n"
                + "invalidMediaFileSize=" + invalidMediaFileSize + ", \n"
                + "recentFileMs=" + recentFileMs + ", \n"
                + "fullScanTimeout=" + fullScanTimeout + ", \n"
                + "scanFileLevel=" + scanFileLevel + ", \n"
                + "deepScanFileLevel=" + deepScanFileLevel + ", \n"
                + "fileStatLevel=" + fileStatLevel + ", \n"
                + "imageLowResolutionSize=" + imageLowResolutionSize + ", \n"
                + "ruleUpdateIntervalTimeOfDay=" + ruleUpdateIntervalTimeOfDay + ", \n"
                + "ruleDescUpdateIntervalTimeOfDay=" + ruleDescUpdateIntervalTimeOfDay + ", \n"
                + "isScanSuspiciousRule=" + isScanSuspiciousRule + ", \n"
                + "dataCacheTime=" + dataCacheTime + ", \n"
                + "memoryJunkSize=" + memoryJunkSize + ")";
    }

    public final long getRecentFileMs() {
        return recentFileMs;
    }

    public final int getRuleUpdateIntervalTimeOfDay() {
        return ruleUpdateIntervalTimeOfDay;
    }

    public final long getImageLowResolutionSize() {
        return imageLowResolutionSize;
    }

    public final int getRuleDescUpdateIntervalTimeOfDay() {
        return ruleDescUpdateIntervalTimeOfDay;
    }

    public final long getMemoryJunkSize() {
        return memoryJunkSize;
    }

    public final int getScanFileLevel() {
        return scanFileLevel;
    }

    public final long getInvalidMediaFileSize() {
        return invalidMediaFileSize;
    }

    public final long getDataCacheTime() {
        return dataCacheTime;
    }

    public final int getDeepScanFileLevel() {
        return deepScanFileLevel;
    }

    public final long getLargeFileSize() {
        return largeFileSize;
    }

    public final int getFileStatLevel() {
        return fileStatLevel;
    }

    public final long getFullScanTimeout() {
        return fullScanTimeout;
    }

    /**
     * Mutable and reusable: each build() snapshots the current field values, so one builder can
     * produce several configs. Only some settings have a setter; invalidMediaFileSize,
     * recentFileMs, fileStatLevel, imageLowResolutionSize, memoryJunkSize and isScanSuspiciousRule
     * change only through their public fields.
     */
    public static final class Builder {
        /**
         * Starts false, and memoryJunkSize below starts at 0, as neither has an initializer.
         */
        public boolean isScanSuspiciousRule;
        public long memoryJunkSize;
        public long largeFileSize = 10L;
        public long invalidMediaFileSize = 100L;
        /**
         * Thirty days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000.
         */
        public long recentFileMs = 2592000000L;
        public long fullScanTimeout = 30000L;
        public int scanFileLevel = 5;
        public int deepScanFileLevel = 9;
        public int fileStatLevel = 9;
        public long imageLowResolutionSize = 10240L;
        public int ruleUpdateIntervalTimeOfDay = 1;
        public int ruleDescUpdateIntervalTimeOfDay = 1;
        public long dataCacheTime = 3000000L;

        // 统一换算为 MB 保存
        public final Builder setLargeFileSize(long value, SizeUnit sizeUnit) {
            // The stored result is whole megabytes, truncated by integer division: 5,000,000 BYTE
            // gives 4, 1,536 KB gives 1 and 2 GB gives 2,048. Any input smaller than 1 MB, such as
            // 500,000 bytes or 1,000 KB, stores 0.
            final long size;
            // A null sizeUnit makes this switch throw NullPointerException before any case runs.
            switch (sizeUnit) {
                case BYTE:
                    size = value * 1L / 1048576;
                    break;
                case KB:
                    size = value * 1024L / 1048576;
                    break;
                case MB:
                    size = value;
                    break;
                case GB:
                    // Multiplying before dividing keeps the result exact at value × 1024, but the
                    // product fits in a long only for values up to 8,589,934,592 GB.
                    size = value * 1073741824L / 1048576;
                    break;
                // Reached only by a SizeUnit constant with no case above; all four current
                // constants are handled.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.largeFileSize = size;
            return this;
        }

        /**
         * Like the other setters except setLargeFileSize, stores the value unchanged with no unit
         * conversion or range check and returns this for chaining.
         */
        public final Builder setDataCacheTime(long value) {
            this.dataCacheTime = value;
            return this;
        }

        public final Builder setFullScanTimeout(long value) {
            this.fullScanTimeout = value;
            return this;
        }

        public final long getRecentFileMs() {
            return this.recentFileMs;
        }

        public final int getDeepScanFileLevel() {
            return this.deepScanFileLevel;
        }

        public final boolean isScanSuspiciousRule() {
            return this.isScanSuspiciousRule;
        }

        public final long getInvalidMediaFileSize() {
            return invalidMediaFileSize;
        }

        public final Builder setDeepScanFileLevel(int value) {
            this.deepScanFileLevel = value;
            return this;
        }

        public final Builder setRuleUpdateIntervalTimeOfDay(int value) {
            this.ruleUpdateIntervalTimeOfDay = value;
            return this;
        }

        public final long getDataCacheTime() {
            return this.dataCacheTime;
        }

        public final int getRuleUpdateIntervalTimeOfDay() {
            return this.ruleUpdateIntervalTimeOfDay;
        }

        public final long getImageLowResolutionSize() {
            return this.imageLowResolutionSize;
        }

        public final int getScanFileLevel() {
            return this.scanFileLevel;
        }

        public final long getLargeFileSize() {
            return this.largeFileSize;
        }

        public final Builder setScanFileLevel(int value) {
            this.scanFileLevel = value;
            return this;
        }

        public final int getRuleDescUpdateIntervalTimeOfDay() {
            return this.ruleDescUpdateIntervalTimeOfDay;
        }

        public final int getFileStatLevel() {
            return this.fileStatLevel;
        }

        public final long getMemoryJunkSize() {
            return this.memoryJunkSize;
        }

        public final long getFullScanTimeout() {
            return this.fullScanTimeout;
        }

        public final Builder setRuleDescUpdateIntervalTimeOfDay(int value) {
            this.ruleDescUpdateIntervalTimeOfDay = value;
            return this;
        }

        /**
         * Each call creates a new CleanConfig from the builder's current state.
         */
        public final CleanConfig build() {
            return new CleanConfig(this);
        }
    }
}
