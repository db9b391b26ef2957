package unnamed;

public final class LibraryInitializer {
    public static final LibraryInitializer INSTANCE = new LibraryInitializer();

    static {
        // Reading the field makes sure AudioFileNamer is initialized.
        Object audioFileNamer = AudioFileNamer.INSTANCE;
    }
}
