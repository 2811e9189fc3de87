/*
 * Finds channel data by scanning the installed package file for the first archive entry whose name
 * starts with a decoded prefix, and caches that raw name in static fields. parseChannel splits the
 * raw value, keeps the second piece as the channel and every later piece in channelList.
 * getChannel and getChannelList parse lazily on first use, so callers need no setup step beyond
 * passing a Context. The static state is shared by all callers, and only channelList is guarded by
 * a lock.
 */
package app.install.state;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.device.util.ByteUtils;

import app.crash.util.StringDecoder;

public class ChannelReader {

    /**
     * Second split piece of the raw value; it stays null until a parse finds at least three
     * pieces.
     */
    public static String channel;
    /**
     * Cached raw value; once it is non-empty, readRaw skips the archive scan.
     */
    public static String rawChannelInfo;
    /**
     * Pieces from index 2 onward; every read and write holds this list's own monitor.
     */
    public static List<String> channelList = new ArrayList<>(2);

    public static String readRaw(Context context) {
        String s = rawChannelInfo;
        if (TextUtils.isEmpty(s)) {
            // An empty prefix makes readZipEntry return an empty string, which leads to the
            // fallback below.
            s = readZipEntry(context.getApplicationInfo().sourceDir, StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(s)) {
            // The fallback is cached too, so a package with no matching entry is not rescanned on
            // later calls.
            s = ByteUtils.decodeString(new byte[]{});
        }

        rawChannelInfo = s;
        return s;
    }

    public static List<String> getChannelList(Context context) {
        List<String> list;
        synchronized (channelList) {
            list = new ArrayList<>(channelList);
        }
        // The copy is returned, so callers can change it without touching the shared list.
        if (!list.isEmpty()) {
            return list;
        }

        // A parse that fails leaves the list empty, and the call then throws instead of returning
        // an empty list.
        parseChannel(context);
        synchronized (channelList) {
            list = new ArrayList<>(channelList);
        }

        if (list.isEmpty()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        return list;
    }

    public static void parseChannel(Context context) {
        String content = readRaw(context);
        if (TextUtils.isEmpty(content)) {
            return;
        }

        String[] contents = content.split(StringDecoder.decode(""));
        // At least three pieces are needed, one ignored leading piece, the channel and one list
        // item; for example "a,b,c" with a comma separator gives channel "b" and list ["c"].
        if (contents == null || contents.length < 3) {
            return;
        }

        String channelStr = contents[1];
        if (TextUtils.isEmpty(channelStr)) {
            return;
        }

        // The channel is set before the list is refilled, so a reader can briefly see a new
        // channel with the old list.
        ChannelReader.channel = channelStr;

        List<String> tmp = new ArrayList<>();
        for (int i = 2; i < contents.length; i++) {
            tmp.add(contents[i]);
        }

        // Clear and addAll run under one lock, so getChannelList never copies a half-filled list.
        synchronized (channelList) {
            channelList.clear();
            channelList.addAll(tmp);
        }
    }

    public static String getChannel(Context context) {
        String v = channel;
        if (TextUtils.isEmpty(v)) {
            parseChannel(context);
            v = channel;
            if (TextUtils.isEmpty(v)) {
                // The decoded default is returned but not stored, so the next call tries to parse
                // again.
                v = StringDecoder.decode("");
            }
        }
        return v;
    }

    /**
     * 返回压缩包中第一个名称以 type 开头的条目名，找不到或出错时返回空串。
     */
    public static String readZipEntry(String srcFile, String type) {
        // startsWith("") would match the first entry, so an empty prefix is rejected here.
        if (TextUtils.isEmpty(type)) {
            return "";
        }


        ZipFile zipfile = null;
        try {
            try {
                // Entries are checked in archive order, and the first match wins even when later
                // entries also match.
                zipfile = new ZipFile(srcFile);
                Enumeration<?> entries = zipfile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    if (entry != null) {
                        String zeName = entry.getName();
                        if (zeName.startsWith(type)) {
                            return zeName;
                        }
                    }
                }
            } finally {
                // Close failures are ignored, so a name already found is still returned.
                if (zipfile != null) {
                    try {
                        zipfile.close();
                    } catch (IOException e) {

                    }
                }
            }
        } catch (Exception e) {
            // Any open or read failure, such as a missing path, gives the same empty result as
            // finding no match.
            return "";
        }

        return "";
    }
}
