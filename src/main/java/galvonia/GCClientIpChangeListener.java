/*
 * Sends GeoComply IP lookup results, both success and failure, to managed .NET code. The static
 * block registers both native methods with the Mono runtime. The constructor activates the managed
 * peer. Each callback forwards its arguments unchanged. refList holds Java objects for the managed
 * side until they are cleared.
 */
package galvonia;

public class GCClientIpChangeListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientIpChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The failure entry (ILjava/lang/String;J)V takes an int, a String and a long, in that
		// order, and returns void. The success entry takes a single String.
		__md_methods = 
			"n_onMyIpFailure:(ILjava/lang/String;J)V:GetOnMyIpFailure_ILjava_lang_String_JHandler:Com.Geocomply.Client.IGeoComplyClientIpChangeListenerInvoker, GCAndroidSDKBinding\n" +
			"n_onMyIpSuccess:(Ljava/lang/String;)V:GetOnMyIpSuccess_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientIpChangeListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("GCAndroidSDKWrapper.Wrappers.GCClientIpChangeListener, GCAndroidSDKWrapper", GCClientIpChangeListener.class, __md_methods);
	}


	public GCClientIpChangeListener ()
	{
		super ();
		if (getClass () == GCClientIpChangeListener.class)
			mono.android.TypeManager.Activate ("GCAndroidSDKWrapper.Wrappers.GCClientIpChangeListener, GCAndroidSDKWrapper", "", this, new java.lang.Object[] {  });
	}


	public void onMyIpFailure (int p0, java.lang.String p1, long p2)
	{
		n_onMyIpFailure (p0, p1, p2);
	}

	private native void n_onMyIpFailure (int p0, java.lang.String p1, long p2);


	public void onMyIpSuccess (java.lang.String p0)
	{
		n_onMyIpSuccess (p0);
	}

	private native void n_onMyIpSuccess (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated lazily, so clearing before any add does nothing.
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
