/*
 * Lets a managed .NET class receive Android broadcasts through the Mono runtime. When the class
 * loads, the static block registers it with its managed type and a table of native methods. The
 * constructor then activates the managed instance, and every onReceive call passes straight to the
 * native n_onReceive. The reference list keeps Java objects that the runtime adds reachable until
 * the runtime clears them.
 */
package renbevel;

public class AppUpdateBroadcastReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Utilities.AppUpdate.AppUpdateBroadcastReceiver, DK.Gaming.Android", AppUpdateBroadcastReceiver.class, __md_methods);
	}


	public AppUpdateBroadcastReceiver ()
	{
		super ();
		// Because of the exact-class check, only a direct instance of this class is activated with
		// this managed type name. An instance of a subclass skips this step.
		if (getClass () == AppUpdateBroadcastReceiver.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Utilities.AppUpdate.AppUpdateBroadcastReceiver, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference, so a peer that never receives one
		// allocates nothing.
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
