/*
 * Assigns fixed integer identifiers to a game's resources as public static final int constants,
 * with no methods and no mutable state, so other code can name a resource by field instead of by
 * number. Name prefixes split the values into families: f_ for world info files, i_ and img_ for
 * images, a_ and c_ for further numbered entries, file_ for data files, bgm_, snd_ and
 * SND_MAXNUMBER for sound, and voc_ for voices. Inside most families the numbers come in blocks
 * that begin on multiples of 200 and rise by one per entry, so many IDs equal a block base plus a
 * position. The families reuse the same numbers: 400, for example, is i_album_bottom,
 * file_src_word and voc_cute_good_p1 at once, so a bare number does not identify its family.
 * Resource_End at -1 lies outside every family.
 */
package com.ellator.game.bpanim;

/**
 * Final, so it cannot be subclassed, and it declares no methods; callers read the fields
 * statically, as in Rid.i_btn_comm. Each field is a static final int set from a literal, which
 * makes it a compile-time constant that Java copies into every referencing class at compile time.
 * After changing any number here, recompile all classes that use that name, or they keep running
 * with the old value.
 */
public final class Rid {
	/**
	 * This is the only negative value in the class; every other constant is 0 or higher, so -1
	 * cannot equal any resource ID defined here. Keep new constants non-negative so this stays
	 * true.
	 */
	public static final int Resource_End = -1 ;

//Info file of world

	public static final int f_global_scr = 0 ;
	/**
	 * The three f_ values, 0 to 2, reuse the numbers of i_pz_ui_icon_dia, i_icon_dia_mid and
	 * i_icon_dia_sm and of snd_btn_move, snd_btn_select and snd_btn_out. Code that receives one of
	 * these numbers must already know it holds an f_ value.
	 */
	public static final int f_anipack = 1 ;
	public static final int f_objscript = 2 ;

//Images

	public static final int 	i_pz_ui_icon_dia = 0 ;
	/**
	 * First image block: IDs 0 to 36 with no gaps, ending at i_chance_buy_items. The next image
	 * block starts at i_board_scene_obj = 200, so the 163 numbers from 37 to 199 are not assigned
	 * to any image.
	 */
	public static final int 	i_icon_dia_mid = 1 ;
	public static final int 	i_icon_dia_sm = 2 ;

	public static final int 	i_pz_icon_star = 3 ;
	public static final int 	i_lock_icon_sm = 4 ;

	public static final int 	i_txt_btn_comm_en = 5 ;
	public static final int 	i_title_bandbar = 6 ;

	public static final int 	i_wood_common_listbar = 7 ;
	public static final int 	i_popup_messagebox_obj = 8 ;

	public static final int 	i_entergame_popup_obj = 9 ;
	public static final int 	i_mgame_select_rect = 10 ;

	public static final int 	i_num_btn_stage = 11 ;
	public static final int 	i_popup_prepare = 12 ;

	public static final int 	i_popup_gamemenu = 13 ;
	public static final int 	i_gamemenu_bar = 14 ;
	public static final int 	i_popup_mainmenu = 15 ;

	public static final int 	i_wood_common_popup = 16 ;
	public static final int 	i_works_gage = 17 ;

	public static final int 	i_mgame_bonus_mark = 18 ;
	public static final int 	i_coin_scene = 19 ;
	public static final int 	i_playeff_blue_up = 20 ;
	public static final int 	i_hill_gostop = 21 ;
	public static final int 	i_hill_obj = 22 ;

	public static final int 	i_reward_popup = 23 ;
	public static final int 	i_coin_gage = 24 ;
	public static final int 	i_quest_listbar = 25 ;
	public static final int 	i_result_star = 26 ;
	public static final int 	i_result_clearbonus = 27 ;
	public static final int 	i_card_mark = 28 ;
	public static final int 	i_sign_success_sm = 29 ;
	public static final int 	i_wood_common_popup_sm = 30 ;
	public static final int 	i_txt_btn_comm = 31 ;

	public static final int 	i_stone_popup_back = 32 ;
	public static final int 	i_result_dungeon_hskill = 33 ;
	public static final int 	i_chance_buy_frame = 34 ;
	public static final int 	i_chance_buy_golditem = 35 ;
	public static final int 	i_chance_buy_items = 36 ;

	/**
	 * Second image block, with only six IDs from 200 to 205. Its first two numbers equal
	 * file_game_explain and file_game_network, another case where only the name prefix tells the
	 * families apart.
	 */
	public static final int 	i_board_scene_obj = 200 ;
	public static final int 	i_txt_success = 201 ;
	public static final int 	i_txt_fail = 202 ;
	public static final int 	i_play_house_sign = 203 ;
	public static final int 	i_scene_jb_one_pair = 204 ;
	public static final int 	i_am_monkey_eye = 205 ;

	/**
	 * Album and calendar block covering 400 to 426 with no gaps. Numbers 400 to 407 are also
	 * file_src_word to file_src_mainmenu, and 400 to 415 are also the voc_cute_ voices, so these
	 * values must not be compared across families.
	 */
	public static final int 	i_album_bottom = 400 ;
	public static final int 	i_album_sel_top = 401 ;
	public static final int 	i_album_sel_title = 402 ;
	public static final int 	i_album_sel_name = 403 ;
	public static final int 	i_album_month_name = 404 ;
	public static final int 	i_album_sel_num = 405 ;
	public static final int 	i_album_largy_num = 406 ;
	public static final int 	i_album_week_name = 407 ;
	public static final int 	i_album_month_num = 408 ;
	public static final int 	i_album_month_name_mid = 409 ;
	public static final int 	i_album_middle_num = 410 ;
	public static final int 	i_album_sel_month_1 = 411 ;
	public static final int 	i_album_week_short = 412 ;
	public static final int 	i_album_picture_frame = 413 ;
	public static final int 	i_calendar_month01 = 414 ;
	/**
	 * The unsuffixed board scene is 415 and the numbered ones follow it, so i_board_scene_N = 414
	 * + N for N from 2 to 12, and the unsuffixed entry fits the same formula as N = 1. Example:
	 * i_board_scene_7 = 414 + 7 = 421. The number just below the run, 414, belongs to
	 * i_calendar_month01, so the formula does not extend down to N = 0.
	 */
	public static final int 	i_board_scene = 415 ;
	public static final int 	i_board_scene_2 = 416 ;
	public static final int 	i_board_scene_3 = 417 ;
	public static final int 	i_board_scene_4 = 418 ;
	public static final int 	i_board_scene_5 = 419 ;
	public static final int 	i_board_scene_6 = 420 ;
	public static final int 	i_board_scene_7 = 421 ;
	public static final int 	i_board_scene_8 = 422 ;
	public static final int 	i_board_scene_9 = 423 ;
	public static final int 	i_board_scene_10 = 424 ;
	public static final int 	i_board_scene_11 = 425 ;
	/**
	 * Last ID of the 400 block. The next block begins at 600, so 427 to 599 are not assigned. A
	 * thirteenth numbered scene in the same pattern would be 414 + 13 = 427.
	 */
	public static final int 	i_board_scene_12 = 426 ;

