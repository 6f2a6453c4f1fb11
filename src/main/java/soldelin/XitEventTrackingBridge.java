/*
 * Forwards tracking events from the core EventTrackingBridge interface to managed code. The static
 * block registers the one native method with the Mono runtime, and constructing exactly this class
 * activates its managed peer. Each trackEvent call hands its Map to native code unchanged, and the
 * reference list keeps added objects reachable until cleared.
 */
package soldelin;

public class XitEventTrackingBridge
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_trackEvent:(Ljava/util/Map;)V:GetTrackEvent_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Core.Tracking.IEventTrackingBridgeInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Core\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitEventTrackingBridge, DK.Gaming.Android", XitEventTrackingBridge.class, __md_methods);
	}


	public XitEventTrackingBridge ()
	{
		super ();
		if (getClass () == XitEventTrackingBridge.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitEventTrackingBridge, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Returns nothing, so the Java caller gets no signal of whether the event was handled.
	 */
	public void trackEvent (java.util.Map p0)
	{
		n_trackEvent (p0);
	}

	private native void n_trackEvent (java.util.Map p0);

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
