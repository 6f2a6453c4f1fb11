/*
 * Implements GeoComply's stop-updating listener for managed .NET code. The class is named
 * StopUpdate while the interface it implements is StopUpdatingListener. The static block registers
 * the callback with the Mono runtime, and the constructor activates the managed peer.
 * onStopUpdating forwards its Error and String to the native method.
 */
package galvonia;

public class GCClientStopUpdateListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientStopUpdatingListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// One entry, (Lcom/geocomply/client/Error;Ljava/lang/String;)V, which takes an Error and a
		// String and returns void.
		__md_methods = 
			"n_onStopUpdating:(Lcom/geocomply/client/Error;Ljava/lang/String;)V:GetOnStopUpdating_Lcom_geocomply_client_Error_Ljava_lang_String_Handler:Com.Geocomply.Client.IGeoComplyClientStopUpdatingListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("GCAndroidSDKWrapper.Wrappers.GCClientStopUpdateListener, GCAndroidSDKWrapper", GCClientStopUpdateListener.class, __md_methods);
	}


	public GCClientStopUpdateListener ()
	{
		super ();
		// Only exact instances of this class are activated here.
		if (getClass () == GCClientStopUpdateListener.class)
			mono.android.TypeManager.Activate ("GCAndroidSDKWrapper.Wrappers.GCClientStopUpdateListener, GCAndroidSDKWrapper", "", this, new java.lang.Object[] {  });
	}


	public void onStopUpdating (com.geocomply.client.Error p0, java.lang.String p1)
	{
		n_onStopUpdating (p0, p1);
	}

	private native void n_onStopUpdating (com.geocomply.client.Error p0, java.lang.String p1);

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
