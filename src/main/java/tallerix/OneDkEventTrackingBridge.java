/*
 * Receives OneDk tracking events as an EventTrackingBridge and forwards each event Map to managed
 * .NET code. It extends XitEventTrackingBridge. The static block registers trackEvent with the
 * Mono runtime, and the constructor activates the managed peer after the superclass constructor
 * has run.
 */
package tallerix;

public class OneDkEventTrackingBridge
	extends soldelin.XitEventTrackingBridge
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.onedk.tracking.EventTrackingBridge
{
/** @hide */
	public static final String __md_methods;
	static {
		// (Ljava/util/Map;)V takes one Map and returns void.
		__md_methods = 
			"n_trackEvent:(Ljava/util/Map;)V:GetTrackEvent_Ljava_util_Map_Handler:Com.Jalvolia.Onedk.Tracking.IEventTrackingBridgeInvoker, JalvoLia.Sdk.Bindings.Android.OneDk\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.OneDK.OneDkEventTrackingBridge, DK.Gaming.Android", OneDkEventTrackingBridge.class, __md_methods);
	}


	public OneDkEventTrackingBridge ()
	{
		super ();
		if (getClass () == OneDkEventTrackingBridge.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.OneDK.OneDkEventTrackingBridge, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public void trackEvent (java.util.Map p0)
	{
		// The Map is forwarded without checking it, so null or empty maps reach the managed
		// handler unchanged.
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
