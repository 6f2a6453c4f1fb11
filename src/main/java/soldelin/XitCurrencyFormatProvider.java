/*
 * Exposes a managed currency formatter to Java as an implementation of the sportsbook
 * CurrencyFormatProvider interface. Loading the class registers its three native methods with the
 * Mono runtime, and construction then binds the new Java object to its managed peer. Each public
 * format method forwards its arguments unchanged to a private native method, and the string it
 * returns comes from the managed side. The reference list keeps added Java objects strongly
 * reachable until it is cleared.
 */
package soldelin;

public class XitCurrencyFormatProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry pairs a native method name and its JNI signature with a handler
		// name and the managed type holding it, separated by colons; the two format overloads
		// differ only in their signatures.
		__md_methods = 
			"n_format:(DZ)Ljava/lang/String;:GetFormat_DZHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ICurrencyFormatProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_format:(DLjava/lang/String;Z)Ljava/lang/String;:GetFormat_DLjava_lang_String_ZHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ICurrencyFormatProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_formatNoDoubleZeros:(DZ)Ljava/lang/String;:GetFormatNoDoubleZeros_DZHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ICurrencyFormatProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"";
		// Registration runs once, during class initialization, so the native methods are bound
		// before any instance can call them.
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitCurrencyFormatProvider, DK.Gaming.Android", XitCurrencyFormatProvider.class, __md_methods);
	}


	public XitCurrencyFormatProvider ()
	{
		super ();
		// The exact-class check means activation happens here only when this class itself, not a
		// subclass, is constructed; the empty signature and argument array match this
		// parameterless constructor.
		if (getClass () == XitCurrencyFormatProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitCurrencyFormatProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	public java.lang.String format (double p0, boolean p1)
	{
		return n_format (p0, p1);
	}

	private native java.lang.String n_format (double p0, boolean p1);


	public java.lang.String format (double p0, java.lang.String p1, boolean p2)
	{
		return n_format (p0, p1, p2);
	}

	private native java.lang.String n_format (double p0, java.lang.String p1, boolean p2);


	public java.lang.String formatNoDoubleZeros (double p0, boolean p1)
	{
		return n_formatNoDoubleZeros (p0, p1);
	}

	private native java.lang.String n_formatNoDoubleZeros (double p0, boolean p1);

	/**
	 * Created lazily on the first added reference, so an instance that never receives one
	 * allocates no list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing before any add does nothing because the list is still null; after an add, the list
	 * is emptied but kept for reuse.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
