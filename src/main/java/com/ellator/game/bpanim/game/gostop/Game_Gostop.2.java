package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.myImage;

public class Game_Gostop implements GameInterface {

	// 게임을 진행하는 상태를 나타낸다.
	public int gameState;
	
    public myImage      imgBtnMenu;
    public myImage      imgBtnItem;
    public myImage      imgBtnPayout;
    public myImage      imgBtnBetUpdown;
    public myImage      imgBtnHeroChange;
    public myImage      imgBtnExpandSm;
    public myImage      imgJocboText;
    public myImage      imgJocboEffText;
    public myImage      imgEffText_Skill;
    public myImage      imgEffText_Jackpot;
    public myImage      imgMissionFrame;
    public myImage      imgJackpotFrame;
    public myImage      imgCardLight;
    public myImage      imgPairOf;
    public myImage      imgHigh;
    public myImage      imgCardName;
    public myImage      imgCardNames;
    public myImage      imgJocboNameSm;
    public myImage      imgJocboNameMission;
    public myImage      imgOrderUpDown;
    public myImage      imgTxtResult;
    public myImage      imgItemMulty;
    public myImage      imgNumJocbo;
    public myImage      imgNumBigJocbo;
    public myImage      imgNumJackpotFrame;
    public myImage      imgNumMissionSm;
    public myImage      imgNumBigLight;
    
    // 화면 높이 기준 보드 y 오프셋
    public static short BLANKET_POS_Y[] = new short[] {
    	-1280,  -1100,   -850,   -260
    };
    
    public MoneyManager moneyManager;
    
    // 보드 y 좌표 목록
    public int  QY[];
    
    public int  stackCardX;                                   // 스택 카드 x위치
    public int  stackCardY;                                   // 스택 카드 y위치
    public int  eraseCardX;                                   // 제거될 카드 x위치
    public int  eraseCardY;                                   // 제거될 카드 y위치
    public int  backCardCx;                                   // 보드 카드 중심 좌표X
    public int  backCardCy;                                   // 보드 카드 중심 좌표Y
    public PockerPlayer[] players;
    public PockCard backCard[];
    
    public int  jocboLineX[];
    public int  jocboLineY[];
    
    public int  step;
    public int  stepLevel;
    
    public int  cardSendMoveState;
    
    public int  mission_tick;
    public int  mission_run_tick;
    public int  mission_before_kind;   // 이전 미션 종류가 저장된다.

    public int  eraseToStackCard_tick;

    public int  itemPopup_tick;    // 아이템 팝업 tick

    public int  payBoard_tick;
    
