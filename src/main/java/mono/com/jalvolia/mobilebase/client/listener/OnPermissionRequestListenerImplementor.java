package mono.com.jalvolia.mobilebase.client.listener;

public class OnPermissionRequestListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.mobilebase.client.listener.OnPermissionRequestListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPermissionRequest:(Landroid/webkit/PermissionRequest;)V:GetOnPermissionRequest_Landroid_webkit_PermissionRequest_Handler:Com.Jalvolia.Mobilebase.Client.Listener.IOnPermissionRequestListenerInvoker, JalvoLia.Xit.Common.Android.MobileBase\n" +
			"";
		mono.android.Runtime.register ("Com.Jalvolia.Mobilebase.Client.Listener.IOnPermissionRequestListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", OnPermissionRequestListenerImplementor.class, __md_methods);
	}


	public OnPermissionRequestListenerImplementor ()
	{
		super ();
		if (getClass () == OnPermissionRequestListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Jalvolia.Mobilebase.Client.Listener.IOnPermissionRequestListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", "", this, new java.lang.Object[] {  });
		}
	}


	public void onPermissionRequest (android.webkit.PermissionRequest p0)
	{
		n_onPermissionRequest (p0);
	}

	private native void n_onPermissionRequest (android.webkit.PermissionRequest p0);

	/**
	 * Holds strong references on behalf of the managed side, so the Java garbage collector keeps
	 * those objects alive until monodroidClearReferences empties the list; the list is created
	 * lazily on the first add.
	 */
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
