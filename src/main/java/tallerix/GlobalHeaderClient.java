/*
 * Implements the OneDk GlobalHeaderClient interface by handing its calls to managed .NET code. The
 * static block registers the two native methods with the Mono runtime, and the constructor
 * activates the managed peer. registerPropsEmitter passes a Kotlin Function1 to the managed side,
 * and unregisterPropsEmitter forwards a call with no arguments. refList keeps added Java objects
 * reachable.
 */
package tallerix;

public class GlobalHeaderClient
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.onedk.GlobalHeaderClient
{
/** @hide */
	public static final String __md_methods;
	static {
		// Function1 is Kotlin's one-argument function type. The unregister entry, ()V, takes
		// nothing and returns nothing.
		__md_methods = 
			"n_registerPropsEmitter:(Lkotlin/jvm/functions/Function1;)V:GetRegisterPropsEmitter_Lkotlin_jvm_functions_Function1_Handler:Com.Jalvolia.Onedk.IGlobalHeaderClientInvoker, JalvoLia.Sdk.Bindings.Android.OneDk\n" +
			"n_unregisterPropsEmitter:()V:GetUnregisterPropsEmitterHandler:Com.Jalvolia.Onedk.IGlobalHeaderClientInvoker, JalvoLia.Sdk.Bindings.Android.OneDk\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.OneDK.GlobalHeaderClient, DK.Gaming.Android", GlobalHeaderClient.class, __md_methods);
	}


	public GlobalHeaderClient ()
	{
		super ();
		// Activation passes an empty signature and no arguments, and only for exact instances.
		if (getClass () == GlobalHeaderClient.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.OneDK.GlobalHeaderClient, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public void unregisterPropsEmitter ()
	{
		n_unregisterPropsEmitter ();
	}

	private native void n_unregisterPropsEmitter ();


	public void registerPropsEmitter (kotlin.jvm.functions.Function1 p0)
	{
		// The function object goes to the native side as is; this class keeps no copy of it.
		n_registerPropsEmitter (p0);
	}

	private native void n_registerPropsEmitter (kotlin.jvm.functions.Function1 p0);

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
