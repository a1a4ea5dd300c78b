/*
 * Callback that LogInterceptor invokes once for each completed or failed call.
 */
package net.mivetra;

public interface Logger {
    void log(RequestInfo requestInfo);
}
