/*
 * Bridges a managed type into Java as the config-provider interface. Loading the class registers
 * its native method with the Mono runtime, and the constructor activates the matching managed
 * object. After that, getCasinoConfigType returns whatever the native side yields.
 */
package syvodex;

public class XitCasinoConfigProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getCasinoConfigType:()Ljava/lang/String;:GetGetCasinoConfigTypeHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoConfigProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitCasinoConfigProvider, DK.Casino.Android", XitCasinoConfigProvider.class, __md_methods);
	}


	public XitCasinoConfigProvider ()
	{
		super ();
		// Activation runs only for an exact instance of this class, so a Java subclass is left to
		// activate its own managed peer.
		if (getClass () == XitCasinoConfigProvider.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitCasinoConfigProvider, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	public java.lang.String getCasinoConfigType ()
	{
		return n_getCasinoConfigType ();
	}

	private native java.lang.String n_getCasinoConfigType ();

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
