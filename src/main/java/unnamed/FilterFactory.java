/*
 * Builds a keyframe animation from the keyframe list kept by the base class. The type byte picks
 * both the animation class and the byte variant passed to it.
 */
package unnamed;

import java.util.List;

public final class FilterFactory extends BaseComponent {
  public final byte type;

  public FilterFactory(List keyframes, byte type) {
    super(keyframes, (byte) 0);
    this.type = type;
  }

  @Override
  public final BaseKeyframeAnimation createFilter() {
    // Types 0 to 5 each map to a fixed class and variant; for example, 3 gives
    // MultiTypeKeyframeAnimation with variant 1. Any other value, including negative ones, gives
    // KeyframeAnimation with variant 3.
    switch (type) {
      case 0: return new KeyframeAnimation((List) keyframes, (byte) 0);
      case 1: return new MultiTypeKeyframeAnimation((List) keyframes, (byte) 0);
      case 2: return new KeyframeAnimation((List) keyframes, (byte) 2);
      case 3: return new MultiTypeKeyframeAnimation((List) keyframes, (byte) 1);
      case 4: return new MultiTypeKeyframeAnimation((List) keyframes, (byte) 2);
      case 5: return new ShapeKeyframeAnimation((List) keyframes);
      default: return new KeyframeAnimation((List) keyframes, (byte) 3);
    }
  }
}
