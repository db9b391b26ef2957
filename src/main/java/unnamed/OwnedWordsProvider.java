package unnamed;

/** A screen model that holds the learner's owned words (OwnedWordsArgs); callers use it by its class. */
public interface OwnedWordsProvider {
}
