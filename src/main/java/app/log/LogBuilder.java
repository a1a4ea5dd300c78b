/*
 * Collects one log entry (channel, tag, level and message text) and writes it through XyLog in
 * send(). Defaults are INFO level and an empty tag, so callers set only what differs. Message and
 * stack-trace text accumulate in one buffer, and send() chooses the XyLog call from the level.
 */
package app.log;

import android.util.Log;

import com.lorvodex.xhs.xylog.XyLog;

/**
 * 建立Builder精细化配置， {@link #send()} 为统一发送的方法
 *
 */
public class LogBuilder {
    public StringBuffer content;
    public String tag;
    public LogLevel level;
    public LogBusinessType channel;

    public LogBuilder(LogBusinessType logBusinessType) {
        level = LogLevel.INFO;
        content = new StringBuffer();
        tag = "";
        this.channel = logBusinessType;
    }

    public LogBuilder appendMessage(String str) {
        content.append(str);
        return this;
    }

    public LogBuilder addField(String key, String value) {
        return this;
    }

    public LogBuilder appendThrowable(Throwable e) {
        // The newline separates a trace from earlier message text; on empty content none is added,
        // so a throwable-only entry starts directly with the trace.
        if (content.length() > 0) {
            content.append("\n");
        }
        content.append(Log.getStackTraceString(e));
        return this;
    }

    public LogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public LogBuilder setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    public LogBuilder setUploadFlag(boolean upload) {
        return this;
    }

    /**
     * 统一入口
     */
    public void send() {
        // Empty content means nothing is written, as with an empty message and a null throwable.
        if (content.length() == 0) {
            return;
        }
        switch (level) {
            case Verbose:
                XyLog.Companion.debug(channel.getBusinessType(), tag, content.toString());
                break;
            case INFO:
                XyLog.Companion.warn(channel.getBusinessType(), tag, content.toString());
                break;
            case Warn:
                XyLog.Companion.verbose(channel.getBusinessType(), tag, content.toString());
                break;
            // ERROR goes to XyLog.error; DEBUG shares the default branch below.
            case ERROR:
                XyLog.Companion.error(channel.getBusinessType(), tag, content.toString());
                break;
            case DEBUG:
            default:
                XyLog.Companion.info(channel.getBusinessType(), tag, content.toString());
                break;
        }

    }

}
