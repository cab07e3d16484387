package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;

public class Game_Gostop implements GameInterface
{
	public static int moneyChipUnit[] = { 10, 100, 1000, 10000, 100000, 1000000 };
	
	//----------------------------------------------------------------------------------------
	public MoneyManager moneyManager;

	// 쌓인 판돈과 이동 중인 판돈/경험치 칩을 그린다.
	public void PaintStackMoney( int x, int y )
	{
		int i;
		// Stake money and experience money are drawn together as one pile.
		long totalMoney = moneyManager.stackMoney.GetTotalMoney() + moneyManager.expMoney.GetTotalMoney();
		if ( totalMoney > 0 )
		{
			Applet.gPixelOp.kind = 0;
			int ofsy = 0;
			if ( moneyManager.stackMoney.state == 2 )
			{
				// In state 2 the pile moves 5 px per tick, down when stateParam is 0 and up
				// otherwise. It starts fading after tick 20, by 25 alpha per tick.
				ofsy = ( ( moneyManager.stackMoney.stateParam == 0 ) ? -moneyManager.stackMoney.tick : moneyManager.stackMoney.tick ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - ( ( moneyManager.stackMoney.tick < 20 ) ? 0 :
					( moneyManager.stackMoney.tick - 20 ) * 25 ), 0xFF000000 );
			}
			else if ( moneyManager.stackMoney.state == 3 )
			{
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - moneyManager.stackMoney.tick * 25, 0xFF000000 );
			}
			if ( moneyManager.stackMoney.state == 1 )
			{
				// The amount is printed 35 px below the pile only while it rests in state 1.
				Applet.DrawNumberSplitUnit( x, y + 35, totalMoney, 1, 1, -3, Applet.imgNumber_chip_middle, 14, 13, null );
			}
			y -= ofsy;
			DrawStackMoney( totalMoney, x, y, Applet.gPixelOp );
		}
				
