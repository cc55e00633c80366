/*
 * Five logging levels, from debug through info, warning and error to none.
 */
package app.logging;

/**
 * 日志级别
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone,
}
