package com.jalvolia.xit.gaming.casino;

public final class R {
	public static final class drawable {
		public static final int free_casino_credits_icon = 2131231044;

		public static final int live_dealer_seat_icon = 2131231359;

		public static final int baseline_arrow_back = 2131230841;

		public static final int mhb_time_icon = 2131231397;

		public static final int ic_lock = 2131231158;

		public static final int clear_icon = 2131230894;

		public static final int mhb_amount_icon = 2131231396;

		public static final int suggested_games_grid_highlighted = 2131231582;

		public static final int suggested_games_list = 2131231583;

		public static final int suggested_games_grid = 2131231581;

		public static final int suggested_games_list_highlighted = 2131231584;

		public static final int check_circle_filled = 2131230884;

		public static final int live_dot = 2131231360;

		public static final int new_game_icon = 2131231453;

		public static final int magnifyingglass = 2131231382;

		public static final int privacy = 2131231529;

		public static final int leaderboard = 2131231354;
	}

	public static final class string {
		public static final int min_bet = 2131820905;

		public static final int info_modal_play_with_cash = 2131820832;

		public static final int play_text = 2131821087;

		public static final int next_status = 2131821059;

		public static final int ppw_global_casino_credits_description = 2131821095;

		public static final int live_dealer_game_tile_list_view = 2131820848;

		public static final int info_modal_opt_in_and_play = 2131820831;

		public static final int search_result_title = 2131821161;

		public static final int ppw_rollover_bonus_title = 2131821099;

		public static final int demo_text = 2131820677;

		public static final int must_hit_by_game_tile_list_view = 2131820971;

		public static final int suggested_games_new_icon_text = 2131821175;

		public static final int live_dealer_game_seats_tile_list_view = 2131820847;

		public static final int ppw_casino_credits_description = 2131821092;

		public static final int ppw_bonus_and_more = 2131821091;

		public static final int must_hit_by_time_example_description = 2131820972;

		public static final int current_status = 2131820638;

		public static final int suggested_games_title = 2131821176;

		public static final int recently_played = 2131821132;

		public static final int jackpot_text = 2131820839;

		public static final int info_modal_play_with_casino_credits = 2131820833;

		public static final int regular_jackpot_game_tile_list_view = 2131821135;

		public static final int jackpot_contribution_value_title = 2131820835;

		public static final int must_hit_by_amount_description = 2131820970;

		public static final int game_list_cell_game_type_description = 2131820807;

		public static final int no_results_found_title = 2131821072;

		public static final int clear = 2131820595;

		public static final int max_bet = 2131820904;

		public static final int ppw_rollover_bonus_ends = 2131821098;

		public static final int jackpot_currently_opted_in = 2131820836;

		public static final int search = 2131821142;

		public static final int jackpot_rules_text = 2131820838;

		public static final int ppw_global_casino_credits_title = 2131821096;

		public static final int jackpot_opt_out = 2131820837;

		public static final int ppw_rollover_bonus_active = 2131821097;

		public static final int no_results_found_body = 2131821071;

		public static final int ppw_casino_credits_title = 2131821093;

		public static final int back = 2131820579;

		public static final int ppw_dynasty_title = 2131821094;
	}

	public static final class color {
		public static final int clear_icon_color = 2131099700;

		public static final int search_back_button_color = 2131100311;

		public static final int results_text_color = 2131100307;

		public static final int searchbar_border_color = 2131100312;
	}
}
