/*
 * Provides third-party content to the gaming core through its ThirdPartyContentProvider interface,
 * with the single getter answered by managed code. The Java class shares the interface's simple
 * name, so the interface is written fully qualified. As in the other wrappers, registration runs
 * in the static block and the constructor activates the peer.
 */
package soldelin;

public class ThirdPartyContentProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContentProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getThirdPartyContent:()Lcom/jalvolia/xit/gaming/core/init/thirdparty/ThirdPartyContent;:GetGetThirdPartyContentHandler:Com.Jalvolia.Xit.Gaming.Core.Init.Thirdparty.IThirdPartyContentProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Core\n";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.ThirdPartyContentProvider, DK.Gaming.Android", ThirdPartyContentProvider.class, __md_methods);
	}


	public ThirdPartyContentProvider ()
	{
		super ();
		if (getClass () == ThirdPartyContentProvider.class) {
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.ThirdPartyContentProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContent getThirdPartyContent ()
	{
		// The returned ThirdPartyContent object is built by the managed peer, and no copy or cache
		// is kept on the Java side.
		return n_getThirdPartyContent ();
	}

	private native com.jalvolia.xit.gaming.core.init.thirdparty.ThirdPartyContent n_getThirdPartyContent ();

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
