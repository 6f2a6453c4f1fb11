/*
 * Sends the two Java IP-lookup callbacks, failure and success, into managed code through the mono
 * runtime. The static block registers both native methods, and the constructor attaches the
 * managed peer. Each public method forwards its arguments unchanged to its native counterpart.
 */
package mono.com.geocomply.client;

public class GeoComplyClientIpChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientIpChangeListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onMyIpFailure:(ILjava/lang/String;J)V:GetOnMyIpFailure_ILjava_lang_String_JHandler:Com.Geocomply.Client.IGeoComplyClientIpChangeListenerInvoker, GCAndroidSDKBinding\n" +
			"n_onMyIpSuccess:(Ljava/lang/String;)V:GetOnMyIpSuccess_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientIpChangeListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientIpChangeListenerImplementor, GCAndroidSDKBinding", GeoComplyClientIpChangeListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientIpChangeListenerImplementor ()
	{
		super ();
		if (getClass () == GeoComplyClientIpChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientIpChangeListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The code, message and long value are forwarded in the same order as the JNI signature I,
	 * String, J.
	 */
	public void onMyIpFailure (int code, java.lang.String message, long value)
	{
		n_onMyIpFailure (code, message, value);
	}

	private native void n_onMyIpFailure (int code, java.lang.String message, long value);


	/**
	 * The IP string reaches managed code as given, with no validation here.
	 */
	public void onMyIpSuccess (java.lang.String ip)
	{
		n_onMyIpSuccess (ip);
	}

	private native void n_onMyIpSuccess (java.lang.String ip);

	private java.util.ArrayList refList;
	/**
	 * This list only keeps objects reachable from the Java side. It is allocated lazily on the
	 * first add.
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
