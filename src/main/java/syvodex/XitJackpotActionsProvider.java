/*
 * Connects a jackpot actions callback interface to a managed implementation. The opt-status getter
 * returns a coroutine Flow built on the managed side, and the opt-out tap forwards a jackpot id.
 * The static registration binds both natives before use, and the reference list keeps Java objects
 * alive for the managed peer.
 */
package syvodex;


public class XitJackpotActionsProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Two entries, one per interface method, each in name, JNI signature, handler and
		// invoker-type form.
		__md_methods = 
			"n_getJackpotOptStatusFlow:()Lkotlinx/coroutines/flow/Flow;:GetGetJackpotOptStatusFlowHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IJackpotActionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_playerContributionOptOutButtonTapped:(Ljava/lang/String;)V:GetPlayerContributionOptOutButtonTapped_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IJackpotActionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitJackpotActionsProvider, DK.Casino.Android", XitJackpotActionsProvider.class, __md_methods);
	}


	public XitJackpotActionsProvider ()
	{
		super ();
		// The exact-class guard stops a subclass from activating this managed type on top of its
		// own.
		if (getClass () == XitJackpotActionsProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitJackpotActionsProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public kotlinx.coroutines.flow.Flow getJackpotOptStatusFlow ()
	{
		// Whatever Flow the managed side returns is handed back unchanged; collecting it is left
		// to the Kotlin caller.
		return n_getJackpotOptStatusFlow ();
	}

	private native kotlinx.coroutines.flow.Flow n_getJackpotOptStatusFlow ();


	@Override
	public void playerContributionOptOutButtonTapped (java.lang.String jackpotId)
	{
		// The id string is forwarded without validation.
		n_playerContributionOptOutButtonTapped (jackpotId);
	}

	private native void n_playerContributionOptOutButtonTapped (java.lang.String jackpotId);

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
