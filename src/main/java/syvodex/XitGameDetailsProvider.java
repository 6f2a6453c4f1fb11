/*
 * Bridges a managed type into Java as the game-details provider interface. Loading the class
 * registers five native methods with the Mono runtime, and the constructor creates the managed
 * peer. Each public query or callback then forwards its String argument, if any, to the native
 * side and returns its result unchanged, whether a boolean, a Game model or a Flow.
 */
package syvodex;

public class XitGameDetailsProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.GameDetailsProvider
{
	public static final String __md_methods;
	static {
		// Z is a boolean result. "Lcom/jalvolia/xit/gaming/casino/model/Game;" is the object
		// type that n_getGameDetails returns. Each of the five entries must keep matching its
		// native method's parameters and result.
		__md_methods = 
			"n_getGameInfoModalVisibilityFlow:()Lkotlinx/coroutines/flow/Flow;:GetGetGameInfoModalVisibilityFlowHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameDetailsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_isUserLoggedIn:()Z:GetIsUserLoggedInHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameDetailsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_canUseFreeCredits:(Ljava/lang/String;)Z:GetCanUseFreeCredits_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameDetailsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_getGameDetails:(Ljava/lang/String;)Lcom/jalvolia/xit/gaming/casino/model/Game;:GetGetGameDetails_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameDetailsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_onJackpotTermsTapped:(Ljava/lang/String;)V:GetOnJackpotTermsTapped_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IGameDetailsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		// Runs once, at class load, which Java guarantees happens before any constructor or native
		// call, so the natives are bound before first use.
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitGameDetailsProvider, DK.Casino.Android", XitGameDetailsProvider.class, __md_methods);
	}


	public XitGameDetailsProvider ()
	{
		super ();
		// The managed peer is created here with an empty argument array, so the managed type needs
		// a constructor callable with no arguments.
		if (getClass () == XitGameDetailsProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitGameDetailsProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	public kotlinx.coroutines.flow.Flow getGameInfoModalVisibilityFlow ()
	{
		return n_getGameInfoModalVisibilityFlow ();
	}

	private native kotlinx.coroutines.flow.Flow n_getGameInfoModalVisibilityFlow ();


	public boolean isUserLoggedIn ()
	{
		return n_isUserLoggedIn ();
	}

	private native boolean n_isUserLoggedIn ();


	public boolean canUseFreeCredits (java.lang.String p0)
	{
		return n_canUseFreeCredits (p0);
	}

	private native boolean n_canUseFreeCredits (java.lang.String p0);


	/**
	 * The returned Game comes straight from the native call, so any null it yields reaches the
	 * caller as is.
	 */
	public com.jalvolia.xit.gaming.casino.model.Game getGameDetails (java.lang.String p0)
	{
		return n_getGameDetails (p0);
	}

	private native com.jalvolia.xit.gaming.casino.model.Game n_getGameDetails (java.lang.String p0);


	public void onJackpotTermsTapped (java.lang.String p0)
	{
		n_onJackpotTermsTapped (p0);
	}

	private native void n_onJackpotTermsTapped (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing leaves the list allocated for later additions; when no list exists yet it does
	 * nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
