/*
 * Lets the casino navigation interface trigger a managed popup-page pop through the Mono runtime.
 * The class shares its simple name with the interface it implements, so the interface is
 * referenced by its full package name. Registration binds the one native method when the class
 * loads, and constructing this exact class activates the managed peer.
 */
package soldelin;

public class XitNavigationProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.XitNavigationProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_popPopupPageAsync:()V:GetPopPopupPageAsyncHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IXitNavigationProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitNavigationProvider, DK.Gaming.Android", XitNavigationProvider.class, __md_methods);
	}


	public XitNavigationProvider ()
	{
		super ();
		if (getClass () == XitNavigationProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitNavigationProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Returns as soon as the native call does; the Java side receives no result or completion
	 * signal.
	 */
	public void popPopupPageAsync ()
	{
		n_popPopupPageAsync ();
	}

	private native void n_popPopupPageAsync ();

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
