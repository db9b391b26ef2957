/*
 * Exposes a shared LocalDateTimeConverter, read once from ConverterProvider.kind when the class
 * initializes.
 */
package unnamed;

public abstract class Holder {
    public static final LocalDateTimeConverter instance = (LocalDateTimeConverter) ConverterProvider.kind.getValue();
}
