/*
 * Receives resolved link parameters from the link SDK and passes them to a managed handler. The
 * static block registers the native callback, and the constructor activates the managed peer once
 * the Java object exists.
 */
package quarivia;

public class DroidSingularService_SingularLinkHandler
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.singular.sdk.SingularLinkHandler
{
/** @hide */
	public static final String __md_methods;
	static {
		// The extra field after the handler names the managed invoker of the link-handler
		// interface that is used to dispatch the call.
		__md_methods = 
			"n_onResolved:(Lcom/singular/sdk/SingularLinkParams;)V:GetOnResolved_Lcom_singular_sdk_SingularLinkParams_Handler:Com.Singular.Sdk.ISingularLinkHandlerInvoker, DK.Singular.AndroidBinding\n" +
			"";
		mono.android.Runtime.register ("DK.Marketing.EventTracker.Droid.DependencyServices.DroidSingularService+SingularLinkHandler, DK.Marketing.EventTracker.Android", DroidSingularService_SingularLinkHandler.class, __md_methods);
	}

	public DroidSingularService_SingularLinkHandler ()
	{
		super ();
		if (getClass () == DroidSingularService_SingularLinkHandler.class)
			mono.android.TypeManager.Activate ("DK.Marketing.EventTracker.Droid.DependencyServices.DroidSingularService+SingularLinkHandler, DK.Marketing.EventTracker.Android", "", this, new java.lang.Object[] {  });
	}


	public void onResolved (com.singular.sdk.SingularLinkParams params)
	{
		// Nothing is done with the parameters on the Java side; all of their processing happens in
		// managed code.
		n_onResolved (params);
	}

	private native void n_onResolved (com.singular.sdk.SingularLinkParams params);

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
