package unnamed;

/** The topic a stored chat row belongs to (columns `topic_id`, `topic_name`). */
public final class TopicDbo {
    public final String id;

    public final String name;

    public TopicDbo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
