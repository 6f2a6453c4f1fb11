/*
 * Puts a managed .NET view renderer behind a ViewRenderer_2 subclass so that Android can build and
 * lay it out. Each of the three constructors mirrors a base constructor. Each one calls super
 * first, then activates the managed peer with a type signature that matches its argument list.
 * onLayout, the only registered method, forwards its layout arguments to the managed side. refList
 * holds references on behalf of that peer.
 */
package tallerix;

public class AndroidOneDkHeaderViewRenderer
	extends crc64720bb2db43a66fe9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// This entry carries no invoker type, unlike the listener entries. (ZIIII)V declares a
		// boolean and four ints with a void return.
		__md_methods = 
			"n_onLayout:(ZIIII)V:GetOnLayout_ZIIIIHandler\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.OneDK.AndroidOneDkHeaderViewRenderer, DK.Gaming.Android", AndroidOneDkHeaderViewRenderer.class, __md_methods);
	}


	public AndroidOneDkHeaderViewRenderer (android.content.Context p0)
	{
		// Java requires super to run before any other statement, so the base view exists before
		// the managed peer is activated.
		super (p0);
		if (getClass () == AndroidOneDkHeaderViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.OneDK.AndroidOneDkHeaderViewRenderer, DK.Gaming.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}


	public AndroidOneDkHeaderViewRenderer (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
		// The activation signature lists managed parameter types separated by colons, in the same
		// order as the object array. Here that is Context then IAttributeSet.
		if (getClass () == AndroidOneDkHeaderViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.OneDK.AndroidOneDkHeaderViewRenderer, DK.Gaming.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { p0, p1 });
	}


	public AndroidOneDkHeaderViewRenderer (android.content.Context p0, android.util.AttributeSet p1, int p2)
	{
		super (p0, p1, p2);
		// The third type, System.Int32, matches the boxed int p2 in the array.
		if (getClass () == AndroidOneDkHeaderViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.OneDK.AndroidOneDkHeaderViewRenderer, DK.Gaming.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1, p2 });
	}


	public void onLayout (boolean p0, int p1, int p2, int p3, int p4)
	{
		// Only the managed override runs, because this method does not call super.onLayout.
		n_onLayout (p0, p1, p2, p3, p4);
	}

	private native void n_onLayout (boolean p0, int p1, int p2, int p3, int p4);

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
