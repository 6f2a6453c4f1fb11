/*
 * Bridges a managed type into Java as the daily-rewards provider interface, answering a boolean
 * query, launching with a long value and showing a modal from five strings and a flag. Each public
 * method hands its arguments unchanged to a private native method whose body runs in managed code,
 * bound when the class loads.
 */
package syvodex;

public class XitDailyRewardsProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider
{
	public static final String __md_methods;
	static {
		// (J)V is one long argument and no result. The showInfoModal entry lists five String
		// parameters then Z for the boolean, in the same order as the Java method, so reordering
		// parameters means editing both places.
		__md_methods = 
			"n_isFeatureFlagEnabled:()Z:GetIsFeatureFlagEnabledHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IPPWDailyRewardsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_launchDailyRewardsGame:(J)V:GetLaunchDailyRewardsGame_JHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IPPWDailyRewardsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_showInfoModal:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V:GetShowInfoModal_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_ZHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IPPWDailyRewardsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitDailyRewardsProvider, DK.Casino.Android", XitDailyRewardsProvider.class, __md_methods);
	}


	public XitDailyRewardsProvider ()
	{
		super ();
		if (getClass () == XitDailyRewardsProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitDailyRewardsProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	public boolean isFeatureFlagEnabled ()
	{
		return n_isFeatureFlagEnabled ();
	}

	private native boolean n_isFeatureFlagEnabled ();


	public void launchDailyRewardsGame (long p0)
	{
		n_launchDailyRewardsGame (p0);
	}

	private native void n_launchDailyRewardsGame (long p0);


	public void showInfoModal (java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, boolean p5)
	{
		n_showInfoModal (p0, p1, p2, p3, p4, p5);
	}

	private native void n_showInfoModal (java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, boolean p5);

	private java.util.ArrayList refList;
	/**
	 * Duplicates are kept, since each call appends another strong reference, and only
	 * monodroidClearReferences releases them.
	 */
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
