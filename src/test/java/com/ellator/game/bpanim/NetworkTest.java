/*
 * Each test starts a local game server from a temporary file that holds two chip gifts for user
 * 1001, then drives the app through taps and frame waits. It checks registration, the message
 * box's gift list, chip grants and the ranking screen against the shared static Applet state. The
 * gifts path is set in StartServer and is the only state the tests share; StopServer stops the
 * server and deletes that file after each test. withTheServerDownNothingIsRegisteredOrGranted
 * stops and restarts the server from the same file in the middle of its run.
 */
package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GiftBox;
import com.ellator.game.bpanim.social.NetRwData;

import gameserver.GameServer;

/** Registration, the message box's gifts and the ranking against the game server's stand-in. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class NetworkTest
{
	/**
	 * Tap points in logical screen pixels. MSG_X and RANK_X sit on the bottom bar's row BAR_Y, and
	 * CLOSE_X/CLOSE_Y is the close button of the message box and the ranking screen; (360,
	 * CLOSE_Y) on that row is the message box's receive-all button.
	 */
	static final int MSG_X = 419, RANK_X = 301, BAR_Y = 1220, CLOSE_X = 620, CLOSE_Y = 1110;
	Path gifts;

	@Before
	public void StartServer() throws Exception
	{
		// two chip gifts for the first registered user: seq 1 (event, 5000) and seq 2 (friend, 12000)
		gifts = Files.createTempFile("gifts", ".txt");
		Files.write(gifts, Arrays.asList("1001 1 0 0 5000 event", "1001 2 0 0 12000 friend"));
		// The server is started from the file's path before any test boots the app, so the first
		// menu entry finds it running.
		GameServer.Start(gifts.toString());
	}

	@After
	public void StopServer() throws Exception
	{
		// The server stops before its gift file is deleted.
		GameServer.Stop();
		Files.delete(gifts);
	}

	@Test
	public void registrationSavesTheUserIdAndFetchesTheGifts() throws Exception
	{
		ToMenu();
		StartRunner.Until("2 gifts", 300, 50, () -> gift().GetListCnt() == 2);		// GcmRegistFinish's gift list
		// The user number saved is 1001, the user the gift file's lines are addressed to.
		assertEquals(1001, Applet.userData.GetUniqueNum());
		assertEquals(mainActivity.gcmId, Applet.userData.pushId);
		// Clearing the in-memory user data and reloading record 9 shows that the number was
		// written to disk and not only kept in memory.
		Applet.userData.initialize();
		assertTrue(Applet.LoadFile(9, 0, 0));
		assertEquals(1001, Applet.userData.GetUniqueNum());
	}

	@Test
	public void giftsAreGrantedOnlyOnceEachOnTheServersOk() throws Exception
	{
		ToMenu();
		StartRunner.Until("2 gifts", 300, 50, () -> gift().GetListCnt() == 2);
		// The baseline is read after both gifts are listed and before either one is received.
		long chips = CharacterManager.defaultHeroData.GetMoney();
		StartRunner.Tap(MSG_X, BAR_Y, 30);
		assertEquals(18, Applet.getActiveCanvasId());
		assertEquals(2, gift().giftData[0].eventType);		// newest first: the friend's 12000

		// The list is newest first, so this row is the 12000 gift; after it is received one gift
		// is left and the chips rise by exactly 12000.
		StartRunner.Tap(550, 300, 0);		// the first row's receive button
		StartRunner.Until("1 gift", 300, 50, () -> gift().GetListCnt() == 1);
		assertEquals(chips + 12000, CharacterManager.defaultHeroData.GetMoney());
		StartRunner.Frames(20);
		// Receive-all takes the remaining 5000 gift, for 17000 in all: 12000 + 5000.
		StartRunner.Tap(360, CLOSE_Y, 0);	// receive all
		StartRunner.Until("no gifts", 300, 50, () -> gift().GetListCnt() == 0);
		assertEquals(chips + 17000, CharacterManager.defaultHeroData.GetMoney());
		StartRunner.Frames(60);
		StartRunner.Tap(CLOSE_X, CLOSE_Y, 30);
		assertEquals(4, Applet.getActiveCanvasId());

		// a new gift is polled only once CheckMsgRequestTime allows it (30 minutes), on entering the
		// menu (here from the album)
		GameServer.AddGift("1001", "0", "0", "0", "300", "");
		AlbumAndBack();
		StartRunner.Frames(30);
		// The gift was added on the server, but the request-time check still blocks the poll, so
		// the list stays empty.
		assertEquals(0, gift().GetListCnt());
		Field due = NetRwData.class.getDeclaredField("lastMessageRequestTime");	// the 30 minutes pass
		due.setAccessible(true);
		// Setting the live NetRwData's request time to 0 lets the next menu entry poll at once.
		due.setLong(Applet.netManager.netData, 0);
		AlbumAndBack();
		StartRunner.Until("1 gift", 300, 50, () -> gift().GetListCnt() == 1);

		// a second start is offered only the gift not taken
		StartRunner.Restart();
		ToMenuFromStart();
		StartRunner.Tap(MSG_X, BAR_Y, 0);
		StartRunner.Until("1 gift", 300, 50, () -> gift().GetListCnt() == 1);
		assertEquals(300, gift().giftData[0].cnt);
		assertEquals(chips + 17000, CharacterManager.defaultHeroData.GetMoney());
	}

	@Test
	public void giftsTheGameCannotGrantAreNeitherOfferedNorUsedUp() throws Exception
	{
		GameServer.AddGift("1001", "2", "2", "0", "30", "");		// seq 3: 30 gold
		GameServer.AddGift("1001", "2", "1", "0", "15", "");		// seq 4: 15 slot coins
		ToMenu();
		// Neither the gold gift nor the slot-coin gift is listed, and gold and coins stay
		// unchanged after receive-all.
		StartRunner.Until("2 gifts", 300, 50, () -> gift().GetListCnt() == 2);		// the two chip gifts only
		long chips = CharacterManager.defaultHeroData.GetMoney();
		int gold = CharacterManager.defaultHeroData.GetGoldCnt(), coins = CharacterManager.defaultHeroData.GetCoinCnt();
		StartRunner.Tap(MSG_X, BAR_Y, 30);
		StartRunner.Tap(360, CLOSE_Y, 0);	// receive all
		StartRunner.Until("no gifts", 300, 50, () -> gift().GetListCnt() == 0);
		assertEquals(chips + 17000, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(gold, CharacterManager.defaultHeroData.GetGoldCnt());
		assertEquals(coins, CharacterManager.defaultHeroData.GetCoinCnt());
		// The server is asked directly for user 1001's gift box. Seq 3 and 4 must still be there,
		// while seq 1 must be gone, so only the gifts that were granted are used up on the server.
		HttpURLConnection held = (HttpURLConnection)new URL(System.getProperty("bpanim.server") + "/www/user/getUserInfo.jsp").openConnection();
		held.setDoOutput(true);
		held.getOutputStream().write("userid=1001&type=giftbox".getBytes());
		String list = new String(held.getInputStream().readAllBytes());
		assertTrue(list, list.contains("\"seq\":\"3\"") && list.contains("\"seq\":\"4\"") && !list.contains("\"seq\":\"1\""));
	}

	@Test
	public void friendButtonOpensTheRankingWithItsTabs() throws Exception
	{
		ToMenu();
		StartRunner.Tap(RANK_X, BAR_Y, 30);
		assertEquals(12, Applet.getActiveCanvasId());
		assertEquals("ANIMAL", Applet.gameRank.rankConnect.GetRankCatName(0));
		assertEquals("STAR", Applet.gameRank.rankConnect.GetRankCatName(1));
		// Tapping x 460 selects tab 1, and its user line shows rank 1 with the total star count.
		assertEquals("1. (" + CharacterManager.GetStageStarCntAll() + ")", TabAfterTap(460, 1));
		StartRunner.Tap(CLOSE_X, CLOSE_Y, 30);
		assertEquals(4, Applet.getActiveCanvasId());
	}

	@Test
	public void withTheServerDownNothingIsRegisteredOrGranted() throws Exception
	{
		// With the server down before the first start, registration fails and the user number
		// stays 0.
		GameServer.Stop();
		ToMenu();
		StartRunner.Tap(MSG_X, BAR_Y, 1);
		// The net-run flag going back to 0 marks the box's gift request as finished, here as a
		// failure.
		StartRunner.Until("request over", 300, 50, () -> Applet.netManager.netData.GetNetRun() == 0);	// the box's gift request has failed
		assertEquals(18, Applet.getActiveCanvasId());
		assertEquals(0, Applet.userData.GetUniqueNum());
		assertEquals(0, gift().GetListCnt());

		// gifts listed, then the server goes away: receiving grants nothing and keeps them
		GameServer.Start(gifts.toString());
		// Saving money 1 to record 3 keeps the allowance popup off the next start's menu.
		CharacterManager.defaultHeroData.SetMoney(1);	// no allowance popup over the next start's menu
		Applet.SaveFile(3, 0, 0);
		StartRunner.Restart();
		ToMenuFromStart();
		StartRunner.Until("2 gifts", 300, 50, () -> gift().GetListCnt() == 2);
		// The server goes down only after both gifts are listed, so the receive requests that
		// follow fail.
		GameServer.Stop();
		long chips = CharacterManager.defaultHeroData.GetMoney();
		StartRunner.Tap(MSG_X, BAR_Y, 30);
		StartRunner.Tap(550, 300, 1);
		StartRunner.Until("request over", 300, 50, () -> Applet.netManager.netData.GetNetRun() == 0);
		StartRunner.Frames(20);
		StartRunner.Tap(360, CLOSE_Y, 1);
		StartRunner.Until("request over", 300, 50, () -> Applet.netManager.netData.GetNetRun() == 0);
		// Both gifts are still listed and the chips are unchanged.
		assertEquals(2, gift().GetListCnt());
		assertEquals(chips, CharacterManager.defaultHeroData.GetMoney());
	}

	static void ToMenu() throws Exception
	{
		StartRunner.Start();
		StartRunner.Frames(1);
		ToMenuFromStart();
	}

	static void ToMenuFromStart() throws Exception
	{
		StartRunner.ToMenu();
		assertEquals(4, Applet.getActiveCanvasId());
	}

	/**
	 * Entering the menu again, here from the album (screen 19), is what triggers the gift poll.
	 */
	static void AlbumAndBack()
	{
		StartRunner.Tap(65, BAR_Y, 40);
		assertEquals(19, Applet.getActiveCanvasId());
		StartRunner.Key(17, 60);
		assertEquals(4, Applet.getActiveCanvasId());
	}

	/**
	 * Taps the ranking tab row at y 165, checks which tab is selected and returns that tab's user
	 * rank line.
	 */
	static String TabAfterTap(int x, int tab)
	{
		StartRunner.Tap(x, 165, 5);
		assertEquals(tab, Applet.gameRank.menuTap);
		return Applet.gameRank.rankConnect.GetUserRankString(Applet.gameRank);
	}

	/**
	 * Read fresh on each call, so a test always sees the message box's current GiftBox.
	 */
	static GiftBox gift()
	{
		return Applet.messageBox.gift;
	}
}
