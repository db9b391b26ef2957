/*
 * Sets up file logging during construction: it creates a logs directory under the app's files
 * directory, turns a fixed line pattern into placeholder formatters and builds a file printer with
 * a size limit, a backup count and a two-day retention value. The printer and a config named
 * "X-LOG" are then stored in static fields of ViewUtils2, which marks logging as initialized.
 * Building a second instance logs a warning and replaces both. Construction throws if the pattern
 * yields no formatters or the backup index is rejected.
 */
package unnamed;

import com.rentavo.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.time.DurationUnit;

public final class LogInitializer {
    public final File logDir;
    public final boolean useFileLogging = true;
    public final long retention;
    public final PatternFormatter formatter;
    public final int maxFileSize;
    public final byte maxBackupIndex;

    public LogInitializer(App app) {
        // The relative path is resolved inside the app's internal files directory, so logs land in
        // a nested "Android/logs" folder there.
        File file = new File(app.getFilesDir(), "Android/logs");
        file.mkdirs();
        this.logDir = file;
        // Two days converted to milliseconds, 2 × 86,400,000 = 172,800,000, which is later handed
        // to the TimeTracker.
        this.retention = Duration.toMillis(DurationFactory.toDuration(2, DurationUnit.DAYS));
        this.maxFileSize = 1500000;
        this.maxBackupIndex = (byte) 24;
        PatternFormatter patternFormatter = new PatternFormatter();
        ArrayList arrayList = new ArrayList(4);
        // Group 1 of each match is collected in pattern order; each entry is wrapped back in
        // braces below to rebuild its placeholder.
        Matcher matcher = PatternFormatter.PARAMETER_PATTERN.matcher("{d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t}: {m}");
        while (matcher.find()) {
            arrayList.add(matcher.group(1));
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (true) {
            AbstractFormatter abstractFormatter = null;
            if (!it.hasNext()) {
                break;
            }
            String str = (String) it.next();
            // The untrimmed group is used here, so the placeholder matches the pattern text
            // exactly even though recognition below works on the trimmed text.
            String placeholder = StringUtils3.concat("{", str, "}");
            String trim = str.trim();
            // A "d " prefix followed by more text makes the rest the date format: "d yyyy-MM-dd
            // HH:mm:ss.SSS" gives "yyyy-MM-dd HH:mm:ss.SSS", and a bare "d" falls back to that
            // same format.
            if (trim.startsWith("d ") && trim.length() > 2) {
                String substring = trim.substring(2);
                abstractFormatter = new DatePlaceholderFormatter(placeholder, substring);
            } else if (trim.equals("d")) {
                abstractFormatter = new DatePlaceholderFormatter(placeholder, "yyyy-MM-dd HH:mm:ss.SSS");
            }
            if (abstractFormatter == null) {
                // Lowercase "l" and uppercase "L" choose the two LevelPlaceholderFormatter
                // variants through the boolean flag.
                if (trim.equals("l")) {
                    abstractFormatter = new LevelPlaceholderFormatter(placeholder, false);
                } else if (trim.equals("L")) {
                    abstractFormatter = new LevelPlaceholderFormatter(placeholder, true);
                }
                if (abstractFormatter == null) {
                    // "t" and "m" both map to StringReplacer and differ only in the byte argument,
                    // 1 for "t" and 0 for "m".
                    if (trim.equals("t")) {
                        abstractFormatter = new StringReplacer(placeholder, (byte) 1);
                    }
                    if (abstractFormatter == null) {
                        if (trim.equals("m")) {
                            abstractFormatter = new StringReplacer(placeholder, (byte) 0);
                        }
                    }
                }
            }
            // Unrecognized parameters are skipped
            if (abstractFormatter != null) {
                arrayList2.add(abstractFormatter);
            }
        }
        patternFormatter.parameterFillers = arrayList2;
        // Rejects a pattern in which no placeholder was recognized, because the formatter would
        // then have nothing to fill.
        if (patternFormatter.parameterFillers.size() == 0) {
            ArgumentChecks.illegalArgument("No recognizable parameter found in the pattern {d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t}: {m}");
            throw null;
        }
        this.formatter = patternFormatter;
        // useFileLogging is initialized to true and is final, so the byte 0 flattener is the one
        // built.
        LogFlattener flattener = this.useFileLogging ? new LogFlattener(this, (byte) 0) : new LogFlattener(this, (byte) 1);
        String absolutePath = this.logDir.getAbsolutePath();
        ChatCleanerDeps chatCleanerDeps = new ChatCleanerDeps();
        chatCleanerDeps.folderPath = absolutePath;
        // Installed as the file name generator, with a ThreadLocalSlot as its date format holder.
        ViewModelProvider viewModelProvider = new ViewModelProvider();
        viewModelProvider.dateFormatHolder = new ThreadLocalSlot((byte) 1);
        chatCleanerDeps.fileNameGenerator = viewModelProvider;
        int i = this.maxFileSize;
        byte b = this.maxBackupIndex;
        BackupNamer backupNamer = new BackupNamer();
        // count gets maxFileSize (1,500,000) and flags gets the backup index (24); casting to long
        // and back leaves the int unchanged.
        backupNamer.count = (int) ((long) i);
        backupNamer.flags = b;
        chatCleanerDeps.backupStrategy = backupNamer;
        // A negative backup index is rejected before the cleaning strategy, flattener and printer
        // are set up.
        if (b < 0) {
            ArgumentChecks.illegalArgument("Max backup index should not be less than 0");
            throw null;
        } else if (b != Integer.MAX_VALUE) {
            long j = this.retention;
            TimeTracker timeTracker = new TimeTracker(0);
            timeTracker.lastTimeMillis = j;
            chatCleanerDeps.cleanStrategy = timeTracker;
            chatCleanerDeps.flattener = flattener;
            // A default writer is supplied only when the field is still null.
            if (((FilterConfig) chatCleanerDeps.writer) == null) {
                chatCleanerDeps.writer = new FilterConfig((byte) 13);
            }
            FileLogPrinter filePrinter = new FileLogPrinter(chatCleanerDeps);
            ScreenConfig screenConfig = new ScreenConfig();
            screenConfig.name = "X-LOG";
            // The copy, not the original config, is the one stored in the static field.
            ScreenConfig screenConfig2 = screenConfig.copy();
            LogPrinter[] appenders = {filePrinter};
            // Initializing again is allowed: a warning is logged, and then the static fields are
            // overwritten.
            if (ViewUtils2.initialized) {
                XLogBase.logger.warn("XLog is already initialized, do not initialize again");
            }
            ViewUtils2.initialized = true;
            ViewUtils2.cachedDispatcher = screenConfig2;
            // The set holds only the file printer, so this setup sends log output only to files.
            PrinterSet printerSet = new PrinterSet();
            printerSet.printers = appenders;
            ViewUtils2.cachedScope = printerSet;
        } else {
            ArgumentChecks.illegalArgument(StringUtils3.appendInt(b, "Max backup index too big: "));
            throw null;
        }
    }
}
