/*
 * Bridges a Java page-loaded callback into Mono managed code: loading the class registers its
 * native method with the runtime, constructing an instance activates a matching managed peer, and
 * each loaded call is forwarded to that peer.
 */
package mono.com.jalvolia.mobilebase.client.listener;

public class OnPageLoadedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.mobilebase.client.listener.OnPageLoadedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_loaded:()V:GetLoadedHandler:Com.Jalvolia.Mobilebase.Client.Listener.IOnPageLoadedListenerInvoker, JalvoLia.Xit.Common.Android.MobileBase\n" +
			"";
		mono.android.Runtime.register ("Com.Jalvolia.Mobilebase.Client.Listener.IOnPageLoadedListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", OnPageLoadedListenerImplementor.class, __md_methods);
	}


	public OnPageLoadedListenerImplementor ()
	{
		super ();
		// Only the exact class activates here; a subclass skips this so its own constructor can
		// activate the managed type it maps to.
		if (getClass () == OnPageLoadedListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Jalvolia.Mobilebase.Client.Listener.IOnPageLoadedListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", "", this, new java.lang.Object[] {  });
		}
	}


	public void loaded ()
	{
		n_loaded ();
	}

	private native void n_loaded ();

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
