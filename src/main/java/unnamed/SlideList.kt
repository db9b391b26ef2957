/*
 * A list type of nullable StorySlide items that adds no members.
 */
package unnamed

public interface SlideList : List<StorySlide?>
