/*
 * Picks, per host, one address out of a resolved list and keeps that choice stable across runs by
 * storing a serialized list of earlier picks in a file named from a checksum of the process name
 * and host. selectAddresses reads that history with readAddresses, then either keeps the first
 * remembered address that is still offered or picks a random one, appends it and rewrites the file
 * through writeAddresses. The chosen address's text form also goes into a static in-memory map,
 * which getCachedAddress serves when session keys are built.
 */
package ssl.session.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import domain.PayOutcome;

import app.device.util.IoUtils;
import app.device.util.ProcessNameResolver;

import app.crash.util.StringDecoder;

public class AddressCache {
    /**
     * Seeded from the clock and shared by every selectAddresses call, with no locking.
     */
    public static Random random = new Random(System.currentTimeMillis());
    /**
     * Key host to the text form of its last selected address; written only by selectAddresses and
     * read only by getCachedAddress, as an unsynchronized HashMap.
     */
    public static Map<String, String> cache = new HashMap<>();

    public static List<InetAddress> getAddresses(String host) {
        return readAddresses(host);
    }

    @SuppressWarnings("unchecked")
    public static List<InetAddress> readAddresses(String host) {
        File cacheFile = CacheUtils.getCacheFile(makeKey(host));
        // No file means null, which selectAddresses treats the same as having no history.
        if (!cacheFile.exists()) {
            return null;
        }
        List<InetAddress> addresses;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(cacheFile));
            addresses = (ArrayList<InetAddress>) ois.readObject();
        } catch (Exception e) {
            // An unreadable file, or a stored object that is not an ArrayList, yields null instead
            // of an exception.
            addresses = null;
        } finally {
            IoUtils.closeQuietly(ois);
        }
        return addresses;
    }

    public static void writeAddresses(String host, List<InetAddress> addresses) {
        // Trims the caller's own list in place from the front, dropping the oldest picks; with a
        // cap of 3 and five entries, the first two are removed.
        while (true) {
            if (addresses.size() <= CacheUtils.getMaxAddressCount()) {
                break;
            }
            addresses.remove(0);
        }

        File cacheFile = CacheUtils.getCacheFile(makeKey(host));
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
            // An IOException is ignored, so callers never learn whether the history was saved.
            oos.writeObject(addresses);
        } catch (IOException e) {
        } finally {
            IoUtils.closeQuietly(oos);
        }
    }

    public static String makeKey(String host) {
        String str = ProcessNameResolver.getProcessName() + StringDecoder.decode("") + host;
        // The CRC32 is written as decimal text, so the same process name and host always map to
        // the same file name.
        return String.valueOf(CacheUtils.checksum(str.getBytes()));
    }

    // Prefers the first cached address that is still offered; otherwise picks one at random and remembers it.
    public static List<InetAddress> selectAddresses(String host, String hostForKey, List<InetAddress> addresses) {
        if (CacheUtils.isDisabled()) {
            return addresses;
        }
        // When hostForKey is not a substring of host, it is replaced by a name derived from host;
        // any failure keeps the given hostForKey.
        if (!host.contains(hostForKey)) {
            try {
                hostForKey = PayOutcome.lookup(host).resolve();
            } catch (Exception e) {
            }
        }
        List<InetAddress> selectedAddresses = new ArrayList<>();
        List<InetAddress> cachedAddresses = readAddresses(hostForKey);
        if (cachedAddresses != null && addresses != null) {
            // History is scanned in stored order, so the oldest remembered address that is still
            // offered wins, and only one is selected.
            for (InetAddress addr : cachedAddresses) {
                if (addresses.contains(addr)) {
                    selectedAddresses.add(addr);
                    break;
                }
            }
        }
        if (selectedAddresses.isEmpty() && addresses != null && !addresses.isEmpty()) {
            InetAddress chosen = addresses.get(random.nextInt(addresses.size()));
            selectedAddresses.add(chosen);
            // The random pick is appended and saved, so the next call with the same offered
            // addresses selects it from history.
            if (cachedAddresses == null) {
                cachedAddresses = new ArrayList<>();
            }
            cachedAddresses.add(chosen);
            writeAddresses(hostForKey, cachedAddresses);
        }
        if (!selectedAddresses.isEmpty()) {
            cache.put(hostForKey, selectedAddresses.get(0).getHostAddress());
        }
        return selectedAddresses;
    }

    public static String getCachedAddress(String host) {
        return cache.get(host);
    }
}
