/*
 * Supplies URL and path-segment settings to Java callers through the SBDomainProvider interface,
 * while every value is produced by managed .NET code reached through the mono.android runtime. The
 * static block registers the native method table before any instance exists, then the constructor
 * attaches a managed peer, and each public getter only calls its private native twin. Most
 * base-URL getters have a matching getter returning a raw List of prefixed path segments, and a
 * few return only a URL. The refList field and its two methods hold strong references on the
 * runtime's behalf.
 */
package soldelin;

public class DomainProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.sportsbook.init.SBDomainProvider
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry names one native method, its JNI signature, the managed
		// handler that backs it, and the invoker type and assembly holding that handler; for
		// example the first entry ties n_getApiBaseUrl, signature ()Ljava/lang/String;, to
		// GetGetApiBaseUrlHandler. A new getter needs both a native declaration and an entry here
		// whose signature matches its Java return type.
		__md_methods = 
			"n_getApiBaseUrl:()Ljava/lang/String;:GetGetApiBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getBaseUrl:()Ljava/lang/String;:GetGetBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getBlitzBaseUrl:()Ljava/lang/String;:GetGetBlitzBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getBlurbsBaseUrl:()Ljava/lang/String;:GetGetBlurbsBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getBlurbsPrefixedPathSegments:()Ljava/util/List;:GetGetBlurbsPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getDugoutBaseUrl:()Ljava/lang/String;:GetGetDugoutBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getDugoutPrefixedPathSegments:()Ljava/util/List;:GetGetDugoutPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getFanaticBaseUrl:()Ljava/lang/String;:GetGetFanaticBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getFanaticPrefixedPathSegments:()Ljava/util/List;:GetGetFanaticPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getPrePacksBaseUrl:()Ljava/lang/String;:GetGetPrePacksBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getPrePacksPrefixedPathSegments:()Ljava/util/List;:GetGetPrePacksPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getSchraderBaseUrl:()Ljava/lang/String;:GetGetSchraderBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getSchraderPrefixedPathSegments:()Ljava/util/List;:GetGetSchraderPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getScoutBaseUrl:()Ljava/lang/String;:GetGetScoutBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getScoutPrefixedPathSegments:()Ljava/util/List;:GetGetScoutPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getShelbyBaseUrl:()Ljava/lang/String;:GetGetShelbyBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getSportsContentApiUrl:()Ljava/lang/String;:GetGetSportsContentApiUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getSportsContentPrefixedPathSegments:()Ljava/util/List;:GetGetSportsContentPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getWagerBaseUrl:()Ljava/lang/String;:GetGetWagerBaseUrlHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n" +
			"n_getWagerPrefixedPathSegments:()Ljava/util/List;:GetGetWagerPrefixedPathSegmentsHandler:Com.Jalvolia.Xit.Gaming.Sportsbook.Init.ISBDomainProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Sportsbook\n";
		// Binds this class to the managed type named by the assembly-qualified string and
		// registers the table above; being in a static initializer it runs once, at class
		// initialization, before any constructor body.
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.DomainProvider, DK.Gaming.Android", DomainProvider.class, __md_methods);
	}


	public DomainProvider ()
	{
		super ();
		// The managed peer is created here only when the runtime class is exactly DomainProvider,
		// with an empty constructor signature and no arguments; for an instance of a subclass this
		// constructor skips the call.
		if (getClass () == DomainProvider.class) {
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.DomainProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Nothing is cached on the Java side, so every call crosses into managed code again, and
	 * whether the String may be null is decided entirely there.
	 */
	@Override
	public java.lang.String getApiBaseUrl ()
	{
		return n_getApiBaseUrl ();
	}

	/**
	 * Private so that only the public wrapper reaches it; its body is the managed handler bound
	 * through the table in the static block.
	 */
	private native java.lang.String n_getApiBaseUrl ();


	@Override
	public java.lang.String getBaseUrl ()
	{
		return n_getBaseUrl ();
	}

	private native java.lang.String n_getBaseUrl ();


	@Override
	public java.lang.String getBlitzBaseUrl ()
	{
		return n_getBlitzBaseUrl ();
	}

	private native java.lang.String n_getBlitzBaseUrl ();


	@Override
	public java.lang.String getBlurbsBaseUrl ()
	{
		return n_getBlurbsBaseUrl ();
	}

	private native java.lang.String n_getBlurbsBaseUrl ();


	/**
	 * The List is raw, so its element type is neither declared nor checked by this class.
	 */
	@Override
	public java.util.List getBlurbsPrefixedPathSegments ()
	{
		return n_getBlurbsPrefixedPathSegments ();
	}

	private native java.util.List n_getBlurbsPrefixedPathSegments ();


	@Override
	public java.lang.String getDugoutBaseUrl ()
	{
		return n_getDugoutBaseUrl ();
	}

	private native java.lang.String n_getDugoutBaseUrl ();


	/**
	 * Pairs with getDugoutBaseUrl; both values come separately from the peer, and nothing here
	 * keeps them consistent with each other.
	 */
	@Override
	public java.util.List getDugoutPrefixedPathSegments ()
	{
		return n_getDugoutPrefixedPathSegments ();
	}

	private native java.util.List n_getDugoutPrefixedPathSegments ();


	@Override
	public java.lang.String getFanaticBaseUrl ()
	{
		return n_getFanaticBaseUrl ();
	}

	private native java.lang.String n_getFanaticBaseUrl ();


	@Override
	public java.util.List getFanaticPrefixedPathSegments ()
	{
		return n_getFanaticPrefixedPathSegments ();
	}

	private native java.util.List n_getFanaticPrefixedPathSegments ();


	@Override
	public java.lang.String getPrePacksBaseUrl ()
	{
		return n_getPrePacksBaseUrl ();
	}

	private native java.lang.String n_getPrePacksBaseUrl ();


	@Override
	public java.util.List getPrePacksPrefixedPathSegments ()
	{
		return n_getPrePacksPrefixedPathSegments ();
	}

	private native java.util.List n_getPrePacksPrefixedPathSegments ();


	/**
	 * Like the other forwarders, any exception raised by the managed handler surfaces from this
	 * call rather than being handled here.
	 */
	@Override
	public java.lang.String getSchraderBaseUrl ()
	{
		return n_getSchraderBaseUrl ();
	}

	private native java.lang.String n_getSchraderBaseUrl ();


	@Override
	public java.util.List getSchraderPrefixedPathSegments ()
	{
		return n_getSchraderPrefixedPathSegments ();
	}

	private native java.util.List n_getSchraderPrefixedPathSegments ();


	@Override
	public java.lang.String getScoutBaseUrl ()
	{
		return n_getScoutBaseUrl ();
	}

	private native java.lang.String n_getScoutBaseUrl ();


	@Override
	public java.util.List getScoutPrefixedPathSegments ()
	{
		return n_getScoutPrefixedPathSegments ();
	}

	private native java.util.List n_getScoutPrefixedPathSegments ();


	/**
	 * This base URL has no matching path-segment getter in the interface mapping above.
	 */
	@Override
	public java.lang.String getShelbyBaseUrl ()
	{
		return n_getShelbyBaseUrl ();
	}

	private native java.lang.String n_getShelbyBaseUrl ();


	/**
	 * Named as an API URL rather than a base URL, yet it pairs with
	 * getSportsContentPrefixedPathSegments below in the same way the base URLs pair with their
	 * lists.
	 */
	@Override
	public java.lang.String getSportsContentApiUrl ()
	{
		return n_getSportsContentApiUrl ();
	}

	private native java.lang.String n_getSportsContentApiUrl ();


	@Override
	public java.util.List getSportsContentPrefixedPathSegments ()
	{
		return n_getSportsContentPrefixedPathSegments ();
	}

	private native java.util.List n_getSportsContentPrefixedPathSegments ();


	@Override
	public java.lang.String getWagerBaseUrl ()
	{
		return n_getWagerBaseUrl ();
	}

	private native java.lang.String n_getWagerBaseUrl ();


	/**
	 * Last entry of the table; keeping the order of these natives aligned with __md_methods is not
	 * needed for binding, since each entry names its method and signature.
	 */
	@Override
	public java.util.List getWagerPrefixedPathSegments ()
	{
		return n_getWagerPrefixedPathSegments ();
	}

	private native java.util.List n_getWagerPrefixedPathSegments ();

	/**
	 * Strong references held for the runtime so the referenced Java objects stay reachable while
	 * this peer lives; it stays null until the first add.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily, so a peer that is never given a reference carries no list; the same
		// object added twice is stored twice, because ArrayList does not de-duplicate.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Drops every held reference but keeps the emptied list for reuse; if nothing was ever
		// added the field is null and this does nothing.
		if (refList != null)
			refList.clear ();
	}
}
