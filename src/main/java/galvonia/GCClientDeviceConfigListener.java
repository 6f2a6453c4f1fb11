/*
 * Lets GeoComply ask managed .NET code what to do when location services are disabled. The static
 * block registers the class and its native method with the Mono runtime. The constructor activates
 * the managed peer. The callback forwards the Set and returns the native result unchanged. refList
 * holds references on behalf of that peer.
 */
package galvonia;

public class GCClientDeviceConfigListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.geocomply.client.GeoComplyClientDeviceConfigListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature (Ljava/util/Set;)Z takes one Set and returns a boolean, so the managed
		// handler's answer becomes the callback's return value.
		__md_methods = 
			"n_onLocationServicesDisabled:(Ljava/util/Set;)Z:GetOnLocationServicesDisabled_Ljava_util_Set_Handler:Com.Geocomply.Client.IGeoComplyClientDeviceConfigListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("GCAndroidSDKWrapper.Wrappers.GCClientDeviceConfigListener, GCAndroidSDKWrapper", GCClientDeviceConfigListener.class, __md_methods);
	}


	public GCClientDeviceConfigListener ()
	{
		super ();
		// Activation happens only for exact instances of this class, never for subclasses.
		if (getClass () == GCClientDeviceConfigListener.class)
			mono.android.TypeManager.Activate ("GCAndroidSDKWrapper.Wrappers.GCClientDeviceConfigListener, GCAndroidSDKWrapper", "", this, new java.lang.Object[] {  });
	}


	public boolean onLocationServicesDisabled (java.util.Set p0)
	{
		return n_onLocationServicesDisabled (p0);
	}

	private native boolean n_onLocationServicesDisabled (java.util.Set p0);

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
