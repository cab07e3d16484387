/*
 * Holds one reward as a kind code, a parameter and an amount, checks it against per-kind limits,
 * and grants it to the default hero or the shared item box. Apply runs CheckAvailable first. It
 * then credits the reward through the branch for its kind, can save through Applet.SaveFile, and
 * can post a notice built by ToString. ToString and CheckAvailable are static and work on raw
 * values, so a reward can be labelled or checked without an instance.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.gostop.ItemBox;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;

public class M_Compensation {

	// 컴펶세이션 내용
	public byte		kind;
	/**
	 * Only the item kind reads this, as the item index; every other kind ignores it in Apply,
	 * ToString and CheckAvailable.
	 */
	public int		param;
	/**
	 * Apply narrows this to int for coins, gold and touch coins, and to short for items; the
	 * CheckAvailable caps keep it within those ranges.
	 */
	public long		value;


	// 컴팬세이션 종류
	public static final byte	COMPENSATION_CHIP		= 0;
	public static final byte	COMPENSATION_COIN		= 1;
	public static final byte	COMPENSATION_GOLD		= 2;
	public static final byte	COMPENSATION_ITEM		= 3;
	public static final byte	COMPENSATION_ITEM_RAND	= 4;
	public static final byte	COMPENSATION_TOUCH_ME	= 5;
	/**
	 * One past the last kind; CheckAvailable rejects any kind outside 0 to 5 in its final else
	 * branch.
	 */
	public static final byte	COMPENSATION_MAXNUMBER	= 6;
	


	
	public void Init()
	{
		kind		= 0;
		param		= 0;
		value		= 0;
	}

	/**
	 * The kind is cast to a byte, so a caller passing 256 stores kind 0 (chip); nothing is checked
	 * until Apply or CheckAvailable.
	 */
	public void Set(int a_kind, int a_param, long a_value)
	{
		kind		= (byte)a_kind;
		param		= a_param;
		value		= a_value;
	}
	
	public void Copy(M_Compensation a_source)
	{
		kind		= a_source.kind;
		param		= a_source.param;
		value		= a_source.value;
	}
	
	public void Apply()
	{
		this.Apply( true, true );
	}

	public void Apply(boolean a_is_shownotice)
	{
		this.Apply( a_is_shownotice, true );
	}
	
	public void Apply(boolean a_is_shownotice, boolean a_is_save)
	{
		// An invalid reward is dropped silently: nothing is credited, saved or announced.
		if( CheckAvailable(kind, param, value) == false )
			return;
		
		if( kind == COMPENSATION_CHIP )
		{
			// 칩을 지급한다
			CharacterManager.character[ CharacterManager.defaultHeroIndex ].charInfo.AddMoney( value );
			if( a_is_save == true)
				Applet.SaveFile( 4, CharacterManager.defaultHeroIndex, 0 );
		}
		else if( kind == COMPENSATION_COIN )
		{
			// 코인을 지급한다
			CharacterManager.defaultHeroData.AddCoinCnt( (int)value );
			if( a_is_save == true)
				Applet.SaveFile( 4, CharacterManager.defaultHeroIndex, 0 );
		}
		else if( kind == COMPENSATION_GOLD )
		{
			// 골드를 지급한다.
			CharacterManager.defaultHeroData.AddGoldCnt( (int)value );
			if( a_is_save == true)
				Applet.SaveFile( 3, CharacterManager.defaultHeroIndex, 0 );
		}
		else if( kind == COMPENSATION_ITEM )
		{
			// 일반 아이템을 지급한다.
			Applet.itemBox.AddItemContents( param, (short)value );

			if( a_is_save == true)
				Applet.SaveFile( 15 , 0, 0 );
		}
		else if( kind == COMPENSATION_ITEM_RAND )
		{
			// 일반 아이템을 랜덤으로 지급한다.
			for(int k=0;k<value;k++)
			{
				// Each pass draws its own random item kind and adds one unit, so a value of 3
				// gives three single items that may repeat.
				int r = ClbUtil.Rand( ItemBox.ITEM_KIND_MAXNUM );
				Applet.itemBox.AddItemContents( r, (short)1 );
			}

			if( a_is_save == true)
				Applet.SaveFile( 15 , 0, 0 );
		}
		else if( kind == COMPENSATION_TOUCH_ME )
		{
			// 터치미션

			// 터치 코인을 만든다.
			CharacterManager.defaultHeroData.SetTouchmeCoinCnt( 500 );
			// The touch coin count is set to 500 just before the coins are spawned; the value, at
			// most 200 by CheckAvailable, is the last argument of MakeCoinByTouch.
			GameMain.MakeCoinByTouch( Graph.lcd_cw , -150, (int)value);
			Applet.TouchSetting( 0, 0 );
			
			if( a_is_save == true)
			Applet.SaveFile( 4, CharacterManager.defaultHeroIndex, 0 );
		}
		
		
		
		if( a_is_shownotice == true )
		{
			Applet.AddNoticeString(
					ToString(1),
					4);
		}
	}


	public String ToString(int a_is_packcompensation) {
		return ToString(kind, param, value, a_is_packcompensation);
	}
	
	/**
	 * Builds the label for each kind, e.g. an item with param 2 and value 5 gives that item's
	 * name, 5 and the count word; a_is_packcompensation of 1 appends one more word.
	 */
	static public String ToString(int a_kind, int a_param, long a_value, int a_is_packcompensation) {
		String str;
		
		if (a_kind == COMPENSATION_CHIP) {
			str = Applet.ConvertMoneyString(a_value, 1);
		} else if (a_kind == COMPENSATION_COIN) {
			str = a_value + LanguageGlobal.STR_SRC_WORD[3];
		} else if( a_kind == COMPENSATION_GOLD ){
			str = Applet.ConvertNumberDotString(a_value) + " " + LanguageGlobal.STR_SRC_WORD[4];
		} else if( a_kind == COMPENSATION_ITEM ){
			str = ItemBox.ITEM_NAME_STR[ a_param ]  + " " + a_value + LanguageGlobal.STR_SRC_WORD[8];
		} else if( a_kind == COMPENSATION_ITEM_RAND ){
			str = " " + LanguageGlobal.STR_INGAME[15] + " " + a_value + LanguageGlobal.STR_SRC_WORD[8];
		} else if( a_kind == COMPENSATION_TOUCH_ME ){
			// Touch rewards have no label and return before the pack suffix can be added.
			return "";
		} else {
			str = LanguageGlobal.STR_SRC_WORD[6];
		}
		
		if (a_is_packcompensation == 1)
			str += " " + LanguageGlobal.STR_SRC_WORD[7];
		
		return str;
	}
	
	public void Draw(int a_x, int a_y, int a_w, int a_h, long a_color) {
		String str = ToString(0);
		
		Graph.SetColor( a_color );
		ClbTextData.DrawString_Simple(str, a_x, a_y, a_w, a_h);
	}
	
	/**
	 * Caps are inclusive per kind: chip 1 to 100,000,000, coin 1 to 100,000, gold 1 to 1,000, item
	 * 1 to 100 with an index below ITEM_KIND_MAXNUM, random item 1 to 500, touch 0 to 200.
	 */
	static public boolean CheckAvailable(int a_kind, int a_param, long a_value)
	{
		if (a_kind == COMPENSATION_CHIP) {
			if (a_value <= 0 || a_value > 100000000)
				return false;
		} else if (a_kind == COMPENSATION_COIN) {
			if (a_value <= 0 || a_value > 100000)
				return false;
		} else if( a_kind == COMPENSATION_GOLD ){
			if (a_value <= 0 || a_value > 1000)
				return false;
		} else if( a_kind == COMPENSATION_ITEM ){
			if (a_value <= 0 || a_value > 100)
				return false;
			
			if (a_param < 0 || a_param >= ItemBox.ITEM_KIND_MAXNUM)
				return false;
		} else if( a_kind == COMPENSATION_ITEM_RAND ){
			if (a_value < 1 || a_value > 500)
				return false;
		} else if( a_kind == COMPENSATION_TOUCH_ME ){
			if (a_value < 0 || a_value > 200)
				return false;
		} else {
			return false;
		}
		
		return true;
	}
}
