/*
 * Reports a casino lobby load failure to the managed side by forwarding lobbyLoadFailed to a
 * native method bound at class initialization; the constructor creates the managed peer.
 */
package soldelin;

public class XitCasinoLobbyProvider
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_lobbyLoadFailed:()V:GetLobbyLoadFailedHandler:Com.Jalvolia.Xit.Gaming.Casino.Init.ICasinoLobbyProviderInvoker, JalvoLia.Xit.Bindings.Android.Gaming.Casino\n" +
			"";
		mono.android.Runtime.register ("DK.Gaming.Droid.Xit.XitCasinoLobbyProvider, DK.Gaming.Android", XitCasinoLobbyProvider.class, __md_methods);
	}


	public XitCasinoLobbyProvider ()
	{
		super ();
		if (getClass () == XitCasinoLobbyProvider.class)
			mono.android.TypeManager.Activate ("DK.Gaming.Droid.Xit.XitCasinoLobbyProvider, DK.Gaming.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Carries no error details, only the fact of the failure, so any handling or retry is decided
	 * by the managed handler.
	 */
	@Override
	public void lobbyLoadFailed ()
	{
		n_lobbyLoadFailed ();
	}

	private native void n_lobbyLoadFailed ();

	/**
	 * Holds objects the Mono runtime hands over so that they stay reachable while listed; until
	 * the first add it stays null.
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
