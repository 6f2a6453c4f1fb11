package mono.com.jalvolia.mobilebase.client.listener;

public class OnWebViewErrorListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.mobilebase.client.listener.OnWebViewErrorListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_webViewError:(Lcom/jalvolia/mobilebase/results/WebviewError;)V:GetWebViewError_Lcom_jalvolia_mobilebase_results_WebviewError_Handler:Com.Jalvolia.Mobilebase.Client.Listener.IOnWebViewErrorListenerInvoker, JalvoLia.Xit.Common.Android.MobileBase\n" +
			"";
		mono.android.Runtime.register ("Com.Jalvolia.Mobilebase.Client.Listener.IOnWebViewErrorListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", OnWebViewErrorListenerImplementor.class, __md_methods);
	}


	public OnWebViewErrorListenerImplementor ()
	{
		super ();
		if (getClass () == OnWebViewErrorListenerImplementor.class) {
			// Activation pairs this Java object with a new managed listener implementor; the class
			// check leaves subclasses to activate their own types.
			mono.android.TypeManager.Activate ("Com.Jalvolia.Mobilebase.Client.Listener.IOnWebViewErrorListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", "", this, new java.lang.Object[] {  });
		}
	}


	public void webViewError (com.jalvolia.mobilebase.results.WebviewError p0)
	{
		n_webViewError (p0);
	}

	private native void n_webViewError (com.jalvolia.mobilebase.results.WebviewError p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Only clears entries; the null check covers instances that never stored a reference.
		if (refList != null)
			refList.clear ();
	}
}
