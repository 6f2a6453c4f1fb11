/*
 * Bridges a collection-view renderer to managed code. The static block registers the class with
 * the Mono runtime, and each constructor activates the matching managed peer. Both touch callbacks
 * are forwarded to native methods, and their managed handlers decide the result. The reference
 * list keeps Java objects reachable for as long as the managed side holds them through this peer.
 */
package mivovik;

public class NoScrollSupportCollectionViewRenderer
	extends crc643f46942d9dd1fff9.CollectionViewRenderer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is a method name, a JNI signature and a managed handler getter, separated by
		// colons and ended by a newline. The registration below binds these native methods, so the
		// entries must match the declarations further down.
		__md_methods = 
			"n_onInterceptTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("DK.Casino.Android.Renderers.NoScrollSupportCollectionViewRenderer, DK.Casino.Android", NoScrollSupportCollectionViewRenderer.class, __md_methods);
	}

	public NoScrollSupportCollectionViewRenderer (android.content.Context context)
	{
		super (context);
		// Only the exact class activates a managed peer here; a Java subclass fails this test, so
		// its constructor chain does not activate this type. The signature string lists the
		// managed parameter types in the same order as the argument array.
		if (getClass () == NoScrollSupportCollectionViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Renderers.NoScrollSupportCollectionViewRenderer, DK.Casino.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public NoScrollSupportCollectionViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == NoScrollSupportCollectionViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Renderers.NoScrollSupportCollectionViewRenderer, DK.Casino.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public NoScrollSupportCollectionViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == NoScrollSupportCollectionViewRenderer.class)
			mono.android.TypeManager.Activate ("DK.Casino.Android.Renderers.NoScrollSupportCollectionViewRenderer, DK.Casino.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public boolean onInterceptTouchEvent (android.view.MotionEvent event)
	{
		// The boolean comes from the managed handler; in Android, returning true makes this view
		// take over the gesture from its children.
		return n_onInterceptTouchEvent (event);
	}

	private native boolean n_onInterceptTouchEvent (android.view.MotionEvent event);


	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference and is only emptied later, never
		// dropped.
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
