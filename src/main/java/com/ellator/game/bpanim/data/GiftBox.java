package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.game.GameGiftBox;

/**
 * The gifts of the message box (Applet.messageBox.gift). NetRwData's network thread adds the
 * server's gifts one by one (AddGiftServer), then RefreshOrderServer moves them into the shown
 * list giftData; a gift the server has accepted is granted through GameGiftBox and removed.
 */
public class GiftBox {

	public static final int		GIFT_MAXNUM		= 100;

	public static class GiftData {
		public int		kind;		// gift_type (M_Compensation kinds; only those GameGiftBox grants are listed)
		public int		index;		// gift_param
		public int		cnt;		// gift_value
		public int		eventType;	// sender: View_MessageBox.giftFromString[eventType]
		public int		seq;		// server number of the gift
		public int		recvType;	// 1 from the gift list, 0 from the "all" list
		public String	sendId;

		void Set(GiftData src) {
			Set(src.kind, src.index, src.cnt, src.eventType, src.seq, src.recvType, src.sendId);
		}
		void Set(int kind, int index, int cnt, int eventType, int seq, int recvType, String sendId) {
			this.kind = kind;	this.index = index;	this.cnt = cnt;	this.eventType = eventType;
			this.seq = seq;		this.recvType = recvType;	this.sendId = sendId == null ? "" : sendId;
		}
	}

	public GiftData[]	giftData 		= new GiftData[GIFT_MAXNUM];	// shown list
	public int			giftListCnt;
	GiftData[]			serverData 		= new GiftData[GIFT_MAXNUM];	// arrived, not yet shown
	int					serverCnt;

	GameGiftBox			gameGift		= new GameGiftBox();

	public GiftBox() {
		for(int i = 0; i < GIFT_MAXNUM; i++) {
			giftData[i] = new GiftData();
			serverData[i] = new GiftData();
		}
	}

	public int GetListCnt()			{ return giftListCnt; }
	public int GetListServerCnt()	{ return serverCnt; }

	// Polling hands back gifts that are already held, so a seq held in either list is skipped. A gift
	// the game cannot grant (GameGiftBox.CheckValidGift) is not listed, so it is never accepted either.
	public void AddGiftServer(int index, int type, int param, int value, int eventType, int seq, int recvType, String sendId) {
		if(index < 0 || index >= GIFT_MAXNUM || FindSeq(giftData, giftListCnt, seq) >= 0 || FindSeq(serverData, serverCnt, seq) >= 0
				|| !gameGift.CheckValidGift(type, param, value))
			return;
		serverData[index].Set(type, param, value, eventType, seq, recvType, sendId);
		serverCnt = index + 1;
	}

	// Moves the arrived gifts into the shown list, newest (highest seq) first.
	public void RefreshOrderServer() {
		for(int i = 0; i < serverCnt && giftListCnt < GIFT_MAXNUM; i++)
			giftData[giftListCnt++].Set(serverData[i]);
		serverCnt = 0;
		for(int i = 1; i < giftListCnt; i++) {
			GiftData tmp = giftData[i];
			int j = i - 1;
			for(; j >= 0 && giftData[j].seq < tmp.seq; j--)
				giftData[j + 1] = giftData[j];
			giftData[j + 1] = tmp;
		}
	}

	// The server said "ok" for this gift: grant it, then take it off the list.
	public void ApplyServerGiftBySeq(int seq) {
		int index = FindSeq(giftData, giftListCnt, seq);
		if(index < 0)
			return;
		if(gameGift.ApplyGift(this, index))
			Applet.AddNoticeString(Applet.largyString, 3);
		GiftData tmp = giftData[index];
		System.arraycopy(giftData, index + 1, giftData, index, giftListCnt - index - 1);
		giftData[--giftListCnt] = tmp;
	}

	int FindSeq(GiftData[] list, int cnt, int seq) {
		for(int i = 0; i < cnt; i++)
			if(list[i].seq == seq)
				return i;
		return -1;
	}
}
