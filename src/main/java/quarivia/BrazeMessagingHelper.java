/*
 * Hooks into the in-app message manager listener so that managed code decides, for each message
 * about to be shown, which InAppMessageOperation is returned to the library.
 */
package quarivia;

public class BrazeMessagingHelper
	extends com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_beforeInAppMessageDisplayed:(Lcom/braze/models/inappmessage/IInAppMessage;)Lcom/braze/ui/inappmessage/InAppMessageOperation;:GetBeforeInAppMessageDisplayed_Lcom_braze_models_inappmessage_IInAppMessage_Handler\n" +
			"";
		mono.android.Runtime.register ("DK.Marketing.EventTracker.Droid.DependencyServices.BrazeMessagingHelper, DK.Marketing.EventTracker.Android", BrazeMessagingHelper.class, __md_methods);
	}

	public BrazeMessagingHelper ()
	{
		super ();
		// The empty signature string selects the managed parameterless constructor.
		if (getClass () == BrazeMessagingHelper.class)
			mono.android.TypeManager.Activate ("DK.Marketing.EventTracker.Droid.DependencyServices.BrazeMessagingHelper, DK.Marketing.EventTracker.Android", "", this, new java.lang.Object[] {  });
	}


	public com.braze.ui.inappmessage.InAppMessageOperation beforeInAppMessageDisplayed (com.braze.models.inappmessage.IInAppMessage message)
	{
		// This replaces the base class's default decision, since the base method is never called
		// here.
		return n_beforeInAppMessageDisplayed (message);
	}

	private native com.braze.ui.inappmessage.InAppMessageOperation n_beforeInAppMessageDisplayed (com.braze.models.inappmessage.IInAppMessage message);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Objects added here stay strongly reachable from this instance until
		// monodroidClearReferences empties the list.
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
