/*
 * Forwards an info-button click from a rollover bonus screen to managed code through one native
 * method with no arguments or result. Registration in the static block binds that native, and the
 * constructor activates the managed peer. The reference list pins Java objects that the peer
 * depends on.
 */
package syvodex;


public class XitRolloverBonusNavigationProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_infoButtonClicked:()V:GetInfoButtonClickedHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IRolloverBonusNavigationProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitRolloverBonusNavigationProvider, DK.Casino.Android", XitRolloverBonusNavigationProvider.class, __md_methods);
	}


	public XitRolloverBonusNavigationProvider ()
	{
		super ();
		// The exact-class check leaves subclasses to activate their own managed type.
		if (getClass () == XitRolloverBonusNavigationProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitRolloverBonusNavigationProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void infoButtonClicked ()
	{
		// Any navigation the click triggers happens in the managed handler; nothing else runs
		// here.
		n_infoButtonClicked ();
	}

	private native void n_infoButtonClicked ();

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
		// Leaves the list allocated but empty, and does nothing if no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
