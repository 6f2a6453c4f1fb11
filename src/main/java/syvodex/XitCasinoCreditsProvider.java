/*
 * Bridges a managed type into Java as the casino-credits provider interface, with each public
 * method forwarding straight to a private native counterpart implemented on the managed side. The
 * static block must bind those natives before any call, and the constructor pairs each new Java
 * object with a managed instance. Two methods hand back coroutine Flow objects, and the other
 * three return nothing and take one String or no argument.
 */
package syvodex;

public class XitCasinoCreditsProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
{
	public static final String __md_methods;
	static {
		// Each line reads name:JNI signature:handler getter:invoker type, assembly. For instance,
		// ()Lkotlinx/coroutines/flow/Flow; means no arguments and a Flow result, and
		// (Ljava/lang/String;)V means one String and no result.
		__md_methods = 
			"n_getGlobalCasinoCreditsFlow:()Lkotlinx/coroutines/flow/Flow;:GetGetGlobalCasinoCreditsFlowHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoCreditsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_getRestrictedCasinoCreditsGamesFlow:()Lkotlinx/coroutines/flow/Flow;:GetGetRestrictedCasinoCreditsGamesFlowHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoCreditsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_launchCasinoCreditGame:(Ljava/lang/String;)V:GetLaunchCasinoCreditGame_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoCreditsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_onGlobalCasinoCardClicked:()V:GetOnGlobalCasinoCardClickedHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoCreditsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_showGameInfoModal:(Ljava/lang/String;)V:GetShowGameInfoModal_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoCreditsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		// Binds this class to the named managed type; a native method left out of the table above
		// throws UnsatisfiedLinkError when called.
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitCasinoCreditsProvider, DK.Casino.Android", XitCasinoCreditsProvider.class, __md_methods);
	}


	public XitCasinoCreditsProvider ()
	{
		super ();
		if (getClass () == XitCasinoCreditsProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitCasinoCreditsProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	public kotlinx.coroutines.flow.Flow getGlobalCasinoCreditsFlow ()
	{
		return n_getGlobalCasinoCreditsFlow ();
	}

	private native kotlinx.coroutines.flow.Flow n_getGlobalCasinoCreditsFlow ();


	public kotlinx.coroutines.flow.Flow getRestrictedCasinoCreditsGamesFlow ()
	{
		return n_getRestrictedCasinoCreditsGamesFlow ();
	}

	private native kotlinx.coroutines.flow.Flow n_getRestrictedCasinoCreditsGamesFlow ();


	public void launchCasinoCreditGame (java.lang.String p0)
	{
		n_launchCasinoCreditGame (p0);
	}

	private native void n_launchCasinoCreditGame (java.lang.String p0);


	public void onGlobalCasinoCardClicked ()
	{
		n_onGlobalCasinoCardClicked ();
	}

	private native void n_onGlobalCasinoCardClicked ();


	public void showGameInfoModal (java.lang.String p0)
	{
		n_showGameInfoModal (p0);
	}

	private native void n_showGameInfoModal (java.lang.String p0);

	private java.util.ArrayList refList;
	/**
	 * Keeps a strong Java reference to each object passed in so it stays reachable as long as this
	 * object is; the list is created on first use.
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
