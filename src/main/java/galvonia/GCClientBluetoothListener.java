/*
 * Lets GeoComply report Bluetooth events to managed .NET code through the Mono Android runtime.
 * The static block registers this class and its table of native methods with the runtime. The
 * constructor then activates the matching managed object. Each listener callback passes its String
 * argument directly to a native method that the managed side implements. refList keeps Java
 * objects reachable for as long as this peer is reachable.
 */
package galvonia;

public class GCClientBluetoothListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientBluetoothListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method, its JNI signature, a handler
		// getter and an invoker type. For example, (Ljava/lang/String;)V means one String argument
		// and a void return.
		__md_methods = 
			"n_onBluetoothDisable:(Ljava/lang/String;)V:GetOnBluetoothDisable_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientBluetoothListenerInvoker, GCAndroidSDKBinding\n" +
			"n_onBluetoothPermissionNotGranted:(Ljava/lang/String;)V:GetOnBluetoothPermissionNotGranted_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientBluetoothListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("GCAndroidSDKWrapper.Wrappers.GCClientBluetoothListener, GCAndroidSDKWrapper", GCClientBluetoothListener.class, __md_methods);
	}


	public GCClientBluetoothListener ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so a subclass instance is
		// not activated here with this class's empty signature.
		if (getClass () == GCClientBluetoothListener.class)
			mono.android.TypeManager.Activate ("GCAndroidSDKWrapper.Wrappers.GCClientBluetoothListener, GCAndroidSDKWrapper", "", this, new java.lang.Object[] {  });
	}


	public void onBluetoothDisable (java.lang.String p0)
	{
		n_onBluetoothDisable (p0);
	}

	private native void n_onBluetoothDisable (java.lang.String p0);


	public void onBluetoothPermissionNotGranted (java.lang.String p0)
	{
		n_onBluetoothPermissionNotGranted (p0);
	}

	private native void n_onBluetoothPermissionNotGranted (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference; clearing it empties the list but keeps
		// it allocated.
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