	/**
	 * Slot block, 600 to 649 with no gaps. By number only, it overlaps the voc_sexy_ voices at 600
	 * to 615. The next image block starts at 800, so 650 to 799 are not assigned.
	 */
	public static final int 	i_slot_back = 600 ;
	public static final int 	i_slot_cell_frame = 601 ;
	/**
	 * Big slot bases run from 602 to 608 in the animal order dog, cat, rabbit, hamster, pig,
	 * monky, coala. This order belongs to the slot block alone; the part blocks from 2000 upward
	 * and the a_am_ entries list the animals in other orders.
	 */
	public static final int 	i_slot_dog_big_base = 602 ;
	public static final int 	i_slot_cat_big_base = 603 ;
	public static final int 	i_slot_rabbit_big_base = 604 ;
	public static final int 	i_slot_hamster_big_base = 605 ;
	public static final int 	i_slot_pig_big_base = 606 ;
	public static final int 	i_slot_monky_big_base = 607 ;
	public static final int 	i_slot_coala_big_base = 608 ;
	public static final int 	i_slot_icon_item = 609 ;
	public static final int 	i_slot_icon_coin = 610 ;
	public static final int 	i_slot_icon_shark = 611 ;
	/**
	 * Small slot bases repeat the big-base animal order exactly ten numbers higher, so each small
	 * base is its big base + 10; for pig, 606 + 10 = 616. The match holds only while both runs
	 * keep the same order and length, so add or move animals in both runs together.
	 */
	public static final int 	i_slot_icon_sm_dog_base = 612 ;
	public static final int 	i_slot_icon_sm_cat_base = 613 ;
	public static final int 	i_slot_icon_sm_rabbit_base = 614 ;
	public static final int 	i_slot_icon_sm_hamster_base = 615 ;
	public static final int 	i_slot_icon_sm_pig_base = 616 ;
	public static final int 	i_slot_icon_sm_monky_base = 617 ;
	public static final int 	i_slot_icon_sm_coala_base = 618 ;
	/**
	 * The +10 offset from the big run also covers the two icons after the animals:
	 * i_slot_icon_item at 609 pairs with 619 here, and i_slot_icon_coin at 610 pairs with
	 * i_slot_icon_coin_sm at 620. It stops at 611: i_slot_icon_shark + 10 = 621 is
	 * i_slot_icon_7_sm, not a small shark.
	 */
	public static final int 	i_slot_icon_item_sm = 619 ;
	public static final int 	i_slot_icon_coin_sm = 620 ;
	public static final int 	i_slot_icon_7_sm = 621 ;
	/**
	 * Shares the playeff stem with i_playeff_blue_up at 20 but sits inside the slot block. A test
	 * for the range 600 to 649 therefore includes this image, and the two playeff images are 602
	 * numbers apart.
	 */
	public static final int 	i_playeff_lighting = 622 ;
	public static final int 	i_slot_btn_detail = 623 ;
	public static final int 	i_slot_arrow_right = 624 ;
	public static final int 	i_slot_spin_bottm = 625 ;
	public static final int 	i_slot_light_left = 626 ;
	public static final int 	i_slot_icon_mission = 627 ;
	public static final int 	i_slot_icon_power = 628 ;
	public static final int 	i_slot_gage_power = 629 ;
	public static final int 	i_slot_btn_item = 630 ;
	public static final int 	i_slot_btn_help = 631 ;
	public static final int 	i_slot_btn_clr = 632 ;
	public static final int 	i_slot_eff_rotate = 633 ;
	public static final int 	i_slot_eff_shine = 634 ;
	public static final int 	i_slot_light_arrow = 635 ;
	public static final int 	i_slot_light_arrow_yell = 636 ;
	public static final int 	i_slot_light_arrow_right = 637 ;
	/**
	 * These three win and mission texts, 638 to 640, share stems with a_eff_bigwin, a_eff_megawin
	 * and a_eff_missionclear at 10412 to 10414. Each pair differs by 9774 (10412 - 638 = 9774).
	 * Other same-stem image and a_ pairs in the class use different gaps.
	 */
	public static final int 	i_txt_eff_bigwin = 638 ;
	public static final int 	i_txt_eff_megawin = 639 ;
	public static final int 	i_txt_eff_mission = 640 ;
	public static final int 	i_txteff_light = 641 ;
	public static final int 	i_slot_explain = 642 ;
	public static final int 	i_light_arrow_sm_right = 643 ;
	public static final int 	i_slot_gage_mission_frame = 644 ;
	public static final int 	i_slot_btn_auto_off = 645 ;
	public static final int 	i_slot_btn_left_up = 646 ;
	public static final int 	i_slot_btn_right_up = 647 ;
	public static final int 	i_slot_btn_bottom = 648 ;
	/**
	 * Last slot-block ID, at 649. The other gamebtn images, i_gamebtn_menu, i_gamebtn_payout and
	 * i_gamebtn_item, sit at 4603 to 4605 in the poker block, so gamebtn names do not map to a
	 * single number range.
	 */
	public static final int 	i_gamebtn_bet_up = 649 ;


// Face
	public static final int 	i_face_001 = 800 ;
	/**
	 * Face block: i_face_N = 799 + N for N from 1 to 365. So i_face_001 is 800, this entry is 801,
	 * and i_face_365 is 799 + 365 = 1164. The block holds more than 200 entries, so it passes 1000
	 * and stops short of the next block at 1200.
	 */
	public static final int 	i_face_002 = 801 ;
	public static final int 	i_face_003 = 802 ;
	public static final int 	i_face_004 = 803 ;
	public static final int 	i_face_005 = 804 ;
	public static final int 	i_face_006 = 805 ;
	public static final int 	i_face_007 = 806 ;
	public static final int 	i_face_008 = 807 ;
	public static final int 	i_face_009 = 808 ;
	public static final int 	i_face_010 = 809 ;
	public static final int 	i_face_011 = 810 ;
	public static final int 	i_face_012 = 811 ;
	public static final int 	i_face_013 = 812 ;
	public static final int 	i_face_014 = 813 ;
	public static final int 	i_face_015 = 814 ;
	public static final int 	i_face_016 = 815 ;
	public static final int 	i_face_017 = 816 ;
	public static final int 	i_face_018 = 817 ;
	public static final int 	i_face_019 = 818 ;
	public static final int 	i_face_020 = 819 ;
	public static final int 	i_face_021 = 820 ;
	public static final int 	i_face_022 = 821 ;
	public static final int 	i_face_023 = 822 ;
	public static final int 	i_face_024 = 823 ;
	public static final int 	i_face_025 = 824 ;
	public static final int 	i_face_026 = 825 ;
	public static final int 	i_face_027 = 826 ;
	public static final int 	i_face_028 = 827 ;
	public static final int 	i_face_029 = 828 ;
	public static final int 	i_face_030 = 829 ;
	public static final int 	i_face_031 = 830 ;
	public static final int 	i_face_032 = 831 ;
	public static final int 	i_face_033 = 832 ;
	public static final int 	i_face_034 = 833 ;
	public static final int 	i_face_035 = 834 ;
	public static final int 	i_face_036 = 835 ;
	public static final int 	i_face_037 = 836 ;
	public static final int 	i_face_038 = 837 ;
	public static final int 	i_face_039 = 838 ;
	public static final int 	i_face_040 = 839 ;
	public static final int 	i_face_041 = 840 ;
	/**
	 * For one N, the face, picture and small face IDs are 799 + N, 3599 + N and 5599 + N. At N =
	 * 42 they are 841, 3641 and 5641, so picture = face + 2800 and small face = face + 4800.
	 */
	public static final int 	i_face_042 = 841 ;
	public static final int 	i_face_043 = 842 ;
	public static final int 	i_face_044 = 843 ;
	public static final int 	i_face_045 = 844 ;
	public static final int 	i_face_046 = 845 ;
	public static final int 	i_face_047 = 846 ;
	public static final int 	i_face_048 = 847 ;
	public static final int 	i_face_049 = 848 ;
	public static final int 	i_face_050 = 849 ;
	public static final int 	i_face_051 = 850 ;
	public static final int 	i_face_052 = 851 ;
	public static final int 	i_face_053 = 852 ;
	public static final int 	i_face_054 = 853 ;
	public static final int 	i_face_055 = 854 ;
	public static final int 	i_face_056 = 855 ;
	public static final int 	i_face_057 = 856 ;
	public static final int 	i_face_058 = 857 ;
	public static final int 	i_face_059 = 858 ;
	public static final int 	i_face_060 = 859 ;
	public static final int 	i_face_061 = 860 ;
	public static final int 	i_face_062 = 861 ;
	public static final int 	i_face_063 = 862 ;
	public static final int 	i_face_064 = 863 ;
	public static final int 	i_face_065 = 864 ;
	public static final int 	i_face_066 = 865 ;
	public static final int 	i_face_067 = 866 ;
	public static final int 	i_face_068 = 867 ;
	public static final int 	i_face_069 = 868 ;
	public static final int 	i_face_070 = 869 ;
	public static final int 	i_face_071 = 870 ;
	public static final int 	i_face_072 = 871 ;
	public static final int 	i_face_073 = 872 ;
	public static final int 	i_face_074 = 873 ;
	public static final int 	i_face_075 = 874 ;
	public static final int 	i_face_076 = 875 ;
	public static final int 	i_face_077 = 876 ;
	public static final int 	i_face_078 = 877 ;
	public static final int 	i_face_079 = 878 ;
	public static final int 	i_face_080 = 879 ;
	public static final int 	i_face_081 = 880 ;
	public static final int 	i_face_082 = 881 ;
	public static final int 	i_face_083 = 882 ;
	public static final int 	i_face_084 = 883 ;
	public static final int 	i_face_085 = 884 ;
	public static final int 	i_face_086 = 885 ;
	public static final int 	i_face_087 = 886 ;
	public static final int 	i_face_088 = 887 ;
	public static final int 	i_face_089 = 888 ;
	public static final int 	i_face_090 = 889 ;
	public static final int 	i_face_091 = 890 ;
	public static final int 	i_face_092 = 891 ;
	public static final int 	i_face_093 = 892 ;
	public static final int 	i_face_094 = 893 ;
	public static final int 	i_face_095 = 894 ;
	public static final int 	i_face_096 = 895 ;
	public static final int 	i_face_097 = 896 ;
	public static final int 	i_face_098 = 897 ;
	public static final int 	i_face_099 = 898 ;
	public static final int 	i_face_100 = 899 ;
	/**
	 * At N = 101 the formula gives 799 + 101 = 900. The three-digit name suffix keeps its zero
	 * padding while the value moves into the 900s.
	 */
	public static final int 	i_face_101 = 900 ;
	public static final int 	i_face_102 = 901 ;
	public static final int 	i_face_103 = 902 ;
	public static final int 	i_face_104 = 903 ;
	public static final int 	i_face_105 = 904 ;
	public static final int 	i_face_106 = 905 ;
	public static final int 	i_face_107 = 906 ;
	public static final int 	i_face_108 = 907 ;
	public static final int 	i_face_109 = 908 ;
	public static final int 	i_face_110 = 909 ;
	public static final int 	i_face_111 = 910 ;
	public static final int 	i_face_112 = 911 ;
	public static final int 	i_face_113 = 912 ;
	public static final int 	i_face_114 = 913 ;
	public static final int 	i_face_115 = 914 ;
	public static final int 	i_face_116 = 915 ;
	public static final int 	i_face_117 = 916 ;
	public static final int 	i_face_118 = 917 ;
	public static final int 	i_face_119 = 918 ;
	public static final int 	i_face_120 = 919 ;
	public static final int 	i_face_121 = 920 ;
	public static final int 	i_face_122 = 921 ;
	public static final int 	i_face_123 = 922 ;
	public static final int 	i_face_124 = 923 ;
	public static final int 	i_face_125 = 924 ;
	public static final int 	i_face_126 = 925 ;
	public static final int 	i_face_127 = 926 ;
	public static final int 	i_face_128 = 927 ;
	public static final int 	i_face_129 = 928 ;
	public static final int 	i_face_130 = 929 ;
	public static final int 	i_face_131 = 930 ;
	public static final int 	i_face_132 = 931 ;
	public static final int 	i_face_133 = 932 ;
	public static final int 	i_face_134 = 933 ;
	public static final int 	i_face_135 = 934 ;
	public static final int 	i_face_136 = 935 ;
	public static final int 	i_face_137 = 936 ;
	public static final int 	i_face_138 = 937 ;
	public static final int 	i_face_139 = 938 ;
	public static final int 	i_face_140 = 939 ;
	public static final int 	i_face_141 = 940 ;
	public static final int 	i_face_142 = 941 ;
	public static final int 	i_face_143 = 942 ;
	public static final int 	i_face_144 = 943 ;
	public static final int 	i_face_145 = 944 ;
	public static final int 	i_face_146 = 945 ;
	public static final int 	i_face_147 = 946 ;
	public static final int 	i_face_148 = 947 ;
	public static final int 	i_face_149 = 948 ;
	public static final int 	i_face_150 = 949 ;
	public static final int 	i_face_151 = 950 ;
	public static final int 	i_face_152 = 951 ;
	public static final int 	i_face_153 = 952 ;
	public static final int 	i_face_154 = 953 ;
	public static final int 	i_face_155 = 954 ;
	public static final int 	i_face_156 = 955 ;
	public static final int 	i_face_157 = 956 ;
	public static final int 	i_face_158 = 957 ;
	public static final int 	i_face_159 = 958 ;
	public static final int 	i_face_160 = 959 ;
	public static final int 	i_face_161 = 960 ;
	public static final int 	i_face_162 = 961 ;
	public static final int 	i_face_163 = 962 ;
	public static final int 	i_face_164 = 963 ;
	public static final int 	i_face_165 = 964 ;
	public static final int 	i_face_166 = 965 ;
	public static final int 	i_face_167 = 966 ;
	public static final int 	i_face_168 = 967 ;
	public static final int 	i_face_169 = 968 ;
	public static final int 	i_face_170 = 969 ;
	public static final int 	i_face_171 = 970 ;
	public static final int 	i_face_172 = 971 ;
	public static final int 	i_face_173 = 972 ;
	public static final int 	i_face_174 = 973 ;
	public static final int 	i_face_175 = 974 ;
	public static final int 	i_face_176 = 975 ;
	public static final int 	i_face_177 = 976 ;
	public static final int 	i_face_178 = 977 ;
	public static final int 	i_face_179 = 978 ;
	public static final int 	i_face_180 = 979 ;
	public static final int 	i_face_181 = 980 ;
	public static final int 	i_face_182 = 981 ;
	public static final int 	i_face_183 = 982 ;
	public static final int 	i_face_184 = 983 ;
	public static final int 	i_face_185 = 984 ;
	public static final int 	i_face_186 = 985 ;
	public static final int 	i_face_187 = 986 ;
	public static final int 	i_face_188 = 987 ;
	public static final int 	i_face_189 = 988 ;
	public static final int 	i_face_190 = 989 ;
	public static final int 	i_face_191 = 990 ;
	public static final int 	i_face_192 = 991 ;
	public static final int 	i_face_193 = 992 ;
	public static final int 	i_face_194 = 993 ;
	public static final int 	i_face_195 = 994 ;
	public static final int 	i_face_196 = 995 ;
	public static final int 	i_face_197 = 996 ;
	public static final int 	i_face_198 = 997 ;
	public static final int 	i_face_199 = 998 ;
	public static final int 	i_face_200 = 999 ;
	/**
	 * From N = 201 the face IDs reach 1000 (799 + 201 = 1000). They still stay below 1200, where
	 * i_icon_gallery starts.
	 */
	public static final int 	i_face_201 = 1000 ;
	public static final int 	i_face_202 = 1001 ;
	public static final int 	i_face_203 = 1002 ;
	public static final int 	i_face_204 = 1003 ;
	public static final int 	i_face_205 = 1004 ;
	public static final int 	i_face_206 = 1005 ;
	public static final int 	i_face_207 = 1006 ;
	public static final int 	i_face_208 = 1007 ;
	public static final int 	i_face_209 = 1008 ;
	public static final int 	i_face_210 = 1009 ;
	public static final int 	i_face_211 = 1010 ;
	public static final int 	i_face_212 = 1011 ;
	public static final int 	i_face_213 = 1012 ;
	public static final int 	i_face_214 = 1013 ;
	public static final int 	i_face_215 = 1014 ;
	public static final int 	i_face_216 = 1015 ;
	public static final int 	i_face_217 = 1016 ;
	public static final int 	i_face_218 = 1017 ;
	public static final int 	i_face_219 = 1018 ;
	public static final int 	i_face_220 = 1019 ;
	public static final int 	i_face_221 = 1020 ;
	public static final int 	i_face_222 = 1021 ;
	public static final int 	i_face_223 = 1022 ;
	public static final int 	i_face_224 = 1023 ;
	public static final int 	i_face_225 = 1024 ;
	public static final int 	i_face_226 = 1025 ;
	public static final int 	i_face_227 = 1026 ;
	public static final int 	i_face_228 = 1027 ;
	public static final int 	i_face_229 = 1028 ;
	public static final int 	i_face_230 = 1029 ;
	public static final int 	i_face_231 = 1030 ;
	public static final int 	i_face_232 = 1031 ;
	public static final int 	i_face_233 = 1032 ;
	public static final int 	i_face_234 = 1033 ;
	public static final int 	i_face_235 = 1034 ;
	public static final int 	i_face_236 = 1035 ;
	public static final int 	i_face_237 = 1036 ;
	public static final int 	i_face_238 = 1037 ;
	public static final int 	i_face_239 = 1038 ;
	public static final int 	i_face_240 = 1039 ;
	public static final int 	i_face_241 = 1040 ;
	public static final int 	i_face_242 = 1041 ;
	public static final int 	i_face_243 = 1042 ;
	public static final int 	i_face_244 = 1043 ;
	public static final int 	i_face_245 = 1044 ;
	public static final int 	i_face_246 = 1045 ;
	public static final int 	i_face_247 = 1046 ;
	public static final int 	i_face_248 = 1047 ;
	public static final int 	i_face_249 = 1048 ;
	public static final int 	i_face_250 = 1049 ;
	public static final int 	i_face_251 = 1050 ;
	public static final int 	i_face_252 = 1051 ;
	public static final int 	i_face_253 = 1052 ;
	public static final int 	i_face_254 = 1053 ;
	public static final int 	i_face_255 = 1054 ;
	public static final int 	i_face_256 = 1055 ;
	public static final int 	i_face_257 = 1056 ;
	public static final int 	i_face_258 = 1057 ;
	public static final int 	i_face_259 = 1058 ;
	public static final int 	i_face_260 = 1059 ;
	public static final int 	i_face_261 = 1060 ;
	public static final int 	i_face_262 = 1061 ;
	public static final int 	i_face_263 = 1062 ;
	public static final int 	i_face_264 = 1063 ;
	public static final int 	i_face_265 = 1064 ;
	public static final int 	i_face_266 = 1065 ;
	public static final int 	i_face_267 = 1066 ;
	public static final int 	i_face_268 = 1067 ;
	public static final int 	i_face_269 = 1068 ;
	public static final int 	i_face_270 = 1069 ;
	public static final int 	i_face_271 = 1070 ;
	public static final int 	i_face_272 = 1071 ;
	public static final int 	i_face_273 = 1072 ;
	public static final int 	i_face_274 = 1073 ;
	public static final int 	i_face_275 = 1074 ;
	public static final int 	i_face_276 = 1075 ;
	public static final int 	i_face_277 = 1076 ;
	public static final int 	i_face_278 = 1077 ;
	public static final int 	i_face_279 = 1078 ;
	public static final int 	i_face_280 = 1079 ;
	public static final int 	i_face_281 = 1080 ;
	public static final int 	i_face_282 = 1081 ;
	public static final int 	i_face_283 = 1082 ;
	public static final int 	i_face_284 = 1083 ;
	public static final int 	i_face_285 = 1084 ;
	public static final int 	i_face_286 = 1085 ;
	public static final int 	i_face_287 = 1086 ;
	public static final int 	i_face_288 = 1087 ;
	public static final int 	i_face_289 = 1088 ;
	public static final int 	i_face_290 = 1089 ;
	public static final int 	i_face_291 = 1090 ;
	public static final int 	i_face_292 = 1091 ;
	public static final int 	i_face_293 = 1092 ;
	public static final int 	i_face_294 = 1093 ;
	public static final int 	i_face_295 = 1094 ;
	public static final int 	i_face_296 = 1095 ;
	public static final int 	i_face_297 = 1096 ;
	public static final int 	i_face_298 = 1097 ;
	public static final int 	i_face_299 = 1098 ;
	public static final int 	i_face_300 = 1099 ;
	public static final int 	i_face_301 = 1100 ;
	public static final int 	i_face_302 = 1101 ;
	public static final int 	i_face_303 = 1102 ;
	public static final int 	i_face_304 = 1103 ;
	public static final int 	i_face_305 = 1104 ;
	public static final int 	i_face_306 = 1105 ;
	public static final int 	i_face_307 = 1106 ;
	public static final int 	i_face_308 = 1107 ;
	public static final int 	i_face_309 = 1108 ;
	public static final int 	i_face_310 = 1109 ;
	public static final int 	i_face_311 = 1110 ;
	public static final int 	i_face_312 = 1111 ;
	public static final int 	i_face_313 = 1112 ;
	public static final int 	i_face_314 = 1113 ;
	public static final int 	i_face_315 = 1114 ;
	public static final int 	i_face_316 = 1115 ;
	public static final int 	i_face_317 = 1116 ;
	public static final int 	i_face_318 = 1117 ;
	public static final int 	i_face_319 = 1118 ;
	public static final int 	i_face_320 = 1119 ;
	public static final int 	i_face_321 = 1120 ;
	public static final int 	i_face_322 = 1121 ;
	public static final int 	i_face_323 = 1122 ;
	public static final int 	i_face_324 = 1123 ;
	public static final int 	i_face_325 = 1124 ;
	public static final int 	i_face_326 = 1125 ;
	public static final int 	i_face_327 = 1126 ;
	public static final int 	i_face_328 = 1127 ;
	public static final int 	i_face_329 = 1128 ;
	public static final int 	i_face_330 = 1129 ;
	public static final int 	i_face_331 = 1130 ;
	public static final int 	i_face_332 = 1131 ;
	public static final int 	i_face_333 = 1132 ;
	public static final int 	i_face_334 = 1133 ;
	public static final int 	i_face_335 = 1134 ;
	public static final int 	i_face_336 = 1135 ;
	public static final int 	i_face_337 = 1136 ;
	public static final int 	i_face_338 = 1137 ;
	public static final int 	i_face_339 = 1138 ;
	public static final int 	i_face_340 = 1139 ;
	public static final int 	i_face_341 = 1140 ;
	public static final int 	i_face_342 = 1141 ;
	public static final int 	i_face_343 = 1142 ;
	public static final int 	i_face_344 = 1143 ;
	public static final int 	i_face_345 = 1144 ;
	public static final int 	i_face_346 = 1145 ;
	public static final int 	i_face_347 = 1146 ;
	public static final int 	i_face_348 = 1147 ;
	public static final int 	i_face_349 = 1148 ;
	public static final int 	i_face_350 = 1149 ;
	public static final int 	i_face_351 = 1150 ;
	public static final int 	i_face_352 = 1151 ;
	public static final int 	i_face_353 = 1152 ;
	public static final int 	i_face_354 = 1153 ;
	public static final int 	i_face_355 = 1154 ;
	public static final int 	i_face_356 = 1155 ;
	public static final int 	i_face_357 = 1156 ;
	public static final int 	i_face_358 = 1157 ;
	public static final int 	i_face_359 = 1158 ;
	public static final int 	i_face_360 = 1159 ;
	public static final int 	i_face_361 = 1160 ;
	public static final int 	i_face_362 = 1161 ;
	public static final int 	i_face_363 = 1162 ;
	public static final int 	i_face_364 = 1163 ;
	/**
	 * Final face entry, 1164. Numbers 1165 to 1199 are not assigned before the next block.
	 */
	public static final int 	i_face_365 = 1164 ;

