package mono.com.jalvolia.mobilebase.client.listener;

public class OnShouldOverrideUrlLoadingListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.mobilebase.client.listener.OnShouldOverrideUrlLoadingListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebViewClient;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebViewClient_Handler:Com.Jalvolia.Mobilebase.Client.Listener.IOnShouldOverrideUrlLoadingListenerInvoker, JalvoLia.Xit.Common.Android.MobileBase\n" +
			"";
		mono.android.Runtime.register ("Com.Jalvolia.Mobilebase.Client.Listener.IOnShouldOverrideUrlLoadingListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", OnShouldOverrideUrlLoadingListenerImplementor.class, __md_methods);
	}


	public OnShouldOverrideUrlLoadingListenerImplementor ()
	{
		super ();
		if (getClass () == OnShouldOverrideUrlLoadingListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Jalvolia.Mobilebase.Client.Listener.IOnShouldOverrideUrlLoadingListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", "", this, new java.lang.Object[] {  });
		}
	}


	public boolean shouldOverrideUrlLoading (android.webkit.WebView p0, android.webkit.WebResourceRequest p1, android.webkit.WebViewClient p2)
	{
		// The returned value comes solely from the managed peer; no default is applied here.
		return n_shouldOverrideUrlLoading (p0, p1, p2);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView p0, android.webkit.WebResourceRequest p1, android.webkit.WebViewClient p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for reuse; if nothing was ever added the list is still
		// null and this does nothing.
		if (refList != null)
			refList.clear ();
	}
}
