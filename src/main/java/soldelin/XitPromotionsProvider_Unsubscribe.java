/*
 * Wraps a managed object as a Kotlin Function0, so Java or Kotlin callers can run it through
 * invoke(), which forwards to the managed handler registered in the static block. refList keeps
 * Java objects referenced by the peer reachable.
 */
package soldelin;

public class XitPromotionsProvider_Unsubscribe
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		kotlin.jvm.functions.Function0,
		kotlin.Function
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_invoke:()Ljava/lang/Object;:GetInvokeHandler:Kotlin.Jvm.Functions.IFunction0Invoker, Xamarin.Kotlin.StdLib\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitPromotionsProvider+Unsubscribe, DK.Gaming.Android", XitPromotionsProvider_Unsubscribe.class, __md_methods);
	}

	public XitPromotionsProvider_Unsubscribe ()
	{
		super ();
		// As with the other peers, only direct construction of this class activates its managed
		// counterpart.
		if (getClass () == XitPromotionsProvider_Unsubscribe.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitPromotionsProvider+Unsubscribe, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public java.lang.Object invoke ()
	{
		return n_invoke ();
	}

	private native java.lang.Object n_invoke ();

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
