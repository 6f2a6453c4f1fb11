/*
 * Connects a managed .NET object to a plain Java object with no Java-side behaviour. The method
 * table is empty, so the class only registers with the Mono runtime, activates its managed peer
 * when constructed, and keeps the reference list that the runtime uses to hold Java objects.
 */
package zenrolor;

public class GenericAlertCloseListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("DK.Inf.Native.Android.Services.GenericAlertCloseListener, DK.Inf.Native.Android", GenericAlertCloseListener.class, __md_methods);
	}


	public GenericAlertCloseListener ()
	{
		super ();
		if (getClass () == GenericAlertCloseListener.class)
			mono.android.TypeManager.Activate ("DK.Inf.Native.Android.Services.GenericAlertCloseListener, DK.Inf.Native.Android", "", this, new java.lang.Object[] {  });
	}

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
