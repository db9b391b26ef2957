/*
 * Marks a type as both a ScreenDestination and a two-argument Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposeSlotFunction extends ScreenDestination, Function2 {
}
