/*
 * Supplies accessibility node information from managed code. The delegate overrides one callback
 * and forwards it, with the view and the node, to a native method bound to a managed handler. The
 * int constructor hands a control type to the managed peer at activation.
 */
package taldaria;

public class AndroidA11yService_MyAccessibilityDelegate
	extends android.view.View.AccessibilityDelegate
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInitializeAccessibilityNodeInfo:(Landroid/view/View;Landroid/view/accessibility/AccessibilityNodeInfo;)V:GetOnInitializeAccessibilityNodeInfo_Landroid_view_View_Landroid_view_accessibility_AccessibilityNodeInfo_Handler\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.DependencyServices.AndroidA11yService+MyAccessibilityDelegate, DK.Gaming.Android", AndroidA11yService_MyAccessibilityDelegate.class, __md_methods);
	}

	public AndroidA11yService_MyAccessibilityDelegate ()
	{
		super ();
		if (getClass () == AndroidA11yService_MyAccessibilityDelegate.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.DependencyServices.AndroidA11yService+MyAccessibilityDelegate, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}

	public AndroidA11yService_MyAccessibilityDelegate (int controlType)
	{
		super ();
		// The int is boxed into the array and passed as the value for the managed ControlType
		// parameter named in the signature string. It is not stored on the Java side.
		if (getClass () == AndroidA11yService_MyAccessibilityDelegate.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.DependencyServices.AndroidA11yService+MyAccessibilityDelegate, DK.Gaming.Android", "DK.Native.Accessibility.ControlType, DK.Native", this, new java.lang.Object[] { controlType });
	}


	public void onInitializeAccessibilityNodeInfo (android.view.View view, android.view.accessibility.AccessibilityNodeInfo info)
	{
		// The base implementation is not invoked from this Java method, so filling in the node is
		// left to the managed handler.
		n_onInitializeAccessibilityNodeInfo (view, info);
	}

	private native void n_onInitializeAccessibilityNodeInfo (android.view.View view, android.view.accessibility.AccessibilityNodeInfo info);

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
