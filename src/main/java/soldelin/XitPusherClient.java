/*
 * Presents a managed publish-subscribe client to Java through the XamarinPusherClient interface.
 * Every public method hands its arguments untouched to a native counterpart that the runtime
 * routes to managed code. Callers register a Function1 receive-data callback, subscribe or
 * unsubscribe with two strings, and query isSubscribed with one. Nothing on the Java side enforces
 * an order between these calls, so any required sequence is up to the managed handlers.
 */
package soldelin;

public class XitPusherClient
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.pubsub.XamarinPusherClient
{
	public static final String __md_methods;
	static {
		// Six entries, one per native method below. For example, (Ljava/lang/String;)Z on
		// n_isSubscribed means one String in and boolean out, which matches isSubscribed.
		__md_methods = 
			"n_getBetOffersPusherChannelPrefix:()Ljava/lang/String;:GetGetBetOffersPusherChannelPrefixHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Pubsub.IXamarinPusherClientInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_isSubscribed:(Ljava/lang/String;)Z:GetIsSubscribed_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Pubsub.IXamarinPusherClientInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_registerReceiveDataCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterReceiveDataCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Pubsub.IXamarinPusherClientInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_subscribe:(Ljava/lang/String;Ljava/lang/String;)V:GetSubscribe_Ljava_lang_String_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Pubsub.IXamarinPusherClientInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unregisterReceiveDataCallback:()V:GetUnregisterReceiveDataCallbackHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Pubsub.IXamarinPusherClientInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_unsubscribe:(Ljava/lang/String;Ljava/lang/String;)V:GetUnsubscribe_Ljava_lang_String_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Pubsub.IXamarinPusherClientInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitPusherClient, DK.Gaming.Android", XitPusherClient.class, __md_methods);
	}

	public XitPusherClient ()
	{
		super ();
		// The exact-class check keeps a Java subclass from activating this managed type in place
		// of its own.
		if (getClass () == XitPusherClient.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitPusherClient, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public java.lang.String getBetOffersPusherChannelPrefix ()
	{
		return n_getBetOffersPusherChannelPrefix ();
	}

	private native java.lang.String n_getBetOffersPusherChannelPrefix ();


	public boolean isSubscribed (java.lang.String p0)
	{
		return n_isSubscribed (p0);
	}

	private native boolean n_isSubscribed (java.lang.String p0);


	/**
	 * The callback goes straight to managed code, and this class stores no reference to it itself.
	 */
	public void registerReceiveDataCallback (kotlin.jvm.functions.Function1 p0)
	{
		n_registerReceiveDataCallback (p0);
	}

	private native void n_registerReceiveDataCallback (kotlin.jvm.functions.Function1 p0);


	public void subscribe (java.lang.String p0, java.lang.String p1)
	{
		n_subscribe (p0, p1);
	}

	private native void n_subscribe (java.lang.String p0, java.lang.String p1);


	/**
	 * Takes no argument, so it clears whatever callback the managed side holds rather than a
	 * specific one.
	 */
	public void unregisterReceiveDataCallback ()
	{
		n_unregisterReceiveDataCallback ();
	}

	private native void n_unregisterReceiveDataCallback ();


	public void unsubscribe (java.lang.String p0, java.lang.String p1)
	{
		n_unsubscribe (p0, p1);
	}

	private native void n_unsubscribe (java.lang.String p0, java.lang.String p1);

	/**
	 * Holds objects passed in by the runtime so the Java garbage collector does not reclaim them
	 * while the managed peer uses them.
	 */
	private java.util.ArrayList refList;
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