	/**
	 * Block at 1200 holds eleven IDs, 1200 to 1210, without gaps.
	 */
	public static final int 	i_icon_gallery = 1200 ;
	public static final int 	i_icon_complete = 1201 ;
	public static final int 	i_cursor_finger = 1202 ;
	public static final int 	i_star_icon_yellow = 1203 ;
	public static final int 	i_rank_icon_1 = 1204 ;
	public static final int 	i_icon_question_balloon = 1205 ;
	public static final int 	i_icon_sale = 1206 ;
	public static final int 	i_help_common = 1207 ;
	public static final int 	i_item_popup = 1208 ;
	public static final int 	i_item_obj = 1209 ;
	public static final int 	i_item_gold = 1210 ;

	/**
	 * Button images take 1400 to 1409 without gaps. a_btn_clr at 10200 and i_slot_btn_clr at 632
	 * share the clr stem but lie in other ranges.
	 */
	public static final int 	i_btn_return = 1400 ;
	public static final int 	i_btn_comm = 1401 ;
	public static final int 	i_btn_flower = 1402 ;
	public static final int 	i_btn_small_x = 1403 ;
	public static final int 	i_btn_back = 1404 ;
	public static final int 	i_btn_reward = 1405 ;
	public static final int 	i_btn_scene_snd_off = 1406 ;
	public static final int 	i_btn_quest_view = 1407 ;
	public static final int 	i_btn_contents_sm = 1408 ;
	public static final int 	i_btn_expand_sm = 1409 ;

	/**
	 * Effect image block. Counting the img_ color images declared further down, it fills 1600 to
	 * 1625 with no gaps: i_ names take 1600 to 1618, img_eff_explosion_001_01 to
	 * img_eff_explosion_002_01 take 1619 to 1623, and i_ names resume at 1624. A new i_ effect
	 * image must not use 1619 to 1623.
	 */
	public static final int 	i_eff_light_paticle_largy = 1600 ;
	public static final int 	i_eff_light_paticle_middle = 1601 ;
	public static final int 	i_eff_spot_light_red = 1602 ;
	public static final int 	i_eff_dirty_1 = 1603 ;
	public static final int 	i_eff_lightning_1 = 1604 ;
	public static final int 	i_eff_shock_1 = 1605 ;
	public static final int 	i_eff_backlight = 1606 ;
	public static final int 	i_eff_tear = 1607 ;
	public static final int 	i_eff_lightbeam = 1608 ;
	public static final int 	i_eff_good_circle = 1609 ;
	public static final int 	i_map_treasurebox2_lock = 1610 ;
	public static final int 	i_level_gold_star = 1611 ;
	public static final int 	i_level_txt_levelup = 1612 ;
	public static final int 	i_level_txt_lv = 1613 ;
	public static final int 	i_level_aroud_light = 1614 ;
	public static final int 	i_txt_eff_stars = 1615 ;
	public static final int 	i_eff_gather_light = 1616 ;
	/**
	 * The two target images at 1617 and 1618 share stems with a_eff_target_001 and
	 * a_eff_target_002 at 11003 and 11004, a gap of 9386 in both cases. i_eff_gather_light at 1616
	 * and a_eff_gather_light at 11005 differ by 9389, so no single offset turns these images into
	 * their a_ IDs.
	 */
	public static final int 	i_eff_target_001_01 = 1617 ;
	public static final int 	i_eff_target_002_01 = 1618 ;
	/**
	 * Resumes the i_ numbering at 1624, right after the img_ range 1619 to 1623.
	 */
	public static final int 	i_scene_lightexp = 1624 ;
	public static final int 	i_eff_rotate_round_1 = 1625 ;

	/**
	 * Animal part blocks begin every 200 numbers: dog 2000, cat 2200, monky 2400, pig 2600, rabbit
	 * 2800, hamster 3000, coala 3200. In this dog block, offsets 0 to 9 are the ten normal parts
	 * and offsets 10 to 19 are the same parts in big form, so i_dog_big_X = i_dog_X + 10; for
	 * example, i_dog_big_tail = 2006 + 10 = 2016. Numbers 2000 to 2006 are also the voc_animal_
	 * voices.
	 */
	public static final int 	i_dog_base = 2000 ;
	public static final int 	i_dog_sleep = 2001 ;
	public static final int 	i_dog_surprise = 2002 ;
	public static final int 	i_dog_happy = 2003 ;
	public static final int 	i_dog_angry = 2004 ;
	public static final int 	i_dog_body = 2005 ;
	public static final int 	i_dog_tail = 2006 ;
	public static final int 	i_dog_body_base = 2007 ;
	public static final int 	i_dog_hand_left = 2008 ;
	public static final int 	i_dog_hand_right = 2009 ;
	/**
	 * Start of the big dog parts at offset 10. They list base through hand_right in the same order
	 * as the normal parts above, and the +10 rule depends on that order.
	 */
	public static final int 	i_dog_big_base = 2010 ;
	public static final int 	i_dog_big_sleep = 2011 ;
	public static final int 	i_dog_big_surprise = 2012 ;
	public static final int 	i_dog_big_happy = 2013 ;
	public static final int 	i_dog_big_angry = 2014 ;
	public static final int 	i_dog_big_body = 2015 ;
	public static final int 	i_dog_big_tail = 2016 ;
	public static final int 	i_dog_big_body_base = 2017 ;
	public static final int 	i_dog_big_hand_left = 2018 ;
	public static final int 	i_dog_big_hand_right = 2019 ;

	/**
	 * Cat block: the dog layout shifted by 200, so i_cat_X = i_dog_X + 200. For example,
	 * i_cat_happy = 2003 + 200 = 2203 and i_cat_big_hand_right = 2019 + 200 = 2219. Numbers 2200
	 * and 2201 are also voc_readgy and voc_go.
	 */
	public static final int 	i_cat_base = 2200 ;
	public static final int 	i_cat_sleep = 2201 ;
	public static final int 	i_cat_surprise = 2202 ;
	public static final int 	i_cat_happy = 2203 ;
	public static final int 	i_cat_angry = 2204 ;
	public static final int 	i_cat_body = 2205 ;
	public static final int 	i_cat_tail = 2206 ;
	public static final int 	i_cat_body_base = 2207 ;
	public static final int 	i_cat_hand_left = 2208 ;
	public static final int 	i_cat_hand_right = 2209 ;
	public static final int 	i_cat_big_base = 2210 ;
	public static final int 	i_cat_big_sleep = 2211 ;
	public static final int 	i_cat_big_surprise = 2212 ;
	public static final int 	i_cat_big_happy = 2213 ;
	public static final int 	i_cat_big_angry = 2214 ;
	public static final int 	i_cat_big_body = 2215 ;
	public static final int 	i_cat_big_tail = 2216 ;
	public static final int 	i_cat_big_body_base = 2217 ;
	public static final int 	i_cat_big_hand_left = 2218 ;
	public static final int 	i_cat_big_hand_right = 2219 ;

	/**
	 * Monky block: the same twenty-part layout at base 2400. For example, i_monky_hand_left = 2400
	 * + 8 = 2408 and its big form is 2408 + 10 = 2418.
	 */
	public static final int 	i_monky_base = 2400 ;
	public static final int 	i_monky_sleep = 2401 ;
	public static final int 	i_monky_surprise = 2402 ;
	public static final int 	i_monky_happy = 2403 ;
	public static final int 	i_monky_angry = 2404 ;
	public static final int 	i_monky_body = 2405 ;
	public static final int 	i_monky_tail = 2406 ;
	public static final int 	i_monky_body_base = 2407 ;
	public static final int 	i_monky_hand_left = 2408 ;
	public static final int 	i_monky_hand_right = 2409 ;
	public static final int 	i_monky_big_base = 2410 ;
	public static final int 	i_monky_big_sleep = 2411 ;
	public static final int 	i_monky_big_surprise = 2412 ;
	public static final int 	i_monky_big_happy = 2413 ;
	public static final int 	i_monky_big_angry = 2414 ;
	public static final int 	i_monky_big_body = 2415 ;
	public static final int 	i_monky_big_tail = 2416 ;
	public static final int 	i_monky_big_body_base = 2417 ;
	public static final int 	i_monky_big_hand_left = 2418 ;
	public static final int 	i_monky_big_hand_right = 2419 ;

	/**
	 * Pig block at 2600 with the dog layout; for example, i_pig_big_angry = 2600 + 14 = 2614.
	 */
	public static final int 	i_pig_base = 2600 ;
	public static final int 	i_pig_sleep = 2601 ;
	public static final int 	i_pig_surprise = 2602 ;
	public static final int 	i_pig_happy = 2603 ;
	public static final int 	i_pig_angry = 2604 ;
	public static final int 	i_pig_body = 2605 ;
	public static final int 	i_pig_tail = 2606 ;
	public static final int 	i_pig_body_base = 2607 ;
	public static final int 	i_pig_hand_left = 2608 ;
	public static final int 	i_pig_hand_right = 2609 ;
	public static final int 	i_pig_big_base = 2610 ;
	public static final int 	i_pig_big_sleep = 2611 ;
	public static final int 	i_pig_big_surprise = 2612 ;
	public static final int 	i_pig_big_happy = 2613 ;
	public static final int 	i_pig_big_angry = 2614 ;
	public static final int 	i_pig_big_body = 2615 ;
	public static final int 	i_pig_big_tail = 2616 ;
	public static final int 	i_pig_big_body_base = 2617 ;
	public static final int 	i_pig_big_hand_left = 2618 ;
	public static final int 	i_pig_big_hand_right = 2619 ;

	/**
	 * Rabbit block at 2800 with the dog layout; for example, i_rabbit_sleep = 2801 and
	 * i_rabbit_big_sleep = 2811.
	 */
	public static final int 	i_rabbit_base = 2800 ;
	public static final int 	i_rabbit_sleep = 2801 ;
	public static final int 	i_rabbit_surprise = 2802 ;
	public static final int 	i_rabbit_happy = 2803 ;
	public static final int 	i_rabbit_angry = 2804 ;
	public static final int 	i_rabbit_body = 2805 ;
	public static final int 	i_rabbit_tail = 2806 ;
	public static final int 	i_rabbit_body_base = 2807 ;
	public static final int 	i_rabbit_hand_left = 2808 ;
	public static final int 	i_rabbit_hand_right = 2809 ;
	public static final int 	i_rabbit_big_base = 2810 ;
	public static final int 	i_rabbit_big_sleep = 2811 ;
	public static final int 	i_rabbit_big_surprise = 2812 ;
	public static final int 	i_rabbit_big_happy = 2813 ;
	public static final int 	i_rabbit_big_angry = 2814 ;
	public static final int 	i_rabbit_big_body = 2815 ;
	public static final int 	i_rabbit_big_tail = 2816 ;
	public static final int 	i_rabbit_big_body_base = 2817 ;
	public static final int 	i_rabbit_big_hand_left = 2818 ;
	public static final int 	i_rabbit_big_hand_right = 2819 ;

