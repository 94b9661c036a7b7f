// Stand-in for a SQLiteStudioRemote helper that the app's start-up code (BaseModuleInit) has inlined under
// this package: the hex digit table the library formats bytes with. BaseModuleInit only reads the field.
package studioremote;

public final class StorageSizeUtils {
    public static final char[] chars = "0123456789ABCDEF".toCharArray();

    private StorageSizeUtils() {
    }
}
