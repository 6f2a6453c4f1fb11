/*
 * Connects a user-key provider interface to managed code. A getter and a setter forward single
 * calls, and a Flow getter returns a stream built on the managed side. Any storage and change
 * notification for the key live in managed code, not in this class. Class loading registers all
 * three natives, and the constructor activates the paired managed peer.
 */
package syvodex;


public class XitUserProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.UserProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Three entries, listed in the same order as the interface methods below, each giving
		// name, JNI signature, handler getter and invoker type.
		__md_methods = 
			"n_getUserKey:()Ljava/lang/String;:GetGetUserKeyHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IUserProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_setUserKey:(Ljava/lang/String;)V:GetSetUserKey_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IUserProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"n_getUserKeyFlow:()Lkotlinx/coroutines/flow/Flow;:GetGetUserKeyFlowHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.IUserProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitUserProvider, DK.Casino.Android", XitUserProvider.class, __md_methods);
	}


	public XitUserProvider ()
	{
		super ();
		// Only the exact class activates; a subclass activates its own managed type instead.
		if (getClass () == XitUserProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitUserProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public java.lang.String getUserKey ()
	{
		// No copy of the key is kept on the Java side, so a change made through the setter shows
		// here only if the managed side keeps it.
		return n_getUserKey ();
	}

	private native java.lang.String n_getUserKey ();


	@Override
	public void setUserKey (java.lang.String userKey)
	{
		n_setUserKey (userKey);
	}

	private native void n_setUserKey (java.lang.String userKey);


	@Override
	public kotlinx.coroutines.flow.Flow getUserKeyFlow ()
	{
		// Returns the managed Flow unchanged; collecting it is left to the Kotlin caller.
		return n_getUserKeyFlow ();
	}

	private native kotlinx.coroutines.flow.Flow n_getUserKeyFlow ();

	/**
	 * Pins Java objects for the managed peer, and is created on the first add.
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
		if (refList != null)
			refList.clear ();
	}
}
