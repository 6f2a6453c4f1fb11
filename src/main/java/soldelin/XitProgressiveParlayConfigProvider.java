/*
 * Reports, through managed code, the tab index for the sportsbook ProgressiveParlayConfigProvider
 * interface. The static block registers the one native getter, and constructing this exact class
 * activates the managed peer. The getter returns the native result directly. The reference list
 * keeps added objects strongly reachable until cleared.
 */
package soldelin;

public class XitProgressiveParlayConfigProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.ProgressiveParlayConfigProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature returns the boxed java/lang/Integer rather than a primitive int, so the
		// managed side can answer with no value at all.
		__md_methods = 
			"n_getProgressiveParlayTabIndex:()Ljava/lang/Integer;:GetGetProgressiveParlayTabIndexHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IProgressiveParlayConfigProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitProgressiveParlayConfigProvider, DK.Gaming.Android", XitProgressiveParlayConfigProvider.class, __md_methods);
	}


	public XitProgressiveParlayConfigProvider ()
	{
		super ();
		if (getClass () == XitProgressiveParlayConfigProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitProgressiveParlayConfigProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Callers must check for null before unboxing, because auto-unboxing a null result into an int
	 * throws NullPointerException.
	 */
	public java.lang.Integer getProgressiveParlayTabIndex ()
	{
		return n_getProgressiveParlayTabIndex ();
	}

	private native java.lang.Integer n_getProgressiveParlayTabIndex ();

	/**
	 * Allocated on the first add and emptied, but not released, on clear.
	 */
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
