/*
 * Connects a Java-side games carousel callback interface to a managed implementation. Each
 * interface method passes its arguments straight to a private native method, and the managed
 * runtime binds those natives when the static block registers the class. The constructor creates
 * the paired managed object. The reference list keeps Java objects reachable for as long as that
 * managed peer needs them.
 */
package syvodex;


public class XitGamesCarouselProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry holds four parts: the native method name, its JNI signature,
		// the managed handler getter and the managed invoker type. The final empty string adds
		// nothing.
		__md_methods = 
			"n_addGamesToCache:(Ljava/util/List;)V:GetAddGamesToCache_Ljava_util_List_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGamesCarouselProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_addJackpotsToCache:(Ljava/util/List;)V:GetAddJackpotsToCache_Ljava_util_List_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGamesCarouselProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_launchGamesCarouselGame:(Lcom/jalvolia/xit/gaming/casino/model/Game;Ljava/util/Map;)V:GetLaunchGamesCarouselGame_Lcom_jalvolia_xit_gaming_casino_model_Game_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGamesCarouselProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_showGameInfoModal:(Lcom/jalvolia/xit/gaming/casino/model/Game;)V:GetShowGameInfoModal_Lcom_jalvolia_xit_gaming_casino_model_Game_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGamesCarouselProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		// Runs once, when the class loads, so the natives are bound before any instance can call
		// them; a native called without this binding fails to link.
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitGamesCarouselProvider, DK.Casino.Android", XitGamesCarouselProvider.class, __md_methods);
	}


	public XitGamesCarouselProvider ()
	{
		super ();
		// Only the exact class activates its managed peer here, with an empty constructor
		// signature and no arguments. A subclass activates its own managed type instead, so one
		// object never gets two peers.
		if (getClass () == XitGamesCarouselProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitGamesCarouselProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void addGamesToCache (java.util.List games)
	{
		// No checks run on the Java side; the same list reference reaches the managed handler.
		n_addGamesToCache (games);
	}

	private native void n_addGamesToCache (java.util.List games);


	@Override
	public void addJackpotsToCache (java.util.List jackpots)
	{
		n_addJackpotsToCache (jackpots);
	}

	private native void n_addJackpotsToCache (java.util.List jackpots);


	@Override
	public void launchGamesCarouselGame (com.jalvolia.xit.gaming.casino.model.Game game, java.util.Map extras)
	{
		n_launchGamesCarouselGame (game, extras);
	}

	private native void n_launchGamesCarouselGame (com.jalvolia.xit.gaming.casino.model.Game game, java.util.Map extras);


	@Override
	public void showGameInfoModal (com.jalvolia.xit.gaming.casino.model.Game game)
	{
		n_showGameInfoModal (game);
	}

	private native void n_showGameInfoModal (com.jalvolia.xit.gaming.casino.model.Game game);

	/**
	 * Strong references held for the managed peer, so the Java collector keeps those objects
	 * alive. The list is created on the first add.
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
		// Clearing drops the held references but keeps the empty list; calling this before any add
		// does nothing.
		if (refList != null)
			refList.clear ();
	}
}
