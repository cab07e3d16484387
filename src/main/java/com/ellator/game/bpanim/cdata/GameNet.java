package com.ellator.game.bpanim.cdata;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.game.GameNetConnect;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.Graph;

/**
 * Store state of the current purchase (Applet.gameNet). Buys are handed to GameNetConnect, which
 * fills these fields; the store's success callback reaches it through netConnect.
 */
public class GameNet {
	public GameNetConnect	netConnect = new GameNetConnect();

	// 구매 정보 (GameNetConnect.BuySet 이 채운다)
	public int		payCount;
	public int		storeKind;
	public int		storeSub;
	public int		storeParam;
	public int		storeParam2;
	public String	payCodeId = "";
	public String	bp_pay_id = "";
	public String	bp_pay_name = "";
	public String	bp_pay_money = "";
	public float	pay_money;
	public int		buyResult;

	/** Shows a network/store message (an STR_NET_ line) as a line message. */
	public void SetMessage(int kind, int param)
	{
		Applet.AddLineString(LanguageGlobal.STR_SRC_NET[kind], Graph.lcd_cw, 200, 4, 90);
	}

	/**
	 * A real-money buy (gold, special) opens the store's purchase dialog; it is refused once the
	 * month's purchases reached PurchaseData.MONTH_MONEY_LIMIT.
	 */
	public boolean BuyLink(int _storeSub, int _storeParam, int _storeParam2)
	{
		if(Applet.purchaseData.CheckPurchase((int)netConnect.CheckPurchaseMoney(_storeSub, _storeParam, _storeParam2)) < 0)
		{
			SetMessage(LanguageGlobal.STR_NET_PURCHASE_FAIL, 0);
			return false;
		}
		return netConnect.BuyLink(this, 0, _storeSub, _storeParam, _storeParam2);
	}

	/** Grants a buy paid in gold (items, slot coins, chips, heroes), or a store purchase. */
	public boolean CashBuyApply(int _storeSub, int _storeParam, int _storeParam2)
	{
		return netConnect.CashBuyApply(this, _storeSub, _storeParam, _storeParam2);
	}

	// the network message screens 80, 83 and 84 (Canvas_Menu), which nothing opens
	public void InputProcess(int key)
	{
	}

	public void Run()
	{
	}

	public void Draw()
	{
	}
}
