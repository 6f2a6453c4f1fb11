/*
 * Exposes a managed Mono object to Java as an implementation of the sportsbook AppStorageProvider
 * interface, so Kotlin code can read and write parlay pay tables, recent searches and badge and
 * tutorial flags through it. Each interface method passes its arguments unchanged to a private
 * native method. The Mono runtime binds each native method to a managed handler using the method
 * table registered when the class loads. Construction activates the matching managed instance, and
 * the reference list keeps Java objects reachable on behalf of that managed peer.
 */
package soldelin;

public class XitAppStorageProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives a native method name, its JNI signature, the name of
		// the managed handler getter and the managed type that supplies it.
		__md_methods = 
			"n_getProgressiveParlayPayTable:(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetGetProgressiveParlayPayTable_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getRecentSearches:(Lkotlin/jvm/functions/Function1;)Ljava/util/List;:GetGetRecentSearches_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_hideProgressiveParlayNewBadge:(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetHideProgressiveParlayNewBadge_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_progressiveParlayTutorialWasDisplayed:(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetProgressiveParlayTutorialWasDisplayed_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_saveProgressiveParlayPayTable:(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetSaveProgressiveParlayPayTable_Ljava_lang_String_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_saveRecentSearches:(Ljava/util/Set;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetSaveRecentSearches_Ljava_util_Set_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_shouldShowProgressiveParlayNewBadge:(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetShouldShowProgressiveParlayNewBadge_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_wasProgressiveParlayTutorialDisplayed:(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;:GetWasProgressiveParlayTutorialDisplayed_Lkotlin_coroutines_Continuation_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IAppStorageProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		// Registration runs in the static initializer, so the native methods are bound before any
		// instance exists and before any forwarding method can be called.
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitAppStorageProvider, DK.Gaming.Android", XitAppStorageProvider.class, __md_methods);
	}


	public XitAppStorageProvider ()
	{
		super ();
		// The exact-class check limits activation to direct instances, so for a subclass instance
		// this constructor creates no managed peer itself.
		if (getClass () == XitAppStorageProvider.class) {
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitAppStorageProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Suspending members follow the Kotlin coroutine convention: the caller passes its
	 * Continuation, and the returned Object is either the result or the suspension marker, in
	 * which case the result arrives later through that continuation.
	 */
	@Override
	public java.lang.Object getProgressiveParlayPayTable (kotlin.coroutines.Continuation continuation)
	{
		return n_getProgressiveParlayPayTable (continuation);
	}

	private native java.lang.Object n_getProgressiveParlayPayTable (kotlin.coroutines.Continuation continuation);


	/**
	 * Unlike the other members, this call takes no continuation and returns its List directly, and
	 * the Function1 argument is handed to the managed side untouched.
	 */
	@Override
	public java.util.List getRecentSearches (kotlin.jvm.functions.Function1 function)
	{
		return n_getRecentSearches (function);
	}

	private native java.util.List n_getRecentSearches (kotlin.jvm.functions.Function1 function);


	@Override
	public java.lang.Object hideProgressiveParlayNewBadge (kotlin.coroutines.Continuation continuation)
	{
		return n_hideProgressiveParlayNewBadge (continuation);
	}

	private native java.lang.Object n_hideProgressiveParlayNewBadge (kotlin.coroutines.Continuation continuation);


	@Override
	public java.lang.Object progressiveParlayTutorialWasDisplayed (kotlin.coroutines.Continuation continuation)
	{
		return n_progressiveParlayTutorialWasDisplayed (continuation);
	}

	private native java.lang.Object n_progressiveParlayTutorialWasDisplayed (kotlin.coroutines.Continuation continuation);


	/**
	 * The pay table arrives as a single String and is passed through here without parsing or
	 * validation.
	 */
	@Override
	public java.lang.Object saveProgressiveParlayPayTable (java.lang.String payTable, kotlin.coroutines.Continuation continuation)
	{
		return n_saveProgressiveParlayPayTable (payTable, continuation);
	}

	private native java.lang.Object n_saveProgressiveParlayPayTable (java.lang.String payTable, kotlin.coroutines.Continuation continuation);


	@Override
	public java.lang.Object saveRecentSearches (java.util.Set searches, kotlin.coroutines.Continuation continuation)
	{
		return n_saveRecentSearches (searches, continuation);
	}

	private native java.lang.Object n_saveRecentSearches (java.util.Set searches, kotlin.coroutines.Continuation continuation);


	@Override
	public java.lang.Object shouldShowProgressiveParlayNewBadge (kotlin.coroutines.Continuation continuation)
	{
		return n_shouldShowProgressiveParlayNewBadge (continuation);
	}

	private native java.lang.Object n_shouldShowProgressiveParlayNewBadge (kotlin.coroutines.Continuation continuation);


	@Override
	public java.lang.Object wasProgressiveParlayTutorialDisplayed (kotlin.coroutines.Continuation continuation)
	{
		return n_wasProgressiveParlayTutorialDisplayed (continuation);
	}

	private native java.lang.Object n_wasProgressiveParlayTutorialDisplayed (kotlin.coroutines.Continuation continuation);

	/**
	 * Created lazily on the first monodroidAddReference call, so it stays null for instances that
	 * never receive a reference.
	 */
	private java.util.ArrayList refList;
	/**
	 * Holding obj in this list keeps it strongly reachable from this Java object, so the Java
	 * collector cannot reclaim it while this peer is alive; an object added twice is stored twice.
	 */
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated, and does nothing if no reference was ever added.
	 */
	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
