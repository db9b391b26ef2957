package unnamed;

import kotlin.text.Regex;

/**
 * Group 1 captures the fourth whitespace-separated field and group 2 captures the number of
 * plugins applied.
 */
public abstract class CompiledModelLogPatterns {
    // Matches the LiteRT log line that reports how many compiler plugins were applied.
    public static final Regex COMPILER_PLUGINS_APPLIED_PATTERN = new Regex("^\\S+\\s+\\S+\\s+\\d+\\s+(\\d+)\\s+\\w\\s+litert\\s*:\\s*\\[compiled_model\\.cc:\\d+]\\s+(\\d+) compiler plugins were applied successfully");
}
