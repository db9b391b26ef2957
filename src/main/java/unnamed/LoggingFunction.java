/*
 * Two-argument callback whose byte id picks one of three behaviours. Ids 0 and 1 log an article or
 * scenario fetch for a captured category, and any other id re-renders a captured modifier through
 * AsyncResultBase.render. The changed byte serves as the batch size in the logging cases and as
 * the change flags in the render case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoggingFunction implements Function2 {
    public final byte $id;
    public final byte $$changed;
    public final Object capture;

    public LoggingFunction(Object capture, int changed, byte id) {
        super();
        this.$id = id;
        this.capture = capture;
        // The int is narrowed to a byte, so values outside -128..127 wrap around; 200, for
        // example, is stored as -56.
        this.$$changed = (byte) changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch ($id) {
            case 0: {
                String category = (String) capture;
                int intValue = (Integer) arg0;
                Throwable error = (Throwable) arg1;
                AppLogger logger = LogHolder.logger;
                String categoryText = ArticleCategory.toCategoryString(category);
                String sizeText = BatchSizeUtils.toDisplayString($$changed);
                // The message joins a bracketed prefix, built from the integer and the error, with
                // the category, the size and a fixed zero offset.
                logger.log(StringUtils3.concat(StringBuildUtilsKt.newErrorBuilder(intValue, "[", ", ", "] Fetching articles for category: ", error), categoryText, ", size: ", sizeText, ", offset: BatchOffset(value=0)"));
                return Unit.INSTANCE;
            }
            case 1: {
                String category = (String) capture;
                int intValue = (Integer) arg0;
                Throwable error = (Throwable) arg1;
                AppLogger logger = LogHolder.logger;
                String categoryText = ScenarioCategory.toCategoryString(category);
                String sizeText = BatchSizeUtils.toDisplayString($$changed);
                logger.log(StringUtils3.concat(StringBuildUtilsKt.newErrorBuilder(intValue, "[", ", ", "] Fetching scenarios for category: ", error), categoryText, ", size: ", sizeText, ", offset: BatchOffset(value=0)"));
                return Unit.INSTANCE;
            }
            default: {
                Modifier2 modifier2 = (Modifier2) capture;
                UiComposer composer = (UiComposer) arg0;
                ((Integer) arg1).intValue();
                // ORing in 1 sets the lowest flag bit before the flags are updated; a changed
                // value of 6, for example, becomes 7.
                AsyncResultBase.render(modifier2, composer, ComposeUtils2.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
