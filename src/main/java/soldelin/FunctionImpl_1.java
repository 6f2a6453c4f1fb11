/*
 * Implements the Kotlin one-argument function type so Kotlin code can call a managed delegate,
 * with invoke handing its single argument to the generic managed FunctionImpl`1 and returning
 * whatever that produces; registration and peer activation follow the same pattern as the other
 * wrappers.
 */
package soldelin;

public class FunctionImpl_1
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		kotlin.jvm.functions.Function1,
		kotlin.Function
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_invoke:(Ljava/lang/Object;)Ljava/lang/Object;:GetInvoke_Ljava_lang_Object_Handler:Kotlin.Jvm.Functions.IFunction1Invoker, Xamarin.Kotlin.StdLib\n";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.FunctionImpl`1, DK.Gaming.Android", FunctionImpl_1.class, __md_methods);
	}


	public FunctionImpl_1 ()
	{
		super ();
		if (getClass () == FunctionImpl_1.class) {
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.FunctionImpl`1, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public java.lang.Object invoke (java.lang.Object p0)
	{
		// Argument and result are plain Object, so any type checks happen only in managed code.
		return n_invoke (p0);
	}

	private native java.lang.Object n_invoke (java.lang.Object p0);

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
