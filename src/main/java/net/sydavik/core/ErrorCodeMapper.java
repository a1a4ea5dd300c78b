package net.sydavik.core;

/**
 * Maps the exceptions of a network engine (QUIC) to its own error codes; -1 when it has none for
 * the exception.
 */
public interface ErrorCodeMapper {

    int getErrorCode(int code, Exception e);

    int getErrorCode(Exception e);
}
