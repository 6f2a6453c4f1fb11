/*
 * Extends the Forms web view client so that managed .NET code can observe page events. The static
 * block registers four overrides with the Mono runtime: resource loads, errors, finished pages and
 * history updates. Each one forwards its arguments to a native method that runs the managed logic.
 * The constructor either activates the managed peer with no arguments or passes along a web view
 * renderer. The shared reference list keeps Java objects that the runtime adds alive until they
 * are cleared.
 */
package valvara;

public class BaseWebViewClient
	extends crc643f46942d9dd1fff9.FormsWebViewClient
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		// The table has one line per overridden callback, in the form of the native name, the JNI
		// signature and the managed handler getter. A callback that is missing from this table
		// would keep the superclass behaviour.
		__md_methods = 
			"n_onLoadResource:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnLoadResource_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_doUpdateVisitedHistory:(Landroid/webkit/WebView;Ljava/lang/String;Z)V:GetDoUpdateVisitedHistory_Landroid_webkit_WebView_Ljava_lang_String_ZHandler\n" +
			"";
		mono.android.Runtime.register ("DK.Inf.WebViewIntegration.Droid.BaseWebViewClient, DK.WebViewIntegration", BaseWebViewClient.class, __md_methods);
	}


	public BaseWebViewClient ()
	{
		super ();
		if (getClass () == BaseWebViewClient.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.BaseWebViewClient, DK.WebViewIntegration", "", this, new java.lang.Object[] {  });
	}


	public BaseWebViewClient (crc643f46942d9dd1fff9.WebViewRenderer renderer)
	{
		super ();
		// The second argument names the managed parameter type for each constructor argument, so
		// the renderer is matched to the managed constructor that takes a Forms web view renderer.
		if (getClass () == BaseWebViewClient.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.BaseWebViewClient, DK.WebViewIntegration", "Xamarin.Forms.Platform.Android.WebViewRenderer, Xamarin.Forms.Platform.Android", this, new java.lang.Object[] { renderer });
	}


	@Override
	public void onLoadResource (android.webkit.WebView view, java.lang.String url)
	{
		// The method calls no super method, so whether the base client does anything here depends
		// on the managed handler.
		n_onLoadResource (view, url);
	}

	private native void n_onLoadResource (android.webkit.WebView view, java.lang.String url);


	@Override
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);


	@Override
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	@Override
	public void doUpdateVisitedHistory (android.webkit.WebView view, java.lang.String url, boolean isReload)
	{
		// isReload is passed through as-is, so the managed side can tell a reload apart from a new
		// history entry.
		n_doUpdateVisitedHistory (view, url, isReload);
	}

	private native void n_doUpdateVisitedHistory (android.webkit.WebView view, java.lang.String url, boolean isReload);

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
