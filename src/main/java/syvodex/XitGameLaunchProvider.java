/*
 * Bridges a managed type into Java as the game-launch provider interface. All four launch methods
 * share one shape, two Strings and a Map, and pass them unchanged to matching private natives
 * whose bodies run in managed code. The static block registers those natives when the class loads,
 * and the constructor attaches the managed peer for each direct instance.
 */
package syvodex;

public class XitGameLaunchProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.GameLaunchProvider
{
	public static final String __md_methods;
	static {
		// Every entry has the signature (Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V. A
		// new launch variant therefore needs a line here, a public wrapper and a native
		// declaration, all with matching signatures.
		__md_methods = 
			"n_launchCashGame:(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V:GetLaunchCashGame_Ljava_lang_String_Ljava_lang_String_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameLaunchProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_launchCashGameOptIn:(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V:GetLaunchCashGameOptIn_Ljava_lang_String_Ljava_lang_String_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameLaunchProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_launchCasinoCreditsGame:(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V:GetLaunchCasinoCreditsGame_Ljava_lang_String_Ljava_lang_String_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameLaunchProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_launchDemoGame:(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;)V:GetLaunchDemoGame_Ljava_lang_String_Ljava_lang_String_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameLaunchProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitGameLaunchProvider, DK.Casino.Android", XitGameLaunchProvider.class, __md_methods);
	}


	public XitGameLaunchProvider ()
	{
		super ();
		// Skipped for subclasses, which activate their own managed type.
		if (getClass () == XitGameLaunchProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitGameLaunchProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The Map is a raw type, so its keys and values cross to the native side as plain Objects with
	 * no compile-time type checking.
	 */
	public void launchCashGame (java.lang.String p0, java.lang.String p1, java.util.Map p2)
	{
		n_launchCashGame (p0, p1, p2);
	}

	private native void n_launchCashGame (java.lang.String p0, java.lang.String p1, java.util.Map p2);


	public void launchCashGameOptIn (java.lang.String p0, java.lang.String p1, java.util.Map p2)
	{
		n_launchCashGameOptIn (p0, p1, p2);
	}

	private native void n_launchCashGameOptIn (java.lang.String p0, java.lang.String p1, java.util.Map p2);


	public void launchCasinoCreditsGame (java.lang.String p0, java.lang.String p1, java.util.Map p2)
	{
		n_launchCasinoCreditsGame (p0, p1, p2);
	}

	private native void n_launchCasinoCreditsGame (java.lang.String p0, java.lang.String p1, java.util.Map p2);


	public void launchDemoGame (java.lang.String p0, java.lang.String p1, java.util.Map p2)
	{
		n_launchDemoGame (p0, p1, p2);
	}

	private native void n_launchDemoGame (java.lang.String p0, java.lang.String p1, java.util.Map p2);

	private java.util.ArrayList refList;
	/**
	 * Adding the same object twice stores it twice, and the reference list keeps growing until
	 * monodroidClearReferences is called.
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
