/*
 * Passes each log entry from the Java log listener to managed code. The static block registers one
 * native method with the mono runtime, the constructor attaches the managed peer, and onLogUpdated
 * forwards the level and message as received.
 */
package mono.com.geocomply.client;

public class GeoComplyClientLogListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientLogListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLogUpdated:(Lcom/geocomply/client/GeoComplyClientLogListener$LogLevel;Ljava/lang/String;)V:GetOnLogUpdated_Lcom_geocomply_client_GeoComplyClientLogListener_LogLevel_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientLogListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientLogListenerImplementor, GCAndroidSDKBinding", GeoComplyClientLogListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientLogListenerImplementor ()
	{
		super ();
		if (getClass () == GeoComplyClientLogListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientLogListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The level and message are not filtered here. Every update reaches the managed handler.
	 */
	public void onLogUpdated (com.geocomply.client.GeoComplyClientLogListener.LogLevel level, java.lang.String message)
	{
		n_onLogUpdated (level, message);
	}

	private native void n_onLogUpdated (com.geocomply.client.GeoComplyClientLogListener.LogLevel level, java.lang.String message);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object, so a later add reuses it instead of allocating again.
		if (refList != null)
			refList.clear ();
	}
}