    private int gameResult_ex;
    
    
    /**
     * Every board position is derived from Graph.lcd_h and Graph.lcd_cw, so this must run again
     * whenever the screen size changes. QY needs at least 10 entries, and QY[4] is not set here.
     * With lcd_h = 1920, QY[0..3] become 640, 820, 1070 and 1660, QY[5] becomes 1376, and QY[8]
     * and QY[9] become 1094 and 1640.
     */
    public void SetBoardPosition() {
        QY[0] = Graph.lcd_h + BLANKET_POS_Y[0];
        QY[1] = Graph.lcd_h + BLANKET_POS_Y[1];

        QY[2] = Graph.lcd_h + BLANKET_POS_Y[2];
        QY[3] = Graph.lcd_h + BLANKET_POS_Y[3];
        
        // QY[8] and QY[9] read QY[2] and QY[3], so those two must be assigned first.
        QY[5] = Graph.lcd_h - 544;
        QY[6] = Graph.lcd_h - 981;
        QY[7] = Graph.lcd_h - 119;
        QY[8] = QY[2] + 24;
        QY[9] = QY[3] - 20;

        stackCardX = Graph.lcd_cw - 267;
        stackCardY = QY[5];
        
        eraseCardX = Graph.lcd_cw - 390;
        eraseCardY = QY[5];
        
        backCardCx = ( Graph.lcd_cw + 72 );
        backCardCy = QY[5];

        // 보드 카드 12장을 4열 3행으로 배치한다.
        backCard[0].pos.x = ( Graph.lcd_cw - 108 );
        backCard[0].pos.y = QY[5] - 170;
        
        backCard[1].pos.x = backCard[0].pos.x + 120;
        backCard[1].pos.y = backCard[0].pos.y;
  
        backCard[2].pos.x = backCard[1].pos.x + 120;
        backCard[2].pos.y = backCard[1].pos.y;
  
        backCard[3].pos.x = backCard[2].pos.x + 120;
        backCard[3].pos.y = backCard[2].pos.y;
  
        backCard[4].pos.x = backCard[0].pos.x;
        backCard[4].pos.y = QY[5];
      
        backCard[5].pos.x = backCard[4].pos.x + 120;
        backCard[5].pos.y = backCard[4].pos.y;
  
        backCard[6].pos.x = backCard[5].pos.x + 120;
        backCard[6].pos.y = backCard[5].pos.y;

        backCard[7].pos.x = backCard[6].pos.x + 120;
        backCard[7].pos.y = backCard[6].pos.y;

        backCard[8].pos.x = backCard[0].pos.x;
        backCard[8].pos.y = QY[5] + 170;

        backCard[9].pos.x = backCard[8].pos.x + 120;
        backCard[9].pos.y = backCard[8].pos.y;
  
        backCard[10].pos.x = backCard[9].pos.x + 120;
        backCard[10].pos.y = backCard[9].pos.y;

        backCard[11].pos.x = backCard[10].pos.x + 120;
        backCard[11].pos.y = backCard[10].pos.y;

        jocboLineX[0] = Graph.lcd_cw;
        jocboLineX[1] = jocboLineX[0];

        // jocboLineY[1] is set first because jocboLineY[0] is derived from it. That puts
        // jocboLineY[0] at lcd_h - 218.
        jocboLineY[1] = Graph.lcd_h - 885;
        jocboLineY[0] = jocboLineY[1] + 667;
    }
    
    /**
     * This resets per-stage state before a new deal. It reads the previous winner before clearing
     * it.
     */
    public void StageInit() {
		
        stepLevel = 0;

        for( int i = 0; i < 2; i++ ) {
            players[i].initCard();
        }
        
        Sound.SetEf(18);

        // 이전 승자가 아닌 쪽부터 시작한다.
        if( GetCurWinner() == 0 )
            SetCurPlayer( 1 );
        else
            SetCurPlayer( 0 );
        
        SetCurWinner( -1 );
        SetNextPlayerTick( 0 );
        SetTurnSelectCardCnt( 0 );
        
        SetMissionMulty( 1 );
        SetHeroSkillMulty( 1 );
        SetHeroSkillKind( -1 );
        SetItemMulty( 1 );

        SetItemContinueSelect( 0 );
        SetItemEraseCardStep( 0 );
        SetItemEraseCardTick( 0 );

        SetStackCardView( 0 );
        SetNpcCardView( 0 );

        cardSendMoveState = 0;

        gameResult_ex = 0;
        
        Applet.itemBox.StageInit();

        // 새 미션 선택
        mission_run_tick++;
        if( mission_run_tick >= 1 ) {
            mission_run_tick = 0;
            mission_tick = 0;
            // The old kind is saved before SetMissionKind overwrites it.
            mission_before_kind = GetMissionKind();

            SetMissionKind( ClbUtil.Rand_2( 3, 9 ) );
            Sound.SetEf(12);
        }
        
        // A pending special purchase does not carry over into the next stage.
        if( Applet.skillBox.specialBuy != -1 ) {
            Applet.skillBox.specialBuy = -1;
            Applet.skillBox.specialBuyParam = 0;
        }
        
        if( Applet.netManager.adControl.CheckBannerVisible() )
            Applet.netManager.adControl.HideBannerAd();
    }
    
