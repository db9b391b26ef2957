package unnamed;

public final class EmptyCoroutineElement implements kotlin.coroutines.f {
    public static final EmptyCoroutineElement INSTANCE = new EmptyCoroutineElement();
}