	/**
	 * Hamster block keeps the first ten offsets but adds i_hamster_body2 at offset 10, which
	 * pushes every big part up by one: i_hamster_big_X = i_hamster_X + 11, so i_hamster_big_tail =
	 * 3006 + 11 = 3017. Adding 10 instead lands on a different part, since 3006 + 10 = 3016 is
	 * i_hamster_big_body. The block has 22 entries and ends with i_hamster_big_body2 at 3021.
	 */
	public static final int 	i_hamster_base = 3000 ;
	public static final int 	i_hamster_sleep = 3001 ;
	public static final int 	i_hamster_surprise = 3002 ;
	public static final int 	i_hamster_happy = 3003 ;
	public static final int 	i_hamster_angry = 3004 ;
	public static final int 	i_hamster_body = 3005 ;
	public static final int 	i_hamster_tail = 3006 ;
	public static final int 	i_hamster_body_base = 3007 ;
	public static final int 	i_hamster_hand_left = 3008 ;
	public static final int 	i_hamster_hand_right = 3009 ;
	/**
	 * This extra part has no counterpart in the dog, cat, monky, pig or rabbit blocks. Its big
	 * form is the last hamster entry, 3010 + 11 = 3021.
	 */
	public static final int 	i_hamster_body2 = 3010 ;
	public static final int 	i_hamster_big_base = 3011 ;
	public static final int 	i_hamster_big_sleep = 3012 ;
	public static final int 	i_hamster_big_surprise = 3013 ;
	public static final int 	i_hamster_big_happy = 3014 ;
	public static final int 	i_hamster_big_angry = 3015 ;
	public static final int 	i_hamster_big_body = 3016 ;
	public static final int 	i_hamster_big_tail = 3017 ;
	public static final int 	i_hamster_big_body_base = 3018 ;
	public static final int 	i_hamster_big_hand_left = 3019 ;
	public static final int 	i_hamster_big_hand_right = 3020 ;
	public static final int 	i_hamster_big_body2 = 3021 ;

	/**
	 * Coala block at 3200 keeps the ten-plus-ten layout and the +10 big offset. However, offset 7
	 * is i_coala_body_2 instead of a body_base, mirrored by i_coala_big_body_2 at 3217, so a
	 * lookup by the body_base name finds no coala entry.
	 */
	public static final int 	i_coala_base = 3200 ;
	public static final int 	i_coala_sleep = 3201 ;
	public static final int 	i_coala_surprise = 3202 ;
	public static final int 	i_coala_happy = 3203 ;
	public static final int 	i_coala_angry = 3204 ;
	public static final int 	i_coala_body = 3205 ;
	public static final int 	i_coala_tail = 3206 ;
	public static final int 	i_coala_body_2 = 3207 ;
	public static final int 	i_coala_hand_left = 3208 ;
	public static final int 	i_coala_hand_right = 3209 ;
	public static final int 	i_coala_big_base = 3210 ;
	public static final int 	i_coala_big_sleep = 3211 ;
	public static final int 	i_coala_big_surprise = 3212 ;
	public static final int 	i_coala_big_happy = 3213 ;
	public static final int 	i_coala_big_angry = 3214 ;
	public static final int 	i_coala_big_body = 3215 ;
	public static final int 	i_coala_big_tail = 3216 ;
	public static final int 	i_coala_big_body_2 = 3217 ;
	public static final int 	i_coala_big_hand_left = 3218 ;
	public static final int 	i_coala_big_hand_right = 3219 ;

	/**
	 * Large animal images at 3400 to 3406, in the order monky, dog, cat, rabbit, hamster, pig,
	 * koala. This matches the position order of c_monky to c_coala at 20000 to 20006, so an
	 * i_animal_largy_ ID minus 3400 equals the c_ ID minus 20000 for the same position. For dog,
	 * 3401 - 3400 = 1 = 20001 - 20000; the last position is spelled koala here and coala in c_.
	 */
	public static final int 	i_animal_largy_monky = 3400 ;
	public static final int 	i_animal_largy_dog = 3401 ;
	public static final int 	i_animal_largy_cat = 3402 ;
	public static final int 	i_animal_largy_rabbit = 3403 ;
	public static final int 	i_animal_largy_hamster = 3404 ;
	public static final int 	i_animal_largy_pig = 3405 ;
	public static final int 	i_animal_largy_koala = 3406 ;
	/**
	 * Takes 3407, between the large animals and the i_ani_ run, and is not part of either animal
	 * order.
	 */
	public static final int 	i_animal_sleep_z = 3407 ;
	/**
	 * Expression images come four per animal (base, smile, surprise, angry), with animals ordered
	 * dog, cat, rabbit, hamster, monky, pig, coala. An ID is therefore 3408 + 4 × animal position
	 * + expression position; for example, i_ani_pig_surprise = 3408 + 4 × 5 + 2 = 3430, and the
	 * run ends at 3408 + 4 × 6 + 3 = 3435. This animal order differs from the large-animal order
	 * just above, so positions from one list do not index the other.
	 */
	public static final int 	i_ani_dog_base = 3408 ;
	public static final int 	i_ani_dog_smile = 3409 ;
	public static final int 	i_ani_dog_surprise = 3410 ;
	public static final int 	i_ani_dog_angry = 3411 ;
	public static final int 	i_ani_cat_base = 3412 ;
	public static final int 	i_ani_cat_smile = 3413 ;
	public static final int 	i_ani_cat_surprise = 3414 ;
	public static final int 	i_ani_cat_angry = 3415 ;
	public static final int 	i_ani_rabbit_base = 3416 ;
	public static final int 	i_ani_rabbit_smile = 3417 ;
	public static final int 	i_ani_rabbit_surprise = 3418 ;
	public static final int 	i_ani_rabbit_angry = 3419 ;
	public static final int 	i_ani_hamster_base = 3420 ;
	public static final int 	i_ani_hamster_smile = 3421 ;
	public static final int 	i_ani_hamster_surprise = 3422 ;
	public static final int 	i_ani_hamster_angry = 3423 ;
	public static final int 	i_ani_monky_base = 3424 ;
	public static final int 	i_ani_monky_smile = 3425 ;
	public static final int 	i_ani_monky_surprise = 3426 ;
	public static final int 	i_ani_monky_angry = 3427 ;
	public static final int 	i_ani_pig_base = 3428 ;
	public static final int 	i_ani_pig_smile = 3429 ;
	public static final int 	i_ani_pig_surprise = 3430 ;
	public static final int 	i_ani_pig_angry = 3431 ;
	public static final int 	i_ani_coala_base = 3432 ;
	public static final int 	i_ani_coala_smile = 3433 ;
	public static final int 	i_ani_coala_surprise = 3434 ;
	public static final int 	i_ani_coala_angry = 3435 ;
	/**
	 * Follows the last i_ani_ entry (3435) directly. A further group of four placed before it
	 * would require renumbering it.
	 */
	public static final int 	i_mon_icon_pumpkin = 3436 ;

