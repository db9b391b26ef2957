/*
 * Groups a text, a selection range and an Android TextClassification into one value.
 */
package unnamed

import android.view.textclassifier.TextClassification

data class TextClassificationResult
constructor(val text: CharSequence, val selection: SelectionRange, val textClassification: TextClassification)
