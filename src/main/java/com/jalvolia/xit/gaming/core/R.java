package com.jalvolia.xit.gaming.core;

public final class R {
  public static final class drawable {
    public static final int ic_check = 2131231095;
  }

  public static final class font {
    public static final int inter_bold = 2131296258;

    public static final int inter_extrabold = 2131296261;

    public static final int inter_regular = 2131296264;

    public static final int inter_semibold = 2131296266;

    public static final int saira_bold = 2131296269;

    public static final int saira_condensed_bold = 2131296270;

    public static final int saira_condensed_extrabold = 2131296271;

    public static final int saira_condensed_semibold = 2131296272;

    public static final int saira_medium = 2131296273;

    public static final int saira_regular = 2131296274;

    public static final int sportsbook_icomoon = 2131296275;
  }
}
