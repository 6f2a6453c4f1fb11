/*
 * Lets managed code answer the Java onLocationServicesDisabled callback through the mono runtime.
 * Registration in the static block ties the single native method to its managed handler, and the
 * constructor attaches the peer. Unlike the void listeners, this callback returns the boolean
 * chosen by managed code to the Java caller.
 */
package mono.com.geocomply.client;

public class GeoComplyClientDeviceConfigListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientDeviceConfigListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLocationServicesDisabled:(Ljava/util/Set;)Z:GetOnLocationServicesDisabled_Ljava_util_Set_Handler:Com.Geocomply.Client.IGeoComplyClientDeviceConfigListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Client.IGeoComplyClientDeviceConfigListenerImplementor, GCAndroidSDKBinding", GeoComplyClientDeviceConfigListenerImplementor.class, __md_methods);
	}


	public GeoComplyClientDeviceConfigListenerImplementor ()
	{
		super ();
		if (getClass () == GeoComplyClientDeviceConfigListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Client.IGeoComplyClientDeviceConfigListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The Set is forwarded with no copy or null check, and the managed result is returned
	 * unchanged.
	 */
	public boolean onLocationServicesDisabled (java.util.Set services)
	{
		return n_onLocationServicesDisabled (services);
	}

	private native boolean n_onLocationServicesDisabled (java.util.Set services);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing empties the list but keeps it allocated. If nothing was ever added, this does
	 * nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
