/*
 * Gives the casino library an operator string by forwarding getOperator to a managed handler bound
 * at class initialization, while the constructor creates the matching managed peer.
 */
package soldelin;

public class XitBrandConfigProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.BrandConfigProvider
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getOperator:()Ljava/lang/String;:GetGetOperatorHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IBrandConfigProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitBrandConfigProvider, DK.Gaming.Android", XitBrandConfigProvider.class, __md_methods);
	}


	public XitBrandConfigProvider ()
	{
		super ();
		if (getClass () == XitBrandConfigProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitBrandConfigProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The returned string, null included, is whatever the managed handler returns; nothing is
	 * cached here, so each call crosses to the managed side.
	 */
	@Override
	public java.lang.String getOperator ()
	{
		return n_getOperator ();
	}

	private native java.lang.String n_getOperator ();

	/**
	 * Keeps objects added by the Mono runtime strongly reachable from this peer until
	 * monodroidClearReferences empties the list.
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
