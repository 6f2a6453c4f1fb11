/*
 * Supplies a site experience string to Java callers by asking a managed implementation through one
 * native getter. The static block registers that native, the constructor activates the managed
 * peer, and the reference list keeps Java objects alive for that peer.
 */
package syvodex;


public class XitSiteExperienceProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getSiteExperience:()Ljava/lang/String;:GetGetSiteExperienceHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.ISiteExperienceProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitSiteExperienceProvider, DK.Casino.Android", XitSiteExperienceProvider.class, __md_methods);
	}


	public XitSiteExperienceProvider ()
	{
		super ();
		// Guarded so that only this exact class activates the managed peer, with no arguments.
		if (getClass () == XitSiteExperienceProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitSiteExperienceProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public java.lang.String getSiteExperience ()
	{
		// The string, null included, is whatever the managed getter returns; it is not stored, so
		// each call asks again.
		return n_getSiteExperience ();
	}

	private native java.lang.String n_getSiteExperience ();

	/**
	 * Holds Java objects for the managed peer, and is created on the first add.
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
