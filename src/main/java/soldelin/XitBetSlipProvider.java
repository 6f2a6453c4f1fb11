/*
 * Connects a bet-slip interface from the sportsbook library to an implementation on the managed
 * (.NET) side of a Mono for Android app. Each interface method forwards its arguments to a private
 * native method, and the static initializer binds those native methods to managed handlers through
 * mono.android.Runtime.register. The constructor creates the managed peer, and refList keeps Java
 * objects alive for the Mono garbage collector. The class holds no bet-slip state of its own;
 * adding, removing and callback registration all live on the managed side.
 */
package soldelin;

public class XitBetSlipProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.BetSlipProvider
{
	/**
	 * Each newline-terminated entry gives a native method name, its JNI signature, a handler name
	 * and the managed invoker type with its assembly, separated by colons; the trailing empty
	 * string only ends the concatenation. Names and signatures must match the native declarations
	 * below character for character, or that method cannot be bound.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_handleAddOutcome:(Lcom/jalvolia/xit/gaming/sportsbook/model/SelectedOutcome;)V:GetHandleAddOutcome_Lcom_jalvolia_xit_gaming_sportsbook_model_SelectedOutcome_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleAddSGP:(Lcom/jalvolia/xit/gaming/sportsbook/model/SelectedSGP;)V:GetHandleAddSGP_Lcom_jalvolia_xit_gaming_sportsbook_model_SelectedSGP_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleAddSelections:(Ljava/util/List;Ljava/util/Map;)V:GetHandleAddSelections_Ljava_util_List_Ljava_util_Map_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleProgressiveParlayAddOutcome:(Lcom/jalvolia/xit/gaming/sportsbook/model/SelectedOutcome;)V:GetHandleProgressiveParlayAddOutcome_Lcom_jalvolia_xit_gaming_sportsbook_model_SelectedOutcome_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleProgressiveParlayRemoveOutcome:(Ljava/lang/String;)V:GetHandleProgressiveParlayRemoveOutcome_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleRemoveOutcome:(Ljava/lang/String;)V:GetHandleRemoveOutcome_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleRemoveSGP:(Ljava/lang/String;)V:GetHandleRemoveSGP_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_handleRemoveSelections:(Ljava/util/List;)V:GetHandleRemoveSelections_Ljava_util_List_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerBetSlipSettingsChangedCallback:(Lkotlin/jvm/functions/Function1;)Lcom/jalvolia/xit/gaming/sportsbook/model/BetSlipSettings;:GetRegisterBetSlipSettingsChangedCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerProgressiveParlaySelectionsUpdate:(Lkotlin/jvm/functions/Function1;)V:GetRegisterProgressiveParlaySelectionsUpdate_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerResetOddsBoostTokensCallback:(Lkotlin/jvm/functions/Function1;)Ljava/util/List;:GetRegisterResetOddsBoostTokensCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerResetSelectedOutcomesCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterResetSelectedOutcomesCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerResetSelectedSGPsCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterResetSelectedSGPsCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerValidationCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterValidationCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unregisterBetSlipSettingsChangedCallback:()V:GetUnregisterBetSlipSettingsChangedCallbackHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unregisterResetOddsBoostsTokensCallback:()V:GetUnregisterResetOddsBoostsTokensCallbackHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unregisterResetSelectedOutcomesCallback:()V:GetUnregisterResetSelectedOutcomesCallbackHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unregisterResetSelectedSGPsCallback:()V:GetUnregisterResetSelectedSGPsCallbackHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unregisterValidationCallback:()V:GetUnregisterValidationCallbackHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IBetSlipProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		// Runs once when the class is initialized, before any instance exists, so every native
		// method is bound before its first call; the first argument names the managed type that
		// supplies the handlers.
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitBetSlipProvider, DK.Gaming.Android", XitBetSlipProvider.class, __md_methods);
	}


	public XitBetSlipProvider ()
	{
		super ();
		// Only an object whose runtime class is exactly this one activates a managed peer here; a
		// Java subclass skips this call. The empty string and empty array mean the managed
		// constructor is chosen with no parameters.
		if (getClass () == XitBetSlipProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitBetSlipProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Like every interface method below, this is a one-line forward: the result, any side effect
	 * and any exception come from the managed handler.
	 */
	@Override
	public void handleAddOutcome (com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome outcome)
	{
		n_handleAddOutcome (outcome);
	}

	private native void n_handleAddOutcome (com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome outcome);


	@Override
	public void handleAddSGP (com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP sgp)
	{
		n_handleAddSGP (sgp);
	}

	private native void n_handleAddSGP (com.jalvolia.xit.gaming.sportsbook.model.SelectedSGP sgp);


	/**
	 * Both the list and the map cross to the managed side as raw, untyped collections, so their
	 * element types are not checked here.
	 */
	@Override
	public void handleAddSelections (java.util.List selections, java.util.Map map)
	{
		n_handleAddSelections (selections, map);
	}

	private native void n_handleAddSelections (java.util.List selections, java.util.Map map);