	/**
	 * Picture block: i_picture_N = 3599 + N for N from 1 to 365, giving 3600 to 3964 with no gaps.
	 * The emot block starts at 4000.
	 */
	public static final int 	i_picture_001 = 3600 ;
	public static final int 	i_picture_002 = 3601 ;
	public static final int 	i_picture_003 = 3602 ;
	public static final int 	i_picture_004 = 3603 ;
	public static final int 	i_picture_005 = 3604 ;
	public static final int 	i_picture_006 = 3605 ;
	public static final int 	i_picture_007 = 3606 ;
	public static final int 	i_picture_008 = 3607 ;
	public static final int 	i_picture_009 = 3608 ;
	public static final int 	i_picture_010 = 3609 ;
	public static final int 	i_picture_011 = 3610 ;
	public static final int 	i_picture_012 = 3611 ;
	public static final int 	i_picture_013 = 3612 ;
	public static final int 	i_picture_014 = 3613 ;
	public static final int 	i_picture_015 = 3614 ;
	public static final int 	i_picture_016 = 3615 ;
	public static final int 	i_picture_017 = 3616 ;
	public static final int 	i_picture_018 = 3617 ;
	public static final int 	i_picture_019 = 3618 ;
	public static final int 	i_picture_020 = 3619 ;
	public static final int 	i_picture_021 = 3620 ;
	public static final int 	i_picture_022 = 3621 ;
	public static final int 	i_picture_023 = 3622 ;
	public static final int 	i_picture_024 = 3623 ;
	public static final int 	i_picture_025 = 3624 ;
	public static final int 	i_picture_026 = 3625 ;
	public static final int 	i_picture_027 = 3626 ;
	public static final int 	i_picture_028 = 3627 ;
	public static final int 	i_picture_029 = 3628 ;
	public static final int 	i_picture_030 = 3629 ;
	public static final int 	i_picture_031 = 3630 ;
	public static final int 	i_picture_032 = 3631 ;
	public static final int 	i_picture_033 = 3632 ;
	public static final int 	i_picture_034 = 3633 ;
	public static final int 	i_picture_035 = 3634 ;
	public static final int 	i_picture_036 = 3635 ;
	public static final int 	i_picture_037 = 3636 ;
	public static final int 	i_picture_038 = 3637 ;
	public static final int 	i_picture_039 = 3638 ;
	public static final int 	i_picture_040 = 3639 ;
	public static final int 	i_picture_041 = 3640 ;
	public static final int 	i_picture_042 = 3641 ;
	public static final int 	i_picture_043 = 3642 ;
	public static final int 	i_picture_044 = 3643 ;
	public static final int 	i_picture_045 = 3644 ;
	public static final int 	i_picture_046 = 3645 ;
	public static final int 	i_picture_047 = 3646 ;
	public static final int 	i_picture_048 = 3647 ;
	public static final int 	i_picture_049 = 3648 ;
	public static final int 	i_picture_050 = 3649 ;
	public static final int 	i_picture_051 = 3650 ;
	public static final int 	i_picture_052 = 3651 ;
	public static final int 	i_picture_053 = 3652 ;
	public static final int 	i_picture_054 = 3653 ;
	public static final int 	i_picture_055 = 3654 ;
	public static final int 	i_picture_056 = 3655 ;
	public static final int 	i_picture_057 = 3656 ;
	public static final int 	i_picture_058 = 3657 ;
	public static final int 	i_picture_059 = 3658 ;
	public static final int 	i_picture_060 = 3659 ;
	public static final int 	i_picture_061 = 3660 ;
	public static final int 	i_picture_062 = 3661 ;
	public static final int 	i_picture_063 = 3662 ;
	public static final int 	i_picture_064 = 3663 ;
	public static final int 	i_picture_065 = 3664 ;
	public static final int 	i_picture_066 = 3665 ;
	public static final int 	i_picture_067 = 3666 ;
	public static final int 	i_picture_068 = 3667 ;
	public static final int 	i_picture_069 = 3668 ;
	public static final int 	i_picture_070 = 3669 ;
	public static final int 	i_picture_071 = 3670 ;
	public static final int 	i_picture_072 = 3671 ;
	public static final int 	i_picture_073 = 3672 ;
	public static final int 	i_picture_074 = 3673 ;
	public static final int 	i_picture_075 = 3674 ;
	public static final int 	i_picture_076 = 3675 ;
	public static final int 	i_picture_077 = 3676 ;
	public static final int 	i_picture_078 = 3677 ;
	public static final int 	i_picture_079 = 3678 ;
	public static final int 	i_picture_080 = 3679 ;
	public static final int 	i_picture_081 = 3680 ;
	public static final int 	i_picture_082 = 3681 ;
	public static final int 	i_picture_083 = 3682 ;
	public static final int 	i_picture_084 = 3683 ;
	public static final int 	i_picture_085 = 3684 ;
	public static final int 	i_picture_086 = 3685 ;
	public static final int 	i_picture_087 = 3686 ;
	public static final int 	i_picture_088 = 3687 ;
	public static final int 	i_picture_089 = 3688 ;
	public static final int 	i_picture_090 = 3689 ;
	public static final int 	i_picture_091 = 3690 ;
	public static final int 	i_picture_092 = 3691 ;
	public static final int 	i_picture_093 = 3692 ;
	public static final int 	i_picture_094 = 3693 ;
	public static final int 	i_picture_095 = 3694 ;
	public static final int 	i_picture_096 = 3695 ;
	public static final int 	i_picture_097 = 3696 ;
	public static final int 	i_picture_098 = 3697 ;
	public static final int 	i_picture_099 = 3698 ;
	public static final int 	i_picture_100 = 3699 ;
	/**
	 * At N = 101 the value is 3599 + 101 = 3700.
	 */
	public static final int 	i_picture_101 = 3700 ;
	public static final int 	i_picture_102 = 3701 ;
	public static final int 	i_picture_103 = 3702 ;
	public static final int 	i_picture_104 = 3703 ;
	public static final int 	i_picture_105 = 3704 ;
	public static final int 	i_picture_106 = 3705 ;
	public static final int 	i_picture_107 = 3706 ;
	public static final int 	i_picture_108 = 3707 ;
	public static final int 	i_picture_109 = 3708 ;
	public static final int 	i_picture_110 = 3709 ;
	public static final int 	i_picture_111 = 3710 ;
	public static final int 	i_picture_112 = 3711 ;
	public static final int 	i_picture_113 = 3712 ;
	public static final int 	i_picture_114 = 3713 ;
	public static final int 	i_picture_115 = 3714 ;
	public static final int 	i_picture_116 = 3715 ;
	public static final int 	i_picture_117 = 3716 ;
	public static final int 	i_picture_118 = 3717 ;
	public static final int 	i_picture_119 = 3718 ;
	public static final int 	i_picture_120 = 3719 ;
	public static final int 	i_picture_121 = 3720 ;
	public static final int 	i_picture_122 = 3721 ;
	public static final int 	i_picture_123 = 3722 ;
	public static final int 	i_picture_124 = 3723 ;
	public static final int 	i_picture_125 = 3724 ;
	public static final int 	i_picture_126 = 3725 ;
	public static final int 	i_picture_127 = 3726 ;
	public static final int 	i_picture_128 = 3727 ;
	public static final int 	i_picture_129 = 3728 ;
	public static final int 	i_picture_130 = 3729 ;
	public static final int 	i_picture_131 = 3730 ;
	public static final int 	i_picture_132 = 3731 ;
	public static final int 	i_picture_133 = 3732 ;
	public static final int 	i_picture_134 = 3733 ;
	public static final int 	i_picture_135 = 3734 ;
	public static final int 	i_picture_136 = 3735 ;
	public static final int 	i_picture_137 = 3736 ;
	public static final int 	i_picture_138 = 3737 ;
	public static final int 	i_picture_139 = 3738 ;
	public static final int 	i_picture_140 = 3739 ;
	public static final int 	i_picture_141 = 3740 ;
	public static final int 	i_picture_142 = 3741 ;
	public static final int 	i_picture_143 = 3742 ;
	public static final int 	i_picture_144 = 3743 ;
	public static final int 	i_picture_145 = 3744 ;
	public static final int 	i_picture_146 = 3745 ;
	public static final int 	i_picture_147 = 3746 ;
	public static final int 	i_picture_148 = 3747 ;
	public static final int 	i_picture_149 = 3748 ;
	public static final int 	i_picture_150 = 3749 ;
	public static final int 	i_picture_151 = 3750 ;
	public static final int 	i_picture_152 = 3751 ;
	public static final int 	i_picture_153 = 3752 ;
	public static final int 	i_picture_154 = 3753 ;
	public static final int 	i_picture_155 = 3754 ;
	public static final int 	i_picture_156 = 3755 ;
	public static final int 	i_picture_157 = 3756 ;
	public static final int 	i_picture_158 = 3757 ;
	public static final int 	i_picture_159 = 3758 ;
	public static final int 	i_picture_160 = 3759 ;
	public static final int 	i_picture_161 = 3760 ;
	public static final int 	i_picture_162 = 3761 ;
	public static final int 	i_picture_163 = 3762 ;
	public static final int 	i_picture_164 = 3763 ;
	public static final int 	i_picture_165 = 3764 ;
	public static final int 	i_picture_166 = 3765 ;
	public static final int 	i_picture_167 = 3766 ;
	public static final int 	i_picture_168 = 3767 ;
	public static final int 	i_picture_169 = 3768 ;
	public static final int 	i_picture_170 = 3769 ;
	public static final int 	i_picture_171 = 3770 ;
	public static final int 	i_picture_172 = 3771 ;
	public static final int 	i_picture_173 = 3772 ;
	public static final int 	i_picture_174 = 3773 ;
	public static final int 	i_picture_175 = 3774 ;
	public static final int 	i_picture_176 = 3775 ;
	public static final int 	i_picture_177 = 3776 ;
	public static final int 	i_picture_178 = 3777 ;
	public static final int 	i_picture_179 = 3778 ;
	public static final int 	i_picture_180 = 3779 ;
	public static final int 	i_picture_181 = 3780 ;
	public static final int 	i_picture_182 = 3781 ;
	public static final int 	i_picture_183 = 3782 ;
	public static final int 	i_picture_184 = 3783 ;
	public static final int 	i_picture_185 = 3784 ;
	public static final int 	i_picture_186 = 3785 ;
	public static final int 	i_picture_187 = 3786 ;
	public static final int 	i_picture_188 = 3787 ;
	public static final int 	i_picture_189 = 3788 ;
	public static final int 	i_picture_190 = 3789 ;
	public static final int 	i_picture_191 = 3790 ;
	public static final int 	i_picture_192 = 3791 ;
	public static final int 	i_picture_193 = 3792 ;
	public static final int 	i_picture_194 = 3793 ;
	public static final int 	i_picture_195 = 3794 ;
	public static final int 	i_picture_196 = 3795 ;
	public static final int 	i_picture_197 = 3796 ;
	public static final int 	i_picture_198 = 3797 ;
	public static final int 	i_picture_199 = 3798 ;
	public static final int 	i_picture_200 = 3799 ;
	public static final int 	i_picture_201 = 3800 ;
	public static final int 	i_picture_202 = 3801 ;
	public static final int 	i_picture_203 = 3802 ;
	public static final int 	i_picture_204 = 3803 ;
	public static final int 	i_picture_205 = 3804 ;
	public static final int 	i_picture_206 = 3805 ;
	public static final int 	i_picture_207 = 3806 ;
	public static final int 	i_picture_208 = 3807 ;
	public static final int 	i_picture_209 = 3808 ;
	public static final int 	i_picture_210 = 3809 ;
	public static final int 	i_picture_211 = 3810 ;
	public static final int 	i_picture_212 = 3811 ;
	public static final int 	i_picture_213 = 3812 ;
	public static final int 	i_picture_214 = 3813 ;
	public static final int 	i_picture_215 = 3814 ;
	public static final int 	i_picture_216 = 3815 ;
	public static final int 	i_picture_217 = 3816 ;
	public static final int 	i_picture_218 = 3817 ;
	public static final int 	i_picture_219 = 3818 ;
	public static final int 	i_picture_220 = 3819 ;
	public static final int 	i_picture_221 = 3820 ;
	public static final int 	i_picture_222 = 3821 ;
	public static final int 	i_picture_223 = 3822 ;
	public static final int 	i_picture_224 = 3823 ;
	public static final int 	i_picture_225 = 3824 ;
	public static final int 	i_picture_226 = 3825 ;
	public static final int 	i_picture_227 = 3826 ;
	public static final int 	i_picture_228 = 3827 ;
	public static final int 	i_picture_229 = 3828 ;
	public static final int 	i_picture_230 = 3829 ;
	public static final int 	i_picture_231 = 3830 ;
	public static final int 	i_picture_232 = 3831 ;
	public static final int 	i_picture_233 = 3832 ;
	public static final int 	i_picture_234 = 3833 ;
	public static final int 	i_picture_235 = 3834 ;
	public static final int 	i_picture_236 = 3835 ;
	public static final int 	i_picture_237 = 3836 ;
	public static final int 	i_picture_238 = 3837 ;
	public static final int 	i_picture_239 = 3838 ;
	public static final int 	i_picture_240 = 3839 ;
	public static final int 	i_picture_241 = 3840 ;
	public static final int 	i_picture_242 = 3841 ;
	public static final int 	i_picture_243 = 3842 ;
	public static final int 	i_picture_244 = 3843 ;
	public static final int 	i_picture_245 = 3844 ;
	public static final int 	i_picture_246 = 3845 ;
	public static final int 	i_picture_247 = 3846 ;
	public static final int 	i_picture_248 = 3847 ;
	public static final int 	i_picture_249 = 3848 ;
	public static final int 	i_picture_250 = 3849 ;
	public static final int 	i_picture_251 = 3850 ;
	public static final int 	i_picture_252 = 3851 ;
	public static final int 	i_picture_253 = 3852 ;
	public static final int 	i_picture_254 = 3853 ;
	public static final int 	i_picture_255 = 3854 ;
	public static final int 	i_picture_256 = 3855 ;
	public static final int 	i_picture_257 = 3856 ;
	public static final int 	i_picture_258 = 3857 ;
	public static final int 	i_picture_259 = 3858 ;
	public static final int 	i_picture_260 = 3859 ;
	public static final int 	i_picture_261 = 3860 ;
	public static final int 	i_picture_262 = 3861 ;
	public static final int 	i_picture_263 = 3862 ;
	public static final int 	i_picture_264 = 3863 ;
	public static final int 	i_picture_265 = 3864 ;
	public static final int 	i_picture_266 = 3865 ;
	public static final int 	i_picture_267 = 3866 ;
	public static final int 	i_picture_268 = 3867 ;
	public static final int 	i_picture_269 = 3868 ;
	public static final int 	i_picture_270 = 3869 ;
	public static final int 	i_picture_271 = 3870 ;
	public static final int 	i_picture_272 = 3871 ;
	public static final int 	i_picture_273 = 3872 ;
	public static final int 	i_picture_274 = 3873 ;
	public static final int 	i_picture_275 = 3874 ;
	public static final int 	i_picture_276 = 3875 ;
	public static final int 	i_picture_277 = 3876 ;
	public static final int 	i_picture_278 = 3877 ;
	public static final int 	i_picture_279 = 3878 ;
	public static final int 	i_picture_280 = 3879 ;
	public static final int 	i_picture_281 = 3880 ;
	public static final int 	i_picture_282 = 3881 ;
	public static final int 	i_picture_283 = 3882 ;
	public static final int 	i_picture_284 = 3883 ;
	public static final int 	i_picture_285 = 3884 ;
	public static final int 	i_picture_286 = 3885 ;
	public static final int 	i_picture_287 = 3886 ;
	public static final int 	i_picture_288 = 3887 ;
	public static final int 	i_picture_289 = 3888 ;
	public static final int 	i_picture_290 = 3889 ;
	public static final int 	i_picture_291 = 3890 ;
	public static final int 	i_picture_292 = 3891 ;
	public static final int 	i_picture_293 = 3892 ;
	public static final int 	i_picture_294 = 3893 ;
	public static final int 	i_picture_295 = 3894 ;
	public static final int 	i_picture_296 = 3895 ;
	public static final int 	i_picture_297 = 3896 ;
	public static final int 	i_picture_298 = 3897 ;
	public static final int 	i_picture_299 = 3898 ;
	public static final int 	i_picture_300 = 3899 ;
	public static final int 	i_picture_301 = 3900 ;
	public static final int 	i_picture_302 = 3901 ;
	public static final int 	i_picture_303 = 3902 ;
	public static final int 	i_picture_304 = 3903 ;
	public static final int 	i_picture_305 = 3904 ;
	public static final int 	i_picture_306 = 3905 ;
	public static final int 	i_picture_307 = 3906 ;
	public static final int 	i_picture_308 = 3907 ;
	public static final int 	i_picture_309 = 3908 ;
	public static final int 	i_picture_310 = 3909 ;
	public static final int 	i_picture_311 = 3910 ;
	public static final int 	i_picture_312 = 3911 ;
	public static final int 	i_picture_313 = 3912 ;
	public static final int 	i_picture_314 = 3913 ;
	public static final int 	i_picture_315 = 3914 ;
	public static final int 	i_picture_316 = 3915 ;
	public static final int 	i_picture_317 = 3916 ;
	public static final int 	i_picture_318 = 3917 ;
	public static final int 	i_picture_319 = 3918 ;
	public static final int 	i_picture_320 = 3919 ;
	public static final int 	i_picture_321 = 3920 ;
	public static final int 	i_picture_322 = 3921 ;
	public static final int 	i_picture_323 = 3922 ;
	public static final int 	i_picture_324 = 3923 ;
	public static final int 	i_picture_325 = 3924 ;
	public static final int 	i_picture_326 = 3925 ;
	public static final int 	i_picture_327 = 3926 ;
	public static final int 	i_picture_328 = 3927 ;
	public static final int 	i_picture_329 = 3928 ;
	public static final int 	i_picture_330 = 3929 ;
	public static final int 	i_picture_331 = 3930 ;
	public static final int 	i_picture_332 = 3931 ;
	public static final int 	i_picture_333 = 3932 ;
	public static final int 	i_picture_334 = 3933 ;
	public static final int 	i_picture_335 = 3934 ;
	public static final int 	i_picture_336 = 3935 ;
	public static final int 	i_picture_337 = 3936 ;
	public static final int 	i_picture_338 = 3937 ;
	public static final int 	i_picture_339 = 3938 ;
	public static final int 	i_picture_340 = 3939 ;
	public static final int 	i_picture_341 = 3940 ;
	public static final int 	i_picture_342 = 3941 ;
	public static final int 	i_picture_343 = 3942 ;
	public static final int 	i_picture_344 = 3943 ;
	public static final int 	i_picture_345 = 3944 ;
	public static final int 	i_picture_346 = 3945 ;
	public static final int 	i_picture_347 = 3946 ;
	public static final int 	i_picture_348 = 3947 ;
	public static final int 	i_picture_349 = 3948 ;
	public static final int 	i_picture_350 = 3949 ;
	public static final int 	i_picture_351 = 3950 ;
	public static final int 	i_picture_352 = 3951 ;
	public static final int 	i_picture_353 = 3952 ;
	public static final int 	i_picture_354 = 3953 ;
	public static final int 	i_picture_355 = 3954 ;
	public static final int 	i_picture_356 = 3955 ;
	public static final int 	i_picture_357 = 3956 ;
	public static final int 	i_picture_358 = 3957 ;
	public static final int 	i_picture_359 = 3958 ;
	public static final int 	i_picture_360 = 3959 ;
	public static final int 	i_picture_361 = 3960 ;
	public static final int 	i_picture_362 = 3961 ;
	public static final int 	i_picture_363 = 3962 ;
	public static final int 	i_picture_364 = 3963 ;
	/**
	 * Last picture, 3599 + 365 = 3964. Numbers 3965 to 3999 are not assigned before
	 * i_emot_balloon.
	 */
	public static final int 	i_picture_365 = 3964 ;

	/**
	 * Two emot images at 4000 and 4001. a_emot, which shares the stem, is 11800 in the a_ range.
	 */
	public static final int 	i_emot_balloon = 4000 ;
	public static final int 	i_emot_face = 4001 ;

	/**
	 * Number-image block, 4200 to 4217 without gaps.
	 */
	public static final int 	i_number_yellow_small = 4200 ;
	public static final int 	i_number_chip_middle = 4201 ;
	public static final int 	i_number_money = 4202 ;
	public static final int 	i_number_scope = 4203 ;
	public static final int 	i_number_chip_small = 4204 ;
	public static final int 	i_number_yellow_aura = 4205 ;
	public static final int 	i_number_lv = 4206 ;
	public static final int 	i_number_money_mid = 4207 ;
	public static final int 	i_num_stage_level = 4208 ;
	public static final int 	i_number_itempack = 4209 ;
	public static final int 	i_number_bat_chip = 4210 ;
	public static final int 	i_number_bat_chip_big = 4211 ;
	public static final int 	i_level_number = 4212 ;
	public static final int 	i_number_has_money = 4213 ;
	public static final int 	i_number_money_black = 4214 ;
	public static final int 	i_number_mon_cnt = 4215 ;
	public static final int 	i_number_level = 4216 ;
	public static final int 	i_number_power = 4217 ;

	/**
	 * Interface block, 4400 to 4430 without gaps.
	 */
	public static final int 	i_ui_option_frame = 4400 ;
	public static final int 	i_shell_rect = 4401 ;
	public static final int 	i_arrow_horz_yellow = 4402 ;
	public static final int 	i_common_interface = 4403 ;
	public static final int 	i_key_rock = 4404 ;
	public static final int 	i_mode_bottom = 4405 ;
	public static final int 	i_popup_warn = 4406 ;
	public static final int 	i_speech_next_mark = 4407 ;
	public static final int 	i_light_line_horz = 4408 ;
	public static final int 	i_ui_pannel_upper = 4409 ;
	public static final int 	i_order_dot = 4410 ;
	public static final int 	i_display_line_notice = 4411 ;
	public static final int 	i_arrow_left_light_sm = 4412 ;
	public static final int 	i_ui_chip_frame_menu = 4413 ;
	public static final int 	i_clear_stage_baloon = 4414 ;
	public static final int 	i_speech_balloon = 4415 ;
	public static final int 	i_speaker_eff_circle = 4416 ;
	public static final int 	i_board_mainmenu = 4417 ;
	public static final int 	i_baloon_green = 4418 ;
	public static final int 	i_black_rect_small_trans = 4419 ;
	public static final int 	i_ribbon_event_comp = 4420 ;
	public static final int 	i_stamp_red = 4421 ;
	public static final int 	i_npc_picture_frame = 4422 ;
	public static final int 	i_mark_skin_brown = 4423 ;
	public static final int 	i_mark_book_blue = 4424 ;
	public static final int 	i_item_rect_frame = 4425 ;
	public static final int 	i_item_check_num = 4426 ;
	public static final int 	i_item_check_num_sm = 4427 ;
	public static final int 	i_item_check_circle = 4428 ;
	public static final int 	i_commpop = 4429 ;
	public static final int 	i_ment_frame = 4430 ;

