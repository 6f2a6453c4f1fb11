/*
 * Answers feature-flag queries for the core FeatureFlagProvider interface by asking managed code.
 * Class initialization registers the native isEnabled method with the Mono runtime, and the
 * constructor activates the managed peer only for this exact class. isEnabled passes the nested
 * FeatureFlag value through and returns the native boolean directly, while the reference list
 * holds added objects until it is cleared.
 */
package soldelin;

public class XitFeatureFlagProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// The JNI signature names the nested type with a dollar sign, while the handler name
		// flattens the package path and the dollar into underscores.
		__md_methods = 
			"n_isEnabled:(Lcom/jalvolia/xit/gaming/core/featureflag/FeatureFlagProvider$FeatureFlag;)Z:GetIsEnabled_Lcom_jalvolia_xit_gaming_core_featureflag_FeatureFlagProvider_FeatureFlag_Handler:Com.Jalvolia.Xit.Gaming.Core.Featureflag.IFeatureFlagProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Core\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitFeatureFlagProvider, DK.Gaming.Android", XitFeatureFlagProvider.class, __md_methods);
	}


	public XitFeatureFlagProvider ()
	{
		super ();
		if (getClass () == XitFeatureFlagProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitFeatureFlagProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The result is a primitive boolean, so the managed answer reaches the caller with no null
	 * case.
	 */
	public boolean isEnabled (com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider.FeatureFlag p0)
	{
		return n_isEnabled (p0);
	}

	private native boolean n_isEnabled (com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider.FeatureFlag p0);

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
