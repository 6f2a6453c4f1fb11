/*
 * Stand-in for the Xamarin.Android runtime's IGCUserPeer (the runtime itself is part of the C# host, not of this
 * project): the interface that every Java callable wrapper implements so that the runtime can keep references.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
