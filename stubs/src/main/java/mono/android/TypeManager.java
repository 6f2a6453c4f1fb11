/*
 * Stand-in for the Xamarin.Android runtime's TypeManager: the real one creates the managed peer of a Java object
 * that Java code constructed. There is no managed side here, so activation does nothing.
 */
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
    }
}
