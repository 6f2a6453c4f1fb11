/*
 * Serves casino product configuration to Java by reading three string values from managed code.
 * Loading the class registers all three native getters with the Mono runtime in one call, and
 * constructing exactly this class activates its managed peer. Each public getter is a one-line
 * pass-through to its private native twin, so values are fetched again on every call with no
 * caching. Objects added through the reference list stay reachable until the list is cleared.
 */
package soldelin;

public class XitProductConfigProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.ProductConfigProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is matched to its native method by name and signature, so the entries need
		// not follow the order of the declarations below.
		__md_methods = 
			"n_getActiveCurrencyCode:()Ljava/lang/String;:GetGetActiveCurrencyCodeHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IProductConfigProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_getActiveCurrencyDisplayTemplate:()Ljava/lang/String;:GetGetActiveCurrencyDisplayTemplateHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IProductConfigProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_getCasinoNativeLobbyFooterUrl:()Ljava/lang/String;:GetGetCasinoNativeLobbyFooterUrlHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IProductConfigProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitProductConfigProvider, DK.Gaming.Android", XitProductConfigProvider.class, __md_methods);
	}


	public XitProductConfigProvider ()
	{
		super ();
		if (getClass () == XitProductConfigProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitProductConfigProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Nothing here checks the returned string, so a null or empty value from the managed side
	 * reaches the caller unchanged; the same holds for the two getters below.
	 */
	public java.lang.String getActiveCurrencyCode ()
	{
		return n_getActiveCurrencyCode ();
	}

	private native java.lang.String n_getActiveCurrencyCode ();


	public java.lang.String getActiveCurrencyDisplayTemplate ()
	{
		return n_getActiveCurrencyDisplayTemplate ();
	}

	private native java.lang.String n_getActiveCurrencyDisplayTemplate ();


	public java.lang.String getCasinoNativeLobbyFooterUrl ()
	{
		return n_getCasinoNativeLobbyFooterUrl ();
	}

	private native java.lang.String n_getCasinoNativeLobbyFooterUrl ();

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
