/*
 * Provides a web view renderer that is backed by a managed .NET subclass. The method table is
 * empty, so no callbacks are overridden here and all rendering behaviour comes from the Forms
 * superclass or from managed code. The three constructors mirror the standard view constructors
 * and activate the managed peer with matching arguments.
 */
package valvara;

public class BaseWebViewRenderer
	extends crc643f46942d9dd1fff9.WebViewRenderer
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("DK.Inf.WebViewIntegration.Droid.BaseWebViewRenderer, DK.WebViewIntegration", BaseWebViewRenderer.class, __md_methods);
	}


	public BaseWebViewRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == BaseWebViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.BaseWebViewRenderer, DK.WebViewIntegration", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public BaseWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// When there are several parameters, their managed type names are separated by colons. For
		// example, context and attrs give two entries, in the same order as the object array.
		if (getClass () == BaseWebViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.BaseWebViewRenderer, DK.WebViewIntegration", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public BaseWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The int defStyleAttr is boxed into the object array and declared to the managed side as
		// a 32-bit integer.
		if (getClass () == BaseWebViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.BaseWebViewRenderer, DK.WebViewIntegration", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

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
