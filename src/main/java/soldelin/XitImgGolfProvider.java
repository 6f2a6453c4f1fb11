/*
 * Supplies, through managed code, the string that the sportsbook ImgGolfProvider interface asks
 * for. The static block registers the one native getter with the Mono runtime, and constructing
 * this exact class activates its managed peer. The getter returns whatever string native code
 * produces. A lazily created list keeps referenced objects alive until cleared.
 */
package soldelin;

public class XitImgGolfProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.ImgGolfProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getImgTabToMarketGroupMapping:()Ljava/lang/String;:GetGetImgTabToMarketGroupMappingHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IImgGolfProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitImgGolfProvider, DK.Gaming.Android", XitImgGolfProvider.class, __md_methods);
	}


	public XitImgGolfProvider ()
	{
		super ();
		if (getClass () == XitImgGolfProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitImgGolfProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * No parsing or caching happens here, so each call reaches the managed side again, and the
	 * result may differ between calls or be null.
	 */
	public java.lang.String getImgTabToMarketGroupMapping ()
	{
		return n_getImgTabToMarketGroupMapping ();
	}

	private native java.lang.String n_getImgTabToMarketGroupMapping ();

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
