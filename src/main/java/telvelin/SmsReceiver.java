/*
 * Routes Android broadcasts that reach this receiver to a managed .NET handler. It is registered
 * with the Mono runtime when the class loads. Construction activates the matching managed object,
 * and onReceive forwards its context and intent unchanged to the native implementation.
 */
package telvelin;

public class SmsReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{

	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		// Each entry in the method table pairs a native method and its JNI signature with the
		// managed handler that supplies it.
		mono.android.Runtime.register ("DK.Gaming.Droid.Utilities.SmsReceiver, DK.Gaming.Android", SmsReceiver.class, __md_methods);
	}


	public SmsReceiver ()
	{
		super ();
		if (getClass () == SmsReceiver.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Utilities.SmsReceiver, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Holds objects added through monodroidAddReference. Clearing it only empties the list and
	 * never sets it back to null.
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
