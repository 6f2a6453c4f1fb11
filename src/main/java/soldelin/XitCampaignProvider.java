/*
 * Forwards the sportsbook library's request to open a campaign by its id to a managed handler,
 * which the static initializer binds to the native method. The constructor creates the managed
 * peer.
 */
package soldelin;

public class XitCampaignProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.CampaignProvider
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_openCampaignForId:(Ljava/lang/String;)V:GetOpenCampaignForId_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ICampaignProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitCampaignProvider, DK.Gaming.Android", XitCampaignProvider.class, __md_methods);
	}


	public XitCampaignProvider ()
	{
		super ();
		if (getClass () == XitCampaignProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitCampaignProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The campaign id is passed along unchecked, so a null or unknown id is left to the managed
	 * handler to handle.
	 */
	@Override
	public void openCampaignForId (java.lang.String campaignId)
	{
		n_openCampaignForId (campaignId);
	}

	private native void n_openCampaignForId (java.lang.String campaignId);

	/**
	 * Created only on the first monodroidAddReference call; clearing empties it but keeps the list
	 * allocated.
	 */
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
