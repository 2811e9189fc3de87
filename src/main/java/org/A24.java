package org;

import javax.net.ssl.SSLSession;

import ssl.session.cache.SessionCache;

/**
 * The client TLS session cache that CacheUtils.patchSessionCache puts into the platform's session
 * context below API 28 (API 19 to 27): sessions are kept and looked up through SessionCache.
 * The platform interface it fills is hidden API, absent from the class path; the members keep its
 * shape.
 */
public class A24 {
    public byte[] getSessionData(String host, int port) {
        return SessionCache.getSessionBytes(host, port);
    }

    public void putSessionData(SSLSession session, byte[] sessionData) {
        SessionCache.putSessionAsync(session, sessionData);
    }
}