	/**
	 * Poker table block, 4600 to 4636 without gaps. It holds the three gamebtn images at 4603 to
	 * 4605, apart from i_gamebtn_bet_up at 649.
	 */
	public static final int 	i_poker_board = 4600 ;
	public static final int 	i_poker_card = 4601 ;
	public static final int 	i_poker_card_largy = 4602 ;
	public static final int 	i_gamebtn_menu = 4603 ;
	public static final int 	i_gamebtn_payout = 4604 ;
	public static final int 	i_gamebtn_item = 4605 ;
	public static final int 	i_item_frame = 4606 ;
	public static final int 	i_poker_mission_frame = 4607 ;
	public static final int 	i_jackpot_frame = 4608 ;
	public static final int 	i_jackpot_frame_num = 4609 ;
	public static final int 	i_bonusslot_jocbo_num = 4610 ;
	public static final int 	i_play_txt_win = 4611 ;
	public static final int 	i_txt_eff_jackpot = 4612 ;
	public static final int 	i_txt_eff_skill = 4613 ;
	public static final int 	i_jocbo_txt_onepair = 4614 ;
	public static final int 	i_play_card_light_middle = 4615 ;
	public static final int 	i_card_jb_high = 4616 ;
	public static final int 	i_card_jb_pair_of = 4617 ;
	public static final int 	i_card_names = 4618 ;
	public static final int 	i_card_name = 4619 ;
	public static final int 	i_bonusslot_jocbo_txt = 4620 ;
	public static final int 	i_hskill_icon_red = 4621 ;
	public static final int 	i_hskill_icon_red_num = 4622 ;
	public static final int 	i_poker_randitem = 4623 ;
	public static final int 	i_poker_item_1 = 4624 ;
	public static final int 	i_chip_black = 4625 ;
	public static final int 	i_chip_black_small = 4626 ;
	public static final int 	i_poker_jocbo_txt_sm = 4627 ;
	public static final int 	i_playbtn_hero_change = 4628 ;
	public static final int 	i_number_big_light = 4629 ;
	public static final int 	i_jocbo_txt_num = 4630 ;
	public static final int 	i_jocbo_eff_onepair = 4631 ;
	public static final int 	i_hand_take = 4632 ;
	public static final int 	i_poker_order_updown = 4633 ;
	public static final int 	i_play_arrow_largy_select = 4634 ;
	public static final int 	i_poker_result_win = 4635 ;
	public static final int 	i_poker_num_multy = 4636 ;

	/**
	 * Title images at 5200 and 5201. Numbers 4637 to 5199 are not assigned between this block and
	 * the poker block.
	 */
	public static final int 	i_title_back = 5200 ;
	public static final int 	i_pressanikey = 5201 ;

	/**
	 * Two IDs, 5400 and 5401, form the last small block before the small faces at 5600.
	 */
	public static final int 	i_logo_company = 5400 ;
	public static final int 	i_slidebar_virt = 5401 ;

