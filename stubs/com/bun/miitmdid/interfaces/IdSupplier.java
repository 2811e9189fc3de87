// Stand-in for the MSA OAID SDK (not served): the ids it hands its listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
