/*
 * Exposes a managed (.NET) object to Java as a promotions provider. Each public interface method
 * passes its arguments unchanged to a native method, which the Mono runtime routes to a managed
 * handler. The static block registers the class and its method table with the runtime before any
 * instance exists. The constructor then creates the managed peer. Every result, including the
 * Function0 values returned by the two register methods, comes straight from managed code.
 */
package soldelin;

public class XitPromotionsProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider
{
	/**
	 * One newline-terminated entry per native method: the n_ name, its JNI signature, the managed
	 * handler getter, then the invoker type and assembly. For example, (J)V on n_optIn means one
	 * long in and void out.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getPromotions:()Lcom/jalvolia/xit/gaming/sportsbook/networking/api/contract/promotions/UserPromotionsDetailsResponse;:GetGetPromotionsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IPromotionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_openPromotionLink:(Ljava/lang/String;)V:GetOpenPromotionLink_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IPromotionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_openPromotionTerms:(J)V:GetOpenPromotionTerms_JHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IPromotionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_optIn:(J)V:GetOptIn_JHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IPromotionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerUpdateOptedIn:(Lkotlin/jvm/functions/Function1;)Lkotlin/jvm/functions/Function0;:GetRegisterUpdateOptedIn_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IPromotionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerUpdatePromotions:(Lkotlin/jvm/functions/Function1;)Lkotlin/jvm/functions/Function0;:GetRegisterUpdatePromotions_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IPromotionsProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		// Binds the n_ methods below to the handlers in the table, so each entry must match a
		// declared native method by name and signature.
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitPromotionsProvider, DK.Gaming.Android", XitPromotionsProvider.class, __md_methods);
	}

	public XitPromotionsProvider ()
	{
		super ();
		// Only a direct construction of this exact class activates the managed peer here; a Java
		// subclass fails the check and is left to its own constructor.
		if (getClass () == XitPromotionsProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitPromotionsProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions.UserPromotionsDetailsResponse getPromotions ()
	{
		return n_getPromotions ();
	}

	private native com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions.UserPromotionsDetailsResponse n_getPromotions ();


	public void openPromotionLink (java.lang.String p0)
	{
		n_openPromotionLink (p0);
	}

	private native void n_openPromotionLink (java.lang.String p0);


	public void openPromotionTerms (long p0)
	{
		n_openPromotionTerms (p0);
	}

	private native void n_openPromotionTerms (long p0);


	public void optIn (long p0)
	{
		n_optIn (p0);
	}

	private native void n_optIn (long p0);


	public kotlin.jvm.functions.Function0 registerUpdateOptedIn (kotlin.jvm.functions.Function1 p0)
	{
		return n_registerUpdateOptedIn (p0);
	}

	private native kotlin.jvm.functions.Function0 n_registerUpdateOptedIn (kotlin.jvm.functions.Function1 p0);


	public kotlin.jvm.functions.Function0 registerUpdatePromotions (kotlin.jvm.functions.Function1 p0)
	{
		return n_registerUpdatePromotions (p0);
	}

	private native kotlin.jvm.functions.Function0 n_registerUpdatePromotions (kotlin.jvm.functions.Function1 p0);

	/**
	 * Java objects referenced by the managed peer are held here so the Java garbage collector
	 * keeps them alive; the list is created on the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing instead of discarding keeps the list for reuse; with no earlier add there is
	 * nothing to clear.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