    @Override
    public boolean LoadResource(int proc_code) {
        if( imgBtnMenu == null ) {
            imgBtnMenu  = ClbLoader.CreateImage( 632 );
            imgBtnItem  = ClbLoader.CreateImage( 4605 );
            imgBtnPayout= ClbLoader.CreateImage( 4604 );
            imgBtnBetUpdown = ClbLoader.CreateImage( 649, 15, 0 );
            imgBtnHeroChange = ClbLoader.CreateImage( 4628 );
            imgBtnExpandSm = ClbLoader.CreateImage( 1409, 15, 0 );
            imgJocboText = ClbLoader.CreateImage( 4614, 0xFFFF, 0 );
            imgJocboEffText = ClbLoader.CreateImage( 4631, 0xFFFF, 0 );
            imgEffText_Skill = ClbLoader.CreateImage( 4613 );
            imgEffText_Jackpot = ClbLoader.CreateImage( 4612 );
            imgMissionFrame = ClbLoader.CreateImage( 4607 );
            imgJackpotFrame = ClbLoader.CreateImage( 4608, 15, 0 );
            imgCardLight = ClbLoader.CreateImage( 4615, 15, 0 );
            imgPairOf   = ClbLoader.CreateImage( 4617, 0, 0 );
            imgHigh     = ClbLoader.CreateImage( 4616, 0, 0 );
            imgCardName = ClbLoader.CreateImage( 4619, 0, 0 );
            imgCardNames = ClbLoader.CreateImage( 4618, 0, 0 );
            imgJocboNameSm = ClbLoader.CreateImage( 4627 );
            imgJocboNameMission = ClbLoader.CreateImage( 4620, 0, 0 );
            imgOrderUpDown  = ClbLoader.CreateImage( 4633 );
            imgTxtResult    = ClbLoader.CreateImage( 4635, 0xF, 0 );
            imgItemMulty    = ClbLoader.CreateImage( 4636 );
            imgNumJocbo     = ClbLoader.CreateImage( 4630 );
            imgNumBigJocbo  = ClbLoader.CreateImage( 4629 );
            imgNumJackpotFrame = ClbLoader.CreateImage( 4609 );
            imgNumMissionSm = ClbLoader.CreateImage( 4610 );
            // This is a separate image loaded from the same id as imgNumBigJocbo, and it is freed
            // on its own.
            imgNumBigLight = ClbLoader.CreateImage( 4629 );
        }
        
        return true;
    }

    @Override
    public boolean FreeResource(int proc_code) {
        cons.SAFE_DELETE_IMAGE( imgBtnMenu );
        imgBtnMenu = null;

        cons.SAFE_DELETE_IMAGE( imgBtnItem );
        imgBtnItem = null;

        cons.SAFE_DELETE_IMAGE( imgBtnPayout );
        imgBtnPayout = null;

        cons.SAFE_DELETE_IMAGE( imgBtnBetUpdown );
        imgBtnBetUpdown = null;

        cons.SAFE_DELETE_IMAGE( imgBtnHeroChange );
        imgBtnHeroChange = null;

        cons.SAFE_DELETE_IMAGE( imgBtnExpandSm );
        imgBtnExpandSm = null;
        
        cons.SAFE_DELETE_IMAGE( imgJocboText );
        imgJocboText = null;

        cons.SAFE_DELETE_IMAGE( imgJocboEffText );
        imgJocboEffText = null;

        cons.SAFE_DELETE_IMAGE( imgEffText_Skill );
        imgEffText_Skill = null;

        cons.SAFE_DELETE_IMAGE( imgEffText_Jackpot );
        imgEffText_Jackpot = null;

        cons.SAFE_DELETE_IMAGE( imgMissionFrame );
        imgMissionFrame = null;

        cons.SAFE_DELETE_IMAGE( imgJackpotFrame );
        imgJackpotFrame = null;
        
        cons.SAFE_DELETE_IMAGE( imgCardLight );
        imgCardLight = null;
        
        cons.SAFE_DELETE_IMAGE( imgPairOf );
        imgPairOf = null;

        cons.SAFE_DELETE_IMAGE( imgHigh );
        imgHigh = null;

        cons.SAFE_DELETE_IMAGE( imgCardName );
        imgCardName = null;

        cons.SAFE_DELETE_IMAGE( imgCardNames );
        imgCardNames = null;

        cons.SAFE_DELETE_IMAGE( imgJocboNameSm );
        imgJocboNameSm = null;

        cons.SAFE_DELETE_IMAGE( imgJocboNameMission );
        imgJocboNameMission = null;

        cons.SAFE_DELETE_IMAGE( imgOrderUpDown );
        imgOrderUpDown = null;

        cons.SAFE_DELETE_IMAGE( imgTxtResult );
        imgTxtResult = null;

        cons.SAFE_DELETE_IMAGE( imgItemMulty );
        imgItemMulty = null;

        cons.SAFE_DELETE_IMAGE( imgNumJocbo );
        imgNumJocbo = null;

        cons.SAFE_DELETE_IMAGE( imgNumBigJocbo );
        imgNumBigJocbo = null;

        cons.SAFE_DELETE_IMAGE( imgNumJackpotFrame );
        imgNumJackpotFrame = null;

        cons.SAFE_DELETE_IMAGE( imgNumMissionSm );
        imgNumMissionSm = null;

        cons.SAFE_DELETE_IMAGE( imgNumBigLight );
        imgNumBigLight = null;
        
        return true;
    }

