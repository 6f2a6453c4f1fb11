/*
 * Bridges a Java Bluetooth listener interface to managed code: the static block registers the
 * native method table with the Mono runtime, the constructor activates the managed peer, and
 * values hands its connection to the native n_values.
 */
package mono.com.geocomply.internal;


public class GeoComplyClientBluetoothListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.internal.GeoComplyClientBluetoothListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature, the managed handler and the
		// invoker type, and is newline-terminated.
		__md_methods = 
			"n_values:(Ljava/net/HttpURLConnection;)V:GetValues_Ljava_net_HttpURLConnection_Handler:Com.Geocomply.Internal.IGeoComplyClientBluetoothListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Internal.IGeoComplyClientBluetoothListenerImplementor, GCAndroidSDKBinding", GeoComplyClientBluetoothListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientBluetoothListenerImplementor ()
	{
		super ();
		// Activation runs only for this exact class, not for subclasses.
		if (getClass () == GeoComplyClientBluetoothListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Internal.IGeoComplyClientBluetoothListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}


	public void values (java.net.HttpURLConnection p0)
	{
		n_values (p0);
	}

	private native void n_values (java.net.HttpURLConnection p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first add, so clearing before any add does nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
