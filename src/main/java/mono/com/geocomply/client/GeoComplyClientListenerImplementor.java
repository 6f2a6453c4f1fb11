/*
 * Sends the main Java geolocation listener's outcomes into managed code. After the static block
 * registers both native methods with the mono runtime and the constructor attaches the peer,
 * onGeolocationAvailable forwards its data string. onGeolocationFailed forwards an Error object
 * with a message.
 */
package mono.com.geocomply.client;

public class GeoComplyClientListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onGeolocationAvailable:(Ljava/lang/String;)V:GetOnGeolocationAvailable_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientListenerInvoker, GCAndroidSDKBinding\n" +
			"n_onGeolocationFailed:(Lcom/geocomply/client/Error;Ljava/lang/String;)V:GetOnGeolocationFailed_Lcom_geocomply_client_Error_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientListenerImplementor, GCAndroidSDKBinding", GeoComplyClientListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientListenerImplementor ()
	{
		super ();
		// Subclasses skip activation here. Only this exact class creates its managed peer with an
		// empty argument list.
		if (getClass () == GeoComplyClientListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	public void onGeolocationAvailable (java.lang.String data)
	{
		n_onGeolocationAvailable (data);
	}

	private native void n_onGeolocationAvailable (java.lang.String data);


	/**
	 * The error object and message go to the managed handler together and unchanged.
	 */
	public void onGeolocationFailed (com.geocomply.client.Error error, java.lang.String message)
	{
		n_onGeolocationFailed (error, message);
	}

	private native void n_onGeolocationFailed (com.geocomply.client.Error error, java.lang.String message);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created only when the first reference arrives, so unused instances allocate
		// nothing.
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
