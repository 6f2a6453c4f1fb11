package mono.com.jalvolia.mobilebase.client.listener;

public class OnShowFileChooserListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.mobilebase.client.listener.OnShowFileChooserListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_showFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler:Com.Jalvolia.Mobilebase.Client.Listener.IOnShowFileChooserListenerInvoker, JalvoLia.Xit.Common.Android.MobileBase\n" +
			"";
		mono.android.Runtime.register ("Com.Jalvolia.Mobilebase.Client.Listener.IOnShowFileChooserListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", OnShowFileChooserListenerImplementor.class, __md_methods);
	}


	public OnShowFileChooserListenerImplementor ()
	{
		super ();
		if (getClass () == OnShowFileChooserListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Jalvolia.Mobilebase.Client.Listener.IOnShowFileChooserListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", "", this, new java.lang.Object[] {  });
		}
	}


	public boolean showFileChooser (android.webkit.WebView p0, android.webkit.ValueCallback p1, android.webkit.WebChromeClient.FileChooserParams p2)
	{
		return n_showFileChooser (p0, p1, p2);
	}

	private native boolean n_showFileChooser (android.webkit.WebView p0, android.webkit.ValueCallback p1, android.webkit.WebChromeClient.FileChooserParams p2);

	private java.util.ArrayList refList;
	/**
	 * Lets the managed side pin any Java object to this instance; adding the same object twice
	 * keeps two entries.
	 */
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