	/**
	 * Small face block: i_face_sm_N = 5599 + N for N from 1 to 365, so 5600 to 5964. For the same
	 * N this is 4800 above i_face_N and 2000 above i_picture_N; at N = 1 the three values are 800,
	 * 3600 and 5600.
	 */
	public static final int 	i_face_sm_001 = 5600 ;
	public static final int 	i_face_sm_002 = 5601 ;
	public static final int 	i_face_sm_003 = 5602 ;
	public static final int 	i_face_sm_004 = 5603 ;
	public static final int 	i_face_sm_005 = 5604 ;
	public static final int 	i_face_sm_006 = 5605 ;
	public static final int 	i_face_sm_007 = 5606 ;
	public static final int 	i_face_sm_008 = 5607 ;
	public static final int 	i_face_sm_009 = 5608 ;
	public static final int 	i_face_sm_010 = 5609 ;
	public static final int 	i_face_sm_011 = 5610 ;
	public static final int 	i_face_sm_012 = 5611 ;
	public static final int 	i_face_sm_013 = 5612 ;
	public static final int 	i_face_sm_014 = 5613 ;
	public static final int 	i_face_sm_015 = 5614 ;
	public static final int 	i_face_sm_016 = 5615 ;
	public static final int 	i_face_sm_017 = 5616 ;
	public static final int 	i_face_sm_018 = 5617 ;
	public static final int 	i_face_sm_019 = 5618 ;
	public static final int 	i_face_sm_020 = 5619 ;
	public static final int 	i_face_sm_021 = 5620 ;
	public static final int 	i_face_sm_022 = 5621 ;
	public static final int 	i_face_sm_023 = 5622 ;
	public static final int 	i_face_sm_024 = 5623 ;
	public static final int 	i_face_sm_025 = 5624 ;
	public static final int 	i_face_sm_026 = 5625 ;
	public static final int 	i_face_sm_027 = 5626 ;
	public static final int 	i_face_sm_028 = 5627 ;
	public static final int 	i_face_sm_029 = 5628 ;
	public static final int 	i_face_sm_030 = 5629 ;
	public static final int 	i_face_sm_031 = 5630 ;
	public static final int 	i_face_sm_032 = 5631 ;
	public static final int 	i_face_sm_033 = 5632 ;
	public static final int 	i_face_sm_034 = 5633 ;
	public static final int 	i_face_sm_035 = 5634 ;
	public static final int 	i_face_sm_036 = 5635 ;
	public static final int 	i_face_sm_037 = 5636 ;
	public static final int 	i_face_sm_038 = 5637 ;
	public static final int 	i_face_sm_039 = 5638 ;
	public static final int 	i_face_sm_040 = 5639 ;
	public static final int 	i_face_sm_041 = 5640 ;
	public static final int 	i_face_sm_042 = 5641 ;
	public static final int 	i_face_sm_043 = 5642 ;
	public static final int 	i_face_sm_044 = 5643 ;
	public static final int 	i_face_sm_045 = 5644 ;
	public static final int 	i_face_sm_046 = 5645 ;
	public static final int 	i_face_sm_047 = 5646 ;
	public static final int 	i_face_sm_048 = 5647 ;
	public static final int 	i_face_sm_049 = 5648 ;
	public static final int 	i_face_sm_050 = 5649 ;
	public static final int 	i_face_sm_051 = 5650 ;
	public static final int 	i_face_sm_052 = 5651 ;
	public static final int 	i_face_sm_053 = 5652 ;
	public static final int 	i_face_sm_054 = 5653 ;
	public static final int 	i_face_sm_055 = 5654 ;
	public static final int 	i_face_sm_056 = 5655 ;
	public static final int 	i_face_sm_057 = 5656 ;
	public static final int 	i_face_sm_058 = 5657 ;
	public static final int 	i_face_sm_059 = 5658 ;
	public static final int 	i_face_sm_060 = 5659 ;
	public static final int 	i_face_sm_061 = 5660 ;
	public static final int 	i_face_sm_062 = 5661 ;
	public static final int 	i_face_sm_063 = 5662 ;
	public static final int 	i_face_sm_064 = 5663 ;
	public static final int 	i_face_sm_065 = 5664 ;
	public static final int 	i_face_sm_066 = 5665 ;
	public static final int 	i_face_sm_067 = 5666 ;
	public static final int 	i_face_sm_068 = 5667 ;
	public static final int 	i_face_sm_069 = 5668 ;
	public static final int 	i_face_sm_070 = 5669 ;
	public static final int 	i_face_sm_071 = 5670 ;
	public static final int 	i_face_sm_072 = 5671 ;
	public static final int 	i_face_sm_073 = 5672 ;
	public static final int 	i_face_sm_074 = 5673 ;
	public static final int 	i_face_sm_075 = 5674 ;
	public static final int 	i_face_sm_076 = 5675 ;
	public static final int 	i_face_sm_077 = 5676 ;
	public static final int 	i_face_sm_078 = 5677 ;
	public static final int 	i_face_sm_079 = 5678 ;
	public static final int 	i_face_sm_080 = 5679 ;
	public static final int 	i_face_sm_081 = 5680 ;
	public static final int 	i_face_sm_082 = 5681 ;
	public static final int 	i_face_sm_083 = 5682 ;
	public static final int 	i_face_sm_084 = 5683 ;
	public static final int 	i_face_sm_085 = 5684 ;
	public static final int 	i_face_sm_086 = 5685 ;
	public static final int 	i_face_sm_087 = 5686 ;
	public static final int 	i_face_sm_088 = 5687 ;
	public static final int 	i_face_sm_089 = 5688 ;
	public static final int 	i_face_sm_090 = 5689 ;
	public static final int 	i_face_sm_091 = 5690 ;
	public static final int 	i_face_sm_092 = 5691 ;
	public static final int 	i_face_sm_093 = 5692 ;
	public static final int 	i_face_sm_094 = 5693 ;
	public static final int 	i_face_sm_095 = 5694 ;
	public static final int 	i_face_sm_096 = 5695 ;
	public static final int 	i_face_sm_097 = 5696 ;
	public static final int 	i_face_sm_098 = 5697 ;
	public static final int 	i_face_sm_099 = 5698 ;
	public static final int 	i_face_sm_100 = 5699 ;
	public static final int 	i_face_sm_101 = 5700 ;
	public static final int 	i_face_sm_102 = 5701 ;
	public static final int 	i_face_sm_103 = 5702 ;
	public static final int 	i_face_sm_104 = 5703 ;
	public static final int 	i_face_sm_105 = 5704 ;
	public static final int 	i_face_sm_106 = 5705 ;
	public static final int 	i_face_sm_107 = 5706 ;
	public static final int 	i_face_sm_108 = 5707 ;
	public static final int 	i_face_sm_109 = 5708 ;
	public static final int 	i_face_sm_110 = 5709 ;
	public static final int 	i_face_sm_111 = 5710 ;
	public static final int 	i_face_sm_112 = 5711 ;
	public static final int 	i_face_sm_113 = 5712 ;
	public static final int 	i_face_sm_114 = 5713 ;
	public static final int 	i_face_sm_115 = 5714 ;
	public static final int 	i_face_sm_116 = 5715 ;
	public static final int 	i_face_sm_117 = 5716 ;
	public static final int 	i_face_sm_118 = 5717 ;
	public static final int 	i_face_sm_119 = 5718 ;
	public static final int 	i_face_sm_120 = 5719 ;
	public static final int 	i_face_sm_121 = 5720 ;
	public static final int 	i_face_sm_122 = 5721 ;
	public static final int 	i_face_sm_123 = 5722 ;
	public static final int 	i_face_sm_124 = 5723 ;
	public static final int 	i_face_sm_125 = 5724 ;
	public static final int 	i_face_sm_126 = 5725 ;
	public static final int 	i_face_sm_127 = 5726 ;
	public static final int 	i_face_sm_128 = 5727 ;
	public static final int 	i_face_sm_129 = 5728 ;
	public static final int 	i_face_sm_130 = 5729 ;
	public static final int 	i_face_sm_131 = 5730 ;
	public static final int 	i_face_sm_132 = 5731 ;
	public static final int 	i_face_sm_133 = 5732 ;
	public static final int 	i_face_sm_134 = 5733 ;
	public static final int 	i_face_sm_135 = 5734 ;
	public static final int 	i_face_sm_136 = 5735 ;
	public static final int 	i_face_sm_137 = 5736 ;
	public static final int 	i_face_sm_138 = 5737 ;
	public static final int 	i_face_sm_139 = 5738 ;
	public static final int 	i_face_sm_140 = 5739 ;
	public static final int 	i_face_sm_141 = 5740 ;
	public static final int 	i_face_sm_142 = 5741 ;
	public static final int 	i_face_sm_143 = 5742 ;
	public static final int 	i_face_sm_144 = 5743 ;
	public static final int 	i_face_sm_145 = 5744 ;
	public static final int 	i_face_sm_146 = 5745 ;
	public static final int 	i_face_sm_147 = 5746 ;
	public static final int 	i_face_sm_148 = 5747 ;
	public static final int 	i_face_sm_149 = 5748 ;
	public static final int 	i_face_sm_150 = 5749 ;
	public static final int 	i_face_sm_151 = 5750 ;
	public static final int 	i_face_sm_152 = 5751 ;
	public static final int 	i_face_sm_153 = 5752 ;
	public static final int 	i_face_sm_154 = 5753 ;
	public static final int 	i_face_sm_155 = 5754 ;
	public static final int 	i_face_sm_156 = 5755 ;
	public static final int 	i_face_sm_157 = 5756 ;
	public static final int 	i_face_sm_158 = 5757 ;
	public static final int 	i_face_sm_159 = 5758 ;
	public static final int 	i_face_sm_160 = 5759 ;
	public static final int 	i_face_sm_161 = 5760 ;
	public static final int 	i_face_sm_162 = 5761 ;
	public static final int 	i_face_sm_163 = 5762 ;
	public static final int 	i_face_sm_164 = 5763 ;
	public static final int 	i_face_sm_165 = 5764 ;
	public static final int 	i_face_sm_166 = 5765 ;
	public static final int 	i_face_sm_167 = 5766 ;
	public static final int 	i_face_sm_168 = 5767 ;
	public static final int 	i_face_sm_169 = 5768 ;
	public static final int 	i_face_sm_170 = 5769 ;
	public static final int 	i_face_sm_171 = 5770 ;
	public static final int 	i_face_sm_172 = 5771 ;
	public static final int 	i_face_sm_173 = 5772 ;
	public static final int 	i_face_sm_174 = 5773 ;
	public static final int 	i_face_sm_175 = 5774 ;
	public static final int 	i_face_sm_176 = 5775 ;
	public static final int 	i_face_sm_177 = 5776 ;
	public static final int 	i_face_sm_178 = 5777 ;
	public static final int 	i_face_sm_179 = 5778 ;
	public static final int 	i_face_sm_180 = 5779 ;
	public static final int 	i_face_sm_181 = 5780 ;
	public static final int 	i_face_sm_182 = 5781 ;
	public static final int 	i_face_sm_183 = 5782 ;
	public static final int 	i_face_sm_184 = 5783 ;
	public static final int 	i_face_sm_185 = 5784 ;
	public static final int 	i_face_sm_186 = 5785 ;
	public static final int 	i_face_sm_187 = 5786 ;
	public static final int 	i_face_sm_188 = 5787 ;
	public static final int 	i_face_sm_189 = 5788 ;
	public static final int 	i_face_sm_190 = 5789 ;
	public static final int 	i_face_sm_191 = 5790 ;
	public static final int 	i_face_sm_192 = 5791 ;
	public static final int 	i_face_sm_193 = 5792 ;
	public static final int 	i_face_sm_194 = 5793 ;
	public static final int 	i_face_sm_195 = 5794 ;
	public static final int 	i_face_sm_196 = 5795 ;
	public static final int 	i_face_sm_197 = 5796 ;
	public static final int 	i_face_sm_198 = 5797 ;
	public static final int 	i_face_sm_199 = 5798 ;
	public static final int 	i_face_sm_200 = 5799 ;
	/**
	 * From N = 201 the small faces reach 5800 (5599 + 201 = 5800).
	 */
	public static final int 	i_face_sm_201 = 5800 ;
	public static final int 	i_face_sm_202 = 5801 ;
	public static final int 	i_face_sm_203 = 5802 ;
	public static final int 	i_face_sm_204 = 5803 ;
	public static final int 	i_face_sm_205 = 5804 ;
	public static final int 	i_face_sm_206 = 5805 ;
	public static final int 	i_face_sm_207 = 5806 ;
	public static final int 	i_face_sm_208 = 5807 ;
	public static final int 	i_face_sm_209 = 5808 ;
	public static final int 	i_face_sm_210 = 5809 ;
	public static final int 	i_face_sm_211 = 5810 ;
	public static final int 	i_face_sm_212 = 5811 ;
	public static final int 	i_face_sm_213 = 5812 ;
	public static final int 	i_face_sm_214 = 5813 ;
	public static final int 	i_face_sm_215 = 5814 ;
	public static final int 	i_face_sm_216 = 5815 ;
	public static final int 	i_face_sm_217 = 5816 ;
	public static final int 	i_face_sm_218 = 5817 ;
	public static final int 	i_face_sm_219 = 5818 ;
	public static final int 	i_face_sm_220 = 5819 ;
	public static final int 	i_face_sm_221 = 5820 ;
	public static final int 	i_face_sm_222 = 5821 ;
	public static final int 	i_face_sm_223 = 5822 ;
	public static final int 	i_face_sm_224 = 5823 ;
	public static final int 	i_face_sm_225 = 5824 ;
	public static final int 	i_face_sm_226 = 5825 ;
	public static final int 	i_face_sm_227 = 5826 ;
	public static final int 	i_face_sm_228 = 5827 ;
	public static final int 	i_face_sm_229 = 5828 ;
	public static final int 	i_face_sm_230 = 5829 ;
	public static final int 	i_face_sm_231 = 5830 ;
	public static final int 	i_face_sm_232 = 5831 ;
	public static final int 	i_face_sm_233 = 5832 ;
	public static final int 	i_face_sm_234 = 5833 ;
	public static final int 	i_face_sm_235 = 5834 ;
	public static final int 	i_face_sm_236 = 5835 ;
	public static final int 	i_face_sm_237 = 5836 ;
	public static final int 	i_face_sm_238 = 5837 ;
	public static final int 	i_face_sm_239 = 5838 ;
	public static final int 	i_face_sm_240 = 5839 ;
	public static final int 	i_face_sm_241 = 5840 ;
	public static final int 	i_face_sm_242 = 5841 ;
	public static final int 	i_face_sm_243 = 5842 ;
	public static final int 	i_face_sm_244 = 5843 ;
	public static final int 	i_face_sm_245 = 5844 ;
	public static final int 	i_face_sm_246 = 5845 ;
	public static final int 	i_face_sm_247 = 5846 ;
	public static final int 	i_face_sm_248 = 5847 ;
	public static final int 	i_face_sm_249 = 5848 ;
	public static final int 	i_face_sm_250 = 5849 ;
	public static final int 	i_face_sm_251 = 5850 ;
	public static final int 	i_face_sm_252 = 5851 ;
	public static final int 	i_face_sm_253 = 5852 ;
	public static final int 	i_face_sm_254 = 5853 ;
	public static final int 	i_face_sm_255 = 5854 ;
	public static final int 	i_face_sm_256 = 5855 ;
	public static final int 	i_face_sm_257 = 5856 ;
	public static final int 	i_face_sm_258 = 5857 ;
	public static final int 	i_face_sm_259 = 5858 ;
	public static final int 	i_face_sm_260 = 5859 ;
	public static final int 	i_face_sm_261 = 5860 ;
	public static final int 	i_face_sm_262 = 5861 ;
	public static final int 	i_face_sm_263 = 5862 ;
	public static final int 	i_face_sm_264 = 5863 ;
	public static final int 	i_face_sm_265 = 5864 ;
	public static final int 	i_face_sm_266 = 5865 ;
	public static final int 	i_face_sm_267 = 5866 ;
	public static final int 	i_face_sm_268 = 5867 ;
	public static final int 	i_face_sm_269 = 5868 ;
	public static final int 	i_face_sm_270 = 5869 ;
	public static final int 	i_face_sm_271 = 5870 ;
	public static final int 	i_face_sm_272 = 5871 ;
	public static final int 	i_face_sm_273 = 5872 ;
	public static final int 	i_face_sm_274 = 5873 ;
	public static final int 	i_face_sm_275 = 5874 ;
	public static final int 	i_face_sm_276 = 5875 ;
	public static final int 	i_face_sm_277 = 5876 ;
	public static final int 	i_face_sm_278 = 5877 ;
	public static final int 	i_face_sm_279 = 5878 ;
	public static final int 	i_face_sm_280 = 5879 ;
	public static final int 	i_face_sm_281 = 5880 ;
	public static final int 	i_face_sm_282 = 5881 ;
	public static final int 	i_face_sm_283 = 5882 ;
	public static final int 	i_face_sm_284 = 5883 ;
	public static final int 	i_face_sm_285 = 5884 ;
	public static final int 	i_face_sm_286 = 5885 ;
	public static final int 	i_face_sm_287 = 5886 ;
	public static final int 	i_face_sm_288 = 5887 ;
	public static final int 	i_face_sm_289 = 5888 ;
	public static final int 	i_face_sm_290 = 5889 ;
	public static final int 	i_face_sm_291 = 5890 ;
	public static final int 	i_face_sm_292 = 5891 ;
	public static final int 	i_face_sm_293 = 5892 ;
	public static final int 	i_face_sm_294 = 5893 ;
	public static final int 	i_face_sm_295 = 5894 ;
	public static final int 	i_face_sm_296 = 5895 ;
	public static final int 	i_face_sm_297 = 5896 ;
	public static final int 	i_face_sm_298 = 5897 ;
	public static final int 	i_face_sm_299 = 5898 ;
	public static final int 	i_face_sm_300 = 5899 ;
	public static final int 	i_face_sm_301 = 5900 ;
	public static final int 	i_face_sm_302 = 5901 ;
	public static final int 	i_face_sm_303 = 5902 ;
	public static final int 	i_face_sm_304 = 5903 ;
	public static final int 	i_face_sm_305 = 5904 ;
	public static final int 	i_face_sm_306 = 5905 ;
	public static final int 	i_face_sm_307 = 5906 ;
	public static final int 	i_face_sm_308 = 5907 ;
	public static final int 	i_face_sm_309 = 5908 ;
	public static final int 	i_face_sm_310 = 5909 ;
	public static final int 	i_face_sm_311 = 5910 ;
	public static final int 	i_face_sm_312 = 5911 ;
	public static final int 	i_face_sm_313 = 5912 ;
	public static final int 	i_face_sm_314 = 5913 ;
	public static final int 	i_face_sm_315 = 5914 ;
	public static final int 	i_face_sm_316 = 5915 ;
	public static final int 	i_face_sm_317 = 5916 ;
	public static final int 	i_face_sm_318 = 5917 ;
	public static final int 	i_face_sm_319 = 5918 ;
	public static final int 	i_face_sm_320 = 5919 ;
	public static final int 	i_face_sm_321 = 5920 ;
	public static final int 	i_face_sm_322 = 5921 ;
	public static final int 	i_face_sm_323 = 5922 ;
	public static final int 	i_face_sm_324 = 5923 ;
	public static final int 	i_face_sm_325 = 5924 ;
	public static final int 	i_face_sm_326 = 5925 ;
	public static final int 	i_face_sm_327 = 5926 ;
	public static final int 	i_face_sm_328 = 5927 ;
	public static final int 	i_face_sm_329 = 5928 ;
	public static final int 	i_face_sm_330 = 5929 ;
	public static final int 	i_face_sm_331 = 5930 ;
	public static final int 	i_face_sm_332 = 5931 ;
	public static final int 	i_face_sm_333 = 5932 ;
	public static final int 	i_face_sm_334 = 5933 ;
	public static final int 	i_face_sm_335 = 5934 ;
	public static final int 	i_face_sm_336 = 5935 ;
	public static final int 	i_face_sm_337 = 5936 ;
	public static final int 	i_face_sm_338 = 5937 ;
	public static final int 	i_face_sm_339 = 5938 ;
	public static final int 	i_face_sm_340 = 5939 ;
	public static final int 	i_face_sm_341 = 5940 ;
	public static final int 	i_face_sm_342 = 5941 ;
	public static final int 	i_face_sm_343 = 5942 ;
	public static final int 	i_face_sm_344 = 5943 ;
	public static final int 	i_face_sm_345 = 5944 ;
	public static final int 	i_face_sm_346 = 5945 ;
	public static final int 	i_face_sm_347 = 5946 ;
	public static final int 	i_face_sm_348 = 5947 ;
	public static final int 	i_face_sm_349 = 5948 ;
	public static final int 	i_face_sm_350 = 5949 ;
	public static final int 	i_face_sm_351 = 5950 ;
	public static final int 	i_face_sm_352 = 5951 ;
	public static final int 	i_face_sm_353 = 5952 ;
	public static final int 	i_face_sm_354 = 5953 ;
	public static final int 	i_face_sm_355 = 5954 ;
	public static final int 	i_face_sm_356 = 5955 ;
	public static final int 	i_face_sm_357 = 5956 ;
	public static final int 	i_face_sm_358 = 5957 ;
	public static final int 	i_face_sm_359 = 5958 ;
	public static final int 	i_face_sm_360 = 5959 ;
	public static final int 	i_face_sm_361 = 5960 ;
	public static final int 	i_face_sm_362 = 5961 ;
	public static final int 	i_face_sm_363 = 5962 ;
	public static final int 	i_face_sm_364 = 5963 ;
	/**
	 * Last small face, 5599 + 365 = 5964, the highest i_ ID in the class. The a_ entries below
	 * start at 10000.
	 */
	public static final int 	i_face_sm_365 = 5964 ;

// End of images


// Effect

	public static final int 	a_lightning = 10400 ;
	/**
	 * Effect a_ IDs fill 10400 to 10416 with no gaps, but across two declaration runs. The run
	 * starting with a_lightning takes 10400, 10402 to 10404 and 10409 to 10416; the following run
	 * takes 10401 and 10405 to 10408. The next free number in this range is 10417, so check both
	 * runs before choosing a value.
	 */
	public static final int 	a_rotate_light = 10402 ;
	public static final int 	a_lightbeam = 10403 ;
	public static final int 	a_stage_clear = 10404 ;
	public static final int 	a_eff_good_circle = 10409 ;
	public static final int 	a_eff_win_endless = 10410 ;
	public static final int 	a_levelup = 10411 ;
	public static final int 	a_eff_bigwin = 10412 ;
	public static final int 	a_eff_megawin = 10413 ;
	public static final int 	a_eff_missionclear = 10414 ;
	public static final int 	a_eff_skill = 10415 ;
	public static final int 	a_eff_jackpot = 10416 ;

	/**
	 * This second run fills the holes left by the first: 10401 sits between a_lightning and
	 * a_rotate_light, and 10405 to 10408 sit between a_stage_clear and a_eff_good_circle.
	 */
	public static final int 	a_clear = 10401 ;
	public static final int 	a_stage_fail = 10405 ;
	public static final int 	a_eff_win = 10406 ;
	public static final int 	a_eff_lose = 10407 ;
	public static final int 	a_reward_box = 10408 ;




// Button
	public static final int 	a_btn_clr = 10200 ;

// Animals
	public static final int 	a_am_pig = 10800 ;
	/**
	 * Animal a_am_ entries take 10800 to 10806 in the order pig, cat, monky, coala, rabbit, dog,
	 * hamster. This matches neither the c_ order nor the part-block order.
	 */
	public static final int 	a_am_cat = 10801 ;
	public static final int 	a_am_monky = 10802 ;
	public static final int 	a_am_coala = 10803 ;
	public static final int 	a_am_rabbit = 10804 ;
	public static final int 	a_am_dog = 10805 ;
	public static final int 	a_am_hamster = 10806 ;



	/**
	 * Big versions repeat the same animal order seven numbers higher, so a_am_big_X = a_am_X + 7;
	 * for example, a_am_big_dog = 10805 + 7 = 10812. Together the two runs fill 10800 to 10813.
	 */
	public static final int 	a_am_big_pig = 10807 ;
	public static final int 	a_am_big_cat = 10808 ;
	public static final int 	a_am_big_monky = 10809 ;
	public static final int 	a_am_big_coala = 10810 ;
	public static final int 	a_am_big_rabbit = 10811 ;
	public static final int 	a_am_big_dog = 10812 ;
	public static final int 	a_am_big_hamster = 10813 ;

