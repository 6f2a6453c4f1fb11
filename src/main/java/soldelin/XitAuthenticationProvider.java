/*
 * Exposes a managed object to Java as the core AuthenticationProvider, passing the login check and
 * the registration and removal of a login callback to native methods that the Mono runtime binds
 * to managed handlers when the class loads. The constructor activates the managed peer only for
 * direct instances, and a lazily created list keeps Java objects reachable on that peer's behalf.
 */
package soldelin;

public class XitAuthenticationProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.core.init.AuthenticationProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_isLoggedIn:()Z:GetIsLoggedInHandler:Com.Jalvolia.Xit.Gaming.Core.Init.IAuthenticationProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Core\n" +
			"n_registerLoggedInCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterLoggedInCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Core.Init.IAuthenticationProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Core\n" +
			"n_unregisterLoggedInCallback:()V:GetUnregisterLoggedInCallbackHandler:Com.Jalvolia.Xit.Gaming.Core.Init.IAuthenticationProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Core\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitAuthenticationProvider, DK.Gaming.Android", XitAuthenticationProvider.class, __md_methods);
	}


	public XitAuthenticationProvider ()
	{
		super ();
		if (getClass () == XitAuthenticationProvider.class) {
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitAuthenticationProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
		}
	}

	@Override
	public boolean isLoggedIn ()
	{
		return n_isLoggedIn ();
	}

	private native boolean n_isLoggedIn ();


	/**
	 * Only a single Function1 is passed in, and the unregister call takes no argument, so which
	 * callback gets removed is decided on the managed side.
	 */
	@Override
	public void registerLoggedInCallback (kotlin.jvm.functions.Function1 callback)
	{
		n_registerLoggedInCallback (callback);
	}

	private native void n_registerLoggedInCallback (kotlin.jvm.functions.Function1 callback);


	@Override
	public void unregisterLoggedInCallback ()
	{
		n_unregisterLoggedInCallback ();
	}

	private native void n_unregisterLoggedInCallback ();

	/**
	 * Stays null until the first added reference, and clearing keeps the list allocated for reuse.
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
