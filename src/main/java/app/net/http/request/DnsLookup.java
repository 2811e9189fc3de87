/*
 * An okhttp Dns implementation whose class initializer calls the string decoder once when the
 * class loads.
 */
package app.net.http.request;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import app.crash.util.StringDecoder;

public class DnsLookup implements Dns {
    static {
        StringDecoder.decode("");
    }

    // Delegates to the system resolver and reports any failure as UnknownHostException
    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        // Because it catches Exception, runtime errors from the system resolver also surface as
        // UnknownHostException.
        try {
            return Dns.SYSTEM.lookup(host);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
