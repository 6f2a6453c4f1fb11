/*
 * Passes the Java geolocation-cancellation callback on to managed code. The static block registers
 * one native method with the mono runtime, the constructor creates the managed peer for exact
 * instances, and onGeolocationCancellationFinished forwards its success flag and message. Both
 * values are passed in their original order, and the runtime delivers them to the registered
 * handler.
 */
package mono.com.geocomply.client;

public class GeoComplyClientGeolocationCancellationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientGeolocationCancellationListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onGeolocationCancellationFinished:(ZLjava/lang/String;)V:GetOnGeolocationCancellationFinished_ZLjava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientGeolocationCancellationListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientGeolocationCancellationListenerImplementor, GCAndroidSDKBinding", GeoComplyClientGeolocationCancellationListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientGeolocationCancellationListenerImplementor ()
	{
		super ();
		if (getClass () == GeoComplyClientGeolocationCancellationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientGeolocationCancellationListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	/**
	 * This method adds no logic. Both arguments reach the managed handler exactly as the Java
	 * caller supplied them.
	 */
	public void onGeolocationCancellationFinished (boolean success, java.lang.String message)
	{
		n_onGeolocationCancellationFinished (success, message);
	}

	private native void n_onGeolocationCancellationFinished (boolean success, java.lang.String message);

	private java.util.ArrayList refList;
	/**
	 * Each call appends the object, so the same object added twice is held twice until the list is
	 * cleared.
	 */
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
