/*
 * Forwards the Java stop-updating callback, which carries an Error and a message, to managed code.
 * The static block registers the native method with the mono runtime, and the constructor attaches
 * the managed peer for exact instances. onStopUpdating then passes both arguments straight
 * through.
 */
package mono.com.geocomply.client;

public class GeoComplyClientStopUpdatingListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientStopUpdatingListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStopUpdating:(Lcom/geocomply/client/Error;Ljava/lang/String;)V:GetOnStopUpdating_Lcom_geocomply_client_Error_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientStopUpdatingListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientStopUpdatingListenerImplementor, GCAndroidSDKBinding", GeoComplyClientStopUpdatingListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientStopUpdatingListenerImplementor ()
	{
		super ();
		// Activation is skipped for subclasses, so only a direct instance gets its managed peer
		// created here.
		if (getClass () == GeoComplyClientStopUpdatingListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientStopUpdatingListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	public void onStopUpdating (com.geocomply.client.Error error, java.lang.String message)
	{
		// Both values are forwarded without checks, so a null error or message reaches the managed
		// handler as null.
		n_onStopUpdating (error, message);
	}

	private native void n_onStopUpdating (com.geocomply.client.Error error, java.lang.String message);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * A call before any reference is added finds the list null and does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
