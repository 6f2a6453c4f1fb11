/*
 * Passes the end of a geolocation cancellation from GeoComply to managed .NET code. The static
 * block registers the class with the Mono runtime, and the constructor activates its managed peer.
 * The callback forwards its boolean and String arguments, in order, to the native method. refList
 * keeps added Java objects reachable while this peer lives.
 */
package galvonia;

public class GCClientGeolocationCancellationListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientGeolocationCancellationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature (ZLjava/lang/String;)V declares a boolean followed by a String with a void
		// return. This matches the order in which the callback passes p0 and p1.
		__md_methods = 
			"n_onGeolocationCancellationFinished:(ZLjava/lang/String;)V:GetOnGeolocationCancellationFinished_ZLjava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientGeolocationCancellationListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("GCAndroidSDKWrapper.Wrappers.GCClientGeolocationCancellationListener, GCAndroidSDKWrapper", GCClientGeolocationCancellationListener.class, __md_methods);
	}


	public GCClientGeolocationCancellationListener ()
	{
		super ();
		// Activation here is limited to exact instances, and no constructor arguments are passed.
		if (getClass () == GCClientGeolocationCancellationListener.class)
			mono.android.TypeManager.Activate ("GCAndroidSDKWrapper.Wrappers.GCClientGeolocationCancellationListener, GCAndroidSDKWrapper", "", this, new java.lang.Object[] {  });
	}


	public void onGeolocationCancellationFinished (boolean p0, java.lang.String p1)
	{
		n_onGeolocationCancellationFinished (p0, p1);
	}

	private native void n_onGeolocationCancellationFinished (boolean p0, java.lang.String p1);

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
