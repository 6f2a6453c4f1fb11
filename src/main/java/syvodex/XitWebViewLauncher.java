/*
 * Asks managed code to open a web view popup, passing a URL and a title through one native method.
 * The static block binds that native when the class loads. The constructor pairs each instance
 * with a managed peer, and the reference list keeps Java objects reachable for it.
 */
package syvodex;


public class XitWebViewLauncher
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.WebViewLauncher
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_openWebViewPopup:(Ljava/lang/String;Ljava/lang/String;)V:GetOpenWebViewPopup_Ljava_lang_String_Ljava_lang_String_Handler:Com.Jalvolia.Xit.Gaming.Casino.Init.IWebViewLauncherInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Xit.XitWebViewLauncher, DK.Casino.Android", XitWebViewLauncher.class, __md_methods);
	}


	public XitWebViewLauncher ()
	{
		super ();
		// The exact-class guard leaves subclasses to activate their own managed type.
		if (getClass () == XitWebViewLauncher.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Xit.XitWebViewLauncher, DK.Casino.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void openWebViewPopup (java.lang.String url, java.lang.String title)
	{
		// Both strings are forwarded as given, with no checks on the Java side, and any popup
		// display happens in managed code.
		n_openWebViewPopup (url, title);
	}

	private native void n_openWebViewPopup (java.lang.String url, java.lang.String title);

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
		// Releases the pinned objects but keeps the list; does nothing if no reference was added.
		if (refList != null)
			refList.clear ();
	}
}
