/*
 * Stand-in for the Xamarin.Android runtime's registration entry point. The real runtime binds each wrapper's
 * native methods to the C# host's managed code, which is not part of this project; here registration does nothing,
 * so that a wrapper class loads.
 */
package mono.android;

public final class Runtime {
    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaClass, String methods) {
    }
}