    @Override
    public void Update() {
        UpdateGame();
    }

    @Override
    public void Paint() {
        PaintGame();
    }

    @Override
    public void TouchSetting(int state_code, int param1) {
        // The button list is rebuilt from scratch on each call. Every SetButton below appends at
        // button_count and then increments it.
        TouchScreen.initTouch();
        
        
        // While a card animation or an item card erase is in progress, no buttons are registered,
        // so all touch input is ignored.
        if( eraseToStackCard_tick > 0 ) {
            return;
        }
        
        if( GetItemEraseCardStep() != 0 )
            return;

        // 아이템 팝업: 아이템 버튼 5개와 닫기 영역
        if( itemPopup_tick > 0 ) {
            // Five 90x90 slots, 92 apart, at x = 65, 157, 249, 341 and 433. The slot index is
            // passed as the last argument.
            for( int i = 0; i < 5; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 0, 65 + i * 92, Graph.lcd_h - 845, 90, 90, 1, 1, 0, i );

            // The full-screen close button is registered after the item buttons.
            TouchScreen.mButton[TouchScreen.button_count  ].SetButton( 1, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );    // Close~~
            TouchScreen.button_count++;
			
            return;
        }
        

        // 지급 보드 팝업
        if( payBoard_tick > 0 ) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton( 20, 310, Graph.lcd_h - 550, 50, 50, 1, 1, 0, 0 );
            
            TouchScreen.mButton[TouchScreen.button_count  ].SetButton( 2, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );    // Close~~
            TouchScreen.button_count++;
            
            return;
        }
        
        
        int gap = 0;

        
        // There is no return after this block. States 5 and 7 also get the state-specific buttons
        // registered further down.
        if( gameState == 5 ||
            gameState == 7 ||
            gameState == 8 ) {
            
            GameMain.SetBaseTouch();
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 1, 65, Graph.lcd_h - 765, 110,  50, 1, 1, 0, 0);
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 2, 65, Graph.lcd_h - 710, 110,  50, 1, 1, 0, 0);
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw - 290, QY[3] + 75, 150, 150, 1, 1, 0, 0);
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw + 290, QY[2] - 80, 150, 150, 1, 1, 0, 1 );
        
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 6, Graph.lcd_cw - 180, Graph.lcd_h - 25, 50, 50, 1, 1, 0, 0);
                
                // The two stack-side buttons share id 7 and are told apart by their last argument,
                // 0 or 1.
                if( gameState == 7 || gameState == 8 ) {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 7, stackCardX - 65, stackCardY + 106, 50, 50, 1, 1, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 7, stackCardX + 65, stackCardY + 106, 50, 50, 1, 1, 0, 1 );
                }
            }


        if( gameState == 0 ) {
        	if( step == 0 ) {
        		int startX = Graph.lcd_cw;

	        	TouchScreen.mButton[TouchScreen.button_count++].SetButton( 14, startX - 20, Graph.lcd_ch + 70, 200, 200, 2, 1, 0, 0 );
	        	TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, startX + 20, Graph.lcd_ch + 70, 200, 200, 0, 1, 0, 0 );
	        	
	        } else {
	        	// 화면 전체 터치
	        	TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );
	        }

        } else if( gameState == 5 ) {
            // 보드 카드 12장, 양쪽 플레이어 카드 5장씩
            for( int i = 0; i < 12; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, backCard[i].pos.x,backCard[i].pos.y, 106, 155, 1, 1, 0, i );

            for( int i = 0; i < 5; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 13, players[0].cardPos[i].x, players[0].cardPos[i].y, 106, 155, 1, 1, 0, i );
            
            for( int i = 0; i < 5; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 12, players[1].cardPos[i].x, players[1].cardPos[i].y, 106, 155, 1, 1, 0, i );

        } else if( gameState == 7 ) {
            // A pending special purchase of 0 or 1 calls initTouch again. This drops every button
            // registered above, including the base touch, and leaves only this popup's two
            // buttons.
            if( Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2 ) {

                TouchScreen.initTouch();
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 10, Graph.lcd_cw, Graph.lcd_ch + 350 - 85, 260, 90, 1, 1, 0, 0 );
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw + 300, Graph.lcd_ch + 350 - 550, 60, 60, 1, 1, 0, 0 );
                
            } else {

                // When gameResult_ex is nonzero, the buttons below move up 180 pixels.
                gap = ( gameResult_ex != 0 ) ? 180 : 0;

                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw + 260, Graph.lcd_h - 260, 180, 120, 1, 1, 0, 0 );

                // Language 0 moves this button 40 pixels further right.
                if( Applet.language == 0 )
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, Graph.lcd_cw + 275 + 40, Graph.lcd_h - 400 - gap, 60, 60, 1, 1, 0, 0 );
                else
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, Graph.lcd_cw + 275, Graph.lcd_h - 400 - gap, 60, 60, 1, 1, 0, 0 );
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 14, Graph.lcd_cw - 100, Graph.lcd_h - 370 - gap, 60, 60, 1, 1, 0, 0 );
            }

        } else if( gameState == 10 || gameState == 11 || gameState == 12 || gameState == 13 ||
                   gameState == 16 || gameState == 17 || gameState == 20 || gameState == 21 ) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, Graph.lcd_h, Graph.lcd_w, Graph.lcd_h - 180, 0, 2, 0, 0 );
        }
    }

    @Override
    public boolean InputProcess(int param) {
        return InputKey( param );
    }

    @Override
    public int GetProcState() {
        return gameState;
    }

    @Override
    public void ApplyBettingUp() {
        // The next index is computed from the current one. The bet amount is then taken from that
        // index and saved right away.
        int betIdx = CharacterManager.PokerBatBestIndex( GetBatIndex() );

        SetBatIndex( betIdx );
        SetBatCnt( CharacterManager.PokerBetMoneyByIndex( betIdx ) );
        
        Applet.SaveFile(15, 0, 0);
    }

    
    @Override
    public void ApplyAddChipCount() {
        // 칩 승패에 따라 스택 경험치 획득
        if( moneyManager.GetAllStackExpMoney_ExcludeOut() > 0 ) {
            if( GetCurChip_Game() > GetCurChip_Enemy() )              GameMain.GainChipStackExp( 0 );
            else if( GetCurChip_Game() < GetCurChip_Enemy() )        GameMain.GainChipStackExp( 1 );
        }
        
        // These resets must stay after the comparison above, or both sides would read as 0.
        SetChipCount_Game( 0 );
        SetCurChip_Game( 0 );
        SetChipCount_Enemy( 0 );
        SetCurChip_Enemy( 0 );        
        
        ResetApplyChipCount();
        
        
        // 상대 자금 소진
        if( GameMain.GetEnemyMoney() <= 0 ) {
            // While stack money in state 2 is pending with a positive stateParam, the game state
            // is left unchanged.
            if( moneyManager.GetAllStackExpMoney() > 0 && 
                moneyManager.stackMoney.state == 2 &&
                moneyManager.stackMoney.stateParam > 0 ) {

                return;
            }
            
            int mapScore = EventQuest.ResultQuestScoreByCurStage();
            
            // A quest score of 1 to 3 leads to state 13. Any other score, including 0, leads to
            // state 20.
            if( mapScore > 0 && mapScore <= 3 )
                ChangeGameState( 13 );
            else
                ChangeGameState( 20 );

            return;
        
        // 자신의 자금 소진
        } else if( GameMain.GetHeroMoney() <= 0 ) {
            // Same hold as above, but here it applies when stateParam is exactly 0.
            if( moneyManager.GetAllStackExpMoney() > 0 &&
                moneyManager.stackMoney.state == 2 &&
                moneyManager.stackMoney.stateParam == 0 ) {

                return;
            }
            
            ChangeGameState( 21 );

            return;
        }
    }
    
}