	/**
	 * c_ entries 20000 to 20006 are the highest values in the class. They use the order monky,
	 * dog, cat, rabbit, hamster, pig, coala, shared by position with the i_animal_largy_ images.
	 */
	public static final int 	c_monky = 20000 ;
	public static final int 	c_dog = 20001 ;
	public static final int 	c_cat = 20002 ;
	public static final int 	c_rabbit = 20003 ;
	public static final int 	c_hamster = 20004 ;
	public static final int 	c_pig = 20005 ;
	public static final int 	c_coala = 20006 ;

// Head appearance
	public static final int 	a_title = 10000 ;
	/**
	 * The a_ blocks start on multiples of 200 from 10000: a_title 10000, a_btn_clr 10200, effects
	 * 10400, a_house 10600, animals 10800, eff entries 11000 and a_emot 11800. a_house is alone in
	 * its block.
	 */
	public static final int 	a_house = 10600 ;

	/**
	 * Alone at 11800; the multiples of 200 from 11200 to 11600 start no a_ block.
	 */
	public static final int 	a_emot = 11800 ;

//Eff
	public static final int 	a_eff_explosion_001 = 11000 ;
	/**
	 * Eff block from 11000 to 11009 without gaps. a_rotate_round at 11009 and i_eff_rotate_round_1
	 * at 1625 share a stem but are 9384 apart, a different gap from the other same-stem pairs.
	 */
	public static final int 	a_eff_explosion_002 = 11001 ;
	public static final int 	a_eff_explosion_003 = 11002 ;
	public static final int 	a_eff_target_001 = 11003 ;
	public static final int 	a_eff_target_002 = 11004 ;
	public static final int 	a_eff_gather_light = 11005 ;
	public static final int 	a_eff_hit_001 = 11006 ;
	public static final int 	a_eff_hit_002 = 11007 ;
	public static final int 	a_eff_bomb_03 = 11008 ;
	public static final int 	a_rotate_round = 11009 ;


// Color Image
	public static final int 	img_eff_explosion_001_01= 1619;
	/**
	 * img_ color images take 1619 to 1623, inside the effect image block. Their order is
	 * explosion_001, explosion_003, hit_001, hit_002, explosion_002. This differs from
	 * a_eff_explosion_001 to _003 at 11000 to 11002 and the hits at 11006 and 11007, so an img_ ID
	 * cannot be obtained from an a_eff_ ID by adding a constant.
	 */
	public static final int 	img_eff_explosion_003_01= 1620;
	public static final int 	img_eff_hit_001_01= 1621;
	public static final int 	img_eff_hit_002_01= 1622;
	public static final int 	img_eff_explosion_002_01= 1623;


// Data file

	public static final int 	file_src_word = 400 ;
	/**
	 * file_src_ entries take 400 to 407 without gaps. These are the same numbers as i_album_bottom
	 * to i_album_week_name and voc_cute_good_p1 to voc_cute_laugh_p2.
	 */
	public static final int 	file_src_popup = 401 ;
	public static final int 	file_src_etc = 402 ;
	public static final int 	file_src_etc2 = 403 ;
	public static final int 	file_src_gift_from = 404 ;
	public static final int 	file_src_works_name = 405 ;
	public static final int 	file_src_works_cnt = 406 ;
	public static final int 	file_src_mainmenu = 407 ;

	/**
	 * file_game_ entries take 200 and 201, the same numbers as i_board_scene_obj and
	 * i_txt_success.
	 */
	public static final int 	file_game_explain = 200 ;
	public static final int 	file_game_network = 201 ;



	/**
	 * Set to 134, above the sound numbers defined here, which run from 0 to 76 with no gaps. A new
	 * sound numbered from 77 up to 133 stays below it.
	 */
	public static final int SND_MAXNUMBER = 134 ;


// Main Theme
	public static final int 	bgm_intro = 73 ;
	/**
	 * bgm_ values continue the snd_ numbering: snd_strike2 is 72, the three bgm_ entries take 73
	 * to 75, and snd_slot_base_bgm takes 76. Music and effect sounds thus share one sequence.
	 */
	public static final int 	bgm_game_1 = 74 ;
	public static final int 	bgm_game_2 = 75 ;

// Button
	public static final int 	snd_btn_move = 0 ;
	/**
	 * Button and general sounds from 0 to 5. Numbers 0 to 2 are also the f_ info files.
	 */
	public static final int 	snd_btn_select = 1 ;
	public static final int 	snd_btn_out = 2 ;
	public static final int 	snd_warning = 3 ;
	public static final int 	snd_popup = 4 ;
	public static final int 	snd_my_order = 5 ;

	/**
	 * Card sounds take 6 to 11 and snd_game_popup takes 12, continuing the sequence without gaps.
	 */
	public static final int 	snd_card_select = 6 ;
	public static final int 	snd_card_up = 7 ;
	public static final int 	snd_card_strike = 8 ;
	public static final int 	snd_card_strike_2 = 9 ;
	public static final int 	snd_card_duck = 10 ;
	public static final int 	snd_card_take = 11 ;
	public static final int 	snd_game_popup = 12 ;


	/**
	 * Effect sounds 13 to 17.
	 */
	public static final int 	snd_eff_allthree = 13 ;
	public static final int 	snd_eff_shake = 14 ;
	public static final int 	snd_eff_bomb = 15 ;
	public static final int 	snd_eff_kiss = 16 ;
	public static final int 	snd_eff_equalhit = 17 ;

	/**
	 * Mission and score sounds 18 to 21.
	 */
	public static final int 	snd_mission_start = 18 ;
	public static final int 	snd_mission_success = 19 ;
	public static final int 	snd_eff_first_score = 20 ;
	public static final int 	snd_eff_emergency = 21 ;

	/**
	 * Single entry at 22, between the mission group and the first slot group.
	 */
	public static final int	snd_attack_enemy = 22 ;

	/**
	 * First of three slot sound runs: 23 to 26 here, 55 to 65 further down, and snd_slot_base_bgm
	 * at 76. Slot sounds therefore do not form one range.
	 */
	public static final int 	snd_slot_rotate = 23 ;
	public static final int 	snd_slot_slow = 24 ;
	public static final int 	snd_slot_none = 25 ;
	public static final int 	snd_slot_good = 26 ;


	/**
	 * Sounds 27 to 30.
	 */
	public static final int	snd_eff_heading = 27 ;
	public static final int	snd_eff_big_heading = 28 ;
	public static final int	snd_eff_push = 29 ;
	public static final int	snd_eff_vs = 30 ;


	/**
	 * Sounds 31 to 35. snd_btn_select2 at 35 is far from snd_btn_select at 1, so the two names are
	 * not linked by a small offset.
	 */
	public static final int	snd_result_victory = 31 ;
	public static final int	snd_result_lose = 32 ;
	public static final int	snd_big_sting = 33 ;
	public static final int	snd_bottle_opener = 34 ;
	public static final int	snd_btn_select2 = 35 ;


	/**
	 * Sounds 36 to 40.
	 */
	public static final int	snd_bugle_charge = 36 ;
	public static final int	snd_congratutation = 37 ;
	public static final int	snd_eff_bless_down = 38 ;
	public static final int	snd_eff_bless_up = 39 ;
	public static final int	snd_eff_box_brake = 40 ;

	/**
	 * Sounds 41 to 45.
	 */
	public static final int	snd_eff_cleanup = 41 ;
	public static final int	snd_eff_coin_crash = 42 ;
	public static final int	snd_eff_steal_brake = 43 ;
	public static final int	snd_eff_stone_brake = 44 ;
	public static final int	snd_laser_burst = 45 ;

	/**
	 * Sounds 46 to 50.
	 */
	public static final int	snd_laser_short = 46 ;
	public static final int	snd_ppuck = 47 ;
	public static final int	snd_short_move = 48 ;
	public static final int	snd_sword_cut = 49 ;
	public static final int	snd_sword_cut2 = 50 ;

	/**
	 * Sounds 51 to 54; snd_slot_win at 55 then starts the second slot run.
	 */
	public static final int	snd_splatter1 = 51 ;
	public static final int	snd_splatter2 = 52 ;
	public static final int	snd_water_drip = 53 ;
	public static final int	snd_weap_phaser = 54 ;
	public static final int	snd_slot_win = 55 ;

	/**
	 * The second slot run continues from 56 through 65 across this group and the next.
	 */
	public static final int	snd_slot_winwin = 56 ;
	public static final int	snd_slot_add_spin = 57 ;
	public static final int	snd_slot_bat_success = 58 ;
	public static final int	snd_slot_big_win = 59 ;
	public static final int	snd_slot_draw = 60 ;

	public static final int	snd_slot_lose = 61 ;
	public static final int	snd_slot_spin = 62 ;
	public static final int	snd_slot_tting = 63 ;
	public static final int	snd_slot_btn = 64 ;
	public static final int	snd_slot_pullbtn = 65 ;

	/**
	 * Sounds 66 to 70.
	 */
	public static final int	snd_bbung = 66 ;
	public static final int	snd_mon_damage1 = 67 ;
	public static final int	snd_mon_damage2 = 68 ;
	public static final int	snd_mon_damage3 = 69 ;
	public static final int	snd_stack = 70 ;

	/**
	 * The last two snd_ entries, 71 and 72; the next number, 73, is bgm_intro.
	 */
	public static final int	snd_strike1 = 71 ;
	public static final int	snd_strike2 = 72 ;

	/**
	 * Declared after the effect sounds but numbered 76, directly after bgm_game_2 at 75.
	 */
	public static final int snd_slot_base_bgm = 76 ;


// Voice

	public static final int voc_animal_pig  = 2000;
	/**
	 * Animal voices at 2000 to 2006, in numeric order pig, cat, monky, rabbit, koala, dog,
	 * hamster; monky is declared before cat despite its higher number. Positions 0, 1, 2, 5 and 6
	 * match the a_am_ entries minus 10800 for pig, cat, monky, dog and hamster. However, rabbit is
	 * position 3 here and 4 in a_am_, while koala here is 4 and coala there is 3.
	 */
	public static final int voc_animal_monky  = 2002;
	public static final int voc_animal_cat  = 2001;
	public static final int voc_animal_rabbit  = 2003;
	public static final int voc_animal_koala  = 2004;
	public static final int voc_animal_dog  = 2005;
	public static final int voc_animal_hamster  = 2006;



	/**
	 * voc_readgy at 2200 and voc_go at 2201 share their numbers with i_cat_base and i_cat_sleep.
	 */
	public static final int voc_readgy  = 2200;
	public static final int voc_go  = 2201;

	/**
	 * The voice sets share one layout of sixteen offsets: good_p1 to good_p4 at 0 to 3, bad_p1 and
	 * bad_p2 at 4 and 5, laugh_p1 and laugh_p2 at 6 and 7, cpy_p1 at 8, ss_bad_1 and ss_bad_2 at 9
	 * and 10, thanks at 11, enter_room at 12, bye at 13, start at 14, stop at 15. The csma set
	 * starts at 800, so voc_csma_thanks = 800 + 11 = 811. Numbers 800 to 815 are also i_face_001
	 * to i_face_016.
	 */
	public static final int voc_csma_good_p1 = 800;
	public static final int voc_csma_good_p2 = 801;
	public static final int voc_csma_good_p3 = 802;
	public static final int voc_csma_good_p4 = 803;

	/**
	 * Offsets 4 to 11 of the shared layout. The suffixes mix the _p1 and _1 forms, but the offsets
	 * still rise by one per entry.
	 */
	public static final int voc_csma_bad_p1 = 804;
	public static final int voc_csma_bad_p2 = 805;
	public static final int voc_csma_laugh_p1 = 806;
	public static final int voc_csma_laugh_p2 = 807;
	public static final int voc_csma_cpy_p1 = 808;
	public static final int voc_csma_ss_bad_1 = 809;
	public static final int voc_csma_ss_bad_2 = 810;
	public static final int voc_csma_thanks = 811;

	/**
	 * Offsets 12 to 15 close the csma set. The set bases are 400, 600 and 800, so the cute and
	 * sexy sets can each grow to 200 entries before reaching the next base.
	 */
	public static final int voc_csma_enter_room = 812;
	public static final int voc_csma_bye  = 813;
	public static final int voc_csma_start  = 814;
	public static final int voc_csma_stop  = 815;



	/**
	 * Cute set at base 400 with the same offsets; for example, voc_cute_thanks = 400 + 11 = 411.
	 * Numbers 400 to 407 also match the file_src_ values.
	 */
	public static final int voc_cute_good_p1 = 400;
	public static final int voc_cute_good_p2 = 401;
	public static final int voc_cute_good_p3 = 402;
	public static final int voc_cute_good_p4 = 403;

	public static final int voc_cute_bad_p1 = 404;
	public static final int voc_cute_bad_p2 = 405;
	public static final int voc_cute_laugh_p1 = 406;
	public static final int voc_cute_laugh_p2 = 407;
	public static final int voc_cute_cpy_p1 = 408;
	public static final int voc_cute_ss_bad_1 = 409;
	public static final int voc_cute_ss_bad_2 = 410;
	public static final int voc_cute_thanks = 411;

	/**
	 * voc_cute_enter_room to voc_cute_stop take 412 to 415, which is voc_csma_enter_room to
	 * voc_csma_stop minus 400.
	 */
	public static final int voc_cute_enter_room = 412;
	public static final int voc_cute_bye  = 413;
	public static final int voc_cute_start  = 414;
	public static final int voc_cute_stop  = 415;



	/**
	 * Sexy set at base 600; for example, voc_sexy_thanks = 600 + 11 = 611. A line in one set
	 * converts to the same line in another by adding or subtracting a multiple of 200: 611 + 200 =
	 * 811 is voc_csma_thanks, and 611 - 200 = 411 is voc_cute_thanks.
	 */
	public static final int voc_sexy_good_p1 = 600;
	public static final int voc_sexy_good_p2 = 601;
	public static final int voc_sexy_good_p3 = 602;
	public static final int voc_sexy_good_p4 = 603;

	public static final int voc_sexy_bad_p1 = 604;
	public static final int voc_sexy_bad_p2 = 605;
	public static final int voc_sexy_laugh_p1 = 606;
	public static final int voc_sexy_laugh_p2 = 607;
	public static final int voc_sexy_cpy_p1 = 608;
	public static final int voc_sexy_ss_bad_1 = 609;
	public static final int voc_sexy_ss_bad_2 = 610;
	public static final int voc_sexy_thanks = 611;

	/**
	 * The sexy set ends at voc_sexy_stop = 615, which by number lies inside the slot image range
	 * 600 to 649.
	 */
	public static final int voc_sexy_enter_room = 612;
	public static final int voc_sexy_bye  = 613;
	public static final int voc_sexy_start  = 614;
	public static final int voc_sexy_stop  = 615;



}
