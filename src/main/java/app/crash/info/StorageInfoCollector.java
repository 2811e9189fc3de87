/*
 * Records internal and external storage sizes as formatted strings in crash prefs. Each getter
 * builds a StatFs for the data or external storage directory. It multiplies the block size by the
 * total or available block count. From API 18 the long getters are used, before that the int ones.
 * External figures are computed only when the storage state equals an expected value, otherwise
 * null is returned.
 */
package app.crash.info;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

import java.io.File;

public class StorageInfoCollector extends CrashHandler {

    /**
     * 外部存储状态是否符合预期
     * @return
     */
    public static boolean isExternalStorageInExpectedState() {
        String s = Environment.getExternalStorageState();
        return s.equals(StringDecoder.decode(""));

    }




    /**
     * 获取外部大小
     * @return
     */
    public static String getExternalTotalSize(){
        // Stays null when the state check fails, and handle then stores that null as the value.
        String state = null;
        if(isExternalStorageInExpectedState()){
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(file.getPath());
            long block = 0;
            // Before API 18 only the int getters exist; their results are widened to long before
            // multiplying, so the product is computed in long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                block = statFs.getBlockSizeLong();
            } else {
                block = statFs.getBlockSize();
            }
            long totalBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                totalBlocks = statFs.getBlockCountLong();
            }else{
                totalBlocks = statFs.getBlockCount();
            }
            // For example, 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes, which
            // formatSize reduces to 3906 with the second suffix.
            state = formatSize(block * totalBlocks);
        }
        return state;
    }
    /**
     * 获取外部可用大小
     * @return
     */
    public static String getExternalAvailableSize(){
        String state = null;
        if(isExternalStorageInExpectedState()){
            File file = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(file.getPath());
            long blockSize = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = sf.getBlockSizeLong();
            } else {
                blockSize = sf.getBlockSize();
            }
            long availableBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableBlocks = sf.getAvailableBlocksLong();
            }else{
                availableBlocks = sf.getAvailableBlocks();
            }
            state = formatSize(blockSize * availableBlocks);
        }
        return state;
    }
    /**
     * 获取内部可用空间
     * @return
     */
    public static String getInternalAvailableSize(){
        // Unlike the external getters, no state check is made; the data directory is queried
        // directly.
        File file = Environment.getDataDirectory();
        StatFs sf = new StatFs(file.getPath());
        long blockSize = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = sf.getBlockSizeLong();
        } else {
            blockSize = sf.getBlockSize();
        }
        long availableBlocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = sf.getAvailableBlocksLong();
        }else{
            availableBlocks = sf.getAvailableBlocks();
        }
        return formatSize(blockSize * availableBlocks);
    }
    /**
     * 获取内部总大小
     * @return
     */
    public static String getInternalTotalSize(){
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long block = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            block = statFs.getBlockSizeLong();
        } else {
            block = statFs.getBlockSize();
        }
        long totalBlocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBlocks = statFs.getBlockCountLong();
        }else{
            totalBlocks = statFs.getBlockCount();
        }
        String state = formatSize(block * totalBlocks);
        return state;

    }


    /***
     * 根据传入的byte大小，返回格式化后的字符串
     * @param size byte大小
     * @return
     */
    public static String formatSize(long size) {
        //这里使用除法，注意Long的范围
        String s = null;
        // Integer division truncates at each step: 1536 becomes 1 with the first suffix, and
        // 1,572,864 becomes 1 with the second. Below 1024 no suffix is added. There is no third
        // step, so 2^41 bytes comes out as 2097152 with the second suffix.
        if (size >= 1024) {
            s = StringDecoder.decode("");
            size = size/1024;
            if (size >= 1024) {
                s = StringDecoder.decode("");
                size = size/1024;
            }
        }
        // A negative size skips both branches and is printed unchanged with no suffix.
        StringBuilder builder = new StringBuilder(Long.toString(size));
        if (s != null) {
            builder.append(s);
        }
        return builder.toString();
    }

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        CrashContext.PrefsStore prefs = context.getPrefs();
        // Each figure goes under its own key; the two external values may be null when the storage
        // state check fails.
        prefs.putString(StringDecoder.decode(""), getInternalAvailableSize());
        prefs.putString(StringDecoder.decode(""), getInternalTotalSize());
        prefs.putString(StringDecoder.decode(""), getExternalAvailableSize());
        prefs.putString(StringDecoder.decode(""), getExternalTotalSize());
    }
}