	@Override
	public void handleProgressiveParlayAddOutcome (com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome outcome)
	{
		n_handleProgressiveParlayAddOutcome (outcome);
	}

	private native void n_handleProgressiveParlayAddOutcome (com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome outcome);


	@Override
	public void handleProgressiveParlayRemoveOutcome (java.lang.String outcomeId)
	{
		n_handleProgressiveParlayRemoveOutcome (outcomeId);
	}

	private native void n_handleProgressiveParlayRemoveOutcome (java.lang.String outcomeId);


	@Override
	public void handleRemoveOutcome (java.lang.String outcomeId)
	{
		n_handleRemoveOutcome (outcomeId);
	}

	private native void n_handleRemoveOutcome (java.lang.String outcomeId);


	@Override
	public void handleRemoveSGP (java.lang.String sgpId)
	{
		n_handleRemoveSGP (sgpId);
	}

	private native void n_handleRemoveSGP (java.lang.String sgpId);


	@Override
	public void handleRemoveSelections (java.util.List selections)
	{
		n_handleRemoveSelections (selections);
	}

	private native void n_handleRemoveSelections (java.util.List selections);


	/**
	 * Unlike most register methods, this one returns a value, the BetSlipSettings produced by the
	 * managed handler, so the caller gets settings back at the moment it registers.
	 */
	@Override
	public com.jalvolia.xit.gaming.sportsbook.model.BetSlipSettings registerBetSlipSettingsChangedCallback (kotlin.jvm.functions.Function1 callback)
	{
		return n_registerBetSlipSettingsChangedCallback (callback);
	}

	private native com.jalvolia.xit.gaming.sportsbook.model.BetSlipSettings n_registerBetSlipSettingsChangedCallback (kotlin.jvm.functions.Function1 callback);


	@Override
	public void registerProgressiveParlaySelectionsUpdate (kotlin.jvm.functions.Function1 callback)
	{
		n_registerProgressiveParlaySelectionsUpdate (callback);
	}

	private native void n_registerProgressiveParlaySelectionsUpdate (kotlin.jvm.functions.Function1 callback);


	/**
	 * Also returns a value: whatever list the managed handler hands back when the callback is
	 * registered.
	 */
	@Override
	public java.util.List registerResetOddsBoostTokensCallback (kotlin.jvm.functions.Function1 callback)
	{
		return n_registerResetOddsBoostTokensCallback (callback);
	}

	private native java.util.List n_registerResetOddsBoostTokensCallback (kotlin.jvm.functions.Function1 callback);


	@Override
	public void registerResetSelectedOutcomesCallback (kotlin.jvm.functions.Function1 callback)
	{
		n_registerResetSelectedOutcomesCallback (callback);
	}

	private native void n_registerResetSelectedOutcomesCallback (kotlin.jvm.functions.Function1 callback);


	@Override
	public void registerResetSelectedSGPsCallback (kotlin.jvm.functions.Function1 callback)
	{
		n_registerResetSelectedSGPsCallback (callback);
	}

	private native void n_registerResetSelectedSGPsCallback (kotlin.jvm.functions.Function1 callback);


	@Override
	public void registerValidationCallback (kotlin.jvm.functions.Function1 callback)
	{
		n_registerValidationCallback (callback);
	}

	private native void n_registerValidationCallback (kotlin.jvm.functions.Function1 callback);


	/**
	 * The unregister methods take no argument, so they cannot name a particular callback; each is
	 * the counterpart of the register method with the matching name.
	 */
	@Override
	public void unregisterBetSlipSettingsChangedCallback ()
	{
		n_unregisterBetSlipSettingsChangedCallback ();
	}

	private native void n_unregisterBetSlipSettingsChangedCallback ();


	/**
	 * The spelling "OddsBoosts" differs from the register method's "OddsBoost" but must stay as
	 * is, since it has to match both the interface and its __md_methods entry.
	 */
	@Override
	public void unregisterResetOddsBoostsTokensCallback ()
	{
		n_unregisterResetOddsBoostsTokensCallback ();
	}

	private native void n_unregisterResetOddsBoostsTokensCallback ();


	@Override
	public void unregisterResetSelectedOutcomesCallback ()
	{
		n_unregisterResetSelectedOutcomesCallback ();
	}

	private native void n_unregisterResetSelectedOutcomesCallback ();


	@Override
	public void unregisterResetSelectedSGPsCallback ()
	{
		n_unregisterResetSelectedSGPsCallback ();
	}

	private native void n_unregisterResetSelectedSGPsCallback ();


	@Override
	public void unregisterValidationCallback ()
	{
		n_unregisterValidationCallback ();
	}

	private native void n_unregisterValidationCallback ();

	/**
	 * Strong references held on behalf of the Mono runtime, so objects added here stay reachable
	 * from the Java side as long as this peer does; null until the first add.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily, so a peer that never receives a reference allocates no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// The null check covers a peer that never had a reference added; clearing keeps the list
		// for reuse rather than dropping it.
		if (refList != null)
			refList.clear ();
	}
}
