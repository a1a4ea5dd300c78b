/*
 * Offers two lookups: mapErrorCode also receives a defaultCode, while getErrorCode receives only
 * the exception.
 */
package net.sydavik.core;

/**
 * Maps the exceptions of a network engine (QUIC) to its own error codes; null or -1 when it has
 * none for the exception.
 */
public interface ErrorCodeMapper {

    Integer mapErrorCode(int defaultCode, Exception e);

    Integer getErrorCode(Exception e);
}
