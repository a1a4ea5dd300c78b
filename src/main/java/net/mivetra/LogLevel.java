/*
 * Detail levels for LogInterceptor; only BODY makes it read bodies.
 */
package net.mivetra;

public enum LogLevel {
    BASIC,
    BODY
}
