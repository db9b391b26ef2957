/*
 * Sends messages to the shared LogHolder.logger at debug, error, verbose (trace) or warning level.
 * Each method first builds a tag with callerTag from the current stack, sets it on the logger and
 * then writes the message, so the tag names the calling class rather than this one.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * The app's logger: each message goes to Logger under a tag made from the calling class.
 */
public class LoggerImpl {
    public void logDebug(String message) {
        String tag = callerTag();
        Logger logger = LogHolder.logger;
        logger.tag(tag);
        logger.debug(message);
    }

    public void logError(String message, Throwable throwable) {
        String tag = callerTag();
        Logger logger = LogHolder.logger;
        logger.tag(tag);
        logger.error(throwable, message);
    }

    public void logVerbose(String message) {
        String tag = callerTag();
        Logger logger = LogHolder.logger;
        logger.tag(tag);
        logger.trace(message);
    }

    // Finds the first stack frame outside the logging classes and builds a tag from its simple class name.
    public static String callerTag() {
        // The stack of a fresh Throwable starts at this method, so the walk passes frames of this
        // class, Kotlin logging helpers or Timber before it reaches the real caller.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        int length = stackTrace.length;
        int i = 0;
        String simpleName;
        StackTraceElement stackTraceElement;
        while (true) {
            simpleName = null;
            if (i >= length) {
                stackTraceElement = null;
                break;
            }
            stackTraceElement = stackTrace[i];
            // Matching is by case-sensitive substring, so any class whose name contains
            // LoggerImpl, LoggerKt or Timber is skipped; running out of frames leaves both the
            // frame and the name null.
            if (!StringsKt.contains(stackTraceElement.getClassName(), "LoggerImpl", false)) {
                if (!StringsKt.contains(stackTraceElement.getClassName(), "LoggerKt", false)) {
                    if (!StringsKt.contains(stackTraceElement.getClassName(), "Timber", false)) {
                        break;
                    }
                }
            }
            i++;
        }
        if (stackTraceElement != null) {
            String className = stackTraceElement.getClassName();
            if (className != null) {
                // For example, com.app.chat.ChatViewModel gives ChatViewModel and the tag
                // "Tutor_ChatViewModel"; a name with no dot is kept whole.
                simpleName = StringsKt.substringAfterLast(className, '.', className);
            }
        }
        return StringUtils3.concat("Tutor_", simpleName);
    }

    public void logWarning(String message, Throwable throwable) {
        String tag = callerTag();
        // A null throwable takes the plain warn call instead of the one with a throwable.
        if (throwable != null) {
            Logger logger = LogHolder.logger;
            logger.tag(tag);
            logger.warn(throwable, message);
            return;
        }
        Logger logger = LogHolder.logger;
        logger.tag(tag);
        logger.warn(message);
    }

    /**
     * A warning with no throwable.
     */
    public void logWarning(String message) {
        logWarning(message, null);
    }
}