		// stackMoveMoney
		int usedstackCnt = moneyManager.GetStackMoveMoneyCnt();
		// Only the first GetStackMoveMoneyCnt() entries are live.
		for ( i = 0; i < usedstackCnt; i++ )
		{
			if ( moneyManager.stackMoveMoney[i].state == 2 )
			{
				// For stateParam 0, tick 0 draws the chips 100 px below y at alpha 50. They reach
				// y at tick 20 with alpha 250.
				int ofsy = ( ( moneyManager.stackMoveMoney[i].stateParam == 0 ) ? moneyManager.stackMoveMoney[i].tick - 20 : 20 - moneyManager.stackMoveMoney[i].tick ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, moneyManager.stackMoveMoney[i].tick * 10 + 50, 0xFF000000 );
				DrawStackMoney( moneyManager.stackMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.stackMoveMoney[i].state == 3 )
			{
				int ofsy = ( ( moneyManager.stackMoveMoney[i].stateParam == 0 ) ? -moneyManager.stackMoveMoney[i].tick - 5 : moneyManager.stackMoveMoney[i].tick + 5 ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - ( ( moneyManager.stackMoveMoney[i].tick < 10 ) ? 0 :
					( moneyManager.stackMoveMoney[i].tick - 10 ) * 25 ), 0xFF000000 );
				DrawStackMoney( moneyManager.stackMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.stackMoveMoney[i].state == 4 )
			{
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - moneyManager.stackMoveMoney[i].tick * 25, 0xFF000000 );
				DrawStackMoney( moneyManager.stackMoveMoney[i].GetMoney(), x, y, Applet.gPixelOp );
			}			
		}

		// expMoney
		usedstackCnt = moneyManager.GetExpMoveMoneyCnt();
		for ( i = 0; i < usedstackCnt; i++ )
		{
			if ( moneyManager.expMoveMoney[i].state == 2 )
			{
				int ofsy = ( ( moneyManager.expMoveMoney[i].stateParam == 0 ) ? moneyManager.expMoveMoney[i].tick - 20 : 20 - moneyManager.expMoveMoney[i].tick ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, moneyManager.expMoveMoney[i].tick * 10 + 50, 0xFF000000 );
				DrawStackMoney( moneyManager.expMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.expMoveMoney[i].state == 3 )
			{
				int ofsy = ( ( moneyManager.expMoveMoney[i].stateParam == 0 ) ? moneyManager.expMoveMoney[i].tick - 5 : moneyManager.expMoveMoney[i].tick + 5 ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - ( ( moneyManager.expMoveMoney[i].tick < 10 ) ? 0 :
					( moneyManager.expMoveMoney[i].tick - 10 ) * 25 ), 0xFF000000 );
				DrawStackMoney( moneyManager.expMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.expMoveMoney[i].state == 4 )
			{
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - moneyManager.expMoveMoney[i].tick * 25, 0xFF000000 );
				DrawStackMoney( moneyManager.expMoveMoney[i].GetMoney(), x, y, Applet.gPixelOp );
			}			
		}
	}

	// 금액을 단위별 칩 더미로 나누어 그린다.
	public void DrawStackMoney( long totalMoney, int x, int y, PixelOp pOp )
	{
		if ( totalMoney == 0 ) 
			return;
		
		// Negative amounts are drawn by their magnitude.
		if ( totalMoney < 0 ) totalMoney = -totalMoney;
		
		// unit을 몇개사용하는지 검사한다.
		int i = moneyChipUnit.length - 1;
		int usedUnit = 0;
		long tempMoney = totalMoney;
		// Counts how many chip units the amount uses; this relies on moneyChipUnit rising from
		// index 0. For example, 1230 uses 1000, 100 and 10, so usedUnit is 3.
		for ( ; tempMoney >= moneyChipUnit[0] ; i-- )
		{
			if ( tempMoney >= moneyChipUnit[i] )
			{
				while( tempMoney >= moneyChipUnit[i] )
				{
					tempMoney -= moneyChipUnit[i];
				}
				usedUnit++;
			}
		}
		
		// 여러 Unit을 사용하면 전체가 가운데에 오도록 왼쪽으로 옮긴다.
		if ( usedUnit > 1 )
		{
			// Columns are 70 px apart, so the pile is centred on x. Three units shift x left by
			// (3-1)*70/2 = 70.
			x -= ( usedUnit - 1 ) * 70 / 2;
		}

		// 이제 totalMoney가 사용된 Unit의 개수만큼 그려준다.
		i = moneyChipUnit.length - 1;
		int cnty = 0;
		int cntx = 0;
		for ( ; totalMoney >= moneyChipUnit[0] ; i-- )
		{
			if ( totalMoney >= moneyChipUnit[i] )
			{
				cnty = 0;
				while( totalMoney >= moneyChipUnit[i] )
				{
					// The frame index is the unit index i, so imgChip frames must follow
					// moneyChipUnit order. Chips of one unit stack 8 px apart.
					Graph.DrawImage( Applet.imgChip, x + cntx, y - cnty, 0, i, 0, 1, 1, 0, pOp );
					cnty += 8;
					totalMoney -= moneyChipUnit[i];
				}
				// The next column starts only if a whole smallest unit is left. A remainder under
				// moneyChipUnit[0] therefore stays on the last column.
				if ( totalMoney >= moneyChipUnit[0] )
					cntx += 70;
			}
		}

		// 가장 작은 단위보다 적은 잔액이 남으면 가장 작은 칩을 하나 더 그린다.
		if ( totalMoney > 0 )
		{
			// Sits on top of the last stack. For 1235, the extra 10-chip lands at height 24 on the
			// three-chip column.
			Graph.DrawImage( Applet.imgChip, x + cntx, y - cnty, 0, 0, 0, 1, 1, 0, pOp );
		}	
	}
	
	//-------------------------------------------------------------------------
	@Override
	public void UpdateProcState( ) {}
	public void DrawPicture(int sx, int sy, int dx, int dy, int w, int h, int div, int nFlip, long trans) { }
	@Override
	public int CheckButton(int x, int y) { return y; }
	@Override
	public boolean TouchClick(int x, int y) {return true;}
	@Override
	public boolean TouchRelease(int x, int y) {return true;}
	@Override
	public boolean TouchDrag(int x, int y) {return true;}
	
	//------------------------------------
	@Override
	public boolean CheckResultState( ) { 
		return false; 
	}
	
	@Override
	public void SetMissionGageCnt_Game(short rate) {}
	@Override
	public int GetMissionGageMaxCnt_Game() { return 0; }
	@Override
	public int GetMissionGageCnt_Game() { return 0; }
	public boolean AiControl() { return false; }

	@Override
	public void AddMissionGageCnt_Game(int rand) {

	}
	
	@Override
	public void ChangeProcState(int procState) {}
	public void DrawBack(int y, int width) {}
	@Override
	public void DrawEffect() {}
	public void PaintCardGive(int pi, int outIndex)  { }
	@Override
	public void DrawTutorial(int x, int y, int step) {}
	@Override
	public void GameStart() {}
	
	//-----------------------------------------------
	// step
	@Override
	public void SetStepState(int step, int stepState, int stepParam) { }
	@Override
	public int GetStepState() { return 0; }
	
	//----------------------------------------------------------------------------------------
	// 대기 중인 게임 이벤트를 하나씩 꺼내 실행한다.
	public class EventEffect
	{
		public class Event
		{
			public int player,kind,param,param2,param3;
			
			public void Set(int player,int kind,int param,int param2,int param3)
			{
				this.player	= player;
				this.kind	= kind;
				this.param	= param;
				this.param2	= param2;
				this.param3	= param3;
			}
			
			public void Copy(Event p)
			{
				kind	= p.kind;
				player	= p.player;
				param	= p.param;
				param2	= p.param2;
				param3  = p.param3;
			}
			
		}
		
		public Event events[];
		/**
		 * events is sized from this value at the first Init. Raising it afterwards lets AddEvent
		 * index past the array.
		 */
		public int EVENT_MAXNUM = 5;
		public int evtCnt;
		
		public void Init()
		{
			// A later Init keeps the existing Event objects and only empties the queue.
			evtCnt = 0;
			
			if(events == null)
			{
				events = new Event[EVENT_MAXNUM];
				
				for(int i=0;i<EVENT_MAXNUM;i++)
					events[i] = new Event(); 
			}
		}
		
		//실행될 이벤트를 만들어냄 
		public void AddEvent(int player,int kind,int param, int param2, int param3)
		{
			// Events added to a full queue are dropped.
			if(evtCnt >= EVENT_MAXNUM)
				return;
			
			events[evtCnt++].Set(player,kind,param, param2, param3);
		}
		
		public void Update()
		{
			if(evtCnt <= 0) return;
			
			// 이펙트는 한개씩만 부른다. 진행 중인 이벤트가 끝날 때까지 기다린다.
			if(Applet.gameEvent.eventCnt > 0) return;
			
			Applet.gameEvent.Set(events[0].player,events[0].kind,events[0].param, events[0].param2, events[0].param3, 0, 0, 0, 0);
			// 한번 불러왔으니 지우고,
			Delete(0);
		}

		public void Delete(int del_index)
		{
			if(del_index < 0 || del_index >= evtCnt)
				return;
			
			// Shifts values down with Copy so each slot keeps its own Event object; the oldest
			// event leaves first.
			for(int i=del_index;i<evtCnt-1;i++)
				events[i].Copy(events[i+1]);

			evtCnt--;
		}
	}
}
