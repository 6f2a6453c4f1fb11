/*
 * Connects the Java GeoComplyClientBluetoothListener to a managed .NET implementation through the
 * mono runtime. The static block registers the class and its native callback table, and the
 * constructor attaches a managed peer. Each of the two public callbacks passes its message string
 * unchanged to a native method, which the runtime routes to the managed handler named in that
 * table.
 */
package mono.com.geocomply.client;

public class GeoComplyClientBluetoothListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientBluetoothListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry holds four fields split by colons: native method, JNI
		// signature, managed handler getter, and invoker type with its assembly. The final empty
		// string only closes the concatenation.
		__md_methods = 
			"n_onBluetoothDisable:(Ljava/lang/String;)V:GetOnBluetoothDisable_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientBluetoothListenerInvoker, GCAndroidSDKBinding\n" +
			"n_onBluetoothPermissionNotGranted:(Ljava/lang/String;)V:GetOnBluetoothPermissionNotGranted_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientBluetoothListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientBluetoothListenerImplementor, GCAndroidSDKBinding", GeoComplyClientBluetoothListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientBluetoothListenerImplementor ()
	{
		super ();
		// Only an object whose runtime class is exactly this one activates the managed peer here,
		// with no constructor arguments. Subclasses skip this call.
		if (getClass () == GeoComplyClientBluetoothListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientBluetoothListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	public void onBluetoothDisable (java.lang.String message)
	{
		n_onBluetoothDisable (message);
	}

	private native void n_onBluetoothDisable (java.lang.String message);


	public void onBluetoothPermissionNotGranted (java.lang.String message)
	{
		n_onBluetoothPermissionNotGranted (message);
	}

	private native void n_onBluetoothPermissionNotGranted (java.lang.String message);

	/**
	 * Java objects handed in by the managed side are kept reachable here. The list is created on
	 * the first add, so it stays null until then.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
