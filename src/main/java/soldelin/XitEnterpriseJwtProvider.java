/*
 * Implements the sportsbook EnterpriseJwtProvider interface for Java callers by handing work to a
 * managed peer through the Mono runtime. Class loading registers the single native method, and the
 * constructor attaches the managed peer. Registering a callback passes the Kotlin Function1
 * straight to native code. The reference list holds added objects strongly until cleared.
 */
package soldelin;

public class XitEnterpriseJwtProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.EnterpriseJwtProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_registerReceiveJWTCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterReceiveJWTCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.IEnterpriseJwtProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitEnterpriseJwtProvider, DK.Gaming.Android", XitEnterpriseJwtProvider.class, __md_methods);
	}


	public XitEnterpriseJwtProvider ()
	{
		super ();
		if (getClass () == XitEnterpriseJwtProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitEnterpriseJwtProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The callback is passed through as-is; whether it is stored and when it is invoked are
	 * decided by the managed implementation.
	 */
	public void registerReceiveJWTCallback (kotlin.jvm.functions.Function1 p0)
	{
		n_registerReceiveJWTCallback (p0);
	}

	private native void n_registerReceiveJWTCallback (kotlin.jvm.functions.Function1 p0);

	/**
	 * Allocated on the first add and emptied, but not released, on clear.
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
