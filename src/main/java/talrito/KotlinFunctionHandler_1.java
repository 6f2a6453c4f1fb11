/*
 * Presents a managed generic type (the `1 marks one type parameter) to Kotlin as a one-argument
 * function. The Mono registration binds n_invoke, and Kotlin callers reach it through
 * Function1.invoke, receiving whatever Object the managed side returns.
 */
package talrito;

public class KotlinFunctionHandler_1
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		kotlin.jvm.functions.Function1,
		kotlin.Function
{
	public static final String __md_methods;
	static {
		// (Ljava/lang/Object;)Ljava/lang/Object; is the erased Function1 signature, one Object in
		// and one Object out, so type arguments are not checked at this boundary.
		__md_methods = 
			"n_invoke:(Ljava/lang/Object;)Ljava/lang/Object;:GetInvoke_Ljava_lang_Object_Handler:Kotlin.Jvm.Functions.IFunction1Invoker, Xamarin.Kotlin.StdLib\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.AccountPlatformSDK.KotlinFunctionHandler`1, DK.Gaming.Android", KotlinFunctionHandler_1.class, __md_methods);
	}


	public KotlinFunctionHandler_1 ()
	{
		super ();
		if (getClass () == KotlinFunctionHandler_1.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.AccountPlatformSDK.KotlinFunctionHandler`1, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public java.lang.Object invoke (java.lang.Object p0)
	{
		return n_invoke (p0);
	}

	private native java.lang.Object n_invoke (java.lang.Object p0);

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
