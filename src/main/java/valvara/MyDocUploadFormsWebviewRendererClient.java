/*
 * Handles web view chrome events in managed .NET code. These are console output, file chooser
 * requests, permission requests and geolocation prompts. Each overridden callback forwards its
 * arguments to a native method and returns whatever result that method gives. The managed side is
 * responsible for completing the request, callback or permission objects that it receives.
 * Construction activates the managed peer, either without arguments or with a context.
 */
package valvara;

public class MyDocUploadFormsWebviewRendererClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onConsoleMessage:(Landroid/webkit/ConsoleMessage;)Z:GetOnConsoleMessage_Landroid_webkit_ConsoleMessage_Handler\n" +
			"n_onShowFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetOnShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler\n" +
			"n_onPermissionRequest:(Landroid/webkit/PermissionRequest;)V:GetOnPermissionRequest_Landroid_webkit_PermissionRequest_Handler\n" +
			"n_onGeolocationPermissionsShowPrompt:(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V:GetOnGeolocationPermissionsShowPrompt_Ljava_lang_String_Landroid_webkit_GeolocationPermissions_Callback_Handler\n" +
			"";
		mono.android.Runtime.register ("DK.Inf.WebViewIntegration.Droid.MyDocUploadFormsWebviewRendererClient, DK.WebViewIntegration", MyDocUploadFormsWebviewRendererClient.class, __md_methods);
	}


	public MyDocUploadFormsWebviewRendererClient ()
	{
		super ();
		if (getClass () == MyDocUploadFormsWebviewRendererClient.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.MyDocUploadFormsWebviewRendererClient, DK.WebViewIntegration", "", this, new java.lang.Object[] {  });
	}


	public MyDocUploadFormsWebviewRendererClient (android.content.Context context)
	{
		super ();
		if (getClass () == MyDocUploadFormsWebviewRendererClient.class)
			mono.android.TypeManager.Activate ("DK.Inf.WebViewIntegration.Droid.MyDocUploadFormsWebviewRendererClient, DK.WebViewIntegration", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	@Override
	public boolean onConsoleMessage (android.webkit.ConsoleMessage message)
	{
		// Under the WebChromeClient contract, returning true marks the console message as handled
		// by the app.
		return n_onConsoleMessage (message);
	}

	private native boolean n_onConsoleMessage (android.webkit.ConsoleMessage message);


	@Override
	public boolean onShowFileChooser (android.webkit.WebView view, android.webkit.ValueCallback callback, android.webkit.WebChromeClient.FileChooserParams params)
	{
		// Under the WebChromeClient contract, returning true promises that the callback will later
		// receive the chosen file URIs, or null. Returning false leaves the callback unused.
		return n_onShowFileChooser (view, callback, params);
	}

	private native boolean n_onShowFileChooser (android.webkit.WebView view, android.webkit.ValueCallback callback, android.webkit.WebChromeClient.FileChooserParams params);


	@Override
	public void onPermissionRequest (android.webkit.PermissionRequest request)
	{
		// The request stays pending until the managed side grants or denies it.
		n_onPermissionRequest (request);
	}

	private native void n_onPermissionRequest (android.webkit.PermissionRequest request);


	@Override
	public void onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback)
	{
		// The callback is how the managed side reports whether the origin may use geolocation.
		n_onGeolocationPermissionsShowPrompt (origin, callback);
	}

	private native void n_onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback);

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
