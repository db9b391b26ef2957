/*
 * Holds a TextPaint preset to text size 10, plus a static ThreadLocal slot that caches one value
 * per thread.
 */
package unnamed;

import android.text.TextPaint;

public final class ReusableTextPaint {

  public static final ThreadLocal threadLocalCache = new ThreadLocal<>();

  public final TextPaint textPaint;

  public ReusableTextPaint() {
    textPaint = new TextPaint();
    textPaint.setTextSize(10.0f);
  }
}
