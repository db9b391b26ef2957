/*
 * Stand-in for the app's native libraries that no registry serves: "yrf" (loaded by App's
 * companion beside bin.ghost.gho) and "VadSilero" and "FbDecoder" (loaded by
 * NativeLibsInitializer). build/native-stubs.groovy compiles this file once under each name
 * listed in stubs/native/names.txt (lib<name>.so in target/native, on the tests'
 * java.library.path). It only lets System.loadLibrary succeed: it registers no native methods.
 */
int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return 0x00010006; /* JNI_VERSION_1_6 */
}
