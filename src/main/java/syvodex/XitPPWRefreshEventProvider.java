/*
 * Exposes a refresh-event Flow to Java and Kotlin callers by delegating to a managed
 * implementation through one native method. Class loading registers that native, and the
 * constructor activates the matching managed peer. Two reference methods let the runtime pin or
 * release Java objects for that peer.
 */
package syvodex;


public class XitPPWRefreshEventProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getPPWRefreshEventFlow:()Lkotlinx/coroutines/flow/Flow;:GetGetPPWRefreshEventFlowHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IPPWRefreshEventProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitPPWRefreshEventProvider, DK.Casino.Android", XitPPWRefreshEventProvider.class, __md_methods);
	}


	public XitPPWRefreshEventProvider ()
	{
		super ();
		// Activation happens only when this exact class is constructed, so a subclass does not get
		// two peers.
		if (getClass () == XitPPWRefreshEventProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitPPWRefreshEventProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public kotlinx.coroutines.flow.Flow getPPWRefreshEventFlow ()
	{
		// The Flow comes entirely from the managed side; this method adds no caching, so each call
		// asks the managed side again.
		return n_getPPWRefreshEventFlow ();
	}

	private native kotlinx.coroutines.flow.Flow n_getPPWRefreshEventFlow ();

	/**
	 * Created on the first add; it keeps referenced objects reachable until they are cleared.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
