/*
 * Turns in-app store purchases into in-game rewards. BuyLink has BuySet fill the GameNet with the
 * product id, name, price and store codes, then opens the platform purchase dialog. When the store
 * reports a product id, BuyApplyByProductid resets payCount, finds the id's kind and index,
 * repeats BuySet and calls CashBuyApply. CashBuyApply reads those stored codes back, grants gold,
 * items, coins, chips or hero unlocks, and saves. payCount is the shared gate: after one
 * application it blocks further grants until it is reset to zero.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameNet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.CharacterManager;

import java.util.ArrayList;

public class GameNetConnect {
	//인앱 정보
	////////////////////////////
	public static String	AppID								= "Infinity_Gost_Regend";
	public static String	GAME_VERSION						= "v1.0";
	public static String	TeleComName							= "GOOGLE";

	/**
	 * These kind codes are the _storeSub values switched on below; only GOLD and SPECIAL have
	 * payment ids, so only they can pass BuySet.
	 */
	public final static short	BUY_KIND_GOLD					= 0;
	public final static short	BUY_KIND_GAMEITEM				= 1;
	public final static short	BUY_KIND_SLOT_COIN				= 2;
	public final static short	BUY_KIND_CHIP					= 3;
	public final static short	BUY_KIND_SPECIAL				= 4;
	public final static short	BUY_KIND_HERO_OPEN				= 5;


	/////////////////////////////
	public static String	RankTelecomName						= "GOOGLE";
	public static String	RankGameTypeName					= "Infinity_Gost_Regend";

	//////////////////////////
	public static int	bander_kind								= 1;

	//////////

	public static String	GameTypeName						= AppID + TeleComName;
	public static String	ACTUAL_BUY_MENT						= "";		//직접 구입시 멘트
	
	/**
	 * An id's position is its storeParam, e.g. "603" at index 2 grants SkillBox.CASH_GOLD_CNT[2];
	 * the length 5 matches the bound checked in CashBuyApply.
	 */
	public final static String	PAYMENT_ID_GOLD[]			= new String[]
			{
			"601", "602","603", "604","605"
			};	
	/**
	 * Two entries, matching the 0..1 bound checked for BUY_KIND_SPECIAL.
	 */
	public final static String	PAYMENT_ID_ITEM_SPECIAL[]	= new String[]
			{
			"201", "202"
			};
	public static String	ONE_KEY						= "";//유일키
	
	//////////////////////////////////////////
	public boolean CashBuyApply(GameNet gnet)
	{
		// Uses the codes stored by the last successful BuySet, so BuySet must run first.
		return CashBuyApply(gnet, gnet.storeSub, gnet.storeParam, gnet.storeParam2);
	}
	public boolean CashBuyApply(GameNet gnet, int _storeSub, int _storeParam,int _storeParam2)
	{
		// Grants at most once per reset of payCount; a second call returns before touching any
		// data.
		if(gnet.payCount > 0)return false;
		
		int buyError = 0;
		//상점에 직접 구입의 경우 
		switch(_storeSub)
		{
		case BUY_KIND_GOLD:		
			if(_storeParam >= 0 && _storeParam < 5)
			{
				CharacterManager.defaultHeroData.AddGoldCnt(SkillBox.CASH_GOLD_CNT[_storeParam]);
				// SaveFile(3, ...) follows changes to defaultHeroData and SaveFile(15, ...)
				// follows item box changes throughout this method.
				Applet.SaveFile(3, 0,0);
			}else
			{
				return false;
			}
			break;	
		case BUY_KIND_GAMEITEM:
			// _storeParam2 picks one of five item rows and _storeParam the pack; gold
			// CASH_GAMEITEM_MONEY[row][pack] is spent for CASH_GAMITEM_CNT[pack] items.
			if(_storeParam2 < 0 || _storeParam2 >= 5) 
			{
				return false;
			}
			if(_storeParam >= 0 && _storeParam < SkillBox.CASH_GAMEITEM_MAXNUM)
			{
				CharacterManager.defaultHeroData.AddGoldCnt(-SkillBox.CASH_GAMEITEM_MONEY[_storeParam2][_storeParam]);
				Applet.itemBox.AddItemContents(_storeParam2, (short) SkillBox.CASH_GAMITEM_CNT[_storeParam]);	
				Applet.SaveFile(3, 0,0);
				Applet.SaveFile(15, 0,0);
			}else
			{
				return false;
			}			
			break;
		case BUY_KIND_SLOT_COIN:
			// Trades gold for slot coins, pack index 0..3.
			if(_storeParam >= 0 && _storeParam < 4)
			{
				CharacterManager.defaultHeroData.AddGoldCnt(-SkillBox.CASH_SLOT_COIN_MONEY[_storeParam]);
				CharacterManager.defaultHeroData.AddCoinCnt(SkillBox.CASH_SLOT_COIN_CNT[_storeParam]);	
				Applet.SaveFile(3, 0,0);
			}else{
				return false;
			}
			break;
		case BUY_KIND_CHIP:
			// Trades gold for chips (money), pack index 0..4.
			if(_storeParam >= 0 && _storeParam < 5)
			{
				CharacterManager.defaultHeroData.AddGoldCnt(-SkillBox.CASH_CHIP_MONEY[_storeParam]);
				CharacterManager.defaultHeroData.AddMoney(SkillBox.CASH_CHIP_CNT[_storeParam]);	
				Applet.SaveFile(3, 0,0);
			}else{
				return false;
			}
			break;
		
		case BUY_KIND_SPECIAL:
			if(_storeParam >= 0 && _storeParam < 2)
			{	
				switch(_storeParam)
				{
					// Offer 0 gives gold plus SPECIAL_CNT_ITEM of each of the five items; offer 1
					// gives only the items.
					case 0:
						CharacterManager.defaultHeroData.AddGoldCnt(SkillBox.SPECIAL_CNT_GOLD);		// 금화 지급					
						for(int i = 0; i < 5; ++i)										// 아이템 지급
						{				
							Applet.itemBox.AddItemContents(i, (short) SkillBox.SPECIAL_CNT_ITEM);
						}
						Applet.SaveFile(3, 0,0);
						Applet.SaveFile(15, 0,0);
						break;
					case 1:
						for(int i = 0; i < 5; ++i)
						{
							Applet.itemBox.AddItemContents(i, (short) SkillBox.SPECIAL_CNT_ITEM);
						}
						Applet.SaveFile(15, 0,0);
						break;	
				}
				
				// Clears the pending special offer once it has been granted.
				Applet.skillBox.specialBuy = -1;		//상품구입후	-1이 된다. 
				Applet.skillBox.specialBuyParam = 0;
				Applet.TouchSetting(0, 0);
				Sound.SetEf(2, 0);
				// Before any game has started there is no card game whose offer to restart.
				if(GameMain.gameGostop != null) GameMain.gameGostop.runState_tick = 0;
				
				Applet.SaveFile(15, 0,0);
			}else 
			{
				return false;
			}
			break;
		
		case BUY_KIND_HERO_OPEN:
			if(_storeParam >= 1 && _storeParam <= 6)
			{
				CharacterManager.defaultHeroData.AddGoldCnt(-SkillBox.HERO_SKILL_OPEN_MONEY[_storeParam]);
				CharacterManager.defaultHeroData.SetHeroOpenCheck(_storeParam, (byte) 1);
				Applet.SaveFile(3, 0,0);
			}else{
				return false;
			}
			break;
		default:
			// An unknown kind consumes the attempt (payCount rises) but grants nothing and records
			// no purchase.
			buyError = 1;
			break;
		}
		
		if(buyError > 0)//구입 에러일 경우
		{
			gnet.payCount ++;
			return false;
		}		
		
		// Only gold has a price in CheckPurchaseMoney, so other kinds record 0; the int cast drops
		// any fraction.
		Applet.purchaseData.ApplyPurchase((int)CheckPurchaseMoney(_storeSub, _storeParam, _storeParam2));		
		GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 11, 0, 0L, 0);
		
		gnet.payCount ++;
		return false;
	}
	
	/**
	 * Reads row 0 of CASH_GOLD_MONEY; any other kind or an index outside 0..4 yields 0.0.
	 */
	public float CheckPurchaseMoney(int _storeSub, int _storeParam,int _storeParam2)
	{
		float buyPrice =0.0f;
		switch(_storeSub)
		{
		case BUY_KIND_GOLD:		
			if(_storeParam >= 0 && _storeParam < 5)
				buyPrice = SkillBox.CASH_GOLD_MONEY[0][_storeParam];
			break;
		}
		return buyPrice;
	}
	/**
	 * _storeParam is used unchecked as an index, so it must lie within the matching PAYMENT_ID
	 * array. An unknown kind shows message 10 and leaves the stored store codes untouched.
	 */
	public boolean BuySet(GameNet gnet, int _kind_value, int _storeSub, int _storeParam,int _storeParam2)
	{
		switch(_storeSub)
		{
		case BUY_KIND_GOLD:				
			gnet.payCodeId = PAYMENT_ID_GOLD[_storeParam];
			gnet.bp_pay_name = "GOLD" + _storeParam;
			gnet.pay_money = SkillBox.CASH_GOLD_MONEY[0][_storeParam];
			gnet.bp_pay_money = "" + gnet.pay_money;
			break;
		
		case BUY_KIND_SPECIAL:
			gnet.payCodeId = PAYMENT_ID_ITEM_SPECIAL[_storeParam];
			gnet.bp_pay_name = "ITEM SPECIAL " + _storeParam;
			gnet.pay_money = SkillBox.CASH_ITEM_SPECIAL_MONEY[0][_storeParam];
			gnet.bp_pay_money = "" + gnet.pay_money;			
			break;			
		default:
			gnet.SetMessage(10, 0);
			return false;				
		}

		// Stored only on success, so a later CashBuyApply(gnet) applies exactly this purchase.
		gnet.storeKind = _kind_value;
		gnet.storeSub = _storeSub;
		gnet.storeParam = _storeParam;
		gnet.storeParam2 = _storeParam2;
		return true;
	}
	/**
	 * Clears buyResult before the dialog opens; the grant itself comes later through
	 * BuyApplyByProductid.
	 */
	public boolean BuyLink(GameNet gnet, int _kind_value, int _storeSub, int _storeParam,int _storeParam2)
	{
		if(!BuySet(gnet, _kind_value, _storeSub, _storeParam, _storeParam2))
			return false;
		
		gnet.buyResult = 0;
	
		
		Applet.mainApp.IAP_popPurchaseDlg(gnet.payCodeId, gnet.bp_pay_id,_storeSub,_storeParam);
	
		return true;		
	}
	
	/**
	 * Searches gold ids before special ids and returns true on the first match. An unknown id
	 * returns false, with payCount already reset.
	 */
	public boolean BuyApplyByProductid(String productid)
	{
		Applet.gameNet.payCount = 0;
		for(int i = 0; i < PAYMENT_ID_GOLD.length; i ++)
		{			
			if(productid.equals(PAYMENT_ID_GOLD[i]))
			{
				BuySet(Applet.gameNet, 1, BUY_KIND_GOLD, i, 0);
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		
		for(int i = 0; i < PAYMENT_ID_ITEM_SPECIAL.length; i ++)
		{			
			if(productid.equals(PAYMENT_ID_ITEM_SPECIAL[i]))
			{
				BuySet(Applet.gameNet, 1, BUY_KIND_SPECIAL, i, 0);
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Builds a new list each call: five gold ids, then two special ids.
	 */
	public static ArrayList<String> GetAllInappName()
	{
		int i;
		
		ArrayList<String> nameList = new ArrayList<String>();
		
		for(i = 0; i < PAYMENT_ID_GOLD.length; i ++)
		{
			nameList.add(PAYMENT_ID_GOLD[i]);
		}	
		for(i = 0; i < PAYMENT_ID_ITEM_SPECIAL.length; i ++)
		{
			nameList.add(PAYMENT_ID_ITEM_SPECIAL[i]);
		}	
		
		return nameList;
	}
	
}
