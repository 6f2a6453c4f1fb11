/*
 * Lets managed code receive web-view scroll notifications. The class implements the Java listener
 * interface and registers its one native callback with the Mono runtime. It then forwards every
 * onScrollChanged call with the four offsets unchanged.
 */
package mono.com.jalvolia.mobilebase;

public class DKObservableWebview_OnScrollChangeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.mobilebase.DKObservableWebview.OnScrollChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The last field names the managed invoker type that dispatches the listener call on the
		// managed side.
		__md_methods = 
			"n_onScrollChanged:(IIII)V:GetOnScrollChanged_IIIIHandler:Com.Jalvolia.Mobilebase.DKObservableWebview/IOnScrollChangeListenerInvoker, JalvoLia.Xit.Common.Android.MobileBase\n" +
			"";
		mono.android.Runtime.register ("Com.Jalvolia.Mobilebase.DKObservableWebview+IOnScrollChangeListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", DKObservableWebview_OnScrollChangeListenerImplementor.class, __md_methods);
	}

	public DKObservableWebview_OnScrollChangeListenerImplementor ()
	{
		super ();
		if (getClass () == DKObservableWebview_OnScrollChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Jalvolia.Mobilebase.DKObservableWebview+IOnScrollChangeListenerImplementor, JalvoLia.Xit.Common.Android.MobileBase", "", this, new java.lang.Object[] {  });
	}


	public void onScrollChanged (int scrollX, int scrollY, int oldScrollX, int oldScrollY)
	{
		n_onScrollChanged (scrollX, scrollY, oldScrollX, oldScrollY);
	}

	private native void n_onScrollChanged (int scrollX, int scrollY, int oldScrollX, int oldScrollY);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Because the list is created on the first add, clearing before any add does nothing.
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
