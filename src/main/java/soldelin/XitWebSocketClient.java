/*
 * Lets Java obtain web-socket subscriptions from managed code. subscribe passes a string, an
 * XitChannelConfiguration and a Function1 handler to the managed side, then returns whatever
 * Function0 that side produces.
 */
package soldelin;

public class XitWebSocketClient
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.XamarinWebSocketProvider
{
	public static final String __md_methods;
	static {
		// The single entry lists the three parameters in declaration order and ends with Function0
		// as the return type, so any change to the Java signature must be matched here.
		__md_methods = 
			"n_subscribe:(Ljava/lang/String;Lcom/jalvolia/xit/gaming/sportsbook/init/XitChannelConfiguration;Lkotlin/jvm/functions/Function1;)Lkotlin/jvm/functions/Function0;:GetSubscribe_Ljava_lang_String_Lcom_jalvolia_xit_gaming_sportsbook_init_XitChannelConfiguration_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IXamarinWebSocketProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitWebSocketClient, DK.Gaming.Android", XitWebSocketClient.class, __md_methods);
	}

	public XitWebSocketClient ()
	{
		super ();
		if (getClass () == XitWebSocketClient.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitWebSocketClient, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public kotlin.jvm.functions.Function0 subscribe (java.lang.String p0, com.jalvolia.xit.gaming.sportsbook.init.XitChannelConfiguration p1, kotlin.jvm.functions.Function1 p2)
	{
		return n_subscribe (p0, p1, p2);
	}

	private native kotlin.jvm.functions.Function0 n_subscribe (java.lang.String p0, com.jalvolia.xit.gaming.sportsbook.init.XitChannelConfiguration p1, kotlin.jvm.functions.Function1 p2);

	/**
	 * Created lazily and filled only through monodroidAddReference, so it stays null until the
	 * runtime first adds an object.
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
