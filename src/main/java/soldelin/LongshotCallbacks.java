/*
 * Answers the LongshotClientCallbacks interface for a client library by forwarding each callback
 * to managed code: locale, site name, socket URL, a boolean switch for the live in-game web
 * socket, and registration of a JWT receiver. Registration in the static block and activation in
 * the constructor come first, so the natives are bound before any callback is called.
 */
package soldelin;

public class LongshotCallbacks
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.longshot.LongshotClientCallbacks
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getLocale:()Ljava/lang/String;:GetGetLocaleHandler:Com.Jalvolia.Longshot.ILongshotClientCallbacksInvoker, JalvoLia.Xit.Common.Android.Longshot\n" +
			"n_getSiteName:()Ljava/lang/String;:GetGetSiteNameHandler:Com.Jalvolia.Longshot.ILongshotClientCallbacksInvoker, JalvoLia.Xit.Common.Android.Longshot\n" +
			"n_getSocketUrl:()Ljava/lang/String;:GetGetSocketUrlHandler:Com.Jalvolia.Longshot.ILongshotClientCallbacksInvoker, JalvoLia.Xit.Common.Android.Longshot\n" +
			"n_enableLiveInGameWebSocketExperience:()Z:GetEnableLiveInGameWebSocketExperienceHandler:Com.Jalvolia.Longshot.ILongshotClientCallbacksInvoker, JalvoLia.Xit.Common.Android.Longshot\n" +
			"n_registerReceiveJWTCallback:(Lkotlin/jvm/functions/Function1;)V:GetRegisterReceiveJWTCallback_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Longshot.ILongshotClientCallbacksInvoker, JalvoLia.Xit.Common.Android.Longshot\n";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.LongshotCallbacks, DK.Gaming.Android", LongshotCallbacks.class, __md_methods);
	}


	public LongshotCallbacks ()
	{
		super ();
		if (getClass () == LongshotCallbacks.class) {
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.LongshotCallbacks, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public java.lang.String getLocale ()
	{
		return n_getLocale ();
	}

	private native java.lang.String n_getLocale ();


	@Override
	public java.lang.String getSiteName ()
	{
		return n_getSiteName ();
	}

	private native java.lang.String n_getSiteName ();


	@Override
	public java.lang.String getSocketUrl ()
	{
		return n_getSocketUrl ();
	}

	private native java.lang.String n_getSocketUrl ();


	/**
	 * The JNI signature ()Z in the table maps the native to a primitive boolean, so the managed
	 * side cannot hand back null here.
	 */
	@Override
	public boolean enableLiveInGameWebSocketExperience ()
	{
		return n_enableLiveInGameWebSocketExperience ();
	}

	private native boolean n_enableLiveInGameWebSocketExperience ();


	@Override
	public void registerReceiveJWTCallback (kotlin.jvm.functions.Function1 p0)
	{
		// The Function1 is passed through as-is; whether and when the managed side calls it with a
		// token, and with what argument type, is decided there, since this wrapper neither stores
		// nor invokes it.
		n_registerReceiveJWTCallback (p0);
	}

	private native void n_registerReceiveJWTCallback (kotlin.jvm.functions.Function1 p0);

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
