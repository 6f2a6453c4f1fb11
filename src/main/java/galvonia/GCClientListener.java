/*
 * Sends the main GeoComply geolocation outcome to managed .NET code: onGeolocationAvailable passes
 * a String, and onGeolocationFailed passes an Error with a String. The static block registers both
 * native methods with the Mono runtime. The constructor activates the managed peer. Each callback
 * forwards its arguments without checking them. refList keeps Java objects reachable on behalf of
 * that peer.
 */
package galvonia;

public class GCClientListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The failure signature names the SDK's own Error class as Lcom/geocomply/client/Error;. A
		// descriptor must name that exact class for the registration to bind to it.
		__md_methods = 
			"n_onGeolocationAvailable:(Ljava/lang/String;)V:GetOnGeolocationAvailable_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientListenerInvoker, GCAndroidSDKBinding\n" +
			"n_onGeolocationFailed:(Lcom/geocomply/client/Error;Ljava/lang/String;)V:GetOnGeolocationFailed_Lcom_geocomply_client_Error_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("GCAndroidSDKWrapper.Wrappers.GCClientListener, GCAndroidSDKWrapper", GCClientListener.class, __md_methods);
	}


	public GCClientListener ()
	{
		super ();
		if (getClass () == GCClientListener.class)
			mono.android.TypeManager.Activate ("GCAndroidSDKWrapper.Wrappers.GCClientListener, GCAndroidSDKWrapper", "", this, new java.lang.Object[] {  });
	}


	public void onGeolocationAvailable (java.lang.String p0)
	{
		n_onGeolocationAvailable (p0);
	}

	private native void n_onGeolocationAvailable (java.lang.String p0);


	public void onGeolocationFailed (com.geocomply.client.Error p0, java.lang.String p1)
	{
		// Both arguments go to the native side unchanged, so null values reach the managed handler
		// as they are.
		n_onGeolocationFailed (p0, p1);
	}

	private native void n_onGeolocationFailed (com.geocomply.client.Error p0, java.lang.String p1);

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
