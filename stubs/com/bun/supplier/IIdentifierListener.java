package com.bun.supplier;

/**
 * Stand-in for the MSA OAID SDK (not served by any registry): the callback that receives the
 * identifiers.
 */
public interface IIdentifierListener {

    void OnSupport(boolean supported, IdSupplier supplier);
}
