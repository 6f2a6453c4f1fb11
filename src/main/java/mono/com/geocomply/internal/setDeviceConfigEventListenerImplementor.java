/*
 * Bridges a Java listener interface to managed .NET code through the Mono Android runtime, with
 * each interface method passing its arguments unchanged to a private native counterpart. When the
 * class loads, a static block registers the method table with the runtime. The constructor
 * activates the managed peer. A reference list keeps Java objects reachable for the managed side.
 */
package mono.com.geocomply.internal;

public class setDeviceConfigEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.geocomply.internal.setDeviceConfigEventListener
{
	public static final String __md_methods;
	static {
		// Each newline-separated entry pairs a native method name and JNI signature with a handler
		// getter and invoker type; the trailing empty string ends the table.
		__md_methods = 
			"n_getCode:(Ljava/util/UUID;Lcom/geocomply/internal/setDeviceConfigEventListener$valueOf;)Z:GetGetCode_Ljava_util_UUID_Lcom_geocomply_internal_setDeviceConfigEventListener_valueOf_Handler:Com.Geocomply.Internal.ISetDeviceConfigEventListenerInvoker, GCAndroidSDKBinding\n" +
			"n_valueOf:()Z:GetValueOfHandler:Com.Geocomply.Internal.ISetDeviceConfigEventListenerInvoker, GCAndroidSDKBinding\n" +
			"n_values:(Lcom/geocomply/internal/showAppUsageSettings;J)Ljava/util/UUID;:GetValues_Lcom_geocomply_internal_showAppUsageSettings_JHandler:Com.Geocomply.Internal.ISetDeviceConfigEventListenerInvoker, GCAndroidSDKBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Geocomply.Internal.ISetDeviceConfigEventListenerImplementor, GCAndroidSDKBinding", setDeviceConfigEventListenerImplementor.class, __md_methods);
	}
	
	public setDeviceConfigEventListenerImplementor () {
		super ();
		// Only an instance of exactly this class triggers activation here; subclasses skip it.
		if (getClass () == setDeviceConfigEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Geocomply.Internal.ISetDeviceConfigEventListenerImplementor, GCAndroidSDKBinding", "", this, new java.lang.Object[] {  });
	}
	
	public boolean getCode (java.util.UUID p0, com.geocomply.internal.setDeviceConfigEventListener.valueOf p1)
	{
		return n_getCode (p0, p1);
	}
	
	private native boolean n_getCode (java.util.UUID p0, com.geocomply.internal.setDeviceConfigEventListener.valueOf p1);
	
	public boolean valueOf ()
	{
		return n_valueOf ();
	}
	
	private native boolean n_valueOf ();
	
	public java.util.UUID values (com.geocomply.internal.showAppUsageSettings p0, long p1)
	{
		return n_values (p0, p1);
	}
	
	private native java.util.UUID n_values (com.geocomply.internal.showAppUsageSettings p0, long p1);
	
	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, and duplicates are kept.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// Nothing is cleared if no reference was ever added, because the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
