/*
 * Bridges JavaScript calls from a web page to managed .NET code. The invokeAction method is
 * visible to page scripts once the object has been added to a web view as a JavaScript interface.
 * Each message string is handed unchanged to the native n_InvokeAction. One constructor activates
 * the managed peer on its own; the other also passes along the owning renderer.
 */
package valvara;

public class JSBridge
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_InvokeAction:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("DK.Inf.WebViewIntegration.Droid.JSBridge, DK.WebViewIntegration", JSBridge.class, __md_methods);
	}


	public JSBridge ()
	{
		super ();
		if (getClass () == JSBridge.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.JSBridge, DK.WebViewIntegration", "", this, new java.lang.Object[] {  });
	}


	public JSBridge (valvara.BaseWebViewRenderer renderer)
	{
		super ();
		if (getClass () == JSBridge.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.JSBridge, DK.WebViewIntegration", "DK.Inf.WebViewIntegration.Droid.BaseWebViewRenderer, DK.WebViewIntegration", this, new java.lang.Object[] { renderer });
	}


	/**
	 * Without this annotation, recent Android versions hide the method from JavaScript.
	 */
	@android.webkit.JavascriptInterface
	public void invokeAction (java.lang.String message)
	{
		n_InvokeAction (message);
	}

	private native void n_InvokeAction (java.lang.String message);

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
